// Stands for kotlin.ExceptionsKt.addSuppressed (c(target, suppressed)).
package J5

object m4_2 {
    @JvmStatic
    fun c(target: Throwable, suppressed: Throwable) {
        target.addSuppressed(suppressed)
    }
}
