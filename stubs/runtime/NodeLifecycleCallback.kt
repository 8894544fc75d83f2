// Binding: runtime.NodeLifecycleCallback is androidx.compose.runtime.ComposeNodeLifecycleCallback.
package runtime

typealias NodeLifecycleCallback = androidx.compose.runtime.ComposeNodeLifecycleCallback
