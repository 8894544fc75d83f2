// Stand-in for WorkManager's generated Room DAO DependencyDao_Impl: b(dao, entity, connection) is the insert
// lambda's body; nothing in the app runs it.
package androidx.work.impl.model

open class DependencyDao_Impl {
    companion object {
        @JvmStatic
        fun b(dao: DependencyDao_Impl, entity: Dependency, connection: G3.a_2): Any? = Unit
    }
}
