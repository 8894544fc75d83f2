/*
 * Composable lambda that replays MainScreenRouter.showSplashImage with the captured controller,
 * index and modifier.
 */
package app.ui2;

import app.bridge.WebAppController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ComposeCallbackLambda implements Function2 {
    public final WebAppController host;
    public final int index;
    public final Modifier state;
    public final int flags;

    public ComposeCallbackLambda(WebAppController host, int index, Modifier state, int flags) {
        this.host = host;
        this.index = index;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer's mask is ignored; the captured flags get the low bit set, the bit
        // ContentLayoutLambda reads as forcing execution, so the splash call runs rather than
        // skips.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MainScreenRouter.showSplashImage(this.host, this.index, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
