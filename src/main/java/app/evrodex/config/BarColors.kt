package app.evrodex.config

import kotlinx.serialization.Serializable

/** A system bar colour setting: [color] for both bars, or [backgroundColor] (config.appearance.barColors). */
@Serializable
class BarColors(
    var color: String? = null,
    val backgroundColor: String? = null,
)
