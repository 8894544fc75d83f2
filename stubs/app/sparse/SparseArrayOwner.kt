// Stand-in for an unidentified library owner of a LongSparseArray (DispatchRunnable case 27).
package app.sparse

class SparseArrayOwner
