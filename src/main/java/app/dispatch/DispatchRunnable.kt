/*
 * Runs one of many small deferred actions, chosen by an integer kind, and casts the untyped first
 * and second values to the types that kind expects. A caller builds an instance with a kind and
 * its two arguments and hands it to any executor, thread or handler that takes a Runnable; run
 * then branches once and returns. The kinds relay player events, swap video surfaces, hide or
 * report web bridge components, start a background service, detect the network type, release locks
 * and apply player state once pending acknowledgements drain. Kinds 23 and 25 create further
 * instances, of kinds 24 and 26, and start them on new threads. The private networkKind helper
 * serves only kind 22.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import android.view.Surface
import androidx.lifecycle.Lifecycle
import androidx.room.b0_2
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import app.analytics.EventCollector
import app.audio.AudioManagerStore
import app.bridge.BridgeUiTask
import app.bridge.WebAppController
import app.bridge.JsBridge
import app.bridge.WebBridge
import app.bridge.WebViewService
import app.compose.LifecycleComposition
import app.host.HostCallback
import app.host.HostCallbackTask
import app.host.HostHandle
import app.listeners.ListenerCall
import app.locks.LockHolder
import app.media.FrameSize
import app.mediautil.DeviceInfo
import app.mediautil.LockManager
import app.mediautil.LooperHandler
import app.mediautil.NetworkChangeReceiver
import app.mediautil.NetworkTypeMonitor
import app.mediautil.ReadyCallback
import app.mediautil.TelephonyListener
import app.mediautil.ValueRunnable
import app.playback.TimeSource
import app.player.DecoderStats
import app.player.FrameSizeEvent
import app.player.PlaybackState
import app.player.PlayerCallbacks
import app.player.PlayerImpl
import app.player.PlaylistSnapshot
import app.player.StateUpdate
import app.player.TrackFormat
import app.screen.ScreenController
import app.source.PeriodId
import app.sparse.SparseArrayOwner
import app.state.StateBox
import app.support.Checks
import app.support.ComponentStatus
import app.support.ScriptRunner
import app.support.channel
import app.support.view
import app.support.SparseArrays
import app.taskdata.TaskEvent
import app.tasks.TaskHandler
import com.evrodex.MainActivity
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

/**
 * The meaning of first and second depends entirely on kind. A mismatch between kind and argument
 * types surfaces only at run time, as a ClassCastException from the casts.
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
     // Any kind not listed, including negatives and values above 28, falls to the else branch and
     // is treated as a player state update.
     when (kind) {
         0 -> {
             // Forwards a frame size to the listener of the entry's owner, which must be a
             // ListenerOwner.
             val audioManager = first as ListenerEntry
             val audioFocus = second as FrameSize
             (audioManager.owner as ListenerOwner).listener.onUpdate(audioFocus)
         }

         1 -> {
             val audioFocus = first as PlayerEventRelay
             val counters = second as DecoderStats
             // The empty synchronized block acquires and releases the stats object's monitor
             // before the stats are handed on.
             synchronized(counters) {}
             val callbacks = audioFocus.callbacks
             DeviceInfo.summary
             val collector = callbacks.player.analytics
             // The event time is taken for the period currently at the head of the analytics
             // period queue, so it is computed when this runs, not when the task was queued.
             val eventTime = collector.eventTimeFor(collector.periodQueue.currentPeriodId as PeriodId)
             collector.send(eventTime, 1020, ListenerCall(eventTime, counters, 20))
         }
         2 -> {
             val relay = first as PlayerEventRelay
             val format = second as TrackFormat
             val callbacks = relay.callbacks
             DeviceInfo.summary
             // Hands the track format to LockHolder.deliver together with the player's event
             // handler.
             LockHolder.deliver(
                 callbacks.player.eventHandler,
                 format
             )
         }

         3 -> {
             val relay = first as PlayerEventRelay
             val frameSize = second as FrameSize
             val callbacks = relay.callbacks
             DeviceInfo.summary
             // Wraps the size in a FrameSizeEvent and sends it to the player's listeners under
             // event id 25.
             callbacks.player.listeners.sendEvent(25, FrameSizeEvent(frameSize))
         }

         4 -> {
             val surface = first as TextureOutput
             val texture = second as SurfaceTexture
             // The old texture and surface are read before being replaced, so they can be released
             // after every listener has been switched.
             val oldTexture = surface.surfaceTexture
             val release = surface.surface
             val autoRelease = Surface(texture)
             surface.surfaceTexture = texture
             surface.surface = autoRelease
             // Each listener's player gets the new surface before the old objects are released
             // below, so no player is left pointing at a released surface. Iterating a
             // CopyOnWriteArrayList uses a snapshot, so listeners added meanwhile are not visited.
             for (callbacks in surface.listeners as CopyOnWriteArrayList<PlayerCallbacks>) {
                 callbacks.player.setVideoSurface(autoRelease)
             }
             // Both old values may be null on the first swap, which the safe calls skip.
             oldTexture?.release()
             release?.release()
         }

         5 -> {
             val dataObject = first as WebAppController
             val channelUrl = second as String
             try {
                 // The activity class is looked up by name at run time; if it is absent,
                 // Class.forName throws and the catch below only prints the trace.
                 val sendBirdIntent = Intent(dataObject.context, Class.forName("com.evrodex.feature_send_bird.SendBirdChannelActivity")).apply {
                     putExtra("KEY_CHANNEL_URL", channelUrl)
                     // FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called
                     // from a context that is not an Activity.
                     flags = Intent.FLAG_ACTIVITY_NEW_TASK
                 }
                 dataObject.context.startActivity(sendBirdIntent)
             } catch (e: Exception) {
                 e.printStackTrace()
             }
         }

         6 -> {
             val composition = first as LifecycleComposition
             val lifecycle = second as Lifecycle
             // A disposed composition is left alone, so it never starts observing a lifecycle
             // again.
             if (!composition.disposed) {
                 // The lifecycle is stored before addObserver, because addObserver can deliver the
                 // current state's events to the observer at once.
                 composition.observedLifecycle = lifecycle
                 lifecycle.addObserver(composition)
             }
         }
         7 -> {
             // The finally block calls a() on the second value even if the runnable throws. Kind
             // 18 does the same with the arguments swapped.
             try {
                 (first as Runnable).run()
             } finally {
                 (second as b0_2).a()
             }
         }
         8 -> {
             // Kinds 8 to 11 only forward their two arguments to static helpers of the work
             // library classes.
             TimeLimiter.a(
                 first as TimeLimiter,
                 second as StartStopToken
             )
         }

         9 -> {
             ConstraintTracker.a(
                 first as List<Nothing>,
                 second as ConstraintTracker
             )
         }

         10 -> {
             CancelWorkRunnable.d(
                 first as WorkManagerImpl,
                 second as UUID
             )
         }

         11 -> {
             CancelWorkRunnable.f(
                 first as WorkDatabase,
                 second as WorkManagerImpl
             )
         }

         12 -> {
             val host = first as HostHandle
             val callback = second as HostCallback
             // The callback is wrapped with its host and run on the host's executor, so it
             // executes on that executor's thread, not the one running this task.
             host.executor.execute(
                 HostCallbackTask(
                     callback,
                     host
                 )
             )
         }
         13 -> {
             val bridge = second as JsBridge
             // The script text may be null; it is evaluated with the bridge's channel and view.
             ScriptRunner.evaluate(first as String?, bridge.channel, bridge.view)
         }

         14 -> {
             val mainActivity = first as MainActivity
             val configuration = second as Configuration
             // Nothing happens when the activity has no screen controller yet.
             mainActivity.screenController?.let { it.content.applyConfiguration(configuration) }
         }
         15 -> {
             val activity = first as MainActivity
             val bundle = second as Bundle
             val dataObject = activity.dataObject
             // Any missing link in the config chain counts as disabled, because null never equals
             // true.
             val serviceEnabled = dataObject.config().backgroundService?.settings?.enabled == true
             if (serviceEnabled) {
                 // The service starts only once, when not already started and the app is in the
                 // background; serviceStarted is set below to block repeats.
                 val shouldStart = !activity.dataObject.serviceStarted && activity.dataObject.inBackground
                 if (shouldStart) {
                     activity.dataObject.webView()
                     val serviceIntent = Intent(activity, WebViewService::class.java).apply {
                         action = "start_web_view_service"
                         putExtra("bundle", bundle)
                         // The current page URL is passed only when the web view exists and has
                         // one.
                         if (activity.dataObject.webView()?.url != null) {
                             putExtra("url", activity.dataObject.webView()?.url)
                         }
                     }
                     activity.startService(serviceIntent)
                     activity.dataObject.serviceStarted = true
                     // Loading stops after the URL has been handed to the service.
                     activity.dataObject.webView()?.stopLoading()
                 }
             }
         }

         16 -> {
             val webBridge = first as WebBridge
             val array = second as JSONArray
             val dataObject = webBridge.dataObject
             val activity = webBridge.activity
             // The shared hidden-components list is rebuilt from scratch on every call.
             val hideList = dataObject.hiddenComponents
             hideList.clear()
             // When at least one component is named, a single url entry records the current page,
             // for example the string "null" if there is no web view.
             if (array.length() > 0 ) {
                 hideList.removeIf { it.containsKey("url") }
                 hideList.add(mapOf("url" to dataObject.webView()?.url.toString()))
             }
             val length = array.length()
             var idx = 0
             while (idx < length) {
                 val component = array.getString(idx)
                 // Names are compared in lower case, so "Header" and "HEADER" both match "header".
                 val lowered = component.lowercase(Locale.ROOT)
                 // Removing an earlier entry with the same name first keeps one hide entry per
                 // component when a name is repeated in the array.
                 hideList.removeIf { it["hide"] == lowered }
                 hideList.add(mapOf("hide" to lowered))
                 when {
                     // Each branch hides a component only when the config or view shows it exists,
                     // clears its visibility flag where it has one, and posts a BridgeUiTask with
                     // a code for that component to the UI thread.
                     component.lowercase(Locale.ROOT)  == "secondary_navigation" -> {
                         var hideSecondaryNavigation = false
                         if (dataObject.config().secondaryNavigation != null) {
                             if (dataObject.config().secondaryNavigation?.data?.items != null) {
                                 hideSecondaryNavigation = true
                             }
                         }
                         if (hideSecondaryNavigation) {
                             dataObject.secondaryNavigationVisible = false
                             activity.runOnUiThread(BridgeUiTask(webBridge, 10))
                         }
                     }

                     component.lowercase(Locale.ROOT) == "admob" -> {
                         var hideAdmobComponent = false

                         // Because of the grouping, a secondary ad view alone is enough to hide
                         // the ad component, even without an ad config.
                         if ((dataObject.config().admob?.data != null && dataObject.admobView != null) || dataObject.admobSecondaryView != null) {
                             hideAdmobComponent = true
                         }
                         if (hideAdmobComponent) {
                             dataObject.admobVisible = false
                             activity.runOnUiThread(BridgeUiTask(webBridge, 11))
                         }
                     }

                     component.lowercase(Locale.ROOT) == "floating_button" -> {
                         var hideFloatingButton = false
                         if (dataObject.config().floatingButton != null) {
                             hideFloatingButton = true
                         }
                         if (hideFloatingButton) {
                             dataObject.floatingButtonVisible = false
                             activity.runOnUiThread(BridgeUiTask(webBridge, 13))
                         }
                     }

                     component.lowercase(Locale.ROOT) == "connect" -> {
                         val hideConnect = (dataObject.config().connect?.data?.enabled ?: false) == true
                         if (hideConnect) {
                             dataObject.connectVisible = false
                             activity.runOnUiThread(BridgeUiTask(webBridge, 14))
                         }
                     }

                     component.lowercase(Locale.ROOT) == "bottom_navigation" -> {
                         val hideBottomNavigation = (dataObject.config().bottomNavigation?.items?.size ?: 0 ) > 0
                         if (hideBottomNavigation) {
                             dataObject.bottomNavigationVisible = false
                             activity.runOnUiThread(BridgeUiTask(webBridge, 15))
                         }
                     }

                     // This branch and the floating action menu branch post their UI task without
                     // changing any visibility flag.
                     component.lowercase(Locale.ROOT) == "advanced_bottom_navigation" -> if (dataObject.advancedBottomNavigation != null) {
                         activity.runOnUiThread(BridgeUiTask(webBridge, 16))
                     }
                     component.lowercase(Locale.ROOT) == "header" -> if (dataObject.headerView != null) {
                        dataObject.headerVisible = false
                        activity.runOnUiThread(BridgeUiTask(webBridge, 7))
                     }
                     component.lowercase(Locale.ROOT) == "floating_action_menu" -> if (dataObject.floatingActionMenu != null) {
                        activity.runOnUiThread(BridgeUiTask(webBridge, 8))
                     }

                     component.lowercase(Locale.ROOT) == "metads" -> {
                         val metAdsEnabled = (dataObject.config().metaAds?.data?.enabled ?: false) == true
                         // As with the other ad component, a secondary ad view alone triggers
                         // hiding, whatever the enabled flag says.
                         if ((metAdsEnabled && dataObject.metaAdView != null) || dataObject.metaSecondaryAdView != null) {
                             activity.runOnUiThread(BridgeUiTask(webBridge, 9))
                         }
                     }

                 }
                 ++idx
             }
         }

         17 -> {
             val webBridge = first as WebBridge
             val componentsList = second as List<String>
             try {
                 // Any exception while building the status list becomes a JSON error response of
                 // type getComponentStatus, so the web side always gets an answer.
                 val statusList = ComponentStatus.build(webBridge.dataObject, componentsList)
                 webBridge.respond(statusList)
             } catch (e: Exception) {
                 val errorResponse = JSONObject().apply {
                     put("type", "getComponentStatus")
                     put("error", e.message ?: "Unknown error")
                 }
                 webBridge.respond(errorResponse)
             }
         }

         18 -> {
             val token = first as b0_2
             val runnable = second as Runnable
             try {
                 runnable.run()
             } finally {
                 token.a()
             }
         }

         19 -> {
             val audioManager = first as Context
             val audioFocus = second as ReadyCallback
             // The cast result may be null. It is stored before onReady is called, so the callback
             // can read the store.
             AudioManagerStore.audioManager = audioManager.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
             audioFocus.onReady()
         }
         20 -> {
             val audioManager = first as StateBox
             val mediaQueue = second as StateUpdate
             // The update is applied to the current value and the result is written back before
             // the notification is posted, so the posted ValueRunnable carries the same value now
             // stored.
             val updated = mediaQueue.apply(audioManager.value)
             audioManager.value = updated
             val notify = ValueRunnable(audioManager, updated, 0)
             val handler = audioManager.handler as LooperHandler
             // Only post while the handler's thread is still running
             if (handler.androidHandler.looper.thread.isAlive) {
                 handler.post(notify)
             }
         }

         21 -> {
             val audioManager = first as NetworkTypeMonitor
             val context = second as Context
             val intentFilter = IntentFilter()
             intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
             // The receiver wraps the monitor and reacts to the connectivity change broadcasts
             // selected by the filter.
             context.registerReceiver(
                 NetworkChangeReceiver(
                     audioManager
                 ), intentFilter)
         }

         22 -> {
             val audioManager = first as NetworkChangeReceiver
             val context = second as Context
             val c = audioManager.monitor
             val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
             val ff = networkKind(connectivityManager)
             // On SDK 31 and above, a code of 5 is resolved further through a telephony callback
             // registered on the monitor's executor. If that throws a RuntimeException, for
             // example when telephony access is refused, the monitor still gets 5.
             if (Build.VERSION.SDK_INT >= 31 && ff == 5) {
                 try {
                     val mm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                     val callback = TelephonyListener(c)
                     mm.registerTelephonyCallback(c.executor, callback)
                     mm.unregisterTelephonyCallback(callback)
                 } catch (e: RuntimeException) {
                     c.updateNetworkType(5)
                 }
             } else {
                 // All other codes, and 5 on older SDKs, go to the monitor directly.
                 c.updateNetworkType(ff)
             }
         }

         23 -> {
             val audioManager = first as LockManager
             val context = second as AtomicBoolean
             val c = audioManager.lockHolder as LockHolder
             // The release runs on a new named thread only while the flag is set; kind 24 checks
             // the flag again under the holder's lock, since it may have changed before that
             // thread runs.
             if (context.get()) {
                     val thread2 = Thread(DispatchRunnable(24, c, context), "ExoPlayer:WakeLockManager")

                     thread2.start()
             }
         }

         24 -> {
             val c = first as LockHolder
             val context = second as AtomicBoolean
             synchronized(c) {
                 // Checking the flag and the lock inside the holder's monitor keeps other code
                 // that synchronizes on the holder from interleaving between the check and the
                 // release.
                 if (context.get()) {
                     if (c.lock != null) {
                         (c.lock as PowerManager.WakeLock).release()
                     }
                 }
             }
         }
         25 -> {
             val audioManager = first as LockManager
             val context = second as AtomicBoolean
             val c = audioManager.lockHolder as LockHolder
             // Same pattern as kind 23, but for the Wi-Fi lock released by kind 26.
             if (context.get()) {
                 val thread2 = Thread(DispatchRunnable(26, c, context), "ExoPlayer:WifiLockManager")

                 thread2.start()
             }
         }

         26 -> {
             val c = first as LockHolder
             val context = second as AtomicBoolean
             // Same check-then-release under the holder's monitor as kind 24, for a WifiLock.
             synchronized(c) {
                 if (context.get()) {
                     if (c.lock != null) {
                         (c.lock as WifiManager.WifiLock).release()
                     }
                 }
             }
         }

         27 -> {
             val a = first as SparseArrayOwner
             val b = second as LongSparseArray<Any>
             // Passes both arguments to SparseArrays.fill.
             SparseArrays.fill(a, b)
         }
         28 -> {
             (first as TaskHandler).handle(second as TaskEvent)
         }

         else -> {
             val a = first as PlayerImpl
             val b = second as TimeSource
             // Subtracts the acknowledged operations from the pending count and stores the result;
             // for example, 3 pending minus 2 acknowledged leaves 1, so the state below is not
             // applied until a later update brings the count to 0.
             val updateMediaTimeLast = (a.pendingOperationAcks - b.operationAcks).also { a.pendingOperationAcks = it }
             // Discontinuity info is kept on the player, so a discontinuity reported while
             // acknowledgements are still pending is applied with the final update.
             if (b.hasDiscontinuity) {
                 a.pendingDiscontinuityReason = b.discontinuityReason
                 a.pendingDiscontinuity = true
             }
             if (updateMediaTimeLast == 0) {
                 val update = b.info as PlaybackState
                 val snapshot = update.timeline
                 val wasEmpty = a.playbackState.timeline.isEmpty()
                 var oldWindowIndex = -1
                 // When the timeline goes from non-empty to empty, the masking window index and
                 // position are reset.
                 if (!wasEmpty && snapshot.isEmpty()) {
                     a.maskingWindowIndex = -1
                     a.maskingPositionMs = 0L
                 }
                 if (!snapshot.isEmpty()) {
                     val list = (snapshot as PlaylistSnapshot).timelines.asList()
                     // The snapshot must hold exactly one timeline per holder; each holder then
                     // gets the timeline at its own index.
                     Checks.checkState(
                         list.size == a.holders.size
                     )

                     for (i in list.indices) {
                         a.holders[i].timeline = list[i]
                     }
                 }
                 // Unset time marker
                 var oldPosition = -9223372036854775807L
                 var positionChanged = true
                 if (a.pendingDiscontinuity) {
                     val bothEmpty = update.timeline.isEmpty() && a.playbackState.timeline.isEmpty()
                     val samePeriod = update.periodId == a.playbackState.periodId
                     val samePosition = update.requestedPositionUs == a.playbackState.positionUs
                     // The position counts as unchanged when both timelines are empty, or when the
                     // period is the same and the requested position equals the current one.
                     if (bothEmpty || samePeriod && samePosition) {
                         positionChanged = false
                     }
                     if (positionChanged) {
                         // The old window index is read before updateState replaces the state.
                         oldWindowIndex = a.currentWindowIndex()
                         if (!snapshot.isEmpty() && !update.periodId.isAd()) {
                             val periodId = update.periodId
                             val requestedPosition = update.requestedPositionUs
                             val period = a.period
                             snapshot.fillPeriod(periodId.uid, period)
                             // For a non-ad period, the window offset is added. For example, a
                             // requested 2,000,000 us with an offset of 500,000 us gives 2,500,000
                             // us.
                             oldPosition = requestedPosition + period.windowOffsetUs
                         } else {
                             // Ad periods and empty timelines use the requested position alone.
                             oldPosition = update.requestedPositionUs
                         }
                     }
                 } else {
                     // Without a pending discontinuity, no position change is reported and the
                     // markers stay unset.
                     oldWindowIndex = -1
                     oldPosition = -9223372036854775807L
                     positionChanged = false
                 }
                 // The flag is cleared before updateState, so a discontinuity is reported only
                 // once.
                 a.pendingDiscontinuity = false
                 a.updateState(update, 1, positionChanged, a.pendingDiscontinuityReason, oldPosition, oldWindowIndex)
             }
         }
        }
    }

    // Maps the active network to a network type code; 0 when it cannot be determined.
    @Suppress("DEPRECATION")
    private fun networkKind(connectivityManager: ConnectivityManager?): Int {
        // A missing manager, or a SecurityException when reading the active network, gives 0.
        if (connectivityManager == null) {
            return 0
        }
        val info = try {
            connectivityManager.activeNetworkInfo
        } catch (e: SecurityException) {
            return 0
        }
        // No active network, or one that is not connected, gives 1.
        if (info == null || !info.isConnected) {
            return 1
        }
        return when (info.type) {
            // Mobile types are split by subtype: 2G subtypes give 3, 3G-era subtypes 4, LTE 5,
            // IWLAN 2, and any other subtype 6.
            ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE -> 3
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                TelephonyManager.NETWORK_TYPE_LTE -> 5
                TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                // NR gives 9 only on SDK 29 and above, otherwise 0.
                TelephonyManager.NETWORK_TYPE_NR -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                else -> 6
            }
            // Wi-Fi gives 2, WiMAX 5 and Ethernet 7; any other connection type gives 8.
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_WIMAX -> 5
            ConnectivityManager.TYPE_ETHERNET -> 7
            else -> 8
        }
    }
}
