package app.coroutines

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A tap on an onboarding page dot (webbridge.ActionLambda kind 3): the pager scrolls to that page.
 * It is the launched block, a suspend CoroutineScope.() -> Unit in its JVM form; the continuation
 * argument of the constructor is the compiled form's and is not used.
 */
class SelectIndexCoroutine(
    @JvmField val pagerState: PagerState,
    @JvmField val index: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { pagerState.animateScrollToPage(index) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
