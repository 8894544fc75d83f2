// Stand-in for WorkManager's generated Room DAO SystemIdInfoDao_Impl: e(dao, entity, connection) is the insert
// lambda's body; nothing in the app runs it.
package androidx.work.impl.model

open class SystemIdInfoDao_Impl {
    companion object {
        @JvmStatic
        fun e(dao: SystemIdInfoDao_Impl, entity: SystemIdInfo, connection: G3.a_2): Any? = Unit
    }
}
