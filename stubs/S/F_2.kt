// Extensions of androidx.compose.runtime.Composer (compiled-Compose form): the short member names
// callers use on it.
package S

import androidx.compose.runtime.Composer

/** startReplaceGroup(key) */
fun Composer.a0(key: Int) = startReplaceGroup(key)

/** endReplaceGroup() (the flag is the compiled form's, unused) */
@Suppress("UNUSED_PARAMETER")
fun Composer.p(flag: Boolean) = endReplaceGroup()

/** changedInstance(value) */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(value) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** rememberedValue() */
fun Composer.P(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun Composer.l0(value: Any?) = updateRememberedValue(value)

/** endReplaceGroup() */
fun Composer.s() = endReplaceGroup()

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** shouldExecute(parametersChanged, flags), called with the flags first */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.S(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd() */
fun Composer.V() = skipToGroupEnd()

/** startReusableNode() */
fun Composer.e0() = startReusableNode()

/** inserting */
fun Composer.D(): Boolean = inserting

/** createNode(factory) */
fun <T> Composer.k(factory: () -> T) = createNode(factory)

/** useNode() */
fun Composer.o0() = useNode()

/** endNode() */
fun Composer.r() = endNode()

/** currentCompositionLocalMap */
fun Composer.z(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** consume(local) */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> Composer.j(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** startRestartGroup(key) */
fun Composer.c0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup() */
fun Composer.t(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** startDefaults() */
fun Composer.X() = startDefaults()

/** defaultsInvalid */
fun Composer.B(): Boolean = defaultsInvalid

/** endDefaults() */
fun Composer.q() = endDefaults()
