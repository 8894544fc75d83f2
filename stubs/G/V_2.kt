// Stand-in for compose-foundation's LazyLayoutSemanticState (of the inlined LazyColumn body,
// NumberRanges.lazyColumnLayout).
package G

interface V_2
