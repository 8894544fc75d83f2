// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (internal to compose-runtime):
// holds a key, the lambda body and the tracked flag; invoking forwards to the body. Only the library
// cases of the merged dispatch classes build it.
package composable

class RestartableLambda(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean) :
    Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (block) {
        is Function3<*, *, *, *> -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
        is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(p2, p3)
        else -> Unit
    }

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(p1: Any?, p2: Any?): Any? = when (block) {
        is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
        else -> Unit
    }
}
