/*
 * Composable lambda with three modes, chosen by which constructor runs: (index, host, int) gives
 * mode 0, OverlayPanel; (host, index) gives mode 1, ControlPanel; (host, index, int) gives mode 2,
 * PageContent. All three draw for the captured WebAppController and return Unit.
 */
package app.ui2;

import app.bridge.WebAppController;
import app.webview3.PageContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DispatchLambda implements Function2 {
    public final int mode;
    public final int index;
    public final WebAppController host;

    public DispatchLambda(int index, WebAppController host, int none) {
        this.mode = 0;
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.mode) {
            case 0:
                WebAppController webAppController = this.host;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Modes 0 and 2 pass only the force bit as the mask, ignoring the composer's
                // incoming value.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreenComponents.OverlayPanel(this.index, changed, composer, webAppController);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In mode 1 index serves as the change mask and gets the force bit; ControlPanel
                // receives no index.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
                MainScreenComponents.ControlPanel(this.host, composer2, changed);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PageContentKt.PageContent(this.index, changed, composer3, this.host);
                break;
        }
        return Unit.INSTANCE;
    }

    public DispatchLambda(WebAppController host, int index) {
        this.mode = 1;
        this.host = host;
        this.index = index;
    }

    /**
     * Same parameter types as the first constructor but in a different order; swapping the
     * arguments selects PageContent instead of OverlayPanel.
     */
    public DispatchLambda(WebAppController host, int index, int none) {
        this.mode = 2;
        this.host = host;
        this.index = index;
    }
}
