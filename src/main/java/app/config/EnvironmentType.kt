package app.config

import kotlinx.serialization.Serializable

/** config.environment.type: only a non-PRODUCTION environment can expire (environment.expiresAt). */
@Serializable
enum class EnvironmentType {
    PRODUCTION,
    STAGING,
    DEVELOPMENT,
    TESTING,
    PREVIEW,
}
