// Stand-in for kotlinx.coroutines' internal CompletedExceptionally (arguments in the merged order:
// handled, cause); a is the cause.
package m8

open class q_2(handled: Boolean, @JvmField val a: Throwable) {
    val handled: Boolean = handled
}
