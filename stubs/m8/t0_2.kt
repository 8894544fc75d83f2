// Stand-in for kotlinx.coroutines' TimeoutCancellationException with its internal coroutine field m.
package m8

import java.util.concurrent.CancellationException

class t0_2(message: String?, @JvmField val m: Any?) : CancellationException(message)
