// Stands for kotlinx.coroutines.flow's default key selector of distinctUntilChanged (R8 class p8.l_2,
// kind 0): the value itself.
package p8

@Suppress("UNUSED_PARAMETER")
fun l_2(kind: Int): (Any?) -> Any? = { it }
