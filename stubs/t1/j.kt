// Stand-in for an outline (t1.j.a) used by Lottie's GammaEvaluator: a(to, from, fraction, base) =
// base + fraction * (to - from), the linear interpolation step.
package t1

object j {
    @JvmStatic
    fun a(to: Float, from: Float, fraction: Float, base: Float): Float = base + fraction * (to - from)
}
