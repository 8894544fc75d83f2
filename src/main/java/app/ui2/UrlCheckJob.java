/*
 * Coroutine body that checks the WebView's current URL with MediaTypeKt.isHostnameMatch and stores
 * the result in the controller's uiState.refreshEnabled flow state.
 */
package app.ui2;

import android.webkit.WebView;

import app.bridge.WebAppController;
import app.webview3.MediaTypeKt;

import flow.FlowState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import viewstate.WebUiState;

public final class UrlCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;

    public UrlCheckJob(WebAppController webAppController, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UrlCheckJob(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so it completes within this call on a fresh copy from create.
        UrlCheckJob job = (UrlCheckJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebAppController host = this.controller;
        WebUiState uiState = host.uiState;
        WebView webView = host.getWebView();
        // A missing WebView gives a null URL, which is still passed to the check.
        boolean matches = MediaTypeKt.isHostnameMatch(host, webView != null ? webView.getUrl() : null);
        FlowState refreshEnabled = uiState.refreshEnabled;
        Boolean value = Boolean.valueOf(matches);
        // getClass serves only as a null check: a null refreshEnabled throws NullPointerException
        // before update is called.
        refreshEnabled.getClass();
        refreshEnabled.update(null, value);
        return Unit.INSTANCE;
    }
}
