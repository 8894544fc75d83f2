package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The theme of the onboarding screen: a light Material 3 scheme; the pages draw their own colours
 * from the onboarding config.
 */
@Composable
fun OnboardingTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = lightColorScheme(), content = content)
}
