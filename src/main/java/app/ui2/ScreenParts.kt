package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.bridge.WebAppController

/** The effects of a back-handled main screen: its system bar colours. */
@Composable
fun ScreenEffects(host: WebAppController) {
    LaunchedEffect(host) {
        statusBarCoroutine(host)
    }
}

/** The content of a back-handled main screen: the main web screen. */
@Composable
fun ScreenContent(host: WebAppController, state: MutableState<Any?>) {
    MainScreenContent.Main(host)
}
