// Stand-in for a WorkManager internal (not on the class path) that only a library case of app.dispatch.DispatchRunnable uses: CancelWorkRunnable's forId (d) and cancel-all (f) bodies.
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import java.util.UUID

class CancelWorkRunnable {
    companion object {
        @JvmStatic
        fun d(workManager: WorkManagerImpl, id: UUID) {}

        @JvmStatic
        fun f(database: WorkDatabase, workManager: WorkManagerImpl) {}
    }
}
