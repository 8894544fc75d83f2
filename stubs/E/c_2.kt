// Stand-in for compose-foundation's internal LazyLayoutNearestRangeState holder of the inlined LazyColumn
// body (NumberRanges.lazyColumnLayout): a and b hold the two range states.
package E

class c_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}
