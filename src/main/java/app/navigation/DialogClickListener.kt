package app.navigation

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.bridge.WebBridge

/**
 * The "Settings" button of the bridge's settings dialog (CallbackTask mode 0). Kind 1 opens this
 * app's settings screen and answers the page's callback with the permission's status.
 */
class DialogClickListener(val kind: Int, val callbackId: String, val bridge: WebBridge) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = bridge.activity
        try {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog?.dismiss()
        bridge.dataObject.permissionFlow.let { it.reply(callbackId, it.permissionStatus(it.permission)) }
    }
}
