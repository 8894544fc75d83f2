// Stands for androidx.compose.runtime's snapshot mutation policies (SnapshotStateKt): q = structuralEqualityPolicy().
package S

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object c_2 {
    @JvmField
    val q: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
