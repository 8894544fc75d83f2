package cookies

import kotlinx.serialization.Serializable

/** A cookie change the page reports (AppInterfaceFunction.onCookieUpdated). Every key is optional. */
@Serializable
class CookieUpdate(
    val name: String? = null,
    val value: String? = null,
    val domain: String? = null,
    val path: String? = null,
    val expires: String? = null,
)
