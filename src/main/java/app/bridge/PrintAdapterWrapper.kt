/*
 * Wraps a print adapter so that layout and writing go straight to the delegate, while the paper
 * size the user picks is remembered and kept once printing ends. onLayout skips the first call,
 * which carries the starting attributes, and records the media size of each later one. onFinish
 * finishes the delegate, saves the recorded size through PrintHelper, then posts a follow-up task
 * on the owner's UI thread. The mode decides whether the owner is a JsBridge or a WebBridge.
 */
package app.bridge

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import printing.PrintHelper

class PrintAdapterWrapper(
    val delegate: PrintDocumentAdapter,
    val owner: Any,
    val mode: Int,
) : PrintDocumentAdapter() {
    /**
     * Stays null unless a layout after the first carries a media size; a null value means no size
     * is saved on finish.
     */
    var mediaSize: PrintAttributes.MediaSize? = null
    var firstLayout = true

    override fun onLayout(
        previousAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?,
    ) {
        when (mode) {
            0 -> {
                // The first layout carries the initial attributes; only later changes are remembered.
                if (firstLayout) {
                    firstLayout = false
                } else {
                    newAttributes.mediaSize?.let { mediaSize = it }
                }
                delegate.onLayout(previousAttributes, newAttributes, cancellationSignal, callback, extras)
            }
            else -> {
                if (firstLayout) {
                    firstLayout = false
                } else {
                    newAttributes.mediaSize?.let { mediaSize = it }
                }
                delegate.onLayout(previousAttributes, newAttributes, cancellationSignal, callback, extras)
            }
        }
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?,
    ) {
        when (mode) {
            0 -> delegate.onWrite(pages, destination, cancellationSignal, callback)
            else -> delegate.onWrite(pages, destination, cancellationSignal, callback)
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                // Mode 0 requires the owner to be a JsBridge; any other owner makes this cast
                // throw.
                val jsBridge = owner as JsBridge
                super.onFinish()
                delegate.onFinish()
                mediaSize?.let {
                    jsBridge.printHelper!!
                    PrintHelper.saveMediaSize(jsBridge.hostActivity, it)
                }
                jsBridge.contextActivity.runOnUiThread(PrintRunnable(jsBridge, 1))
            }
            else -> {
                val webBridge = owner as WebBridge
                super.onFinish()
                delegate.onFinish()
                mediaSize?.let {
                    webBridge.printHelper!!
                    PrintHelper.saveMediaSize(webBridge.hostActivity, it)
                }
                // Other modes require a WebBridge owner and end by posting task kind 18 on its
                // activity's UI thread.
                webBridge.contextActivity.runOnUiThread(WebBridgeTask(webBridge, 18))
            }
        }
    }
}
