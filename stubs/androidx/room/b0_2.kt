// Stand-in for Room's TransactionExecutor (Room is not on the class path): a() schedules the next task.
package androidx.room

open class b0_2 {
    open fun a() {}
}
