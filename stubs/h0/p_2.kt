// Stands for androidx.compose.runtime.snapshots.SnapshotStateList.
package h0

typealias p_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
