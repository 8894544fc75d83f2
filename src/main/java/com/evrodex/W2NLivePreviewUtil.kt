package com.evrodex

import B8.z_2
import app.bridge.WebAppController

/**
 * Every method here does nothing; mergeJsonObjects always returns null and livePreviewRemoved
 * always returns false.
 */
class W2NLivePreviewUtil(val dataObject: WebAppController) {

    fun mergeJsonObjects(base: z_2, update: z_2): z_2? {
        return null
    }

    fun initLivePreviewWebSocketWithPreviewToken(previewId: String, requestId: String) {
    }

    fun livePreviewRemoved(): Boolean {
        return false
    }

    fun handlePreviewDataAndInvoking(mergedJson: z_2, newRequestId: String?, isReconnectionAttempt: Boolean = false) {
    }

    fun handlePreviewAndRequestId(context: String?, retryOnFailure: Boolean = true) {
    }

}
