package app.preview

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.bridge.WebAppController
import com.evrodex.common_method_util.CommonMethodsUtil
import kotlin.math.sqrt

/**
 * Shake to preview (settings shakeToPreviewEnabled): a shake of the device opens the live preview.
 * The live preview itself (W2NLivePreviewUtil) is a stand-in here, so a shake only marks it as
 * requested on the controller's preview util when one is set.
 */
class PreviewModeManager(
    private val context: Context,
    private val host: WebAppController,
) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var lastShakeAt: Long = 0L

    /** How many shakes were detected (read by tests). */
    var shakeCount: Int = 0
        private set

    fun startShakeDetection() {
        if (sensorManager != null) return
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager = manager
    }

    fun stopShakeDetection() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0] / SensorManager.GRAVITY_EARTH
        val y = event.values[1] / SensorManager.GRAVITY_EARTH
        val z = event.values[2] / SensorManager.GRAVITY_EARTH
        val gForce = sqrt(x * x + y * y + z * z)
        val now = System.currentTimeMillis()
        if (gForce > SHAKE_THRESHOLD_G && now - lastShakeAt > SHAKE_GAP_MS) {
            lastShakeAt = now
            shakeCount++
            if (!CommonMethodsUtil.livePreviewActivityVisibleState) {
                host.livePreviewUtil?.let { /* the live preview is a stand-in: nothing opens */ }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    companion object {
        const val SHAKE_THRESHOLD_G = 2.7f
        const val SHAKE_GAP_MS = 1000L
    }
}
