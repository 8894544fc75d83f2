/*
 * Runs one of two unrelated jobs, chosen by which constructor built the task. Mode 0 sets the
 * status bar color, icon shade and visibility for the bridge's activity. Mode 1 attaches a media
 * metrics listener to a playback engine and records that listener's log session id on the player
 * session. The generic target, payload and extra fields are cast back to their real types in run
 * for the current mode, and statusBarVisible doubles as the logging flag in mode 1.
 */
package app.bridge

import android.content.Context
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.view.View
import android.view.WindowInsets
import androidx.media3.common.util.Log
import app.metrics.LogSessionIdCompat
import app.metrics.PlaybackMetricsListener
import app.metrics.PlayerSessionInfo
import app.playback.PlaybackEngine
import app.ui2.SystemBarStyler
import androidx.media3.common.util.Assertions
import kotlin.jvm.internal.Ref

/**
 * Only the two public constructors set mode, and each passes the types that its branch of run
 * casts to.
 */
class StatusBarTask private constructor(val mode: Int,val statusBarVisible: Boolean,val target: Any,val payload: Any,val extra: Any) : Runnable {

    /**
     * Maps to mode 0: colorRef becomes target, the bridge becomes payload and the foreground style
     * becomes extra.
     */
    constructor(
        colorRef: Ref.ObjectRef<String>,
        nativeBridge: NativeBridge,
        statusBarForeground: String,
        show: Boolean
    ) : this(0,show,colorRef,nativeBridge,statusBarForeground)

    /**
     * Maps to mode 1: enableLogs goes into statusBarVisible, and context, engine and session fill
     * target, payload and extra.
     */
    constructor(
        context: Context,
        enableLogs: Boolean,
        sessionStorage: PlaybackEngine,
        playerSession: PlayerSessionInfo) : this(1,enableLogs,context,sessionStorage,playerSession)

    override fun run() {
        when (mode) {
            0 -> {
                val colorRef = target as Ref.ObjectRef<*>
                val nativeBridge = payload as NativeBridge
                val statusBarForeground = extra as String
                val show = statusBarVisible

                // An empty color or a lone # leaves the configured color unchanged. Otherwise it
                // is stored in the app config, and below API 35 the bars are restyled from it.
                if (colorRef.element != "" && colorRef.element != "#") {
                    val color = colorRef.element as String
                    nativeBridge.appController.getAppConfig().statusBarColor = color
                    if (android.os.Build.VERSION.SDK_INT < 35) {
                        SystemBarStyler.applyColors(nativeBridge.appController, null, null)
                    }
                }

                val currentActivity = nativeBridge.activity
                val appController = nativeBridge.appController

                val window = currentActivity.window
                val decorView : View = window.decorView
                // "light" means light icons, so the LIGHT_STATUS_BAR flag is cleared; "dark" sets
                // it. From API 30 the insets controller is used instead. Any other value leaves
                // the icon shade unchanged.
                if (statusBarForeground == "light") {
                    if (android.os.Build.VERSION.SDK_INT >= 30 ) {
                        window.decorView.windowInsetsController?.let {
                            StatusBarAppearance.applyLight(it)
                        }
                    } else {
                        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                } else if (statusBarForeground == "dark") {
                    if (android.os.Build.VERSION.SDK_INT >= 30 ) {
                        window.decorView.windowInsetsController?.let {
                            StatusBarAppearance.applyDark(it)
                        }
                    } else {
                        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }

                // Up to API 29 only the layout flags change, and uiState is not updated. From API
                // 30 the bar is shown or hidden through the insets controller, and
                // uiState.statusBarVisible records the result.
                if (show) {
                    if (android.os.Build.VERSION.SDK_INT <= 29) {
                        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        appController.insetsController?.apply {
                            show(WindowInsets.Type.statusBars())
                        }
                        appController.uiState.statusBarVisible.set(true)
                    }
                } else {
                    if (android.os.Build.VERSION.SDK_INT <= 29) {
                        decorView.systemUiVisibility = decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
                    } else {
                        appController.uiState.statusBarVisible.set(false)
                        appController.insetsController?.apply {
                            hide(WindowInsets.Type.statusBars())
                        }
                    }
                }
            }
            else -> {
                val applicationContext = target as Context
                val enableLogs = statusBarVisible
                val sessionStorage = payload as PlaybackEngine
                val playerSession = extra as PlayerSessionInfo

                // getSystemService may return null. In that case only a warning is logged and the
                // session id is left unchanged.
                val mediaMetricsManager = applicationContext.getSystemService(Context.MEDIA_METRICS_SERVICE) as MediaMetricsManager?
                val metricsListener = if (mediaMetricsManager == null) null else PlaybackMetricsListener(applicationContext, mediaMetricsManager.createPlaybackSession())
                if (metricsListener == null) {
                    Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.")
                } else {
                    // The listener joins the analytics collector only when logging is enabled, but
                    // its session id is recorded either way.
                    if (enableLogs) {
                        val analyticsCollector = sessionStorage.analyticsCollector
                        analyticsCollector.listeners.add(metricsListener)
                    }
                    val logSessionId = metricsListener.playbackSession.sessionId
                    // The lock on playerSession guards the check and the write together.
                    // checkState throws IllegalStateException if a log session id other than none
                    // is already set, so each player session accepts one id.
                    synchronized(playerSession) {
                        val sessionIdHolder = playerSession.logSessionIdHolder
                        val currentSessionId = sessionIdHolder.logSessionId as LogSessionId
                        Assertions.checkState(LogSessionIdCompat.isNone(currentSessionId))
                        sessionIdHolder.logSessionId = logSessionId
                    }
                }
            }
        }
    }
}
