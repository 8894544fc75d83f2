package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * A parsed CSS gradient: its kind, the direction token ("90deg", "to right", "circle at center",
 * or "" when none) and the normalized stops (position 0..1, colour).
 */
data class ParsedGradient(
    val type: GradientType,
    val direction: String,
    val stops: List<Pair<Float, Color>>,
)
