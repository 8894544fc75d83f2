// Extensions of androidx.compose.runtime.Composer that map the
// compiled-form calls that differ from the real members (argument order, group kinds).
@file:OptIn(InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/** Composer.shouldExecute with its two arguments in the other order (flags bit, parametersChanged). */
fun Composer.shouldExecute(forceBit: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, forceBit)

/** Ends a node (isNode = true, after startReusableNode/startNode) or a replace group. */
fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

/** Composer.compoundKeyHash under its newer name. */
val Composer.compositeKeyHash: Int get() = compoundKeyHash

/** Composer.currentCompositionLocalMap called as a function. */
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
