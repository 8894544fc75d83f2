package viewmodel

import kotlinx.serialization.Serializable

/** One ad of config.adConfig.items, shown after a page whose URL matches [urlPattern] finishes loading. */
@Serializable
class AdItem(
    val label: String? = null,
    val urlPattern: String? = null,
    val type: String? = null,
    val position: String? = null,
    val adId: String? = null,
    val delaySeconds: Int? = null,
)
