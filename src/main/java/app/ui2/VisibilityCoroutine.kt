/*
 * Acts only when isFirstTime.element is true. Foreground resets the controller's state, and
 * background sets isInBackground to true. The flag itself is never changed here.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.bridge.WebAppController
import kotlin.jvm.internal.Ref

suspend fun visibilityCoroutine(
    isFirstTime: Ref.BooleanRef,
    dataObject: WebAppController,
    isAppInForeground: MutableState<Boolean>
) {
    if (isFirstTime.element) {

        if (isAppInForeground.value) {
            // user comes to foreground
            dataObject.resetState()
        } else {
            // user moves to background
            dataObject.isInBackground.value = true
        }
    }
}
