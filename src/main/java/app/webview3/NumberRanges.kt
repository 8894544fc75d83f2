/*
 * Provides a vertical lazy-list composable that receives the Composer and two change masks as
 * arguments, plus clamping and range helpers. lazyColumnLayout packs a three-bit field per
 * parameter into dirty and dirty1. Unless the body is skipped, it then obtains four cached values
 * in order: the item provider, the semantic state, the coroutine scope and the measure policy.
 * Each comes from composer.P and, when rebuilt, is passed to composer.l0. It chains the modifiers,
 * hands the provider and policy to G.o_2.a, and on both paths ends by storing an E.l_2 in the
 * scope from composer.t.
 */
package app.webview3

import S.B
import S.P
import S.S
import S.V
import S.X
import S.a0
import S.c0
import S.d
import S.f
import S.g
import S.h
import S.j
import S.l0
import S.p
import S.q
import S.t
import j0.c
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import kotlin.reflect.KProperty0
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation

public object NumberRanges {
    public fun lazyColumnLayout(
        modifier: Modifier,
        state: E.w_2,
        contentPadding: PaddingValues,
        overscrollEffect: OverscrollEffect,
        userScrollEnabled: Boolean,
        flingBehavior: FlingBehavior,
        horizontalAlignment: Alignment.Horizontal,
        verticalArrangement: Arrangement.Vertical,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        composer.c0(924924659)
        // The fields are laid out as modifier in bits 1-2, state in 4-5, contentPadding in 7-8,
        // then one every three bits up to horizontalAlignment in 28-29. A field the caller left at
        // zero is set to 4 or 2 from composer.f, composer.g or composer.h for that argument.
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(state)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
        val unchangedBit = 1024
        // The fields at 0xc00 and 0x6000 test the constants false and true rather than a
        // parameter.
        if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.g(false)) 2048 else 1024)
        if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.g(true)) 16384 else 8192)
        if ((0x30000 and changed) == 0) dirty = dirty or (if (composer.f(overscrollEffect)) 131072 else 65536)
        if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
        if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.f(flingBehavior)) 8388608 else 4194304)
        // The field at 0x6000000 is set to 2 with no test.
        if ((changed and 0x6000000) == 0) dirty = dirty or 0x2000000
        if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.f(horizontalAlignment)) 536870912 else 268435456)
        // dirty1 holds verticalArrangement in bits 1-2 and content in bits 10-11; 0x1b0 sets the
        // two fields between them to 3.
        var dirty1 = (if ((changed1 and 6) == 0) changed1 or (if (composer.f(verticalArrangement)) 4 else 2) else changed1) or 0x1b0
        if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.h(content)) 2048 else unchangedBit)
        // Skips the body when no parameter changed and the composer allows skipping
        if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.B()) {
                composer.V()
            }
            // Clears bits 25-27, the field forced to 2 above.
            val dirtyFlags = dirty and 0xf1ffffff.toInt()
            composer.q()
            val dirtyShr3 = dirtyFlags shr 3
            val stateFlag = dirtyShr3 and 0xe
            // Moves the state field to bits 1-3 and the content field from dirty1 to bits 4-6 for
            // the provider test.
            val providerFlags = stateFlag or ((dirty1 shr 6) and 0x70)
            val latestContent = S.p_2.z(content, composer)
            val providerInvalid =
                ((((providerFlags and 0xe) xor 6) > 4) && composer.f(state)) || (providerFlags and 6) == 4
            var cachedProvider = composer.P()
            val empty = S.j.a
            if (providerInvalid || cachedProvider === empty) {
                // Both fields of rangeHolder start as separate int states at Int.MAX_VALUE; the
                // holder, the list state and the content state are then passed to E.j.
                val rangeHolder = E.c_2()
                rangeHolder.a = mutableIntStateOf(Int.MAX_VALUE)
                rangeHolder.b = mutableIntStateOf(Int.MAX_VALUE)
                val policy = S.c_2.q
                val contentState = S.p_2.n(policy, E.i_2(latestContent, 0))
                val providerState = S.p_2.n(policy, E.j(contentState, state, rangeHolder, 0))
                // Caching a bound property reference means each later get reads providerState's
                // current value, while the cached object itself stays the same.
                cachedProvider = providerState::value
                composer.l0(cachedProvider)
            }
            val itemProvider = cachedProvider as KProperty0<Any?>
            val dirtyShr9 = dirtyFlags shr 9
            val semanticsFlags = stateFlag or (dirtyShr9 and 0x70)
            val stateChanged =
                ((((semanticsFlags and 0xe) xor 6) > 4) && composer.f(state)) || (semanticsFlags and 6) == 4
            val semanticsChanged =
                (((((semanticsFlags and 0x70) xor 0x30) > 32) && composer.g(true)) || (semanticsFlags and 0x30) == 32) or stateChanged
            var cachedSemanticState = composer.P()
            if (semanticsChanged || cachedSemanticState === empty) {
                cachedSemanticState = E.d_2(state)
                composer.l0(cachedSemanticState)
            }
            val semanticState = cachedSemanticState as G.V_2
            var cachedScope = composer.P()
            // The coroutine scope is built only when the cached read is `empty`; no input change
            // replaces it.
            if (cachedScope === empty) {
                cachedScope = S.p_2.l(composer)
                composer.l0(cachedScope)
            }
            val coroutineScope = cachedScope as CoroutineScope
            val localValue = composer.j(LocalGraphicsContext)
            // nonInspectionValue is G.l0_2.a only when the value read through K0.k0_2.w is false,
            // and null otherwise; either way it goes to the policy and to the policy's change
            // test.
            val nonInspectionValue: G.g_2? = if (!(composer.j(K0.k0_2.w) as Boolean)) G.l0_2.a else null
            val dirty1Shl18 = dirty1 shl 18
            // Rearranges the masks: dirtyFlags bits 4-15 stay put, and the horizontalAlignment
            // field moves to 0x180000. The fixed fields of dirty1 move to 0x1c00000 and 0xe000000,
            // and the verticalArrangement field moves to 0x30000000.
            val measureFlags = (dirtyFlags and 0xfff0) or (dirtyShr9 and 0x380000) or (dirty1Shl18 and 0x1c00000) or
                    (dirty1Shl18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
            val stateInvalid =
                ((((measureFlags and 0x70) xor 0x30) > 32) && composer.f(state)) || (measureFlags and 0x30) == 32
            val inputsChanged =
                (((((measureFlags and 0x380) xor 0x180) > 256) && composer.f(contentPadding)) || (measureFlags and 0x180) == 256) or
                        stateInvalid or
                        (((((measureFlags and 0x1c00) xor 0xc00) > 2048) && composer.g(false)) || (measureFlags and 0xc00) == 2048) or
                        (((((0xe000 and measureFlags) xor 0x6000) > 16384) && composer.g(true)) || (measureFlags and 0x6000) == 16384) or
                        composer.d(0) or
                        (((((measureFlags and 0x380000) xor 0x180000) > 1048576) && composer.f(horizontalAlignment)) || (measureFlags and 0x180000) == 1048576) or
                        ((((measureFlags and 0x1c00000) xor 0xc00000) > 8388608) && composer.f(null))
            // The policy is rebuilt if any field test or composer.d(0) is true, or if composer.f
            // is true for localValue or nonInspectionValue; otherwise the cached object is reused.
            val measurePolicyChanged =
                ((((measureFlags and 0xe000000) xor 0x6000000) > 67108864) && composer.f(null)) or
                        inputsChanged or
                        (((((measureFlags and 0x70000000) xor 0x30000000) > 536870912) && composer.f(verticalArrangement)) || (measureFlags and 0x30000000) == 536870912) or
                        composer.f(localValue) or composer.f(nonInspectionValue)
            val cachedMeasurePolicy = composer.P()
            val measurePolicyObject: Any?
            if (!measurePolicyChanged && cachedMeasurePolicy !== empty) {
                measurePolicyObject = cachedMeasurePolicy
            } else {
                measurePolicyObject = E.n_2(
                    state, contentPadding, itemProvider, verticalArrangement, coroutineScope, localValue,
                    nonInspectionValue, horizontalAlignment
                )
                composer.l0(measurePolicyObject)
            }
            val measurePolicy = measurePolicyObject as G.G_2
            val orientation = Orientation.Vertical
            val beyondBoundsModifier: Modifier
            // When scrolling is disabled, no E.e_2 is created and j0.i_2.m stands in. Each branch
            // opens composer.a0 with its own key and closes with composer.p(false).
            if (userScrollEnabled) {
                composer.a0(-2077147368)
                val beyondBoundsChanged =
                    (if (((((dirtyShr3 and 0xe) xor 6) <= 4) || !composer.f(state)) && (dirtyShr3 and 6) != 4) false else true) or
                            composer.d(0)
                var cachedBeyondBounds = composer.P()
                if (beyondBoundsChanged || cachedBeyondBounds === empty) {
                    cachedBeyondBounds = E.e_2(state)
                    composer.l0(cachedBeyondBounds)
                }
                beyondBoundsModifier = G.o_2.m(cachedBeyondBounds as E.e_2, state.o, orientation)
                composer.p(false)
            } else {
                composer.a0(-2076718545)
                composer.p(false)
                beyondBoundsModifier = j0.i_2.m
            }
            // The caller's modifier gets state.l and state.m and is wrapped by G.o_2.n. It then
            // gets the beyond-bounds modifier and state.n.i, before x.y_2.l adds the scroll
            // inputs.
            G.o_2.a(
                itemProvider,
                x.y_2.l(
                    G.o_2.n(modifier.c(state.l).c(state.m), itemProvider, semanticState, orientation, userScrollEnabled)
                        .c(beyondBoundsModifier).c(state.n.i),
                    state, orientation, flingBehavior, userScrollEnabled, overscrollEffect, state.g, null
                ),
                state.p, measurePolicy, composer, 0
            )
        } else {
            composer.V()
        }
        // Runs on both paths; E.l_2 receives every parameter together with the caller's original
        // changed and changed1, not the computed masks.
        val scope = composer.t()
        if (scope != null) {
            scope.d = E.l_2(
                modifier, state, contentPadding, overscrollEffect, userScrollEnabled, flingBehavior,
                horizontalAlignment, verticalArrangement, content, changed, changed1
            )
        }
    }

    /**
     * coerceInInt(15, 0, 10) gives 10, and coerceInInt(-3, 0, 10) gives 0. When min equals max the
     * result is always that bound, while min above max throws.
     */
    public fun coerceInInt(value: Int, min: Int, max: Int): Int {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        if (value < min) return min
        if (value > max) return max
        return value
    }

    public fun coerceInLong(value: Long, min: Long, max: Long): Long {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        if (value < min) return min
        if (value > max) return max
        return value
    }

    /**
     * A NaN value fails both comparisons and is returned unchanged; the same holds for
     * coerceInDouble.
     */
    public fun coerceInFloat(value: Float, min: Float, max: Float): Float {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        if (value < min) return min
        if (value > max) return max
        return value
    }

    /** The float clamp the pager saver uses (kotlin.ranges coerceIn): the same as [coerceInFloat]. */
    public fun clamp(value: Float, min: Float, max: Float): Float = coerceInFloat(value, min, max)

    public fun coerceInDouble(value: Double, min: Double, max: Double): Double {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        if (value < min) return min
        if (value > max) return max
        return value
    }

    /**
     * The ends come from range.m and range.n, and the sign of range.o picks the direction: step 3
     * with an o of -1 or 0 becomes -3. A step of 0 or less makes require throw.
     */
    public fun withStep(range: g8.d_2, step: Int): g8.b_2 {
        require(step > 0) { "Step must be positive, was: $step." }

        val first = range.m
        val last = range.n
        val stepValue = if (range.o > 0) step else -step

        return g8.b_2(first, last, stepValue)
    }

    /**
     * end <= Int.MIN_VALUE holds only when end equals Int.MIN_VALUE, where end - 1 would overflow,
     * so g8.d_2.p is returned instead. untilInclusive(0, 5) gives g8.d_2(0, 4, 1).
     */
    public fun untilInclusive(start: Int, end: Int): g8.d_2 =
        if (end <= Int.MIN_VALUE)
            g8.d_2.p
        else
            g8.d_2(start, end - 1, 1)

}
