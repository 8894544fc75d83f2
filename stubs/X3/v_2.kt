// Stands for Coil's rememberAsyncImagePainter(model) (coil-compose 2); an Int model is a drawable
// resource, drawn with painterResource.
package X3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter

object v_2 {
    @Composable
    fun f(model: Any?): Painter =
        if (model is Int && model != 0) painterResource(model) else rememberAsyncImagePainter(model)
}
