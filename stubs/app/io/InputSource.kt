// Stands for a merge of okio's internal InputStreamSource (an InputStream read with a Timeout)
// and AsyncTimeout.source's wrapper (a source watched by an AsyncTimeout).
package app.io

import okio.AsyncTimeout
import okio.Source
import okio.source
import java.io.InputStream
import okio.Timeout

class InputSource private constructor(private val delegate: Source) : Source by delegate {
    @Suppress("UNUSED_PARAMETER")
    constructor(input: InputStream, timeout: okio.Timeout) : this(input.source())

    constructor(timeout: AsyncTimeout, source: Source) : this(timeout.source(source))
}
