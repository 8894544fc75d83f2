package app.ota

import config.OtaUpdateConfig

/** The OTA update config loaded at start (appInitCoroutine, AppConfigObject.loadOtaUpdateConfig). */
var otaUpdateConfig: OtaUpdateConfig? = null
