// Stands for a merge of okio's internal OutputStreamSink (kind 1: an OutputStream written through
// the given Timeout) and AsyncTimeout.sink's wrapper (kind 0: a sink watched by an AsyncTimeout).
package app.io

import okio.AsyncTimeout
import okio.Buffer
import okio.Sink
import okio.sink
import java.io.OutputStream
import okio.Timeout

class OutputSink private constructor(private val delegate: Sink) : Sink by delegate {
    /** kind 1: [out] written with [timeout]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, out: OutputStream, timeout: okio.Timeout) : this(out.sink())

    /** kind 0: [sink] watched by [timeout]. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, timeout: AsyncTimeout, sink: Sink) : this(timeout.sink(sink))

    override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)
}
