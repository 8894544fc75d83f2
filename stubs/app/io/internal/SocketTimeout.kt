// Stands for okio's internal SocketAsyncTimeout: an AsyncTimeout that closes the socket when it
// times out.
package app.io.internal

import okio.AsyncTimeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException

class SocketTimeout(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val exception = SocketTimeoutException("timeout")
        if (cause != null) exception.initCause(cause)
        return exception
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
        }
    }
}
