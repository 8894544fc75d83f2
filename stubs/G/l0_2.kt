// Stand-in for compose-foundation's default prefetch strategy holder (of the inlined LazyColumn body,
// NumberRanges.lazyColumnLayout): a is the default strategy.
package G

object l0_2 {
    @JvmField
    val a: g_2 = object : g_2 {}
}
