// Stands for okio.Timeout.
package app.io

typealias Timeout = okio.Timeout
