package app.model

import kotlinx.serialization.Serializable

/**
 * One entry of a tab-bar menu: [label] is shown, [url] is loaded when it is tapped (and, when it
 * is a web address, also gives the entry's remote icon), [name] names the icon's asset file.
 */
@Serializable
class MenuItem(
    val name: String? = null,
    val url: String? = null,
    val label: String? = null,
)
