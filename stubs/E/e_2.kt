// Stand-in for compose-foundation's internal LazyListBeyondBoundsState (of the inlined LazyColumn body,
// NumberRanges.lazyColumnLayout).
package E

class e_2(@JvmField val state: w_2)
