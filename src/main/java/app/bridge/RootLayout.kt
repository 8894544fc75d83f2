package app.bridge

import android.content.Context
import android.widget.FrameLayout

/** The root view of the main screen's web content: holds the web view container. */
class RootLayout(context: Context) : FrameLayout(context)
