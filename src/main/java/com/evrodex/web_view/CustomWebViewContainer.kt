package com.evrodex.web_view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * A stack of WebViews: the page's WebView at the bottom, popup windows (onCreateWindow) above it.
 * The top one is current; WebAppController.switchToNextWebView pops it with a slide.
 */
class CustomWebViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** The stack, bottom first. */
    val webViews: MutableList<WebView> = mutableListOf()

    /** The WebView on top. */
    var currentWebView: WebView? = null

    /** Told when the current WebView changes. */
    var webViewChangedCallback: ((WebView) -> Unit)? = null

    fun setOnWebViewChanged(callback: (WebView) -> Unit) {
        webViewChangedCallback = callback
    }

    /**
     * Puts a WebView on top of the stack; with [animate] it slides in from the right (300 ms), the
     * way switchToNextWebView slides it out again.
     */
    fun addWebView(webView: WebView, animate: Boolean) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webViews.add(webView)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (animate && width > 0) {
            webView.translationX = width.toFloat()
            webView.animate()
                .translationX(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        currentWebView = webView
        webViewChangedCallback?.invoke(webView)
    }
}
