// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: AndroidCanvas (a the android Canvas, d save, o restore).
package q0

import android.graphics.Canvas

class b_2 {
    @JvmField var a: Canvas? = null
    fun d() { a?.save() }
    fun o() { a?.restore() }
}
