// Binding glue: material.MaterialLocal wraps a material3 CompositionLocal (LocalColorScheme,
// LocalTypography) so compiled code can read it with composer.consume(...).
@file:OptIn(InternalComposeApi::class)

package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

class MaterialLocal<T>(@JvmField val local: CompositionLocal<T>)

/** Composer.consume for a wrapped material3 local. */
fun <T> Composer.consume(key: MaterialLocal<T>): T = consume(key.local)
