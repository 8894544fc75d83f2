package app.navigation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.bridge.CallbackTask
import app.bridge.WebAppController
import app.files.FileLauncher
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * The page's permission and file requests. The constructor registers every activity-result launcher
 * in the host activity's result registry; each launcher's
 * result goes to a [PermissionResultHandler] of its kind, which answers the page through [reply]
 * ("ALLOWED", "NOT_ALLOWED", "PERMANENTLY_BLOCKED") or hands the chosen files to [filePathCallback].
 *
 * Launcher kinds: 2 any other permissions, 5 microphone, 6 notifications, 8 location, 9 back from the
 * location settings, 10 camera/video capture, 11 one file, 12 microphone for a recording, 13 audio
 * recording, 17 camera, else (18) contacts.
 */
class PermissionFlow(val host: WebAppController) {
    /** The page's callback id of the request being answered, null when none is pending. */
    var pendingId: String? = null

    /** When set, a permanently blocked permission goes through the settings dialog instead. */
    var showSettings: Boolean = false

    /** The permission being asked for. */
    var permission: String = ""

    /** Camera asked for on its own (answer the page) rather than for a capture (start it). */
    var cameraOnly: Boolean = false

    /** What to capture once the camera is allowed: "image" (also "") or "video". */
    var pendingFile: String? = null

    /** Runs after the notification permission result, granted or not. */
    var pendingAction: (() -> Unit)? = null

    /** The file input's callback (WebChromeClient.onShowFileChooser): chosen files, or null. */
    var filePathCallback: ValueCallback<Array<Uri?>>? = null

    /** Another name of [filePathCallback] (the audio option of the chooser sheet). */
    var audioCallback: ValueCallback<Array<Uri?>>?
        get() = filePathCallback
        set(value) {
            filePathCallback = value
        }

    private val activity: Activity get() = host.activity

    private val captureContract = CaptureContract(host.activity)

    /**
     * Registers a launcher whose result goes to PermissionResultHandler(this, kind). The registry's
     * lifecycle-free form is used, so the flow can be built at any point of the activity's life.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <I, O> register(kind: Int, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        host.activity.activityResultRegistry.register(
            "permission_flow_$kind",
            contract,
            PermissionResultHandler(this, kind) as ActivityResultCallback<O>,
        )

    val permissionsRequest: ActivityResultLauncher<Array<String>> =
        register(2, ActivityResultContracts.RequestMultiplePermissions())
    val microphoneRequest: ActivityResultLauncher<String> =
        register(5, ActivityResultContracts.RequestPermission())
    val notificationRequest: ActivityResultLauncher<String> =
        register(6, ActivityResultContracts.RequestPermission())
    val locationRequest: ActivityResultLauncher<Array<String>> =
        register(8, ActivityResultContracts.RequestMultiplePermissions())
    val locationSettingsRequest: ActivityResultLauncher<Intent> =
        register(9, ResultCodeContract())

    /** Captures a photo ("image"/"") or a video ("video"): one Uri or null. */
    val imageRequest: ActivityResultLauncher<String> =
        register(10, captureContract)
    val fileRequest: ActivityResultLauncher<String> =
        register(11, ActivityResultContracts.GetContent())
    val audioPermissionRequest: ActivityResultLauncher<String> =
        register(12, ActivityResultContracts.RequestPermission())

    /** Records audio with the device's recorder ("audio"): one Uri or null. */
    val audioRequest: ActivityResultLauncher<String> =
        register(13, captureContract)
    val cameraRequest: ActivityResultLauncher<String> =
        register(17, ActivityResultContracts.RequestPermission())
    val contactsRequest: ActivityResultLauncher<String> =
        register(18, ActivityResultContracts.RequestPermission())

    /**
     * Starts a capture once the camera is allowed (kind 17), or, given a permission name (the
     * chooser sheet's audio option), asks for that permission first (kind 12, then [recorder]).
     */
    val fileLauncher: FlowLauncher = FlowLauncher { input ->
        if (input.startsWith("android.permission.")) audioPermissionRequest else imageRequest
    }

    /** Starts the audio recorder (kind 12 after the microphone is allowed). */
    val recorder: FlowLauncher = FlowLauncher { audioRequest }

    /** A launcher picked by its input. */
    class FlowLauncher(private val pick: (String) -> ActivityResultLauncher<String>) {
        fun launch(input: String) = pick(input).launch(input)
    }

    /**
     * The WebView's file input opened (WebChromeClient.onShowFileChooser): keeps [callback] for the
     * chosen files (a callback still pending gets null first) and prepares a capture ("video" when
     * the input accepts only video, else "image") for the chooser sheet's camera option.
     */
    fun startFileChooser(callback: ValueCallback<Array<Uri?>>?, acceptTypes: Array<String>?) {
        filePathCallback?.onReceiveValue(null)
        // One answer per chooser: later calls (a cancel after a result) are dropped.
        var answered = false
        filePathCallback = callback?.let { target ->
            ValueCallback<Array<Uri?>> { files ->
                if (!answered) {
                    answered = true
                    target.onReceiveValue(files)
                }
            }
        }
        cameraOnly = false
        pendingId = null
        val types = acceptTypes?.filter { it.isNotBlank() }.orEmpty()
        pendingFile = if (types.isNotEmpty() && types.all { it.startsWith("video") }) "video" else "image"
    }

    /**
     * The page asks for a permission (the bridge, or a w2n://permission link): [name] is a short
     * name (camera, microphone, location, notification, contacts) or an android.permission name.
     * Already granted: answered "ALLOWED" at once; otherwise the system prompt is shown.
     */
    fun request(callbackId: String?, name: String, showSettings: Boolean = false) {
        pendingId = callbackId
        this.showSettings = showSettings
        cameraOnly = true
        requestPermission(permissionName(name), false)
    }

