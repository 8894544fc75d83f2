/*
 * Parses a media-type string by matching its type/subtype prefix and then walking each parameter
 * in turn. Also decides whether a hostname counts as a native domain under the app configuration.
 */
@file:JvmName("MediaTypeKt")

package app.webview3

import app.bridge.WebAppController
import app.webview3.MediaType
import java.util.Locale

/**
 * Parses [this] as a media type.
 *
 * @throws IllegalArgumentException if [this] has no subtype or a parameter is malformed.
 */
fun String.toMediaType(): MediaType {
    val typeSubtypeMatcher = MediaType.TYPE_SUBTYPE.matcher(this)
    // lookingAt anchors only at the start, so text after the subtype is left for the parameter
    // loop.
    require(typeSubtypeMatcher.lookingAt()) { "No subtype found for: \"$this\"" }
    val type = typeSubtypeMatcher.group(1).lowercase(Locale.US)
    val subtype = typeSubtypeMatcher.group(2).lowercase(Locale.US)

    val parameters = mutableListOf<String?>()
    val parameterMatcher = MediaType.PARAMETER.matcher(this)
    var s = typeSubtypeMatcher.end()
    while (s < length) {
        // Each pass restricts the matcher to the unread tail, and s then moves to the end of that
        // match.
        parameterMatcher.region(s, length)
        require(parameterMatcher.lookingAt()) {
            "Parameter is not formatted correctly: \"${this.substring(s)}\" for: \"$this\""
        }

        val name = parameterMatcher.group(1)
        if (name == null) {
            // No parameter name in this match; skip it.
            s = parameterMatcher.end()
            continue
        }

        val token = parameterMatcher.group(2)
        val value =
            if (token == null) {
                parameterMatcher.group(3)
            } else if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
                // The value is a single-quoted string.
                token.substring(1, token.length - 1)
            } else {
                token
            }

        parameters += name
        parameters += value
        s = parameterMatcher.end()
    }

    return MediaType(this)
}
fun isHostnameMatch(dataObject: WebAppController, hostname: String?): Boolean {
    // A null hostname gives false, as does a flag that is anything but true, null included.
    if (hostname == null || dataObject.getAppConfig().nativeDomainEnabled != true) return false
    val nativeDomains = dataObject.getAppConfig().nativeDomainConfig?.domains

    if (nativeDomains != null && nativeDomains.isNotBlank()) {
        val nativePatterns = dataObject.getAppConfig()?.nativeDomainPatterns

        return CommonUtils.matchesEnvPattern(nativeDomains, hostname, nativePatterns)
    }

    // When matching is enabled but the domain list is null or blank, every non-null hostname is
    // accepted.
    return true
}
