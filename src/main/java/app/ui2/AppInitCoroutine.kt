/*
 * Runs start-up setup only while the live preview activity is not visible. It marks the controller
 * as initialized, loads the OTA update config into the shared otaUpdateConfig, then reads the
 * controller's settings to decide which feature objects to create. Each feature field is assigned
 * only when its settings section is present, enabled or non-empty. A disabled feature leaves its
 * field as it was. The visibility flag is read again after the config load, so feature setup is
 * skipped if preview became visible in between.
 */
package app.ui2

import app.bridge.EventSink
import app.bridge.NavigationEventSink
import app.bridge.WebAppController
import app.bridge.deleteLegacyPasscodeFile
import app.installprompt.InstallPromptManager
import app.ota.otaUpdateConfig
import app.preview.PreviewModeManager
import com.evrodex.common_method_util.CommonMethodsUtil
import com.evrodex.core_resources.app_config.AppConfigObject

suspend fun appInitCoroutine(dataObject:WebAppController) {

    // Check if live preview activity is visible or not
    if (!CommonMethodsUtil.getLivePreviewActivityVisibleState()) {

        // Set before the OTA load and feature setup, so the signal is already true even if a later
        // step throws.
        dataObject.initSignal.setInitialized(true)

        // Load OTA update config
        otaUpdateConfig =
            AppConfigObject.loadOtaUpdateConfig(dataObject.contextActivity)

        // Check if the live preview activity is visible or not
        if (!CommonMethodsUtil.getLivePreviewActivityVisibleState()) {

            // Shake to preview
            if (dataObject.previewModeInstance == null) {
                // Created once and reused on later runs; the shake branch below toggles detection
                // on this same instance.
                dataObject.previewModeInstance =
                    PreviewModeManager(dataObject.contextActivity, dataObject)
            }
            // From here on, settings() must be non-null or the !! throws. A null
            // shakeToPreviewEnabled counts as disabled and stops detection.
            if (dataObject.settings()!!.shakeToPreviewEnabled == true) {
                dataObject.previewModeInstance?.startShakeDetection()
            } else {
                dataObject.previewModeInstance?.stopShakeDetection()
            }

            // SmartLook
            if (dataObject.settings()?.smartLook?.config != null && dataObject.smartLookManager == null) {
                // Created only when none exists. When the config is present and a manager is
                // already set, neither branch runs.
                dataObject.smartLookManager = EventSink()
            } else if (dataObject.settings()?.smartLook?.config == null) {
                deleteLegacyPasscodeFile(dataObject.contextActivity)
            }

            // Custom install prompt
            if (dataObject.settings()!!.installPrompt?.items?.isNotEmpty() == true) {
                // Each run with non-empty items replaces any earlier manager with a new one.
                dataObject.installPromptManager = InstallPromptManager(dataObject)
            }

            // Pull to refresh
            if (dataObject.settings()!!.pullToRefresh?.config?.enabled == true) {
                dataObject.eventSinkPullRefreshChannel = EventSink()
            }

            // Widescreen
            if (dataObject.settings()!!.wideScreen?.config != null) {
                dataObject.eventSinkWideScreenChannel = EventSink()
            }

            // Navigation drawer menu
            if (dataObject.settings()?.navigationDrawer?.items?.isNotEmpty() == true) {
                dataObject.eventSinkMenuChannel = EventSink()
            }

            // Web navigation tabs
            if (dataObject.settings()?.navigationTabs?.tabs?.isNotEmpty() == true) {
                dataObject.eventSinkNavigationChannel = NavigationEventSink()
            }

            // Coach marks
            if (dataObject.settings()?.coachMarks?.marks?.isNotEmpty() == true) {
                dataObject.eventSinkCoachMarksChannel = EventSink()
            }

            // NFC tag discovery
            if (dataObject.settings()?.nfc?.config?.enabled == true) {
                dataObject.eventSinkNfcTagDiscovered = EventSink()
            }
        }
    }
}
