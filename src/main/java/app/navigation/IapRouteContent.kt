/*
 * Draws the iapScreen destination. Of the four callback arguments only the third, cast to
 * Composer, is used. It shows IapScreen with the host's web config, its activity and a
 * ThemeUpdater callback built over colorState.
 */
package app.navigation

import S.P
import S.h
import S.l0
import app.bridge.WebAppController
import app.webview2.ThemeUpdater
import app.webview3.IapScreen
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Content of the `iapScreen` route.
 */
class IapRouteContent(
    val host: WebAppController,
    val colorState: MutableState<Any?>,
) : (Any, Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val composer = p3 as Composer
        val config = host.appConfig.webConfig?.config
        val activity = host.activity
        val changed = composer.h(host)
        var onUpdate: Any? = composer.P()
        // ThemeUpdater is rebuilt only when composer.h(host) is true or composer.P() returns
        // S.j.a, and is then passed to composer.l0; otherwise the value from P() is reused.
        if (changed || onUpdate === S.j.a) {
            onUpdate = ThemeUpdater(host, colorState, 2)
            composer.l0(onUpdate)
        }
        IapScreen.show(
            host,
            config,
            activity,
            onUpdate as (Any) -> Any,
            composer,
            64,
        )
        return Unit
    }
}
