/*
 * Coroutine body that, when the height held in heightState is above 200, asks the page for the
 * bottom edge of its focused element and hands the answer to ActiveElementCallback together with
 * both states. The job has no suspension point: invoke builds a fresh copy through create and runs
 * invokeSuspend straight through, so each launch makes at most one evaluateJavascript call.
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
import androidx.compose.runtime.MutableIntState;

public final class ActiveElementScrollJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;
    public final MutableState heightState;
    public final MutableIntState offsetState;

    public ActiveElementScrollJob(WebAppController webAppController, MutableState heightState, MutableIntState offsetState, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
        this.heightState = heightState;
        this.offsetState = offsetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActiveElementScrollJob(this.controller, this.heightState, this.offsetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActiveElementScrollJob job = (ActiveElementScrollJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // heightState must hold a Number; a height of 200 or less ends the job with no script run,
        // and 201 or more goes on.
        if (((Number) this.heightState.getValue()).intValue() > 200) {
            WebAppController host = this.controller;
            WebView webView = host.getWebView();
            if (webView != null) {
                // The script yields the focused element's rect.bottom in viewport pixels, or -1
                // when there is none; evaluateJavascript returns at once and the value arrives
                // later, as a string, in the callback.
                webView.evaluateJavascript("(function() {var activeElement = document.activeElement;if(activeElement) {   var rect = activeElement.getBoundingClientRect();   return rect.bottom;} else {   return -1;}})()", new ActiveElementCallback(host, this.heightState, this.offsetState));
            }
        }
        return Unit.INSTANCE;
    }
}
