/*
 * Composable content lambda that routes one of three calls by mode: 0 draws HeaderBar and 1 draws
 * FooterBar for a WebAppController, and any other mode draws ContentScreen for a ContentEntry.
 * host is an Object so one field can carry either kind; the four-argument constructor takes the
 * mode from its caller, and the three-argument one fixes mode 2.
 */
package app.ui2;

import app.bridge.WebAppController;

import content.ContentEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import screens.ContentScreenKt;

public final class ComposeActionLambda implements Function2 {
    public final int mode;
    public final int index;
    public final Object host;
    public final int flags;

    public ComposeActionLambda(int index, WebAppController host, int flags, int mode) {
        this.mode = mode;
        this.index = index;
        this.host = host;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object webApp = this.host;
        switch (this.mode) {
            case 0:
                WebAppController webAppController = (WebAppController) webApp;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The composer's incoming change mask is unboxed and dropped; ORing 1 into the
                // captured flags sets the force bit before updateChangedFlags adjusts them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainScreenComponents.HeaderBar(this.index, changed, composer, webAppController);
                break;
            case 1:
                WebAppController webAppController2 = (WebAppController) webApp;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainScreenComponents.FooterBar(this.index, changed2, composer2, webAppController2);
                break;
            default:
                ContentEntry contact = (ContentEntry) webApp;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In mode 2 the roles swap: index carries the change mask that gets the force bit,
                // and flags is passed through untouched as ContentScreen's last argument.
                ContentScreenKt.ContentScreen(contact, composer3, RecomposeScopeImplKt.updateChangedFlags(this.index | 1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposeActionLambda(ContentEntry contact, int flags, int i) {
        this.mode = 2;
        this.host = contact;
        this.index = flags;
        this.flags = i;
    }
}
