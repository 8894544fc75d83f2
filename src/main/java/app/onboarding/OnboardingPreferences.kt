package app.onboarding

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

/**
 * What routeToStartScreen remembers about the onboarding screen: when it was last shown (days
 * since the epoch, "lastShowTimeStamp"), for which onboarding "version" and app "versionCode",
 * and whether it should show again after an app update ("showOnAppUpdate").
 */
class OnboardingPreferences(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val appContext: Context = context.applicationContext ?: context

    /**
     * Whether onboarding is due: never shown yet, a new onboarding [version], an app update when
     * showOnAppUpdate was set, or [intervalDays] (> 0) passed since it was last shown.
     */
    fun shouldShow(intervalDays: Int?, version: Int?): Boolean {
        if (!preferences.contains("lastShowTimeStamp")) return true
        val storedVersion = preferences.getInt("version", 1)
        if (version != null && version != storedVersion) return true
        if (preferences.getBoolean("showOnAppUpdate", false) &&
            preferences.getInt("versionCode", -1) != currentVersionCode()
        ) {
            return true
        }
        if (intervalDays != null && intervalDays > 0) {
            val today = (System.currentTimeMillis() / 86400000).toInt()
            val last = preferences.getInt("lastShowTimeStamp", today)
            if (today - last >= intervalDays) return true
        }
        return false
    }

    /** The installed app's version code (0 when it cannot be read). */
    fun currentVersionCode(): Int = try {
        val info = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    } catch (e: Exception) {
        0
    }

    companion object {
        const val PREFS_NAME = "onboarding_prefs"
    }
}
