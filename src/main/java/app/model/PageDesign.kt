package app.model

import kotlinx.serialization.Serializable

/** The look and text of an onboarding button card (next, skip, finish). */
@Serializable
class PageDesign(
    val text: String? = null,
    val action: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val borderColor: String? = null,
    val borderWidth: Int? = null,
    val cornerRadius: Int? = null,
    val fontSize: Int? = null,
)
