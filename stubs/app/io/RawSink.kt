// Stands for okio.Sink.
package app.io

typealias RawSink = okio.Sink
