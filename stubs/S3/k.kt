// Stands for androidx.webkit.internal.WebViewGlueCommunicator's lazy compat-converter holder (short name S3.k);
// a.n_3 is the WebView provider's WebkitToCompatConverterBoundaryInterface.
package S3

import androidx.webkit.internal.WebViewGlueCommunicator

object k {
    @JvmField
    val a: ConverterHolder = ConverterHolder

    object ConverterHolder {
        /** The provider's converter (WebViewProviderFactory.getWebkitToCompatConverter()). */
        val n_3: Any
            get() = WebViewGlueCommunicator.getFactory().webkitToCompatConverter
    }
}
