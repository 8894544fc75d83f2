/*
 * Coroutine body that, when the controller has a NavigationController, constructs a
 * NavigationRequest from it and a BridgeLambda holding the job's two states. Without a controller
 * the job does nothing.
 */
package app.ui2;

import app.bridge.BridgeLambda;
import app.bridge.WebAppController;
import app.bridge.NavigationController;
import app.navigation.NavigationRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class RefreshSchedulerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;
    public final MutableState firstState;
    public final MutableState secondState;

    public RefreshSchedulerJob(WebAppController webAppController, MutableState firstState, MutableState secondState, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSchedulerJob(this.controller, this.firstState, this.secondState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so invoke runs it fully on a fresh copy made by create.
        RefreshSchedulerJob job = (RefreshSchedulerJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NavigationController navigationController = this.controller.getNavigationController();
        if (navigationController != null) {
            // The two states go to BridgeLambda in the order this job received them.
            BridgeLambda bodyContent = new BridgeLambda(1, this.firstState, this.secondState);
            // The new request is not kept in any field or variable, so this job holds no handle to
            // it afterwards.
            new NavigationRequest(navigationController, bodyContent);
        }
        return Unit.INSTANCE;
    }
}
