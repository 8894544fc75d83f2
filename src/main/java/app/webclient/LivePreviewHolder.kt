package app.webclient

import androidx.lifecycle.MutableLiveData

/**
 * What the web client and the chrome client of one WebView share with the controller
 * (WebAppController.livePreviewHolder): the page's load progress, 0–100, as the chrome client
 * reports it. The live preview's routing (PreviewObserver) and other progress observers watch it.
 */
class LivePreviewHolder {
    val liveData: MutableLiveData<Int> = MutableLiveData()

    /** The last reported progress, 0 before the first report. */
    val progress: Int
        get() = liveData.value ?: 0
}
