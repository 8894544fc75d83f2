// Stand-in for compose-foundation's LazyLayoutMeasurePolicy (of the inlined LazyColumn body,
// NumberRanges.lazyColumnLayout).
package G

interface G_2
