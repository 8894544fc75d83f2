// Stand-in for a WorkManager internal (not on the class path) that only a library case of app.dispatch.DispatchRunnable uses: ConstraintTracker and its listener notification a(listeners, tracker).
package androidx.work.impl.constraints.trackers

class ConstraintTracker {
    companion object {
        @JvmStatic
        fun a(listeners: List<Nothing>, tracker: ConstraintTracker) {}
    }
}
