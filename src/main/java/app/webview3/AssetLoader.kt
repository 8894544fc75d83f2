package app.webview3

import android.content.Context
import com.evrodex.core_resources.app_config.AppConfigObject

/** Reads the bundled config asset (assets/appConfig.json) as text; null when it is missing. */
object AssetLoader {
    @JvmStatic
    fun loadJson(context: Context): String? = AppConfigObject.loadJSONFromAsset("appConfig.json", context)
}
