package app.ui2

import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.bridge.WebAppController
import app.installprompt.InstallPromptManager
import app.preview.PreviewModeManager
import app.state.ColorState
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's state that lives beside the controller: its optional layers (drawn by
 * PreviewContent in this order: footer, main, bottom bar, floating, inset, overlay, dialog, popup,
 * top), the dialog host, the list syncer, the cached header/footer containers and the start-up
 * flags. One per controller, reached through the extension properties below.
 */
class MainScreenState {
    val progressVisible: MutableState<Boolean> = mutableStateOf(false)
    var dialogHost: DialogHost? = null
    var footerLayer: ScreenLayer? = null
    var mainLayer: ScreenLayer? = null
    var bottomBarLayer: ScreenLayer? = null
    var floatingLayer: ScreenLayer? = null
    val insetLayer: MutableState<ScreenLayer?> = mutableStateOf(null)
    var overlayLayer: ScreenLayer? = null
    var dialogLayer: ScreenLayer? = null
    var popupLayer: ScreenLayer? = null
    val popupState: PopupState = PopupState()
    var topLayer: ScreenLayer? = null
    var listSyncer: ListSyncer? = null
    var showExtraContent: Boolean = false
    val overlayClickActions: MutableList<() -> Unit> = ArrayList()
    var frameLayout: FrameLayout? = null
    var relativeLayout: RelativeLayout? = null
    val signals: Signals = Signals()
    val initSignal: InitSignal = InitSignal()
    val appUpdateState: AppUpdateState = AppUpdateState()
    var passcodeManager: Any? = null
    val startupState: StartupState = StartupState()
    val mainScreenReadyActions: MutableList<() -> Unit> = ArrayList()
    var isSplashLoaded: Boolean = false
    val isInBackground: MutableState<Boolean> = mutableStateOf(false)
    val contentState: MutableState<Any?> = mutableStateOf(null)
    var previewModeInstance: PreviewModeManager? = null
    var smartLookManager: Any? = null
    var installPromptManager: InstallPromptManager? = null
    var eventSinkPullRefreshChannel: Any? = null
    var eventSinkWideScreenChannel: Any? = null
    var eventSinkMenuChannel: Any? = null
    var eventSinkNavigationChannel: Any? = null
    var eventSinkCoachMarksChannel: Any? = null
    var eventSinkNfcTagDiscovered: Any? = null
    val colorState: ColorState = ColorState()

    /** The "Choose an action" sheet for a page's file input: shown, and which choices it offers. */
    val fileChooserVisible: MutableState<Boolean> = mutableStateOf(false)
    val chooserCamera: MutableState<Boolean> = mutableStateOf(true)
    val chooserVideo: MutableState<Boolean> = mutableStateOf(true)
    val chooserAudio: MutableState<Boolean> = mutableStateOf(true)
    val chooserState: ColorState = ColorState()
}

/** One drawable layer of the main screen; every layer kind draws [body]. */
open class ScreenLayer(private val body: @Composable () -> Unit) {
    @Composable fun content() = body()
    @Composable fun mainContent() = body()
    @Composable fun bottomBar() = body()
    @Composable fun floatingContent() = body()
    @Composable fun overlayContent() = body()
    @Composable fun dialogContent() = body()
    @Composable fun topContent() = body()
    @Suppress("UNUSED_PARAMETER")
    @Composable fun popup(context: android.content.Context) = body()
}

/** Shows the dialog the page or the app asked for, over the main screen. */
open class DialogHost(private val dialog: @Composable () -> Unit) {
    @Composable
    fun show(content: @Composable () -> Unit) {
        dialog()
        content()
    }
}

/** Visibility of the popup layer. */
class PopupState {
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
}

/** Keeps a named list of the config in sync (config syncList). */
abstract class ListSyncer(val scope: CoroutineScope) {
    abstract suspend fun sync(name: String, items: List<Any?>)
}

/** Flags the reload path sets (WebViewFactory 0). */
class Signals {
    val reload: MutableState<Boolean> = mutableStateOf(false)
}

/** Set once the start-up features have been initialised (appInitCoroutine). */
class InitSignal {
    val initialized: MutableState<Boolean> = mutableStateOf(false)

    /** Sets the flag. */
    fun setInitialized(value: Boolean) {
        initialized.value = value
    }
}

/** What the store's in-app update service reported (a stand-in here: no update). */
class AppUpdateState {
    val isUpdateAvailable: MutableState<Boolean> = mutableStateOf(false)
}

/** The label of the start-up step reached last. */
class StartupState {
    var label: String? = null
}

private val mainScreenStates = WeakHashMap<WebAppController, MainScreenState>()

/** The main-screen state of this controller. */
val WebAppController.mainScreenState: MainScreenState
    get() = synchronized(mainScreenStates) { mainScreenStates.getOrPut(this) { MainScreenState() } }

val WebAppController.progressVisible: MutableState<Boolean> get() = mainScreenState.progressVisible
var WebAppController.dialogHost: DialogHost?
    get() = mainScreenState.dialogHost
    set(value) { mainScreenState.dialogHost = value }
