package app.bridge

import com.evrodex.MainActivity

/** Screen facts for the controller (built after the root layout is laid out). */
class ScreenHelper(val controller: WebAppController, val activity: MainActivity) {
    val widthPixels: Int get() = activity.resources.displayMetrics.widthPixels
    val heightPixels: Int get() = activity.resources.displayMetrics.heightPixels
}
