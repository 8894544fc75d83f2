// Stand-in for compose-foundation's LazyLayoutPrefetchStrategy (of the decompiled LazyColumn body,
// NumberRanges.lazyColumnLayout).
package G

interface g_2
