// Stands for okio.RealBufferedSink (internal): the type is okio.BufferedSink and RealSink(sink) is
// sink.buffer().
package app.io

import okio.buffer

typealias RealSink = okio.BufferedSink

fun RealSink(sink: okio.Sink): okio.BufferedSink = sink.buffer()
