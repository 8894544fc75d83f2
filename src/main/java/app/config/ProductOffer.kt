package app.config

import kotlinx.serialization.Serializable

/** One in-app product of a [PurchaseCatalog]. */
@Serializable
class ProductOffer(
    val productId: String? = null,
    val title: String? = null,
    val price: String? = null,
)
