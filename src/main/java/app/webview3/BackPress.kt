@file:JvmName("BackPressKt")

package app.webview3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Routes the system back press to onBack while this composable is shown and enabled. */
@Composable
fun BackPressEffect(enabled: Boolean = true, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
