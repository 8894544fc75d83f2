/*
 * Coroutine body that reloads the page through MainScreenComponents.reloadPage when the Boolean in
 * its state is false, and does nothing when it is true.
 */
package app.ui2;

import app.bridge.WebAppController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class ConditionalRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;
    public final MutableState state;

    public ConditionalRefreshJob(WebAppController webAppController, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalRefreshJob(this.controller, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so this runs it to completion on a fresh copy
        // from create and always returns Unit.
        ConditionalRefreshJob job = (ConditionalRefreshJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state must hold a non-null Boolean, since it is unboxed directly; a true value skips
        // the reload.
        if (!((Boolean) this.state.getValue()).booleanValue()) {
            MainScreenComponents.reloadPage(this.controller, null, null);
        }
        return Unit.INSTANCE;
    }
}
