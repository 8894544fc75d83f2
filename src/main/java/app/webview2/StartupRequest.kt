package app.webview2

/** A notification to open: its url (recorded as opened) and the deep link it leads to, if any. */
class StartupRequest(
    @JvmField val url: String?,
    @JvmField val deepLink: CharSequence?
)
