package viewmodel

import kotlinx.serialization.Serializable

/** An ad placement already on screen; [position] is TOP or BOTTOM (BOTTOM when unset). */
@Serializable
class MatchList(
    val position: String? = null,
    val adId: String? = null,
)
