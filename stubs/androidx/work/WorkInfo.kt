// Stand-in for WorkManager's WorkInfo (only its State is named, by merged library lambdas).
package androidx.work

open class WorkInfo {
    enum class State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }
}
