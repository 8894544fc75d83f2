// Binding: app.dispatch2.SerializerLookup(kind) is a kotlinx.serialization Json { } builder block; kind 3 reads a config leniently (unknown keys ignored, lenient, bad values coerced to defaults).
package app.dispatch2

import kotlinx.serialization.json.JsonBuilder

class SerializerLookup(@JvmField val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        builder.coerceInputValues = true
        builder.explicitNulls = false
    }
}
