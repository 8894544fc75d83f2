/*
 * Pointer input handler that runs GestureDetection.detectGestures on the given scope with a
 * callback built from its two captured objects: mode 0 pairs a WebAppController and a MutableState
 * in a ThemeUpdater, any other mode pairs a TapTarget and a Function1 in a BridgeLambda.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.bridge.BridgeLambda;
import app.bridge.WebAppController;
import app.webview2.ThemeUpdater;

import gestures.GestureDetection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import model.TapTarget;

import androidx.compose.runtime.MutableState;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int mode;
    /**
     * Typed only by mode: a WebAppController in mode 0, a TapTarget otherwise; second is then the
     * MutableState or the Function1.
     */
    public final Object first;
    public final Object second;

    public PointerInputHandler(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.mode) {
            case 0:
                WebAppController webAppController = (WebAppController) this.first;
                MutableState colorState = (MutableState) this.second;
                Object detected = GestureDetection.detectGestures(pointerInputScope, null, new ThemeUpdater(webAppController, colorState, 3), continuation, 7);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller resumes later; any
                // other result means detection finished and is turned into Unit.
                result = detected != suspended ? Unit.INSTANCE : detected;
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 lands here, so the casts require a TapTarget and a
                // Function1.
                TapTarget tapTarget = (TapTarget) this.first;
                Function1 callback = (Function1) this.second;
                Object detected2 = GestureDetection.detectGestures(pointerInputScope, null, new BridgeLambda(26, tapTarget, callback), continuation, 7);
                result = detected2 != suspended ? Unit.INSTANCE : detected2;
                if (result == suspended) {
                    return result;
                }
                return Unit.INSTANCE;
        }
    }
}
