package app.webview2

/** A notification to open: its url (recorded as opened) and the deep link it leads to, if any. */
class NotificationEntry(
    @JvmField val url: String?,
    @JvmField val deepLink: CharSequence?
)
