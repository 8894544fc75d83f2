/*
 * Coroutine body that asks for the notification permission when needed and then makes sure the
 * controller has an EventSink. Both steps run synchronously in one pass of invokeSuspend.
 */
package app.ui2;

import android.os.Build;

import androidx.core.content.ContextCompat;

import app.bridge.EventSink;
import app.bridge.WebAppController;
import app.navigation.NotificationPermissions;

import com.evrodex.common_method_util.CommonMethodsUtil;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebAppController controller;

    public NotificationPermissionJob(WebAppController webAppController, Continuation continuation) {
        super(2, continuation);
        this.controller = webAppController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationPermissionJob(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationPermissionJob job = (NotificationPermissionJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WebAppController webAppController = this.controller;
        // A result other than 0 (PERMISSION_GRANTED) on API 33 or later triggers a request; below
        // API 33 the else branch requests regardless of the check. E.g. API 34 and granted: no
        // request; API 34 and denied: request; API 30: request.
        if (ContextCompat.checkSelfPermission(webAppController.getContext(), "android.permission.POST_NOTIFICATIONS") != 0 && Build.VERSION.SDK_INT >= 33) {
            NotificationPermissions.request(webAppController);
        } else if (Build.VERSION.SDK_INT < 33) {
            NotificationPermissions.request(webAppController);
        }
        WebAppController host = this.controller;
        // An existing sink is never replaced; a new one is made only when the live-preview visible
        // state is false and the field is still null.
        if (!CommonMethodsUtil.INSTANCE.getLivePreviewActivityVisibleState() && host.eventSink == null) {
            host.eventSink = new EventSink();
        }
        return Unit.INSTANCE;
    }
}
