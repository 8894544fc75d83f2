/*
 * Holds the app's settings in a state flow, picking the JSON from a string the caller passes, an
 * OTA copy kept in the "app_prefs" shared preferences, or the bundled appConfig.json asset.
 * loadAppConfigData chooses the source, decodes it, fills env values from the raw "envs" object
 * and publishes the result. updateAppConfig replaces the published value directly. Version checks
 * go through parseVersion, which turns an absent or unreadable version into -1.
 * loadOtaUpdateConfig reads an update config cached in the same preferences and fills that cache
 * from the asset the first time.
 */
package com.evrodex.core_resources.app_config

import android.content.Context
import config.AppSettings
import config.OtaUpdateConfig
import config.VersionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.nio.charset.Charset

object AppConfigObject {
    /**
     * Stays null until loadAppConfigData or updateAppConfig sets a value, and collectors of
     * appConfigFlow receive each new value.
     */
    private val _appConfigFlow = MutableStateFlow<AppSettings?>(null)
    val appConfigFlow: StateFlow<AppSettings?> = _appConfigFlow.asStateFlow()

    /** Read the current config synchronously. */
    val appConfigObject: AppSettings?
        get() = _appConfigFlow.value

    /**
     * Null, blank or unparseable input and a missing version all give -1, so any readable version
     * of zero or more compares higher.
     */
    private fun parseVersion(json: String?): Int {
        if (json.isNullOrBlank()) return -1
        return try {
            val config = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(VersionInfo.serializer(), json)
            config.version ?: -1
        } catch (_: Exception) { -1 }
    }

    /**
     * Returns true if the API version is greater than both local assets version and OTA version.
     */
    fun isApiVersionGreaterThanLocal(context: Context, apiVersion: Int): Boolean {
        // Example: with apiVersion 5, an asset version of 4 and no stored OTA data (-1), the
        // result is true. If the OTA version is 5, it is false, because both comparisons are
        // strict.
        val localJson = loadJSONFromAsset("appConfig.json", context)
        val localVersion = parseVersion(localJson)

        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val otaJson = prefs.getString("ota_data", null)
        val otaVersion = parseVersion(otaJson)

        return apiVersion > localVersion && apiVersion > otaVersion
    }

    fun loadAppConfigData(context: Context, jsonString: String? = null): AppSettings? {
        val jsonStringContent: String?

        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val otaJson = prefs.getString("ota_data", null)
        val assetsJson = loadJSONFromAsset("appConfig.json", context)

        // A caller-supplied string always wins, then stored OTA data, and the asset is used only
        // when neither is present.
        if (jsonString != null) {
            jsonStringContent = jsonString
        } else if (otaJson != null) {
            val otaVersion = parseVersion(otaJson)
            val assetVersion = parseVersion(assetsJson)

            // Ties keep the OTA copy: asset 3 against OTA 3 keeps OTA, while asset 4 against OTA 3
            // removes every OTA key and uses the asset. If both are unreadable, both are -1 and
            // OTA is kept.
            if (assetVersion > otaVersion) {
                // Assets is newer: Clear OTA and use Assets
                prefs.edit()
                    .remove("ota_data")
                    .remove("ota_updatedAt")
                    .remove("ota_splash")
                    .remove("ota_loader")
                    .remove("OTA_VIDEO_PATH")
                    .remove("OTA_VIDEO_IS_TAB")
                    .apply()
                jsonStringContent = assetsJson
            } else {
                // OTA is same or newer: keep it
                jsonStringContent = otaJson
            }
        } else {
            jsonStringContent = assetsJson
        }

        // This happens only when there is no caller string, no OTA data, and the asset could not
        // be opened or read.
        if (jsonStringContent == null) return null

        val json = Json { ignoreUnknownKeys = true; isLenient = true }
        val settings = json.decodeFromString(AppSettings.serializer(), jsonStringContent)

        // Parse env dynamically from the JSON
        val jsonObject = Json.parseToJsonElement(jsonStringContent).jsonObject
        val envsJson = jsonObject["envs"]?.jsonObject
        if (envsJson != null) {
            // This runs only when envSettings is non-null. Each value becomes its primitive
            // content, so the JSON number 3 becomes "3".
            settings.envSettings?.envs = envsJson.mapValues {
                it.value.jsonPrimitive.content
            }
        }

        // Publishing happens only after decoding has succeeded.
        _appConfigFlow.value = settings
        return settings
    }

    /**
     * Replaces the current config.
     */
    fun updateAppConfig(appConfig: AppSettings) {
        _appConfigFlow.value = appConfig
    }

    fun loadJSONFromAsset(fileName: String?, context: Context): String? {
        val name = fileName ?: "unknown"
        // A missing asset gives null instead of an exception.
        val inputStream = try { context.assets.open(name) } catch (_: IOException) { null } ?: return null
        return try {
            // The buffer is sized by available() and filled with a single read call.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Load OTA update config. Checks SharedPreferences cache first,
     * then falls back to appConfig.json's otaUpdate.config.
     */
    fun loadOtaUpdateConfig(context: Context): OtaUpdateConfig? {
        val json = Json { ignoreUnknownKeys = true; isLenient = true }
        val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

        // 1. Check prefs cache
        val cached = prefs.getString("ota_update_config", null)
        // Once a cache entry exists, the asset is not read again. A cache entry that fails to
        // decode gives null rather than falling back to the asset.
        if (cached != null) {
            return try {
                json.decodeFromString(OtaUpdateConfig.serializer(), cached)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // 2. Fall back to appConfig.json
        val jsonString = loadJSONFromAsset("appConfig.json", context) ?: return null
        return try {
            val settings = json.decodeFromString(AppSettings.serializer(), jsonString)
            val config = settings.otaUpdate?.config
            if (config != null) {
                val configString = json.encodeToString(OtaUpdateConfig.serializer(), config)
                // The config is re-encoded and stored so later calls take the cached branch above.
                prefs.edit().putString("ota_update_config", configString).apply()
            }
            config
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Unlike loadAppConfigData, this neither publishes the result nor fills envs, and any parse
     * error gives null.
     */
    fun parseAppConfigJson(jsonString: String): AppSettings? {
        return try {
            val json = Json { ignoreUnknownKeys = true; isLenient = true }
            json.decodeFromString(AppSettings.serializer(), jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
