/*
 * Sets status and navigation bar colours and icon appearance for an activity, choosing light or
 * dark icons from each colour's luminance, through the WindowInsetsController on Android 11+ and
 * systemUiVisibility flags below that. The edge-to-edge path calls enableEdgeToEdge and then the
 * same appearance functions the window-colour path uses after writing window colours directly.
 * findMatchingRouteIndex picks the first route whose parameter rules or environment pattern fit a
 * URL. SystemBarsHelper exposes these top-level functions under other names, with two pairs of its
 * members forwarding to the same function.
 */
package app.bridge

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import app.insets.InsetsHelper
import app.routing.matchesEnvPattern
import app.evrodex.config.EnvConfig
import com.evrodex.MainActivity
import com.evrodex.common_method_util.CommonMethodsUtil
import java.io.File
import androidx.appcompat.app.AppCompatActivity

/**
 * The preferences file at this fixed path under filesDir is removed if present; the delete result
 * is ignored and any exception is swallowed, so a failure leaves the file in place without notice.
 */
fun deleteLegacyPasscodeFile(activity: MainActivity) {
    try {
        val legacy = File(activity.filesDir, "datastore/passcode_app_prefs.preferences_pb")
        if (legacy.exists()) legacy.delete()
    } catch (_: Exception) { }
}

/**
 * runOnUiThread runs the update immediately when already on the UI thread and queues it otherwise.
 */
fun postSystemBarsUpdate(activity: MainActivity, isKeyboardVisible: Boolean) {
    activity.runOnUiThread(SystemBarsUpdate(activity, isKeyboardVisible))
}

fun findMatchingRouteIndex(
    loadedUrl: String,
    patterns: ArrayList<String>,
    patternParams: ArrayList<HashMap<String,String>>,
    envConfig: EnvConfig?
): Int {
    // Patterns are tried in list order and the first hit wins; at each index the parameter rules
    // are checked before the environment pattern, and a non-empty patternParams needs an entry for
    // every pattern index. Example: patterns [home, docs], params [{}, {page/docs=start}] and URL
    // page/docs/1 give 1 when home's pattern doesn't match.
    var indexCounter = 0
    patterns.forEach { pattern ->
        val currentIndex = indexCounter++
        if (patternParams.isNotEmpty()) {
            val paramMap = patternParams[currentIndex]
            paramMap.forEach {
                val key = it.key
                val value = it.value
                // Only the values "exact" (the whole URL equals the key) and "start" (the URL
                // begins with the key) count; any other value is ignored for that entry.
                if (value == "exact" && loadedUrl.equals(key))
                    return currentIndex
                if (value == "start" && loadedUrl.startsWith(key))
                    return currentIndex
            }
        }
        if (matchesEnvPattern(pattern, loadedUrl, envConfig)) return currentIndex
    }
    // -1 means no route matched, which includes an empty patterns list.
    return -1
}

/**
 * Applies dark edge-to-edge system bar styles and, unless [lightStatusBar] is set,
 * the icon appearance matching each bar color.
 * @param appCompat the current activity
 * @param navigationBarColor navigation color
 * @param statusBarColor status bar color
 * @param lightStatusBar skips the icon appearance update when set
 */
fun applySystemBarColors (appCompat: AppCompatActivity,navigationBarColor: String,statusBarColor: String, lightStatusBar: Boolean){
    // Color.parseColor throws on an unparsable colour string; the catch logs it, and every step
    // after the failing call is skipped.
    try {
        appCompat.enableEdgeToEdge(
            SystemBarStyle.dark(Color.parseColor(statusBarColor)),
            SystemBarStyle.dark(Color.parseColor(navigationBarColor))
        )
        // With lightStatusBar set, the icons keep the light appearance that SystemBarStyle.dark
        // gives.
        if (!lightStatusBar) {
            setStatusBarAppearance(appCompat, statusBarColor)
            setNavigationBarAppearance(appCompat, navigationBarColor)
        }
    } catch (e: Exception) {
        Log.e("setSystemBarsColor", e.message.toString())
    }
}

/**
 * lightStatusBar is fixed to false here, so icon appearance is always recalculated from both
 * colours; only the navigation colour has a default.
 */
fun applySystemBarColorsDefault (navigationBarColor: String = CommonMethodsUtil.navigationBarColor,statusBarColor: String,appCompat: AppCompatActivity) {
    applySystemBarColors(appCompat, navigationBarColor, statusBarColor, lightStatusBar = false)
}

/**
 * Sets the window's status bar color and, when [lightStatusBar] is set, its navigation bar color too.
 */
fun setWindowBarColors(activity: Activity, statusBarColor: String, navigationBarColor: String?,lightStatusBar: Boolean){
    // Nothing here is caught, so a bad colour string throws to the caller. navigationBarColor may
    // be null only while lightStatusBar is false, since the !! below fails otherwise; in that case
    // the navigation bar is left unchanged.
    activity.window.statusBarColor = Color.parseColor(statusBarColor)
    setStatusBarAppearance(activity,statusBarColor)
    if (lightStatusBar) {
        activity.window.navigationBarColor = Color.parseColor(navigationBarColor!!)
        setNavigationBarAppearance(activity,navigationBarColor)
    }
}

