// Stand-in for a WorkManager internal (not on the class path) that only a library case of app.dispatch.DispatchRunnable uses: TimeLimiter and its stop lambda a(limiter, token).
package androidx.work.impl.background.greedy

import androidx.work.impl.StartStopToken

class TimeLimiter {
    companion object {
        @JvmStatic
        fun a(limiter: TimeLimiter, token: StartStopToken) {}
    }
}
