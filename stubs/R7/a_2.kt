// Stands for kotlin.coroutines.intrinsics.CoroutineSingletons (internal): COROUTINE_SUSPENDED is the
// public kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED marker.
package R7

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
