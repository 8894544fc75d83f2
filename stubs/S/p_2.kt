// Stands for the Compose runtime top-level functions (SnapshotStateKt, EffectsKt, Updater, ...) called in
// compiled-Compose form: j = collectAsState, u = mutableStateOf, n = derivedStateOf, z = rememberUpdatedState,
// e = LaunchedEffect, c = DisposableEffect, g = SideEffect, D = updateChangedFlags,
// r = currentCompositeKeyHashCode, B = Updater.set, x = Updater.reconcile, l = rememberCoroutineScope.
package S

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import composeinterop.callComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
object p_2 {
    /** updateChangedFlags(flags) */
    @JvmStatic
    fun D(flags: Int): Int {
        val low = flags and 0b001_001_001_001_001_001_001_001_001_001_0
        val high = flags and (0b001_001_001_001_001_001_001_001_001_001_0 shl 1)
        val mask = (0b001_001_001_001_001_001_001_001_001_001_0 or (0b001_001_001_001_001_001_001_001_001_001_0 shl 1)).inv()
        return (flags and mask) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    /** flow.collectAsState() */
    @JvmStatic
    fun <T> j(flow: StateFlow<T>, composer: Composer): State<T> {
        var result: State<T>? = null
        callComposable(composer) { result = flow.collectAsState() }
        return result!!
    }

    /** A State read in place: collectAsState of a State is the state itself. */
    @JvmStatic
    fun <T> j(state: State<T>, composer: Composer): State<T> = state

    /** mutableStateOf(value) */
    @JvmStatic
    fun <T> u(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(policy, calculation) */
    @JvmStatic
    fun <T> n(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = derivedStateOf(policy, calculation)

    /** rememberUpdatedState(value) */
    @JvmStatic
    fun <T> z(value: T, composer: Composer): State<T> {
        var result: State<T>? = null
        callComposable(composer) { result = rememberUpdatedState(value) }
        return result!!
    }

    /** rememberCoroutineScope() */
    @JvmStatic
    fun l(composer: Composer): CoroutineScope {
        var result: CoroutineScope? = null
        callComposable(composer) { result = rememberCoroutineScope() }
        return result!!
    }

    /** LaunchedEffect(key) { block } ; block is a suspend CoroutineScope.() -> Unit in its JVM form */
    @JvmStatic
    fun e(composer: Composer, block: Function2<Any?, Any?, Any?>, key: Any?) {
        val task = block as suspend CoroutineScope.() -> Unit
        callComposable(composer) { LaunchedEffect(key, task) }
    }

    /** DisposableEffect(key) { effect(this) } */
    @JvmStatic
    fun c(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) {
        callComposable(composer) {
            DisposableEffect(key) { effect(this as DisposableEffectScope) as DisposableEffectResult }
        }
    }

    /** SideEffect { effect() } */
    @JvmStatic
    fun g(effect: Function0<Any?>, composer: Composer) {
        callComposable(composer) { SideEffect { effect() } }
    }

    /** currentCompositeKeyHashCode */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun r(composer: Composer): Long = composer.compositeKeyHashCode

    /** Updater(composer).set(value, setter) */
    @JvmStatic
    fun <N, V> B(composer: Composer, setter: N.(V) -> Unit, value: V) {
        Updater<N>(composer).set(value, setter)
    }

    /** Updater(composer).reconcile(block) */
    @JvmStatic
    fun <N> x(composer: Composer, block: N.() -> Unit) {
        Updater<N>(composer).reconcile(block)
    }
}
