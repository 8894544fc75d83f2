package viewmodel

/** Values for URL placeholders: stage, API_URL, BASE_URL, and any other name from [variables]. */
class Router(
    val stage: Any? = null,
    val apiUrl: String? = null,
    val baseUrl: String? = null,
    val variables: Map<String, Any?> = emptyMap(),
)
