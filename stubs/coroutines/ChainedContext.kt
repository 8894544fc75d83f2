// Stand-in for kotlin.coroutines.CombinedContext (internal): a context made of two contexts, the same as their sum.
package coroutines

import kotlin.coroutines.CoroutineContext

class ChainedContext(val left: CoroutineContext, val right: CoroutineContext) : CoroutineContext by (left + right)
