/*
 * Wraps a single-argument function as a LiveData Observer. Before each call, comparison and hash,
 * the stored delegate is cast to the class that kind maps it to. getFunctionDelegate returns that
 * same cast delegate, and equals reads it from the other adapter, so two adapters that wrap equal
 * callbacks count as one observer. Kinds 0, 8 and 11 all map to WebActions. Any kind outside the
 * listed values falls back to ThemeUpdater, the class used for kinds 1 and 2.
 */
package app.webview

import androidx.lifecycle.Observer
import app.dispatch2.SwitchFunction
import app.effects.EffectCallback
import app.ui2.PreviewObserver
import app.webbridge.ActionLambda
import app.webview2.ThemeUpdater
import app.webview4.ActionDispatcher
import app.webview4.UpdateCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Passes observed values to a wrapped callback; [kind] tells which callback
 * class it holds. Two adapters are equal when their callbacks are equal.
 */
class ObserverAdapter(val delegate: (Any?) -> Any?, val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * If the delegate's runtime class differs from the class mapped to kind, the cast throws
     * ClassCastException here and in every other method. For example, kind 4 with a WebActions
     * delegate throws.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0, 8, 11 -> delegate as WebActions

        1, 2 -> delegate as ThemeUpdater

        3, 7 -> delegate as EffectCallback

        4 -> delegate as SwitchFunction

        5 -> delegate as ActionLambda

        6 -> delegate as ActionDispatcher

        9 -> delegate as UpdateCallback

        10 -> delegate as PreviewObserver

        else -> delegate as ThemeUpdater
    }

    /**
     * For kinds 0, 8 and 11 this calls WebActions.invoke. What that call does then depends on the
     * WebActions object's own kind, not on this adapter's kind. Any value the delegate returns is
     * discarded.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0, 8, 11 -> (delegate as WebActions).invoke(value)

            1, 2 -> (delegate as ThemeUpdater).invoke(value)

            3, 7 -> (delegate as EffectCallback).invoke(value)

            4 -> (delegate as SwitchFunction).invoke(value)

            5 -> (delegate as ActionLambda).invoke(value)

            6 -> (delegate as ActionDispatcher).invoke(value)

            9 -> (delegate as UpdateCallback).invoke(value)

            10 -> (delegate as PreviewObserver).invoke(value)

            else -> (delegate as ThemeUpdater).invoke(value)
        }
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, and its getFunctionDelegate
     * result is compared with this delegate. So an adapter with a different kind but an equal
     * delegate still counts as equal. A delegate on the other side that fails its own cast throws
     * instead of returning false.
     */
    override fun equals(otherValue: Any?): Boolean = when (kind) {
        0, 8, 11 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as WebActions).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        1, 2 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as ThemeUpdater).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        3, 7 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as EffectCallback).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        4 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as SwitchFunction).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        5 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as ActionLambda).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        6 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as ActionDispatcher).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        9 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as UpdateCallback).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        10 ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as PreviewObserver).equals((otherValue as FunctionAdapter).getFunctionDelegate())

        else ->
            otherValue is Observer<*> && otherValue is FunctionAdapter &&
                (delegate as ThemeUpdater).equals((otherValue as FunctionAdapter).getFunctionDelegate())
    }

    /**
     * Only the delegate is hashed, so adapters that equals treats as equal get the same hash code,
     * as long as the delegate's own equals and hashCode agree.
     */
    override fun hashCode(): Int = when (kind) {
        0, 8, 11 -> (delegate as WebActions).hashCode()

        1, 2 -> (delegate as ThemeUpdater).hashCode()

        3, 7 -> (delegate as EffectCallback).hashCode()

        4 -> (delegate as SwitchFunction).hashCode()

        5 -> (delegate as ActionLambda).hashCode()

        6 -> (delegate as ActionDispatcher).hashCode()

        9 -> (delegate as UpdateCallback).hashCode()

        10 -> (delegate as PreviewObserver).hashCode()

        else -> (delegate as ThemeUpdater).hashCode()
    }
}
