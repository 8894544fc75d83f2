// Extension of androidx.compose.ui.unit.Density.
package unit

/** androidx.compose.ui.unit.Density.roundToPx in call form: density.roundToPx(dp). */
fun androidx.compose.ui.unit.Density.roundToPx(dp: androidx.compose.ui.unit.Dp): Int = with(this) { dp.roundToPx() }
