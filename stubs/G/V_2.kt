// Stand-in for compose-foundation's LazyLayoutSemanticState (of the decompiled LazyColumn body,
// NumberRanges.lazyColumnLayout).
package G

interface V_2
