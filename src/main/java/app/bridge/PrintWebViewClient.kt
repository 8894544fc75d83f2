/*
 * WebViewClient that starts a print job as soon as a page finishes loading. It sizes the paper
 * with PrintHelper.s and passes printHelper and the context to PrintJobAdapter. Returning false
 * from shouldOverrideUrlLoading keeps navigation inside this WebView.
 */
package app.bridge

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.print.PrintHelper

class PrintWebViewClient(private val printHelper: PrintHelper) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        val context = view.context
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as? PrintManager
            ?: return
        val printAttributes = PrintAttributes.Builder().setMediaSize(PrintHelper.s(context)).build()
        val adapter = view.createPrintDocumentAdapter("My Document")
        printManager.print("My Document", PrintJobAdapter(adapter, printHelper, context), printAttributes)
    }
}
