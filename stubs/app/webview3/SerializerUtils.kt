// Binding: app.webview3.SerializerUtils.nullable is kotlinx.serialization.builtins' KSerializer.nullable.
package app.webview3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object SerializerUtils {
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
