/*
 * Wraps the WebView's print adapter to remember the paper size chosen for a job: each layout
 * records it, and on finish, after the delegate, it is handed to PrintHelper.saveMediaSize.
 */
package app.bridge

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import app.print.PrintHelper

/**
 * The print adapter of PrintWebViewClient: passes every callback to the WebView's adapter and
 * saves the paper size of the last layout when the job finishes.
 */
class PrintJobAdapter(
    val delegate: PrintDocumentAdapter,
    val printHelper: PrintHelper,
    val context: Context,
) : PrintDocumentAdapter() {
    /**
     * Null until a layout carries a media size; a later layout overwrites an earlier one, so only
     * the last size is saved.
     */
    private var mediaSize: PrintAttributes.MediaSize? = null

    override fun onStart() {
        delegate.onStart()
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?,
    ) {
        // A layout without a media size keeps the earlier value rather than clearing it.
        newAttributes.mediaSize?.let { mediaSize = it }
        delegate.onLayout(oldAttributes, newAttributes, cancellationSignal, callback, extras)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor?,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback?,
    ) {
        delegate.onWrite(pages, destination, cancellationSignal, callback)
    }

    override fun onFinish() {
        delegate.onFinish()
        // Nothing is saved when no layout carried a media size.
        mediaSize?.let { PrintHelper.saveMediaSize(context, it) }
    }
}
