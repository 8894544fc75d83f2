/*
 * A coroutine body that calls MainScreenRouter.leaveSplash for one controller; it never suspends,
 * so a single invokeSuspend pass finishes the job.
 */
package app.ui2;

import app.bridge.WebAppController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Its only work is leaveSplash on the controller.
 */
public final class LeaveSplashJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;

    public LeaveSplashJob(WebAppController webAppController, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
    }

    /**
     * Each start gets a fresh instance bound to the same controller and to the caller's
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LeaveSplashJob(this.controller, continuation);
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws; the body runs at once and
     * Unit comes back.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LeaveSplashJob job = (LeaveSplashJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows before any navigation takes place.
        ResultKt.throwOnFailure(obj);
        MainScreenRouter.leaveSplash(this.controller);
        return Unit.INSTANCE;
    }
}