var WebAppController.footerLayer: ScreenLayer?
    get() = mainScreenState.footerLayer
    set(value) { mainScreenState.footerLayer = value }
var WebAppController.mainLayer: ScreenLayer?
    get() = mainScreenState.mainLayer
    set(value) { mainScreenState.mainLayer = value }
var WebAppController.bottomBarLayer: ScreenLayer?
    get() = mainScreenState.bottomBarLayer
    set(value) { mainScreenState.bottomBarLayer = value }
var WebAppController.floatingLayer: ScreenLayer?
    get() = mainScreenState.floatingLayer
    set(value) { mainScreenState.floatingLayer = value }
val WebAppController.insetLayer: MutableState<ScreenLayer?> get() = mainScreenState.insetLayer
var WebAppController.overlayLayer: ScreenLayer?
    get() = mainScreenState.overlayLayer
    set(value) { mainScreenState.overlayLayer = value }
var WebAppController.dialogLayer: ScreenLayer?
    get() = mainScreenState.dialogLayer
    set(value) { mainScreenState.dialogLayer = value }
var WebAppController.popupLayer: ScreenLayer?
    get() = mainScreenState.popupLayer
    set(value) { mainScreenState.popupLayer = value }
val WebAppController.popupState: PopupState get() = mainScreenState.popupState
var WebAppController.topLayer: ScreenLayer?
    get() = mainScreenState.topLayer
    set(value) { mainScreenState.topLayer = value }
var WebAppController.listSyncer: ListSyncer?
    get() = mainScreenState.listSyncer
    set(value) { mainScreenState.listSyncer = value }
var WebAppController.showExtraContent: Boolean
    get() = mainScreenState.showExtraContent
    set(value) { mainScreenState.showExtraContent = value }

/** A tap on the main screen's overlay click catcher runs the registered actions. */
fun WebAppController.onOverlayClick() {
    mainScreenState.overlayClickActions.toList().forEach { it() }
}

var WebAppController.frameLayout: FrameLayout?
    get() = mainScreenState.frameLayout
    set(value) { mainScreenState.frameLayout = value }
var WebAppController.relativeLayout: RelativeLayout?
    get() = mainScreenState.relativeLayout
    set(value) { mainScreenState.relativeLayout = value }
val WebAppController.signals: Signals get() = mainScreenState.signals
val WebAppController.initSignal: InitSignal get() = mainScreenState.initSignal
val WebAppController.appUpdateState: AppUpdateState get() = mainScreenState.appUpdateState
var WebAppController.passcodeManager: Any?
    get() = mainScreenState.passcodeManager
    set(value) { mainScreenState.passcodeManager = value }
val WebAppController.startupState: StartupState get() = mainScreenState.startupState

/** The main screen was reached (postLaunchActionEnabled): runs the registered post-launch actions. */
fun WebAppController.onMainScreenReady() {
    mainScreenState.startupState.label = "mainScreen"
    mainScreenState.mainScreenReadyActions.toList().forEach { it() }
}

var WebAppController.isSplashLoaded: Boolean
    get() = mainScreenState.isSplashLoaded
    set(value) { mainScreenState.isSplashLoaded = value }
val WebAppController.isInBackground: MutableState<Boolean> get() = mainScreenState.isInBackground
val WebAppController.contentState: MutableState<Any?> get() = mainScreenState.contentState

var WebAppController.previewModeInstance: PreviewModeManager?
    get() = mainScreenState.previewModeInstance
    set(value) { mainScreenState.previewModeInstance = value }
var WebAppController.smartLookManager: Any?
    get() = mainScreenState.smartLookManager
    set(value) { mainScreenState.smartLookManager = value }
var WebAppController.installPromptManager: InstallPromptManager?
    get() = mainScreenState.installPromptManager
    set(value) { mainScreenState.installPromptManager = value }
var WebAppController.eventSinkPullRefreshChannel: Any?
    get() = mainScreenState.eventSinkPullRefreshChannel
    set(value) { mainScreenState.eventSinkPullRefreshChannel = value }
var WebAppController.eventSinkWideScreenChannel: Any?
    get() = mainScreenState.eventSinkWideScreenChannel
    set(value) { mainScreenState.eventSinkWideScreenChannel = value }
var WebAppController.eventSinkMenuChannel: Any?
    get() = mainScreenState.eventSinkMenuChannel
    set(value) { mainScreenState.eventSinkMenuChannel = value }
var WebAppController.eventSinkNavigationChannel: Any?
    get() = mainScreenState.eventSinkNavigationChannel
    set(value) { mainScreenState.eventSinkNavigationChannel = value }
var WebAppController.eventSinkCoachMarksChannel: Any?
    get() = mainScreenState.eventSinkCoachMarksChannel
    set(value) { mainScreenState.eventSinkCoachMarksChannel = value }
var WebAppController.eventSinkNfcTagDiscovered: Any?
    get() = mainScreenState.eventSinkNfcTagDiscovered
    set(value) { mainScreenState.eventSinkNfcTagDiscovered = value }

/** Whether the main web view is loading its page (the splash then waits for its progress). */
val WebAppController.colorState: ColorState get() = mainScreenState.colorState
