// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: ImageBitmap(width, height, config), used through q0.z_2.e.
package q0

import android.graphics.Bitmap

object ImageBitmaps {
    @JvmStatic
    fun create(width: Int, height: Int, config: Int): e_2 =
        e_2(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))
}
