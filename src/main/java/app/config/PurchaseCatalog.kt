package app.config

import kotlinx.serialization.Serializable

/** The in-app products offered on the paywall. */
@Serializable
class PurchaseCatalog(
    val products: List<ProductOffer?>? = null,
)
