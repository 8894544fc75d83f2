/*
 * Coroutine body that turns the controller's refresh container on or off according to whether the
 * WebView's current URL passes MediaTypeKt.isHostnameMatch for this controller.
 */
package app.ui2;

import android.webkit.WebView;

import app.bridge.WebAppController;
import app.webview3.MediaTypeKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import swipe.RefreshLayout;

public final class SwipeRefreshEnabledJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;

    public SwipeRefreshEnabledJob(WebAppController webAppController, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwipeRefreshEnabledJob(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so the job finishes inside this call.
        SwipeRefreshEnabledJob job = (SwipeRefreshEnabledJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebAppController webAppController = this.controller;
        RefreshLayout containerLayout = webAppController.containerLayout;
        // With no container the job does nothing; the URL is not even read.
        if (containerLayout != null) {
            WebView webView = webAppController.getWebView();
            // A missing WebView yields a null URL, which is still passed to isHostnameMatch; its
            // Boolean result becomes the enabled flag directly.
            containerLayout.setEnabled(MediaTypeKt.isHostnameMatch(webAppController, webView != null ? webView.getUrl() : null));
        }
        return Unit.INSTANCE;
    }
}
