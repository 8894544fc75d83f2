// Stand-in for WorkManager's generated Room DAO WorkSpecDao_Impl: R = setOutput's body, d = setState's body;
// nothing in the app runs them.
package androidx.work.impl.model

open class WorkSpecDao_Impl {
    companion object {
        @JvmStatic
        fun R(output: androidx.work.Data, id: String, connection: G3.a_2): Any? = Unit

        @JvmStatic
        fun d(state: androidx.work.WorkInfo.State, id: String, connection: G3.a_2): Any? = 0
    }
}
