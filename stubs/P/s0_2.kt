// Stand-in for material3 bottom-sheet predictive-back helpers (d/e = scale X/Y for a progress).
package P

object s0_2 {
    @JvmStatic
    fun d(scope: Any?, density: Float): Float = 1f

    @JvmStatic
    fun e(scope: Any?, density: Float): Float = 1f
}
