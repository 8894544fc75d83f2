// Stand-in for the Compose runtime Recomposer.State.
package S

enum class s0_2 { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
