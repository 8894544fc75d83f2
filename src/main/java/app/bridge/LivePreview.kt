package app.bridge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrodex.MainActivity

/**
 * The controller's live-preview data (WebAppController.livePreview): the page's load progress
 * (the web clients' LivePreviewHolder) and the activity the live preview runs in.
 */
class LivePreview(private val controller: WebAppController) {
    /** Page load progress, 0-100; null before the WebView is set up. */
    val liveData: LiveData<Int>?
        get() = controller.livePreviewHolder?.liveData

    val activityLiveData: MutableLiveData<MainActivity?> = MutableLiveData()
}
