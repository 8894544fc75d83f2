/*
 * Keeps a controller reference and exposes live-preview methods. As written, every method here
 * does nothing, mergeJsonObjects always returns null and livePreviewRemoved always returns false.
 */
package com.evrodex

import app.bridge.WebAppController
import kotlinx.serialization.json.JsonObject

class W2NLivePreviewUtil(val dataObject: WebAppController) {

    fun mergeJsonObjects(base: JsonObject, update: JsonObject): JsonObject? {
        return null
    }

    fun initLivePreviewWebSocketWithPreviewToken(previewId: String, requestId: String) {
    }

    fun livePreviewRemoved(): Boolean {
        return false
    }

    fun handlePreviewDataAndInvoking(mergedJson: JsonObject, newRequestId: String?, isReconnectionAttempt: Boolean = false) {
    }

    fun handlePreviewAndRequestId(context: String?, retryOnFailure: Boolean = true) {
    }

}
