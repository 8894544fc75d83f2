// Extensions of androidx.compose.ui.graphics.Color (a = its packed value; on the companion: c = White,
// f = Transparent as packed values, e/g/h = blue/green/red channel of a packed value).
package q0

import androidx.compose.ui.graphics.Color

/** the packed value */
val Color.a: ULong get() = value

/** Color.White, packed */
val Color.Companion.c: ULong get() = White.value

/** Color.Transparent, packed */
val Color.Companion.f: ULong get() = Transparent.value

/** blue channel of a packed colour */
fun Color.Companion.e(packed: ULong): Float = Color(packed).blue

/** green channel of a packed colour */
fun Color.Companion.g(packed: ULong): Float = Color(packed).green

/** red channel of a packed colour */
fun Color.Companion.h(packed: ULong): Float = Color(packed).red

/** Color.Black, packed (used as a plain value by the border drawing stand-in) */
val Color.Companion.b: ULong get() = Black.value

/** a packed colour with its alpha replaced (Color.copy(alpha)) */
fun Color.Companion.b(packed: ULong, alpha: Float): ULong = Color(packed).copy(alpha = alpha).value
