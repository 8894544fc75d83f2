/*
 * Runnable with two modes chosen by kind. Kind 0 injects a print-only stylesheet with a white body
 * background and creates the owner's PrintHelper if it is missing. It then prints the WebView
 * content at the media size from PrintHelper.s, with the adapter wrapped in PrintAdapterWrapper.
 * Any other kind shows a "Print Completed" toast.
 */
package app.bridge

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.widget.Toast
import app.print.PrintHelper

class PrintRunnable(
    val owner: JsBridge,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The rule applies only under @media print, so the page on screen is unchanged.
                // webView must be non-null, or the !! throws.
                owner.dataObject.webView!!.loadUrl("javascript:(function() {var style = document.createElement('style');style.type = 'text/css';style.innerHTML = '@media print { body { background-color: #FFFFFF; } }';document.head.appendChild(style);})()")
                val hostActivity = owner.hostActivity
                val printManager = hostActivity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                // It is stored on the owner, so later runs skip creating it.
                if (owner.printHelper == null) {
                    owner.printHelper = PrintHelper(19, owner.contextActivity)
                }
                val printAttributes = PrintAttributes.Builder().setMediaSize(PrintHelper.s(hostActivity)).build()
                val adapter = owner.dataObject.webView!!.createPrintDocumentAdapter("W2N_DOC Document")
                printManager.print("W2N_DOC Document", PrintAdapterWrapper(adapter, owner, 0), printAttributes)
            }
            else -> {
                val toast = Toast.makeText(owner.hostActivity, "Print Completed", Toast.LENGTH_LONG)
                toast.show()
            }
        }
    }
}