fun setNavigationBarAppearance(activity: Activity,navColor: String) {
    // Luminance above 0.5 counts as light: #FFFFFF (1.0) sets light navigation bars, while #808080
    // (about 0.22) is treated as dark.
    val isLight = Color.luminance(Color.parseColor(navColor)) > 0.5

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            // Use WindowInsetsController API for Android 11+
            val controller = activity.window.decorView.windowInsetsController
            // A null controller skips the update without error.
            controller?.let { insetsController ->
                if (isLight) {
                    InsetsHelper.setLightNavigationBars(insetsController)
                } else {
                    InsetsHelper.clearLightNavigationBars(insetsController)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // Legacy SystemUiVisibility API; the light navigation bar flag needs Android 8+
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        // Below Android 8 the flags are written back unchanged, so the icon appearance is not
        // adjusted there.
        decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLight) {
                // Only the light-navigation bit is set or cleared; all other visibility flags are
                // kept.
                flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        } else {
            flags
        }
    }
}


/**
 * Set Status Bar Appearance (Light Icons or Dark Icons)
 */
fun setStatusBarAppearance(activity: Activity, statusColor: String) {
    // Uses the same 0.5 luminance threshold as the navigation bar, so the two icon sets differ
    // when one colour is light and the other dark.
    val isLightColor = Color.luminance(Color.parseColor(statusColor)) > 0.5

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
            // Use WindowInsetsController API for Android 11+
            val controller = activity.window.decorView.windowInsetsController
            controller?.let { insetsController ->
                if (isLightColor) {
                    StatusBarInsets.setLight(insetsController)
                } else {
                    StatusBarInsets.setDark(insetsController)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // Legacy SystemUiVisibility API
        val flags = activity.window.decorView.systemUiVisibility
        // Only the light-status-bar bit changes; the other flags in systemUiVisibility stay as
        // they were.
        activity.window.decorView.systemUiVisibility = if (isLightColor) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

/** The names other files call the functions above by. */
object SystemBarsHelper {
    /** Edge-to-edge bars; status colour first here, navigation colour first in the function. */
    @JvmStatic
    fun applySystemBarColors(appCompat: AppCompatActivity, statusBarColor: String, navigationBarColor: String, lightStatusBar: Boolean) =
        app.bridge.applySystemBarColors(appCompat, navigationBarColor, statusBarColor, lightStatusBar)

    /**
     * applyModernBars and applyBarColors forward to the same function; both take the navigation
     * colour first and the status colour second, and only applyModernBars defaults the navigation
     * colour.
     */
    @JvmStatic
    fun applyModernBars(navigationColor: String = CommonMethodsUtil.navigationBarColor, color: String, activity: AppCompatActivity) =
        applySystemBarColorsDefault(navigationColor, color, activity)

    @JvmStatic
    fun applyBarColors(navigationColor: String, color: String, activity: AppCompatActivity) =
        applySystemBarColorsDefault(navigationColor, color, activity)

    /**
     * applyLegacyBars and applyLegacyBarColors are identical forwards to setWindowBarColors and
     * share its rule that navigationBarColor must be non-null when lightStatusBar is true.
     */
    @JvmStatic
    fun applyLegacyBars(activity: Activity, statusBarColor: String, navigationBarColor: String?, lightStatusBar: Boolean) =
        setWindowBarColors(activity, statusBarColor, navigationBarColor, lightStatusBar)

    @JvmStatic
    fun applyLegacyBarColors(activity: Activity, statusBarColor: String, navigationBarColor: String?, lightStatusBar: Boolean) =
        setWindowBarColors(activity, statusBarColor, navigationBarColor, lightStatusBar)

    /**
     * These update only the icon appearance; the bar colours themselves are not changed.
     */
    @JvmStatic
    fun updateStatusBarIcons(activity: Activity, color: String) = setStatusBarAppearance(activity, color)

    @JvmStatic
    fun updateNavigationBarIcons(activity: Activity, color: String) = setNavigationBarAppearance(activity, color)

    /**
     * The casts are unchecked, so elements of the wrong type are not caught here but fail with
     * ClassCastException when findMatchingRouteIndex reads them.
     */
    @JvmStatic
    fun findTabIndex(
        loadedUrl: String,
        patterns: ArrayList<*>,
        patternParams: ArrayList<*>,
        envConfig: EnvConfig?,
    ): Int {
        // The page-progress observer (webbridge.ActionLambda) collects both lists untyped.
        @Suppress("UNCHECKED_CAST")
        return findMatchingRouteIndex(
            loadedUrl, patterns as ArrayList<String>, patternParams as ArrayList<HashMap<String, String>>, envConfig
        )
    }
}
