package app.webview2

/**
 * What opening a notification does when it has no deep link (NotificationScreen.open): runs the screen's
 * fallback. Kinds 0 and 1 (NotificationTapAction kinds 0 and 2) both run it.
 */
class FallbackCallback(
    @JvmField val kind: Int,
    @JvmField val fallback: () -> Any?
) : () -> Any? {
    override fun invoke(): Any? = fallback()
}