    /**
     * w2n://permission?type=camera&callbackId=ID&showSettings=true (also "permission" for type and
     * "id" for callbackId); with [fromSettings] the page is answered with the current state.
     */
    fun handlePermission(url: String, fromSettings: Boolean) {
        val uri = Uri.parse(url)
        val name = uri.getQueryParameter("type") ?: uri.getQueryParameter("permission") ?: uri.lastPathSegment ?: return
        val id = uri.getQueryParameter("callbackId") ?: uri.getQueryParameter("id")
        if (fromSettings) {
            id?.let { reply(it, permissionStatus(permissionName(name))) }
            return
        }
        request(id, name, uri.getQueryParameter("showSettings") == "true")
    }

    /**
     * Asks for [permission]. With [retry] (a permanently blocked permission while [showSettings] is
     * set) the settings dialog is shown instead (CallbackTask mode 0), and its "Settings" button
     * answers the page (DialogClickListener).
     */
    fun requestPermission(permission: String, retry: Boolean) {
        this.permission = permission
        if (retry) {
            showSettings = false
            val id = pendingId ?: return
            val bridge = host.webBridge
            if (bridge == null) {
                reply(id, "PERMANENTLY_BLOCKED")
                return
            }
            val params = JSONObject()
                .put("title", "Permission required")
                .put("message", "Allow the permission in the app's settings to use this feature.")
                .put("positiveText", "Settings")
                .put("negativeText", "Cancel")
            activity.runOnUiThread(CallbackTask(params, bridge, id))
            return
        }
        if (isGranted(permission)) {
            pendingId?.let { reply(it, "ALLOWED") }
            return
        }
        when (permission) {
            Manifest.permission.RECORD_AUDIO -> microphoneRequest.launch(permission)
            Manifest.permission.POST_NOTIFICATIONS -> notificationRequest.launch(permission)
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION ->
                locationRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            Manifest.permission.CAMERA -> cameraRequest.launch(permission)
            Manifest.permission.READ_CONTACTS -> contactsRequest.launch(permission)
            else -> permissionsRequest.launch(arrayOf(permission))
        }
    }

    /**
     * The location step of the WebView's geolocation prompt (LocationHelper.fileLauncher, after the
     * user allowed the prompt): answered at once when location is granted, else the permission is
     * asked for and kind 8 answers the prompt.
     */
    fun geolocationLauncher(): FileLauncher = FileLauncher {
        val helper = host.getLocationManager()
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            helper.callback?.invoke(helper.origin, true, false)
        } else {
            pendingId = null
            permission = Manifest.permission.ACCESS_FINE_LOCATION
            helper.timestamp = android.os.SystemClock.uptimeMillis()
            locationRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    /** Answers the page's callback [id] with [status] through the bridge (androidCBHook). */
    fun reply(id: String, status: String) {
        val answer = JSONObject().put("type", "permission").put("callbackId", id).put("permission", shortName(permission)).put("status", status)
        val bridge = host.webBridge
        if (bridge != null) {
            bridge.respond(answer)
        } else {
            host.getWebView()?.evaluateJavascript("window.WebToNativeInterface && window.WebToNativeInterface.androidCBHook(${JSONObject.quote(answer.toString())});", null)
        }
        pendingId = null
        cameraOnly = false
    }

    /** "ALLOWED", or after a denial "NOT_ALLOWED" (may ask again) / "PERMANENTLY_BLOCKED". */
    fun permissionStatus(permission: String): String = when {
        isGranted(permission) -> "ALLOWED"
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> "NOT_ALLOWED"
        else -> "PERMANENTLY_BLOCKED"
    }

    /** Opens the system location settings; the return comes back as kind 9. */
    fun openLocationSettings() {
        locationSettingsRequest.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun permissionName(name: String): String = when (name.lowercase()) {
        "camera" -> Manifest.permission.CAMERA
        "microphone", "audio", "record_audio" -> Manifest.permission.RECORD_AUDIO
        "location", "geolocation" -> Manifest.permission.ACCESS_FINE_LOCATION
        "notification", "notifications" -> Manifest.permission.POST_NOTIFICATIONS
        "contacts", "contact" -> Manifest.permission.READ_CONTACTS
        else -> if (name.contains('.')) name else "android.permission." + name.uppercase()
    }

    private fun shortName(permission: String): String = when (permission) {
        Manifest.permission.CAMERA -> "camera"
        Manifest.permission.RECORD_AUDIO -> "microphone"
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "location"
        Manifest.permission.POST_NOTIFICATIONS -> "notification"
        Manifest.permission.READ_CONTACTS -> "contacts"
        else -> permission
    }

    /** Output: the activity's result code (kind 9). */
    private class ResultCodeContract : ActivityResultContract<Intent, Int>() {
        override fun createIntent(context: Context, input: Intent): Intent = input
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }

    /**
     * "video": video capture; "audio": the sound recorder; anything else ("image", ""): a photo. Output: the result's Uri, or for a photo
     * returned only as a thumbnail, that thumbnail saved to the cache; null when cancelled.
     */
    private class CaptureContract(private val context: Context) : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String): Intent = when {
            input == "video" -> Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            input == "audio" -> Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)
            else -> Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            if (resultCode != Activity.RESULT_OK) return null
            intent?.data?.let { return it }
            @Suppress("DEPRECATION")
            val thumbnail = intent?.extras?.get("data") as? Bitmap ?: return null
            return try {
                val file = File(context.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                Uri.fromFile(file)
            } catch (e: Exception) {
                null
            }
        }
    }
}
