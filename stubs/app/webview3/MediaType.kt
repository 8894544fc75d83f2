// Stands for okhttp3.MediaType (OkHttp 4): the parsed media type String.toMediaType() returns, with
// its TYPE_SUBTYPE and PARAMETER patterns (private in OkHttp, so a plain stand-in here).
package app.webview3

import java.util.regex.Pattern

class MediaType(val mediaType: String) {
    override fun toString(): String = mediaType

    override fun equals(other: Any?): Boolean = other is MediaType && other.mediaType == mediaType

    override fun hashCode(): Int = mediaType.hashCode()

    companion object {
        private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private const val QUOTED = "\"([^\"]*)\""
        @JvmField
        val TYPE_SUBTYPE: Pattern = Pattern.compile("$TOKEN/$TOKEN")
        @JvmField
        val PARAMETER: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")
    }
}
