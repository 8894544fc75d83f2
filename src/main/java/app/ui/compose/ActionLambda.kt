/*
 * Runs one of several stored actions through a single two-argument function type. The branch is
 * picked by caseIndex, and the three captured values are cast to the types that branch needs.
 * Branches 0 to 4 treat the receiver as the Composer and forward the captured values to a
 * composable. Branch 5 treats the receiver as a Float and launches an AnimateJob, and every other
 * caseIndex runs one incremental scroll step. A captured value of the wrong type fails with
 * ClassCastException at its cast.
 */
package app.ui.compose

import appui.AppScreens
import com.evrodex.MainActivity
import composable.RestartableLambda
import coroutines.Launcher
import decoration.Decoration
import foundation.AnimationTarget
import items.ActionItem
import kotlin.jvm.internal.Ref
import motion.AnimateJob
import navigation.PageModel
import panels.PanelState
import runtime.RuntimeHelpers
import scroll.ScrollingLogic
import scroll.ScrollingLogicOwner
import webapp.WebAppState
import widgets.ActivityWidgets
import widgets.AppWidgets
import widgets.PanelWidgets
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

class ActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Stores the Function argument as third alongside first, second and caseIndex, so it builds
     * the same kind of instance as the primary constructor.
     */
    constructor(first: Any?, second: Any?, function: Function<*>, unusedFlags: Int, caseIndex: Int) :
        this(first, second, function, caseIndex)

    override fun invoke(receiver: Any?, argument: Any?) {
        when (caseIndex) {
            // Each of branches 0 to 4 passes a fixed changed-flags value through
            // RuntimeHelpers.updateChangedFlags rather than a value taken from the call.
            0 -> {
                val composer = receiver as Composer
                LayoutComposables.boxWithConstraints(
                    first as androidx.compose.ui.Modifier,
                    second as Alignment,
                    third as RestartableLambda,
                    composer,
                    RuntimeHelpers.updateChangedFlags(3079)
                )
                return
            }
            1 -> {
                val composer = receiver as Composer
                AppWidgets.actionSection(
                    first as WebAppState,
                    second as ActionItem,
                    third as Function0<*>,
                    composer,
                    RuntimeHelpers.updateChangedFlags(385)
                )
                return
            }
            2 -> {
                val composer = receiver as Composer
                ActivityWidgets.activityContent(
                    first as WebAppState,
                    second as MainActivity,
                    third as Function1<*, *>,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return
            }
            3 -> {
                val composer = receiver as Composer
                AppScreens.pageScreen(
                    first as WebAppState,
                    second as PageModel,
                    third as Function1<*, *>,
                    composer,
                    RuntimeHelpers.updateChangedFlags(65)
                )
                return
            }
            4 -> {
                val composer = receiver as Composer
                PanelWidgets.panel(
                    first as PanelState,
                    second as Decoration,
                    third as RestartableLambda,
                    composer,
                    RuntimeHelpers.updateChangedFlags(385)
                )
                return
            }
            5 -> {
                // Each call builds a new AnimateJob from the receiver float, the target and the
                // panel state, so every invocation leads to its own launch.
                val scope = first as CoroutineScope
                val target = second as AnimationTarget
                val panelState = third as PanelState
                val value = receiver as Float
                Launcher.launchDefault(scope, null, null, AnimateJob(value, target, panelState, null), 3)
                return
            }
            else -> {
                // The receiver is a running total, and consumedTotal holds what earlier calls
                // already consumed, so only the difference is dispatched. With receiver 30 and
                // consumedTotal 10 the step is 20; if 15 of it is consumed, the total becomes 25,
                // and a later call with 40 asks for 15.
                val consumedTotal = first as Ref.FloatRef
                val logic = second as ScrollingLogic
                val owner = third as ScrollingLogicOwner
                val value = receiver as Float
                val offset = logic.toOffset(logic.reverseIfNeeded(value - consumedTotal.element))
                val ownerLogic = owner.logic
                // The consumed amount goes back through reverseIfNeeded, as the delta did on the
                // way in, so consumedTotal stays in the same direction as the receiver values it
                // is subtracted from.
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat(ownerLogic.dispatchScroll(ownerLogic.scrollScope, offset, 1))
                )
                consumedTotal.element += consumed
                return
            }
        }
    }
}
