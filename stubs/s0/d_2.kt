// Stand-in for a compose-foundation internal of the border drawing (BorderModifierNode / drawWithCache) that only the library case 15 of app.dispatch2.SwitchFunction uses: DrawScope (d size, i0 center; on the companion r drawRect and R drawPath with their $default masks).
package s0

interface d_2 {
    fun d(): Long
    fun i0(): Long

    companion object {
        @JvmStatic
        fun r(scope: d_2, color: ULong, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}

        @JvmStatic
        fun R(scope: d_2, path: Any?, brush: Any?, alpha: Float, style: Any?, mask: Int) {}
    }
}
