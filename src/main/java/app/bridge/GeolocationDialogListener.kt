/*
 * Handles a dialog button click, with kind choosing the action. Kind 0 clears the helper's waiting
 * flag and submits an empty string to its file launcher. Any other kind clears waiting and denies
 * the pending geolocation request for the stored origin. It then finishes the activity if the
 * config asks for that, and dismisses the dialog.
 */
package app.bridge

import android.content.DialogInterface
import android.webkit.GeolocationPermissions
import app.location.LocationHelper
import com.evrodex.MainActivity
import app.files.FileLauncher

class GeolocationDialogListener(
    val owner: LocationHelper,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                owner.waiting = false
                val fileLauncher = owner.fileLauncher as FileLauncher
                fileLauncher.submit("")
            }
            else -> {
                owner.waiting = false
                val hostActivity = owner.host as WebAppController
                val manager = hostActivity.locationManager
                // The two false arguments deny access and tell WebView not to retain the decision,
                // so the page can ask again later. A null callback is skipped.
                val callback = manager.callback as GeolocationPermissions.Callback?
                callback?.invoke(hostActivity.locationManager.origin as String, false, false)
                // A null finishOnDeny counts as false, so the activity stays open.
                if (hostActivity.appConfig.finishOnDeny == true) {
                    val mainActivity = owner.activity as MainActivity
                    mainActivity.finish()
                }
                dialogInterface.dismiss()
            }
        }
    }
}
