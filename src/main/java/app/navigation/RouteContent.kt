/*
 * Supplies the content of most NavHost destinations. Each instance holds the host and a case index
 * chosen by NavHostRoutes, and invoke switches on that index to draw one route. Every case uses
 * the Composer from the third argument, and only the two URL routes also read the back stack entry
 * from the second. Optional screens are wrapped in replace groups with different keys per branch,
 * and some keep a WebActions callback in the composer so it survives recomposition until host
 * changes.
 */
package app.navigation

import app.model.PageDesign
import composeinterop.callComposable
import app.bridge.WebAppController
import app.signin.GoogleSignInScreen
import app.ui2.MainScreenContent
import app.ui2.MainScreenRouter
import app.webview.WebActions
import app.webview3.NotificationScreen
import app.webview3.SplashOverlay
import app.webview3.onboardingScreen
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * caseIndex 0 to 11 select explicit branches; any other value, such as the 12 that NavHostRoutes
 * passes, renders the download screen.
 */
class RouteContent(
    val host: WebAppController,
    val caseIndex: Int,
) : (Any, Any, Any, Any) -> Any {

    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any = when (caseIndex) {
        0 -> {
            // passcodeScreen
            val composer = p3 as Composer
            // Every path through this case calls startReplaceGroup exactly once before the shared
            // endReplaceGroup(); keep that pairing if a branch is added.
            val sink = host.eventSink
            // The two branches open groups with different keys, so switching between them replaces
            // rather than reuses the group's content; with a null eventSink nothing is drawn.
            if (sink == null) {
                composer.startReplaceGroup(593994157)
            } else {
                composer.startReplaceGroup(-1920501548)
                sink.show(0, composer)
            }
            composer.endReplaceGroup()
            Unit
        }
        1 -> {
            // splashScreen
            val composer = p3 as Composer
            MainScreenRouter.showContent(host, composer, 0)
            Unit
        }
        2 -> {
            // inAppUpdateScreen
            val composer = p3 as Composer
            // Same pattern as the passcode route: nothing is drawn while nativeEventSink is null,
            // and otherwise the sink shows itself in host.contextActivity.
            val sink = host.nativeEventSink
            if (sink == null) {
                composer.startReplaceGroup(366777042)
            } else {
                composer.startReplaceGroup(1674399503)
                sink.showIn(host.contextActivity, composer, 0)
            }
            composer.endReplaceGroup()
            Unit
        }
        3 -> {
            // mainScreen
            val composer = p3 as Composer
            MainScreenContent.showMain(host, composer, 0)
            Unit
        }
        4 -> {
            // notificationScreen/{url}
            val composer = p3 as Composer
            val entry = p2 as NavBackStackEntry
            val arguments = entry.arguments
            // The "url" argument wins whenever arguments exist; otherwise the initial URL, if any
            val url: String? = if (arguments != null) {
                arguments.getString("url")
            } else if (host.initialUrl != "") {
                host.initialUrl
            } else {
                null
            }
            callComposable(composer) { NotificationScreen.show(host, url) }
            Unit
        }
        5 -> {
            // onboardingScreen
            val composer = p3 as Composer
            val activity = host.activity
            // The callback is rebuilt only when changedInstance reports a change in host or the
            // stored value is Composer.Empty. Otherwise the stored instance is reused, so it keeps
            // capturing the host it was built with.
            val changed = composer.changedInstance(host)
            // WebActions variant 3 is specific to onboarding; the cast to (PageDesign) -> Unit
            // relies on that instance accepting a PageDesign.
            var onComplete: Any? = composer.rememberedValue()
            if (changed || onComplete === Composer.Empty) {
                onComplete = WebActions(host, 3)
                composer.updateRememberedValue(onComplete)
            }
            callComposable(composer) { onboardingScreen(host, activity, onComplete as (PageDesign) -> Unit) }
            Unit
        }
        6 -> {
            // noInternetScreen
            val composer = p3 as Composer
            // The banner needs both a non-null upgradeInfo and a flag exactly equal to true.
            // Otherwise only the startReplaceGroup in the else branch runs.
            if (host.appConfig.upgradeInfo != null && host.appConfig.upgradeVisible == true) {
                composer.startReplaceGroup(-87592056)
                val upgradeInfo = host.appConfig.upgradeInfo!!
                val activity = host.activity
                // The dismiss callback is remembered inside this branch's group, using WebActions
                // variant 2.
                val changed = composer.changedInstance(host)
                var onDismiss: Any? = composer.rememberedValue()
                if (changed || onDismiss === Composer.Empty) {
                    onDismiss = WebActions(host, 2)
                    composer.updateRememberedValue(onDismiss)
                }
                MainScreenContent.showNoInternetScreen(
                    host,
                    upgradeInfo,
                    activity,
                    onDismiss as (Any) -> Any,
                    composer,
                    64,
                )
            } else {
                composer.startReplaceGroup(-93143319)
            }
            composer.endReplaceGroup()
            Unit
        }
        7 -> {
            // envErrorScreen
            val composer = p3 as Composer
            callComposable(composer) { SplashOverlay.show(host) }
            Unit
        }
        8 -> {
            // errorScreen
            val composer = p3 as Composer
            // Same rule as noInternetScreen: errorInfo must be non-null and errorVisible exactly
            // true, so a null flag hides the screen.
            if (host.appConfig.errorInfo != null && host.appConfig.errorVisible == true) {
                composer.startReplaceGroup(-201188539)
                val errorInfo = host.appConfig.errorInfo!!
                val changed = composer.changedInstance(host)
                var onDismiss: Any? = composer.rememberedValue()
                if (changed || onDismiss === Composer.Empty) {
                    // Variant 4 here, 2 for noInternetScreen and 3 for onboarding: each route
                    // keeps its own remembered callback.
                    onDismiss = WebActions(host, 4)
                    composer.updateRememberedValue(onDismiss)
                }
                MainScreenContent.showErrorScreen(
                    host,
                    errorInfo,
                    onDismiss as (Any) -> Any,
                    composer,
                    64,
                )
            } else {
                composer.startReplaceGroup(-207313302)
            }
            composer.endReplaceGroup()
            Unit
        }
        9 -> {
            // pdfScreen
            val composer = p3 as Composer
            MainScreenContent.showPdfScreen(host, composer, 0)
            Unit
        }
        10 -> {
            // externalUrlsForLogin
            val composer = p3 as Composer
            MainScreenContent.showExternalLoginScreen(host, composer, 0)
            Unit
        }
        11 -> {
            // googleGsiLoginScreen
            val composer = p3 as Composer
            GoogleSignInScreen.show(host, composer, 0)
            Unit
        }
        else -> {
            // downloadScreen/{url}
            val composer = p3 as Composer
            val entry = p2 as NavBackStackEntry
            val arguments = entry.arguments
            // The "url" argument wins whenever arguments exist; otherwise the initial URL, if any
            val url: String? = if (arguments != null) {
                arguments.getString("url")
            } else if (host.initialUrl != "") {
                host.initialUrl
            } else {
                null
            }
            // The download sink receives the resolved url, which may be null; with no sink the
            // destination draws nothing.
            val sink = host.downloadSink
            if (sink == null) {
                composer.startReplaceGroup(707880738)
            } else {
                composer.startReplaceGroup(577024191)
                sink.showUrl(url, composer, 0)
            }
            composer.endReplaceGroup()
            Unit
        }
    }

}
