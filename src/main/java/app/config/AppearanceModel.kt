package app.config

import app.evrodex.config.BarColors
import kotlinx.serialization.Serializable

/** config.appearance: colours applied to both system bars after a configuration change. */
@Serializable
class AppearanceModel(
    val barColors: BarColors? = null,
)
