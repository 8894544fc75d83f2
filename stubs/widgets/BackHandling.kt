// Binding: widgets.BackHandling.backHandler is androidx.activity.compose.BackHandler in compiled form.
package widgets

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import composeinterop.callComposable

object BackHandling {
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, mask: Int) {
        // mask is ignored, so a defaulted enabled stays as passed instead of becoming true.
        callComposable(composer) { BackHandler(enabled) { onBack.invoke() } }
    }
}
