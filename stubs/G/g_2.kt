// Stand-in for compose-foundation's LazyLayoutPrefetchStrategy (of the inlined LazyColumn body,
// NumberRanges.lazyColumnLayout).
package G

interface g_2
