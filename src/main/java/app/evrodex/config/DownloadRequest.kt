package app.evrodex.config

/** A file download the page asked for; its name goes into the "downloadScreen/{url}" route. */
class DownloadRequest(
    var fileName: String? = null,
    var url: String? = null,
)
