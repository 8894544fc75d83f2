// Stand-in for WorkManager's generated Room DAO WorkTagDao_Impl: a(dao, entity, connection) is the insert
// lambda's body; nothing in the app runs it.
package androidx.work.impl.model

open class WorkTagDao_Impl {
    companion object {
        @JvmStatic
        fun a(dao: WorkTagDao_Impl, entity: WorkTag, connection: G3.a_2): Any? = Unit
    }
}
