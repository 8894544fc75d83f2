/*
 * Works as one callable per kind for bar theming and related host callbacks. Kind 0 reapplies the
 * bar color string held in state. Kind 1 takes a configuration, records landscape into state and
 * recolors both system bars from the app's appearance. Kind 2 reads the purchase catalog once
 * billing is ready, kind 3 consumes the host's pending intent, kind 4 returns a DisposeCallback,
 * and any other kind colors the bars from an AppSettings held in state. Every kind except 4
 * returns Unit.
 */
package app.webview2

import app.bridge.SystemBarsHelper
import app.bridge.WebAppController
import app.config.AppSettings
import app.config.AppearanceModel
import app.config.ProductOffer
import app.config.PurchaseCatalog
import app.effects.DisposeCallback
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import com.evrodex.MainActivity
import androidx.compose.runtime.MutableState
class ThemeUpdater(
    val host: WebAppController,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        if (this.kind == 0) {
            val appSettings: AppSettings? = host.getAppConfig()
            var legacyBars = true
            // legacyBars stays true only when settings exist and ask for legacy bars; null
            // settings give the modern path on API 30 and above.
            if (appSettings?.legacyBars != true) {
                legacyBars = false
            }
            if (!legacyBars && Build.VERSION.SDK_INT >= 30) {
                SystemBarsHelper.applyModernBars(
                    color = (state.value as String?).toString(),
                    activity = host.hostActivity
                )
            } else {
                SystemBarsHelper.applyLegacyBars(
                    host.activity,
                    (state.value as String?).toString(),
                    null,
                    false
                )
            }
        } else if (this.kind == 1) {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so state becomes true in
            // landscape and false otherwise.
            state.value = (obj as Configuration).orientation == 2
            val activity: Activity = host.activity
            val appearanceModel: AppearanceModel? =
                host.getAppConfig().appearance
            // Each step reads barColors.backgroundColor from the config again. A missing value
            // throws on the !!, and Color.parseColor throws IllegalArgumentException for a string
            // it cannot parse, so the later steps are not applied.
            val color: String = appearanceModel?.barColors?.backgroundColor!!
            activity.window.statusBarColor = Color.parseColor(color)
            val appearanceModel2: AppearanceModel? =
                host.getAppConfig().appearance
            val color2: String = appearanceModel2?.barColors?.backgroundColor!!
            activity.window.navigationBarColor = Color.parseColor(color2)
            val appearanceModel3: AppearanceModel? =
                host.getAppConfig().appearance
            val color3: String = appearanceModel3?.barColors?.backgroundColor!!
            SystemBarsHelper.updateStatusBarIcons(activity, color3)
            val appearanceModel4: AppearanceModel? =
                host.getAppConfig().appearance
            val color4: String = appearanceModel4?.barColors?.backgroundColor!!
            SystemBarsHelper.updateNavigationBarIcons(activity, color4)
        } else {
            if (this.kind == 2) {
                // Nothing happens unless billing reports ready.
                if (host.billing.isReady()) {
                    // Reading the lateinit property fails when billing was never set up
                    host.inAppPurchaseUtil
                    val products = (state.value as PurchaseCatalog?)?.products
                    if (products != null) {
                        val offer = products.first() as ProductOffer
                    }
                }
                return Unit
            }
            if (this.kind == 3) {
                val intentHandler = host.intentHandler
                if (intentHandler != null) {
                    val pendingIntent = intentHandler.pendingIntent
                    if (pendingIntent != null) {
                        // The pending intent is resolved and handled, then cleared on the host so
                        // a later call does not handle it again.
                        intentHandler.handle(intentHandler.resolve(pendingIntent))
                        val currentHandler = host.intentHandler
                        if (currentHandler != null) {
                            currentHandler.pendingIntent = null
                        }
                    }
                }
                // state is set to false whether or not an intent was pending.
                state.value = false
                return Unit
            }
            if (this.kind == 4) {
                return DisposeCallback(7, host, state)
            }
            val appSettings: AppSettings? = host.getAppConfig()
            var legacyBars = true
            if (appSettings?.legacyBars != true) {
                legacyBars = false
            }
            // A missing primary or secondary color falls back to white.
            val fallbackColor = "#FFFFFF"
            if (!legacyBars && Build.VERSION.SDK_INT >= 30) {
                val primaryColor: String? = (state.value as AppSettings).primaryColor
                val primary: String = primaryColor ?: fallbackColor
                val secondaryColor: String? = (state.value as AppSettings).secondaryColor
                // The modern helper takes the secondary color first and the primary second, while
                // the legacy call below takes primary then secondary.
                SystemBarsHelper.applyModernBars(secondaryColor ?: fallbackColor, primary, host.hostActivity)
            } else {
                val activity: MainActivity = host.activity
                val primaryColor: String? = (state.value as AppSettings).primaryColor
                val primary: String = primaryColor ?: fallbackColor
                val secondaryColor: String? = (state.value as AppSettings).secondaryColor
                SystemBarsHelper.applyLegacyBars(activity, primary, secondaryColor ?: fallbackColor, true)
            }
        }
        return Unit
    }
}
