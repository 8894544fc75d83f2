package actions

import android.app.Activity

/**
 * A `() -> Unit` action on the activity, picked by kind. Kind 8 is the back action of the
 * "Environment Access Expired" screen (app.ui.compose.ComposeLambda case 18): the screen cannot be
 * left, so back only moves the task to the background; other kinds finish the activity.
 */
class ActivityAction(private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> activity.moveTaskToBack(true)
            else -> activity.finish()
        }
    }
}
