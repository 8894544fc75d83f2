// Stand-in for WorkManager's generated Room DAO WorkNameDao_Impl: c(dao, entity, connection) is the insert
// lambda's body; nothing in the app runs it.
package androidx.work.impl.model

open class WorkNameDao_Impl {
    companion object {
        @JvmStatic
        fun c(dao: WorkNameDao_Impl, entity: WorkName, connection: G3.a_2): Any? = Unit
    }
}
