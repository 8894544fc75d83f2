// Stand-in for a Coil 3 internal (Coil 3 is not on the class path) that only app/timescale uses: Lifecycle.awaitStarted (here the lifecycle is taken as started at once).
package app.webview3

import kotlin.coroutines.Continuation

object ResumeHelper {
    @JvmStatic
    fun awaitResume(lifecycle: Any?, continuation: Continuation<*>): Any? = Unit
}
