/*
 * Draws a white, centred column with a title, a sign-in button, an optional message line and a
 * Back button. A sign-in tap stores the error of GoogleSignInService.signIn() in remembered state;
 * that state change recomposes the column and shows the text under the button. Back pops the
 * controller's NavController back stack and does nothing when no NavController is set. show wraps
 * Content for callers that pass a Composer themselves.
 */
package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bridge.WebAppController
import composeinterop.callComposable
import signin.GoogleSignInService

/**
 * Route "googleGsiLoginScreen": Google sign-in for the page. Sign-in is a stand-in here, so a tap
 * reports that it is unavailable; Back returns to the previous screen.
 */
object GoogleSignInScreen {

    /** The compiled-Compose call form (RouteContent 11). */
    @JvmStatic
    fun show(host: WebAppController, composer: Composer, changed: Int) =
        callComposable(composer) { Content(host) }

    @Composable
    fun Content(host: WebAppController) {
        // remember keeps the message across recompositions but not beyond this composition, so
        // leaving the screen and coming back starts again with no message.
        val message = remember { mutableStateOf<String?>(null) }
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Sign in", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color.Black)
            // Each tap overwrites the message with the latest result's error; a result whose error
            // is null clears a message shown earlier.
            Button(
                onClick = { message.value = GoogleSignInService.signIn().error },
                modifier = Modifier.padding(top = 20.dp),
            ) {
                Text("Sign in with Google")
            }
            // The message line sits between the two buttons and takes up no space while the
            // message is null.
            message.value?.let {
                Text(it, color = Color.DarkGray, textAlign = TextAlign.Center, modifier = Modifier.padding(top = 12.dp))
            }
            OutlinedButton(
                onClick = { host.navController?.popBackStack() },
                modifier = Modifier.padding(top = 12.dp),
            ) {
                Text("Back")
            }
        }
    }
}
