// Stand-in for a WorkManager internal (not on the class path) that only a library case of app.dispatch.DispatchRunnable uses: WorkManagerImpl.
package androidx.work.impl

open class WorkManagerImpl
