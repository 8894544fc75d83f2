package com.evrodex

import android.app.AlertDialog
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Two-button dialogs for the host (WebAppController.dialogHelper), and a launcher for settings
 * screens such as the overlay permission. The launcher is registered when the helper is built,
 * which must happen before the activity is started; built later, it stays null.
 */
class DialogHelper(val activity: ComponentActivity) {
    var activityLauncher: ActivityResultLauncher<Intent>? =
        try {
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        } catch (e: IllegalStateException) {
            null
        }

    fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                onPositive()
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                onNegative()
            }
            .show()
    }
}
