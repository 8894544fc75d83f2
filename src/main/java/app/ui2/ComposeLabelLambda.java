/*
 * Composable lambda with four behaviours picked by mode. Modes 0, 1 and 2 all call
 * MainScreenRouter.playVideo with the same captured label, controller, size and enabled flag; mode
 * 3, set only by the five-argument constructor, draws MainScreenComponents.LabelRow and keeps a
 * text String in host instead of a controller.
 */
package app.ui2;

import app.bridge.WebAppController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeLabelLambda implements Function2 {
    public final int mode;
    public final String label;
    /**
     * Holds a WebAppController in modes 0 to 2 and a String in mode 3; the cast in invoke must
     * match the mode or it throws ClassCastException.
     */
    public final Object host;
    public final float size;
    public final boolean enabled;

    public ComposeLabelLambda(String label, WebAppController host, float size, boolean enabled, int flags, int mode) {
        this.mode = mode;
        this.label = label;
        this.host = host;
        this.size = size;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        Object webApp = this.host;
        switch (this.mode) {
            case 0:
                WebAppController mainActivity = (WebAppController) webApp;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The change mask is built from the constant 1 alone, so the composer's incoming
                // mask has no effect on playVideo.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreenRouter.playVideo(this.label, mainActivity, this.size, this.enabled, composer, changed);
                break;
            case 1:
                WebAppController webAppController = (WebAppController) webApp;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreenRouter.playVideo(this.label, webAppController, this.size, this.enabled, composer2, changed);
                break;
            case 2:
                WebAppController webAppController2 = (WebAppController) webApp;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                MainScreenRouter.playVideo(this.label, webAppController2, this.size, this.enabled, composer3, changed);
                break;
            default:
                String str = (String) webApp;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = RecomposeScopeImplKt.updateChangedFlags(3079);
                // LabelRow takes enabled before the text, unlike the constructor's order; its mask
                // comes from the fixed value 3079 rather than from the composer.
                MainScreenComponents.LabelRow(this.label, this.enabled, str, this.size, composer4, changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets mode 3, so invoke treats host as the text handed to LabelRow.
     */
    public ComposeLabelLambda(String label, boolean enabled, String text, float size, int flags) {
        this.mode = 3;
        this.label = label;
        this.enabled = enabled;
        this.host = text;
        this.size = size;
    }
}
