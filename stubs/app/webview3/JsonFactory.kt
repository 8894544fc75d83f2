// Binding: app.webview3.JsonFactory.create(builder) is kotlinx.serialization's Json { builder } ; decode(text, deserializer) is decodeFromString.
package app.webview3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonFactory {
    @JvmStatic
    fun create(configure: (JsonBuilder) -> Unit): JsonDecoder = JsonDecoder(Json { configure(this) })

    class JsonDecoder(@JvmField val json: Json) {
        // Arguments come text first, unlike Json.decodeFromString, which takes the deserializer
        // first.
        fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, text)
    }
}
