package app.ui2

/** Remembers when the splash animation started and how far it got (Lottie splash). */
class SplashAnimationTracker {
    var startedAt: Long = 0L
    var lastProgress: Float = 0f

    fun update(progress: Float) {
        if (startedAt == 0L) startedAt = System.currentTimeMillis()
        lastProgress = progress
    }
}
