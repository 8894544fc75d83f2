package app.config

import config.KeyValue
import kotlinx.serialization.Serializable

/** One item of a bottom navigation bar (config.bottomNav.navBars[i].items). */
@Serializable
class TabItem(
    val label: String? = null,
    val icon: String? = null,
    val link: String? = null,
    val params: List<KeyValue?>? = null,
)
