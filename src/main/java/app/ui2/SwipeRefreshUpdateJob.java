/*
 * Coroutine body that applies the Boolean in enabledState to the controller's refresh container.
 * When true it enables the container and installs a RefreshListener, plus a DataObserver as the
 * can-child-scroll-up callback; when false it disables it and installs an IndexedCallback as the
 * refresh listener. A null container makes the job a no-op.
 */
package app.ui2;

import app.bridge.DataObserver;
import app.bridge.WebAppController;
import app.bridge.WebRefreshLayout;

import callbacks.IndexedCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import refresh.RefreshListener;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import swipe.RefreshLayout;

public final class SwipeRefreshUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;
    public final MutableState enabledState;

    public SwipeRefreshUpdateJob(WebAppController webAppController, MutableState enabledState, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwipeRefreshUpdateJob(this.controller, this.enabledState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SwipeRefreshUpdateJob job = (SwipeRefreshUpdateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebAppController host = this.controller;
        // The same containerLayout field is read twice, first as a RefreshLayout and then as a
        // WebRefreshLayout.
        RefreshLayout containerLayout = host.containerLayout;
        State state = this.enabledState;
        if (containerLayout != null) {
            containerLayout.setEnabled(((Boolean) state.getValue()).booleanValue());
        }
        // The state must hold a non-null Boolean; it is unboxed twice in one run.
        boolean enabled = ((Boolean) state.getValue()).booleanValue();
        WebRefreshLayout refreshLayout = host.containerLayout;
        if (enabled) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
                // The old listener is cleared before the new RefreshListener, built around the
                // controller and this layout, is set.
                refreshLayout.setOnRefreshListener(null);
                refreshLayout.setOnRefreshListener(new RefreshListener(host, refreshLayout));
                refreshLayout.setCanChildScrollUpCallback(new DataObserver(host, 1));
            }
        } else if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
            // The disabled branch leaves the can-child-scroll-up callback as it was and only swaps
            // the refresh listener.
            refreshLayout.setOnRefreshListener(new IndexedCallback(12, refreshLayout));
        }
        return Unit.INSTANCE;
    }
}
