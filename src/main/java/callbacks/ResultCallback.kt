package callbacks

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import app.bridge.WebAppController

/**
 * The result of the permissions the config asks for at start (kind 9,
 * permissionConfig.settings.requestOnStart): each answer is logged; the page asks again when it
 * needs one.
 */
class ResultCallback(val kind: Int, val controller: WebAppController) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        result.forEach { (permission, granted) -> Log.d("ResultCallback", "$permission granted=$granted") }
    }
}
