package app.bridge

/** A permission or file request waiting for its result (camera, file, location, microphone). */
class PendingRequest(val callbackId: String? = null)
