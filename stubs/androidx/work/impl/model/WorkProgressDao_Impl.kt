// Stand-in for WorkManager's generated Room DAO WorkProgressDao_Impl: d(dao, entity, connection) is the insert
// lambda's body; nothing in the app runs it.
package androidx.work.impl.model

open class WorkProgressDao_Impl {
    companion object {
        @JvmStatic
        fun d(dao: WorkProgressDao_Impl, entity: WorkProgress, connection: G3.a_2): Any? = Unit
    }
}
