// Stand-in for kotlinx.coroutines' internal ScopeCoroutine (short name r8.r) with the members the
// undispatched-start helper calls: K = afterCompletion, M = makeCompletingOnce, e0 = afterCompletionUndispatched.
package r8

open class r {
    /** afterCompletion(state) */
    open fun K(state: Any?) {}

    /** makeCompletingOnce(proposedUpdate): the state after completion. */
    open fun M(proposedUpdate: Any?): Any? = proposedUpdate

    /** afterCompletionUndispatched() */
    open fun e0() {}
}
