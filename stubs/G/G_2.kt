// Stand-in for compose-foundation's LazyLayoutMeasurePolicy (of the decompiled LazyColumn body,
// NumberRanges.lazyColumnLayout).
package G

interface G_2
