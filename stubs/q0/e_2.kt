// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: ImageBitmap backed by an android Bitmap (a the bitmap, a() its config value).
package q0

import android.graphics.Bitmap

class e_2(@JvmField val a: Bitmap) {
    fun a(): Int = 0
}
