package app.bridge

import android.content.Context
import android.util.AttributeSet
import swipe.RefreshLayout

/** The pull-to-refresh layout around the main WebView (WebAppController.containerLayout). */
class WebRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RefreshLayout(context, attrs)
