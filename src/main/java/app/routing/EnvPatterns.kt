package app.routing

import app.evrodex.config.EnvConfig
import app.webview3.CommonUtils

/** URL rule matching with {{ENV.X}} placeholders: the same as [CommonUtils.matchesEnvPattern]. */
fun matchesEnvPattern(pattern: String?, url: String, envConfig: EnvConfig?): Boolean =
    CommonUtils.matchesEnvPattern(pattern, url, envConfig)

/** Escapes regex metacharacters: the same as [CommonUtils.escapeRegex]. */
fun escapeRegex(input: String): String = CommonUtils.escapeRegex(input)
