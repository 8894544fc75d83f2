/*
 * Routes the results of Android activity-result launchers back into a shared PermissionFlow,
 * choosing a branch by the integer kind fixed at construction, so one callback class can serve
 * every launcher. Permission branches turn a grant into an ALLOWED reply for the flow's pending
 * request id. A denial becomes NOT_ALLOWED while the system would still show a rationale;
 * otherwise it becomes a second request through flow.requestPermission with true, or a
 * PERMANENTLY_BLOCKED reply, depending on flow.showSettings. File-picker branches pass the chosen
 * Uris, or null, to flow.filePathCallback. Location branches also drive the host's location
 * manager, its helper and its stored callback.
 */
package app.navigation

import android.Manifest
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import app.location.LocationHelper
import app.webview3.PermissionUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Each instance belongs to one launcher, and kind must match that launcher's contract: every
 * branch casts value to the type it expects, and a mismatch throws ClassCastException.
 */
class PermissionResultHandler(
    val flow: PermissionFlow,
    val kind: Int,
) : ActivityResultCallback<Any?> {

    /**
     * Dispatches on kind. Any value outside 0 to 17 falls into the else branch, which treats the
     * result as a contacts-permission grant.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                value as Int
                // Clearing requestInProgress lets the host start another request. The Int result
                // is cast but not otherwise read.
                flow.host.requestInProgress = false
            }
            1 -> {
                value as ActivityResult
            }
            2 -> {
                value as Map<*, *>
                // The per-permission map is not consulted. The status is read again through
                // flow.permissionStatus, so the reply reflects the system state after the dialog.
                // With showSettings set, the flow is sent back to requestPermission with true
                // instead of replying.
                if (flow.pendingId != null) {
                    if (flow.showSettings) {
                        flow.requestPermission(flow.permission, true)
                    } else {
                        flow.reply(flow.pendingId!!, flow.permissionStatus(flow.permission))
                    }
                }
            }
            3 -> {
                value as ActivityResult
                // The ActivityResult carries no permission data, so the reply is the freshly read
                // status of flow.permission.
                if (flow.pendingId != null) {
                    flow.reply(flow.pendingId!!, flow.permissionStatus(flow.permission))
                }
            }
            4 -> {
                value as Boolean
                flow.host.eventSink
            }
            5 -> {
                val granted = value as Boolean
                if (granted) {
                    flow.pendingId?.let { flow.reply(it, "ALLOWED") }
                } else {
                    // should show rationale check
                    val shouldShowRationale = flow.host.hostActivity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
                    // After a denial, true means an ordinary refusal. False means the system will
                    // no longer show the dialog. For example, a first denial gives true and a
                    // NOT_ALLOWED reply. A denial with "don't ask again" gives false, so the flow
                    // either goes to requestPermission with true or replies PERMANENTLY_BLOCKED.
                    if (shouldShowRationale) {
                        flow.pendingId?.let { flow.reply(it, "NOT_ALLOWED") }
                    } else {
                        flow.pendingId?.let {
                            if (flow.showSettings) {
                                flow.requestPermission(flow.permission, true)
                            } else {
                                flow.reply(it, "PERMANENTLY_BLOCKED")
                            }
                        }
                    }
                }
            }
            6 -> {
                val granted = value as Boolean
                if (granted) {
                    flow.pendingId?.let { flow.reply(it, "ALLOWED") }
                } else {
                    // check whether should show rationale
                    val shouldShowRationale = flow.host.hostActivity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    // Same rationale rule as the audio branch, applied to POST_NOTIFICATIONS.
                    if (shouldShowRationale) {
                        flow.pendingId?.let { flow.reply(it, "NOT_ALLOWED") }
                    } else {
                        flow.pendingId?.let {
                            if (flow.showSettings) {
                                flow.requestPermission(flow.permission, true)
                            } else {
                                flow.reply(it, "PERMANENTLY_BLOCKED")
                            }
                        }
                    }
                }
                // The queued action runs after the reply, whether or not the permission was
                // granted. It is then cleared so it runs only once.
                flow.pendingAction?.invoke()
                flow.pendingAction = null
            }
            7 -> {
                val map = value as Map<String, Boolean>
                if (map.isEmpty()) {
                    flow.host.pageSink
                } else {
                    // The loop returns at the first false entry, so the statement after it is
                    // reached only when every entry is true. An empty map takes the separate
                    // branch above.
                    for (entry in map.entries) {
                        if (!entry.value!!) {
                            flow.host.pageSink
                            return
                        }
                    }
                    flow.host.pageSink
                }
            }
            8 -> {
                // location permissions result
                value as Map<*, *>
                // The reply follows the grant. Without the grant, the reply follows the rationale
                // checks below.
                if (PermissionUtils.isLocationGranted(flow.host.contextActivity)) {
                    // The page gets its ALLOWED reply before any location-manager step, so the
                    // reply does not depend on what follows.
                    flow.pendingId?.let { flow.reply(it, "ALLOWED") }
                    // background location setting from the app config
                    val locConfig = flow.host.getAppConfig().locationConfig
                    // Stays false unless locationConfig, its setting and a setting value of
                    // exactly true are all present. A null at any step keeps it false.
                    var backGroundAllow = false
                    if (locConfig != null) {
                        val locSetting = locConfig.setting
                        if (locSetting != null) {
                            backGroundAllow = locSetting.value == true
                        }
                    }
                    if (backGroundAllow) {
                        val granted = PermissionUtils.isLocationGranted(flow.host.contextActivity)
                        if (granted) {
                            flow.host.getLocationManager()
                        } else {
                            flow.host.getLocationManager().helper?.fail()
                        }
                    } else {
                        val locGranted = PermissionUtils.isLocationGranted(flow.host.contextActivity)
                        // The stored callback is invoked with the stored origin, true and false
                        // only when a callback exists and the permission still reads as granted.
                        // Otherwise the helper fails only if the permission is not granted.
                        if (locGranted && flow.host.getLocationManager().callback != null) {
                            // answer the pending geolocation prompt of the web view
                            flow.host.getLocationManager().callback?.invoke(flow.host.getLocationManager().origin, true, false)
                        } else {
                            val locGrantedStatus = PermissionUtils.isLocationGranted(flow.host.contextActivity)
                            if (!locGrantedStatus) {
                                flow.host.getLocationManager().helper?.fail()
                            }
                        }
                    }
                } else {
                    // A rationale for either coarse or fine location counts as an ordinary
                    // refusal. Only when neither permission shows one is the denial treated as
                    // permanent.
                    if (flow.host.hostActivity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                        || flow.host.hostActivity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        flow.pendingId?.let { flow.reply(it, "NOT_ALLOWED") }
                    } else {
                        flow.pendingId?.let {
                            if (flow.showSettings) {
                                flow.requestPermission(flow.permission, true)
                            } else {
                                flow.reply(it, "PERMANENTLY_BLOCKED")
                            }
                        }
                    }
                    // Records SystemClock.uptimeMillis, the milliseconds since boot not counting
                    // deep sleep, at the moment of the denial.
                    flow.host.getLocationManager().timestamp = SystemClock.uptimeMillis()
                    // The grant is read again here. If it is still missing, the helper fails. If
                    // it is present but device location is switched off, the stored callback
                    // receives false.
                    if (!PermissionUtils.isLocationGranted(flow.host.contextActivity)) {
                        flow.host.getLocationManager().helper?.fail()
                    } else {
                        val locGranted = PermissionUtils.isLocationGranted(flow.host.contextActivity)
                        if (locGranted) {
                            val locEnabled = LocationHelper.isLocationEnabled(flow.host.contextActivity)
                            if (!locEnabled) {
                                flow.host.getLocationManager().callback?.invoke(flow.host.getLocationManager().origin, false, false)
                            }
                        }
                    }
                    // The toast appears on every denial path of this branch, including when a
                    // settings request was just started.
                    Toast.makeText(flow.host.contextActivity, "Please accept location permission for better experience", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                // Checks run in order. Without the permission, the helper fails. With the
                // permission but location services off, location settings open. Only with both
                // does the stored callback get true and the background setting get applied, as in
                // kind 8.
                value as Int
                if (!PermissionUtils.isLocationGranted(flow.host.contextActivity)) {
                    flow.host.getLocationManager().helper?.fail()
                } else if (!LocationHelper.isLocationEnabled(flow.host.contextActivity)) {
                    flow.openLocationSettings()
                } else if (PermissionUtils.isLocationGranted(flow.host.contextActivity)) {
                    // checking callback whether existed or not
                    if (flow.host.getLocationManager().callback != null) {
                        flow.host.getLocationManager().callback?.invoke(flow.host.getLocationManager().origin, true, false)
                    }
                    // checking for background configuration
                    val locConfig = flow.host.getAppConfig().locationConfig
                    var backgroundFlag = false
                    if (locConfig != null) {
                        val setting = locConfig.setting
                        if (setting != null) {
                            val v = setting.value
                            backgroundFlag = v == true
                        }
                    }
                    if (backgroundFlag) {
                        val grantedPermission = PermissionUtils.isLocationGranted(flow.host.contextActivity)
                        if (grantedPermission) {
                            flow.host.getLocationManager()
                        } else {
                            flow.host.getLocationManager().helper?.fail()
                        }
                    }
                }
            }
            10 -> {
                // Kinds 10, 11, 13 and 15 wrap a single Uri in a one-element array. A null result
                // is passed on as null.
                val result = value as Uri?
                if (result != null) {
                    flow.filePathCallback?.onReceiveValue(arrayOf(result))
                } else {
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            11 -> {
                val result = value as Uri?
                if (result != null) {
                    flow.filePathCallback?.onReceiveValue(arrayOf(result))
                } else {
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            12 -> {
                // audio
                val granted = value as Boolean
                if (granted) {
                    // launch can throw, for example ActivityNotFoundException when nothing handles
                    // the request. The catch still answers the file callback with null and shows a
                    // toast.
                    try {
                        flow.recorder.launch("audio")
                    } catch (e: Exception) {
                        flow.filePathCallback?.onReceiveValue(null)
                        Toast.makeText(flow.host.contextActivity, "No voice recorder application found on device.", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // On a denied audio permission, the file request is answered with null.
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            13 -> {
                val result = value as Uri?
                if (result != null) {
                    flow.filePathCallback?.onReceiveValue(arrayOf(result))
                } else {
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            14 -> {
                // Kinds 14 and 16 handle multiple selection. An empty list is reported as null,
                // not as an empty array.
                val files = value as List<Uri>
                if (files.isNotEmpty()) {
                    // Kotlin arrays are invariant, so Array<Uri> is cast to the Array<Uri?> that
                    // onReceiveValue takes.
                    val results = files.toTypedArray() as Array<Uri?>
                    flow.filePathCallback?.onReceiveValue(results)
                } else {
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            15 -> {
                val result = value as Uri?
                if (result != null) {
                    flow.filePathCallback?.onReceiveValue(arrayOf(result))
                } else {
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            16 -> {
                val files = value as List<Uri>
                if (files.isNotEmpty()) {
                    val results = files.toTypedArray() as Array<Uri?>
                    flow.filePathCallback?.onReceiveValue(results)
                } else {
                    flow.filePathCallback?.onReceiveValue(null)
                }
            }
            17 -> {
                // camera permission result
                val granted = value as Boolean
                if (granted) {
                    // When cameraOnly is false, a grant goes straight on to fileLauncher with
                    // pendingFile, or with an empty string when none is set, and sends no reply.
                    // When cameraOnly is true, the grant only produces the ALLOWED reply.
                    if (!flow.cameraOnly) {
                        val file = flow.pendingFile
                        if (file != null) flow.fileLauncher.launch(file) else flow.fileLauncher.launch("")
                    } else {
                        flow.pendingId?.let { flow.reply(it, "ALLOWED") }
                    }
                } else {
                    val shouldShowRationale = flow.host.hostActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                    if (shouldShowRationale) {
                        flow.pendingId?.let { flow.reply(it, "NOT_ALLOWED") }
                    } else {
                        flow.pendingId?.let {
                            if (flow.showSettings) {
                                flow.requestPermission(flow.permission, true)
                            } else {
                                flow.reply(it, "PERMANENTLY_BLOCKED")
                            }
                        }
                    }
                    // Every camera denial also answers the file callback with null, after the
                    // permission reply has been decided.
                    flow.filePathCallback?.onReceiveValue(null)
                    Toast.makeText(flow.host.contextActivity, "Please allow camera permission for capturing", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val granted = value as Boolean
                if (granted) {
                    flow.pendingId?.let { flow.reply(it, "ALLOWED") }
                } else {
                    // should show rationale check
                    val rationale = flow.host.hostActivity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
                    if (rationale) {
                        flow.pendingId?.let { flow.reply(it, "NOT_ALLOWED") }
                    } else {
                        flow.pendingId?.let {
                            if (flow.showSettings) {
                                flow.requestPermission(flow.permission, true)
                            } else {
                                flow.reply(it, "PERMANENTLY_BLOCKED")
                            }
                        }
                    }
                }
            }
        }
    }
}
