// Stands for okio.Source.
package app.io

typealias RawSource = okio.Source
