package app.evrodex.config

import app.bridge.DispatchLambda
import kotlinx.serialization.Serializable

/**
 * The {{ENV.X}} values of the config (AppSettings.envConfig, from the top-level "envs" object).
 * It is also the resolver (app.env.EnvResolver) that URL rules use to substitute them.
 */
@Serializable
class EnvConfig(
    val env: Map<String, String> = emptyMap(),
) {
    /**
     * Replacement text for one {{ENV.NAME}} match (group 1 is NAME): the value escaped for regex,
     * recorded in [usedKeys]; an unknown name keeps the match text, escaped.
     */
    fun resolve(match: MatchResult, usedKeys: MutableMap<String, String>): String {
        val keys = usedKeys as? LinkedHashMap<String, String> ?: LinkedHashMap(usedKeys)
        val result = DispatchLambda(8, this, keys).invoke(match) as String
        if (keys !== usedKeys) usedKeys.putAll(keys)
        return result
    }
}
