// Stand-in for compose-foundation's internal LazyListSemanticState (of the inlined LazyColumn body,
// NumberRanges.lazyColumnLayout).
package E

class d_2(@JvmField val state: w_2) : G.V_2
