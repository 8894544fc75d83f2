package tools

import app.evrodex.config.EnvConfig
import app.routing.matchesEnvPattern

/** URL rules of the config ("{{ENV.X}}" placeholders allowed): the same rule as app.routing. */
object UrlMatcher {
    @JvmStatic
    fun matches(pattern: String, url: String, envConfig: EnvConfig?): Boolean =
        matchesEnvPattern(pattern, url, envConfig)
}
