// Binding: app.ui.compose.VerticalArrangement is androidx.compose.foundation.layout.Arrangement.Vertical.
package app.ui.compose

typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
