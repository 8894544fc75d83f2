// Binding: ui.BoxAlignment is androidx.compose.ui.Alignment (the two-axis alignment a Box takes).
package ui

typealias BoxAlignment = androidx.compose.ui.Alignment
