/*
 * Process-wide holder of two controllers: the main one set by initMainScreen and a temporary one
 * set by setTempMainScreenObject. The live-preview visibility flag picks which controller's app
 * config answers the fullscreen, color and pull-to-refresh getters. If the chosen controller or
 * its config is null, the getters fall back to false or "#FFFFFF". For this reason, both
 * controllers should be set before these values are read.
 */
package com.evrodex.common_method_util

import app.bridge.WebAppController

object CommonMethodsUtil {
    var dataObject:WebAppController? = null

    /**
     * The Java getter is renamed so that it does not clash with the explicit
     * getLivePreviewActivityVisibleState function below.
     */
    @get:JvmName("isLivePreviewActivityVisibleState")
    var livePreviewActivityVisibleState = false

    // Kotlin callers also use the getter forms of these properties.
    fun getLivePreviewActivityVisibleState(): Boolean = livePreviewActivityVisibleState
    fun getStatusBarColor(): String = statusBarColor
    fun getNavigationBarColor(): String = navigationBarColor

    fun getTempMainScreenObject(): WebAppController? {
        return tempMainScreenObjects
    }

    fun setTempMainScreenObject(dataObjects: WebAppController) {
        tempMainScreenObjects = dataObjects
    }

    var tempMainScreenObjects:WebAppController? = null

    var livePreviewOnboardingShownInSession: Boolean = false

    fun initMainScreen(dataObjects: WebAppController) {
        dataObject = dataObjects
    }

    fun updateLivePreviewActivityVisibleState(isVisible: Boolean) {
        livePreviewActivityVisibleState = isVisible

        // Only becoming visible resets the onboarding flag. Hiding the preview leaves the flag as
        // it was.
        if(livePreviewActivityVisibleState){
            livePreviewOnboardingShownInSession = false
        }
    }

    // While the live preview is visible, settings come from the temporary main screen objects
    val fullScreenCheck:Boolean
        get() {
        return if(livePreviewActivityVisibleState){
            // Gives false when no temporary controller or config is set, even if the main
            // controller has fullscreen on.
            tempMainScreenObjects?.getAppConfig()?.fullScreen ?: false
        } else{
            dataObject?.getAppConfig()?.fullScreen ?: false
        }
    }

    val navigationBarColor:String
        /**
         * The renamed Java getter avoids a signature clash with getNavigationBarColor above.
         */
        @JvmName("navigationBarColorValue")
        get() {
        return if(livePreviewActivityVisibleState){
            tempMainScreenObjects?.getAppConfig()?.navigationBarColor ?: "#FFFFFF"
        } else{
            dataObject?.getAppConfig()?.navigationBarColor ?: "#FFFFFF"
        }
    }

    val pullToRefreshEnabled:Boolean
        get() {
        return if(livePreviewActivityVisibleState){
            tempMainScreenObjects?.getAppConfig()?.pullToRefreshEnabled ?: false
        } else{
            dataObject?.getAppConfig()?.pullToRefreshEnabled ?: false
        }
    }

    val statusBarColor:String
        /**
         * Renamed for the same reason, to avoid a clash with getStatusBarColor.
         */
        @JvmName("statusBarColorValue")
        get() {
        return if(livePreviewActivityVisibleState){
            tempMainScreenObjects?.getAppConfig()?.statusBarColor ?: "#FFFFFF"
        } else{
            dataObject?.getAppConfig()?.statusBarColor ?: "#FFFFFF"
        }
    }


}
