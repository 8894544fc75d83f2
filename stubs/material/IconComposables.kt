// Binding: material.IconComposables.icon is androidx.compose.material3.Icon(ImageVector) in compiled form.
package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import composeinterop.callComposable

object IconComposables {
    @JvmStatic
    fun icon(imageVector: ImageVector, modifier: Modifier, tint: Color, composer: Composer, changed: Int) {
        // Ignores changed; contentDescription, required by library Icon, is null.
        callComposable(composer) { Icon(imageVector, null, modifier, tint) }
    }
}
