/*
 * applyTimeScale resizes the loader's memory cache and registers this object for activity
 * lifecycle callbacks. The next onActivityStarted calls resetTimeScale, which unregisters it and
 * resizes the cache to settings.maxSize. Both methods reach the loader through the tracker's weak
 * reference and release the tracker once that loader has been collected. The maximum size is read
 * while holding the cache's lock, and resize is called after the lock is released.
 */
package app.timescale

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.loader.LoaderKeys
import app.loader.ResourceLoader
import java.lang.ref.WeakReference

/**
 * Scales the loader's cache size by [timeScale] in [applyTimeScale] and
 * restores the unscaled size in [resetTimeScale], which runs once an activity
 * is started again. Does nothing while the configured scale is 1.0.
 */
class TimeScaleCallbacks(
    val tracker: ActivityTracker,
    config: ResourceLoader,
) : Application.ActivityLifecycleCallbacks {

    /**
     * The value comes from the default extras under LoaderKeys.cacheScale. A missing entry gives
     * 1.0, and a value that is not a Number makes the constructor throw ClassCastException.
     */
    val timeScale: Double =
        ((config.options.defaults.extras.data[LoaderKeys.cacheScale] ?: 1.0) as Number).toDouble()

    override fun onActivityStarted(activity: Activity) {
        resetTimeScale(activity)
    }

    fun applyTimeScale(activity: Context) {
        // The check comes before registering, so a scale of 1.0 never adds this object as a
        // callback.
        if (timeScale == 1.0) return
        (activity.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        val loader = (tracker.loaderRef as WeakReference<*>).get() as ResourceLoader?
        if (loader == null) {
            // A collected loader leaves nothing to resize, so the tracker is released and no cache
            // is touched.
            tracker.release()
            return
        }
        loader.memoryCache()?.let { cache ->
            val maxSize = synchronized(cache.lock) { cache.settings.maxSize }
            // With timeScale 0.5 and maxSize 1000 the cache is resized to 500, and toLong drops
            // any fraction.
            cache.resize((timeScale * maxSize).toLong())
        }
    }

    fun resetTimeScale(activity: Context) {
        if (timeScale == 1.0) return
        (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(this)
        val loader = (tracker.loaderRef as WeakReference<*>).get() as ResourceLoader?
        if (loader == null) {
            tracker.release()
            return
        }
        loader.memoryCache()?.let { cache ->
            val maxSize = synchronized(cache.lock) { cache.settings.maxSize }
            cache.resize(maxSize)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
