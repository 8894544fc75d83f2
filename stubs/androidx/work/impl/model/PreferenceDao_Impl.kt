// Stand-in for WorkManager's generated Room DAO PreferenceDao_Impl: c(dao, entity, connection) is the insert
// lambda's body; nothing in the app runs it.
package androidx.work.impl.model

open class PreferenceDao_Impl {
    companion object {
        @JvmStatic
        fun c(dao: PreferenceDao_Impl, entity: Preference, connection: G3.a_2): Any? = Unit
    }
}
