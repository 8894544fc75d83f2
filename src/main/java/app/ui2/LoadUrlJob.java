/*
 * Coroutine body that loads the controller's pending URL into the WebView held in webViewState and
 * then marks loadedState true. With no pending URL it does nothing and loadedState keeps its
 * value.
 */
package app.ui2;

import android.webkit.WebView;

import app.bridge.WebAppController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class LoadUrlJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;
    public final MutableState webViewState;
    public final MutableState loadedState;

    public LoadUrlJob(WebAppController webAppController, MutableState webViewState, MutableState loadedState, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
        this.webViewState = webViewState;
        this.loadedState = loadedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadUrlJob(this.controller, this.webViewState, this.loadedState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadUrlJob job = (LoadUrlJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The URL is read once per run, so a value set after this point waits for the next launch.
        String pendingUrl = this.controller.getPendingUrl();
        if (pendingUrl != null) {
            MainScreenComponents.loadUrl((WebView) this.webViewState.getValue(), pendingUrl);
            // The flag is set after loadUrl returns, so anything watching loadedState sees true
            // only once the load has been requested.
            this.loadedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
