/*
 * Subscribes to the controller's live preview data when constructed, unless kind is 1, using the
 * host activity as the lifecycle owner.
 */
package app.bridge

import app.dispatch2.SwitchFunction
import app.webview.ObserverAdapter

class DataObserver(
    val dataObject: WebAppController,
    kind: Int,
) : DataListener {

    init {
        if (kind != 1) {
            // Nothing is observed when livePreview or its liveData is null.
            dataObject.livePreview?.let {
                it.liveData?.observe(dataObject.hostActivity, ObserverAdapter(SwitchFunction(2, this), 4))
            }
        }
    }
}
