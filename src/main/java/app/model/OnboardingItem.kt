package app.model

import kotlinx.serialization.Serializable

/** One element of an onboarding page: type "text" (text, color, fontSize, fontWeight) or "image" (image asset under onboarding_images/, imageUrl in live preview). */
@Serializable
class OnboardingItem(
    val type: String? = null,
    val text: String? = null,
    val color: String? = null,
    val fontSize: Int? = null,
    val fontWeight: Int? = null,
    val image: String? = null,
    val imageUrl: String? = null,
)
