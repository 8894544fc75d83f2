// Stands for kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn on a compiled suspend
// block (short name ContinuationWrappers.startWrapped): the block is invoked with the receiver and the
// completion continuation.
package app.webview3

object ContinuationWrappers {
    @JvmStatic
    fun startWrapped(block: (Any?, Any?) -> Any?, receiver: Any?, completion: Any?): Any? = block(receiver, completion)
}
