// Binding: scroll.ScrollScope is androidx.compose.foundation.gestures.ScrollScope.
package scroll

typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
