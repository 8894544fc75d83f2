// Stands for androidx.compose.runtime.Composer (compiled-Compose form); the extension functions are
// the obfuscated member names callers use on it.
package S

import androidx.compose.runtime.Composer

typealias F_2 = Composer

/** startReplaceGroup(key) */
fun F_2.a0(key: Int) = startReplaceGroup(key)

/** endReplaceGroup() (the flag is the compiled form's, unused) */
@Suppress("UNUSED_PARAMETER")
fun F_2.p(flag: Boolean) = endReplaceGroup()

/** changedInstance(value) */
fun F_2.h(value: Any?): Boolean = changedInstance(value)

/** changed(value) */
fun F_2.f(value: Any?): Boolean = changed(value)

/** rememberedValue() */
fun F_2.P(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun F_2.l0(value: Any?) = updateRememberedValue(value)

/** endReplaceGroup() */
fun F_2.s() = endReplaceGroup()

/** changed(Boolean) */
fun F_2.g(value: Boolean): Boolean = changed(value)

/** changed(Int) */
fun F_2.d(value: Int): Boolean = changed(value)

/** shouldExecute(parametersChanged, flags), called with the flags first */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun F_2.S(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd() */
fun F_2.V() = skipToGroupEnd()

/** startReusableNode() */
fun F_2.e0() = startReusableNode()

/** inserting */
fun F_2.D(): Boolean = inserting

/** createNode(factory) */
fun <T> F_2.k(factory: () -> T) = createNode(factory)

/** useNode() */
fun F_2.o0() = useNode()

/** endNode() */
fun F_2.r() = endNode()

/** currentCompositionLocalMap */
fun F_2.z(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** consume(local) */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> F_2.j(local: androidx.compose.runtime.CompositionLocal<T>): T = consume(local)

/** startRestartGroup(key) */
fun F_2.c0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup() */
fun F_2.t(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** startDefaults() */
fun F_2.X() = startDefaults()

/** defaultsInvalid */
fun F_2.B(): Boolean = defaultsInvalid

/** endDefaults() */
fun F_2.q() = endDefaults()
