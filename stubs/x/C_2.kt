// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: the simple rounded-rectangle border draw lambda.
package x

class C_2(
    @JvmField val fillArea: Boolean, @JvmField val brush: Any?, @JvmField val cornerRadius: Long,
    @JvmField val halfStroke: Float, @JvmField val strokeWidth: Float, @JvmField val topLeft: Long,
    @JvmField val borderSize: Long, @JvmField val stroke: Any?,
)
