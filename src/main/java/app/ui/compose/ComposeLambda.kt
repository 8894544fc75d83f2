/*
 * Implements many composition, measurement and slot-cleanup callbacks as one two-argument function
 * class. The branch is chosen by caseIndex, and first, second, receiver and argument are cast to
 * what that branch needs. Branch 0 measures subcomposed content inside a BoxConstraintsScope and
 * builds a branch-1 instance to run that content. Measuring branches return policy results or
 * GridSlots, and the rest return Unit. Composable branches read argument as changed bits, and
 * branch 7 keeps consumed scroll in a shared Ref.FloatRef.
 */
package app.ui.compose

import actions.ActivityAction
import android.app.Activity
import android.content.Context
import appui.AppScreens
import appui.MainScreens
import callbacks.KeyedAction
import changes.CallbackList
import checks.ArgumentChecks
import color.Colors
import com.evrodex.MainActivity
import composable.RestartableLambda
import config.AppConfig
import decoration.Decoration
import effects.StateEffect
import foundation.SlotContent
import graphics.PathNodeBuilder
import kotlin.jvm.internal.Ref
import lazygrid.FixedCells
import lazygrid.GridSlots
import lazyitems.ItemComposables
import lazylayout.CachedItemContent
import lazylayout.ItemContentFactory
import lazylayout.ItemContents
import lazylayout.ItemProvider
import lazylayout.ItemScope
import lazylayout.LazyMeasurePolicy
import lazylayout.LazyMeasureScope
import material.ColorSchemeLocal
import material.IconComposables
import material.TextComposables
import material.bodyStyle
import material.consume
import material.primaryTextColor
import material.secondaryTextColor
import material.titleStyle
import material.TypographyLocal
import measure.SlotMeasurePolicy
import measure.SubcomposeScope
import node.UiNodeCompanion
import pager.ScrollDelegate
import preconditions.StateChecks
import runtime.ObserverHolder
import runtime.RecomposeScopeHandle
import runtime.ReusableObserver
import runtime.RuntimeHelpers
import runtime.compositeKeyHash
import runtime.currentCompositionLocalMap
import runtime.endGroup
import runtime.shouldExecute
import slots.SlotEditor
import style.TextAlignment
import ui.Alignments
import ui.EmptyModifier
import unit.Constraints
import unit.roundToPx
import vector.Close
import vector.GroupParams
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorPath
import webapp.SheetHost
import webapp.WebAppScreen
import webapp.WebAppState
import widgets.BackHandling
import widgets.AppWidgets
import widgets.IconCache
import widgets.ListWidgets
import widgets.ModifierMaterializer
import widgets.PanelWidgets
import widgets.RememberTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposeNodeLifecycleCallback

class ComposeLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    constructor(unusedFlags: Int, caseIndex: Int, first: Any?, second: Any?) : this(caseIndex, first, second)

    /**
     * Takes the content lambda first but stores it as second, with the other value as first;
     * branches 1 and 6 read content from second and the scope from first.
     */
    constructor(content: RestartableLambda, first: Any?, caseIndex: Int) : this(caseIndex, first, content)

    override fun invoke(receiver: Any?, argument: Any?): Any? {
        // Composer.Empty marks a remembered slot that has never been written, and branches 4 and
        // 18 compare against it to build their remembered callbacks on first composition.
        val emptySlot = Composer.Empty
        when (caseIndex) {
            0 -> {
                val policy = first as SlotMeasurePolicy
                val content = second as RestartableLambda
                val scope = receiver as SubcomposeScope
                val constraints = argument as Constraints
                // The scope is rebuilt on every measure pass from the current SubcomposeScope and
                // constraints, then captured in a branch-1 ComposeLambda so the content sees
                // exactly those constraints.
                val boxScope = BoxConstraintsScope(scope, constraints.value)
                val slotContent = ComposeLambda(content, boxScope, 1)
                // Content is subcomposed under the single slot id Unit, and the resulting
                // measurables go to policy.measure together with the same packed constraints.
                return policy.measure(
                    scope,
                    scope.subcompose(Unit, RestartableLambda(-431986394, slotContent, true)),
                    constraints.value
                )
            }
            1 -> {
                val content = second as RestartableLambda
                val boxScope = first as BoxConstraintsScope
                val composer = receiver as Composer
                val changed = argument as Int
                // The second argument is false only when the low two bits of changed are exactly
                // 2, for example changed = 2 or 6. When shouldExecute returns false,
                // skipToGroupEnd moves past the group without running the content.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Branches 2, 8 and 10 through 17, and the final else branch, only forward the
            // captured values and the composer to another composable with fixed changed flags.
            2 -> {
                val composer = receiver as Composer
                AppWidgets.textSection(
                    first as WebAppState,
                    second as String,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            3 -> {
                val cells = first as FixedCells
                val arrangement = second as HorizontalArrangement
                val density = receiver as androidx.compose.ui.unit.Density
                val constraints = argument as Constraints
                // An unbounded width cannot be split into columns, so it is reported before the
                // arithmetic below; count must also be at least 1 for the division.
                if (Constraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    ArgumentChecks.reportIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = Constraints.maxWidth(constraints.value)
                val spacing = density.roundToPx(arrangement.spacing())
                val count = cells.count
                // Worked example: width 1000, spacing 10 and count 3 give available 1000 - 2 * 10
                // = 980, baseSize 326 and remainder 2. The sizes are then 327, 327 and 326, which
                // sum back to 980.
                val available = width - (count - 1) * spacing
                val baseSize = available / count
                val remainder = available % count
                val list = ArrayList<Int>(count)
                for (index in 0 until count) {
                    // The first `remainder` cells take one extra pixel each.
                    list.add((if (index < remainder) 1 else 0) + baseSize)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement fills positions in place for a left-to-right direction, one
                // offset per cell, and they are returned with the sizes as GridSlots.
                arrangement.arrange(density, width, sizes, androidx.compose.ui.unit.LayoutDirection.Ltr, positions)
                return GridSlots(sizes, positions)
            }
            4 -> {
                val factory = first as ItemContentFactory
                val cached = second as CachedItemContent
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The provider is fetched from the factory on every run, so the current item
                    // list is read rather than one captured earlier.
                    val provider = factory.itemProvider.invoke() as ItemProvider
                    var index = cached.lastKnownIndex
                    val key = cached.key
                    // The cached index is trusted only while it is in range and still maps to the
                    // same key. For example, if the item with this key moved from index 5 to 2,
                    // getKey(5) differs, getIndex returns 2 and lastKnownIndex is updated.
                    if (index >= provider.itemCount() || !provider.getKey(index).equals(key)) {
                        index = provider.getIndex(key)
                        // A result of -1 means the key is no longer in the provider;
                        // lastKnownIndex is then left as it was, and no item content is emitted.
                        if (index != -1) {
                            cached.lastKnownIndex = index
                        }
                    }
                    if (index != -1) {
                        // The found and not-found outcomes use different replace-group keys, so
                        // the composer treats them as separate groups.
                        composer.startReplaceGroup(-1664741271)
                        ItemContents.skippableItem(provider, factory.stateHolder, index, cached.key, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.endReplaceGroup()
                    }
                    // The KeyedAction is rebuilt only when the cached instance changes or the slot
                    // is still empty. The remembered one is then passed to disposableEffect with
                    // the item key.
                    val cachedChanged = composer.changedInstance(cached)
                    var callback = composer.rememberedValue()
                    if (cachedChanged || callback === emptySlot) {
                        callback = KeyedAction(5, cached)
                        composer.updateRememberedValue(callback)
                    }
                    RuntimeHelpers.disposableEffect(key, callback as Function1<*, *>, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val factory = first as ItemContentFactory
                val policy = second as LazyMeasurePolicy
                val scope = receiver as SubcomposeScope
                val constraints = argument as Constraints
                // The measure policy gets a LazyMeasureScope that combines the item factory with
                // the subcompose scope, and its result is returned unchanged.
                return policy.measure(LazyMeasureScope(factory, scope), constraints.value)
            }
            6 -> {
                // Same shape as branch 1, with an ItemScope as the content's receiver.
                val content = second as RestartableLambda
                val itemScope = first as ItemScope
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    content.invoke(itemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val consumedTotal = first as Ref.FloatRef
                val delegate = second as ScrollDelegate
                val value = receiver as Float
                // The receiver is a running target and consumedTotal is what was already scrolled,
                // so only the remainder goes to scrollBy. Receiver 50 with 20 consumed scrolls 30,
                // and if scrollBy reports 25 the total becomes 45.
                val delta = value - consumedTotal.element
                // delegate.scope is cast to ScrollScope here, so the delegate must hold one
                // whenever this branch runs.
                val consumed = (delegate.scope as androidx.compose.foundation.gestures.ScrollScope).scrollBy(delta)
                consumedTotal.element += consumed
                return Unit
            }
            8 -> {
                val composer = receiver as Composer
                TextComposables.provideTextStyle(
                    first as androidx.compose.ui.text.TextStyle,
                    second as RestartableLambda,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            9 -> {
                val tracker = first as RememberTracker
                val editor = second as SlotEditor
                // The receiver is the slot index and the argument is the value being removed from
                // it; the type checks below decide what cleanup that value gets.
                val slotIndex = receiver as Int
                // Order matters here. A ComposeNodeLifecycleCallback is queued on the tracker's
                // pending list whatever else it implements, and a ReusableObserver is left
                // untouched even if it is also an ObserverHolder or RecomposeScopeHandle.
                if (argument is ComposeNodeLifecycleCallback) {
                    (tracker.pendingCallbacks as CallbackList).add(argument)
                } else if (argument !is ReusableObserver) {
                    // ObserverHolder and RecomposeScopeHandle values are first recorded as removed
                    // from editor at slotIndex. The holder is then passed to tracker.forget, while
                    // the scope handle is released. Values of any other type are ignored.
                    if (argument is ObserverHolder) {
                        RuntimeHelpers.recordSlotRemoval(editor, slotIndex, argument)
                        tracker.forget(argument)
                    } else if (argument is RecomposeScopeHandle) {
                        RuntimeHelpers.recordSlotRemoval(editor, slotIndex, argument)
                        argument.release()
                    }
                }
                return Unit
            }
            10 -> {
                val composer = receiver as Composer
                (first as WebAppScreen).render(second as String, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            11 -> {
                val composer = receiver as Composer
                (first as WebAppScreen).renderWithContext(second as Context, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            12 -> {
                val composer = receiver as Composer
                (first as SheetHost).render(second as Function1<*, *>, composer, RuntimeHelpers.updateChangedFlags(7))
                return Unit
            }
            13 -> {
                val composer = receiver as Composer
                AppScreens.configScreen(
                    first as WebAppState,
                    second as AppConfig,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            14 -> {
                val composer = receiver as Composer
                MainScreens.mainScreen(
                    first as MainActivity,
                    second as WebAppState,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            15 -> {
                val composer = receiver as Composer
                ListWidgets.listContent(
                    first as List<*>,
                    second as Collection<*>,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            16 -> {
                val composer = receiver as Composer
                PanelWidgets.panelContent(
                    first as Decoration,
                    second as RestartableLambda,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
            17 -> {
                val composer = receiver as Composer
                (first as SlotContent).render(second, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                // Screen shown when environment access has expired.
                val activity = first as Activity
                val state = second as WebAppState
                val composer = receiver as Composer
                val changed = argument as Int
                // Gated on the changed bits as in branch 1; the whole screen, including its
                // remembered callbacks, is skipped when shouldExecute returns false.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The back action is rebuilt only when the activity instance changes, so
                    // recompositions with the same activity pass the same Function0 to
                    // backHandler, which is called with true.
                    val activityChanged = composer.changedInstance(activity)
                    var onBack = composer.rememberedValue()
                    if (activityChanged || onBack === emptySlot) {
                        onBack = ActivityAction(8, activity)
                        composer.updateRememberedValue(onBack)
                    }
                    BackHandling.backHandler(true, onBack as Function0<*>, composer, 6, 0)
                    // The StateEffect is remembered per state instance in the same way, but
                    // disposableEffect is given Unit as its key, so the key itself never changes
                    // between compositions.
                    val stateChanged = composer.changedInstance(state)
                    var effect = composer.rememberedValue()
                    if (stateChanged || effect === emptySlot) {
                        effect = StateEffect(state, 14)
                        composer.updateRememberedValue(effect)
                    }
                    RuntimeHelpers.disposableEffect(Unit, effect as Function1<*, *>, composer)
                    val columnModifier = LayoutComposables.paddingDefault(SizeModifiers.fillWidth, 36f, 0.0f, 2)
                    // Flags 54 make columnMeasurePolicy skip both composer.changed checks, so it
                    // builds the centered policy on first composition and reuses the remembered
                    // one afterwards.
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        Arrangements.center,
                        Alignments.centerHorizontally,
                        composer,
                        54
                    )
                    // The key hash, composition locals and materialized modifier are read before
                    // the node is started, then applied to it through updateNode.
                    val keyHash = composer.compositeKeyHash.hashCode()
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeFactory = UiNodeCompanion.factory
                    composer.startReusableNode()
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is used instead.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, locals, key hash and modifier are set on the node in
                    // that order, with applyKeyHash run between the key hash and the modifier.
                    RuntimeHelpers.updateNode(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy)
                    RuntimeHelpers.updateNode(composer, UiNodeCompanion.setLocals, locals)
                    RuntimeHelpers.updateNode(composer, UiNodeCompanion.setKeyHash, keyHash)
                    RuntimeHelpers.applyKeyHash(composer, UiNodeCompanion.keyHashApplier)
                    RuntimeHelpers.updateNode(composer, UiNodeCompanion.setModifier, materialized)
                    // IconCache.lock is shared across calls: the vector is built only while it is
                    // still null, and later compositions read the stored instance.
                    var icon = IconCache.lock
                    if (icon == null) {
                        // Built once, then cached.
                        val builder = VectorBuilder(24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = androidx.compose.ui.graphics.SolidColor(Colors.black)
                        val pathBuilder = PathNodeBuilder(1)
                        val start = androidx.compose.ui.graphics.vector.PathNode.MoveTo(18.0f, 8.0f)
                        val nodes = pathBuilder.nodes
                        nodes.add(start)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(-1.0f))
                        pathBuilder.lineTo(17.0f, 6.0f)
                        pathBuilder.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(2.0f))
                        pathBuilder.lineTo(6.0f, 8.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(10.0f))
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(12.0f))
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(20.0f, 10.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        val close = Close.INSTANCE
                        nodes.add(close)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(9.0f, 6.0f))
                        pathBuilder.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(3.0f, 1.34f, 3.0f, 3.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(2.0f))
                        pathBuilder.lineTo(9.0f, 8.0f)
                        pathBuilder.lineTo(9.0f, 6.0f)
                        nodes.add(close)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(18.0f, 20.0f))
                        pathBuilder.lineTo(6.0f, 20.0f)
                        pathBuilder.lineTo(6.0f, 10.0f)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(12.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(10.0f))
                        nodes.add(close)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(12.0f, 17.0f))
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(-0.9f, -2.0f, -2.0f, -2.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(-2.0f, 0.9f, -2.0f, 2.0f))
                        nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(0.9f, 2.0f, 2.0f, 2.0f))
                        nodes.add(close)
                        // A VectorBuilder can be used only once, and the isConsumed check reports
                        // reuse before the path is added.
                        if (builder.isConsumed) {
                            StateChecks.reportIllegalState(
                                "ImageVector.Builder is single use, create a new instance to create a new ImageVector"
                            )
                        }
                        // The path is attached to the innermost open group, which is the last
                        // entry of groupStack, before build() produces the ImageVector that gets
                        // cached.
                        val groups = builder.groupStack
                        (groups[groups.size - 1] as GroupParams).children
                            .add(VectorPath("", nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f))
                        icon = builder.build()
                        IconCache.lock = icon
                    }
                    val emptyModifier = EmptyModifier.INSTANCE
                    // The icon is sized 80 and tinted with the scheme's secondary text color, and
                    // a spacer of height 24 separates it from the title.
                    val iconModifier = SizeModifiers.size(emptyModifier, 80f)
                    val colorSchemeLocal = ColorSchemeLocal.local
                    IconComposables.icon(
                        icon,
                        iconModifier,
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).secondaryTextColor,
                        composer,
                        432
                    )
                    LayoutComposables.spacer(composer, SizeModifiers.height(emptyModifier, 24f))
                    val typographyLocal = TypographyLocal.local
                    val titleStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).titleStyle
                    // The title and body use the typography's title and body styles and the
                    // scheme's primary and secondary text colors, separated by a spacer of height
                    // 10.
                    TextComposables.text(
                        "Environment Access Expired", null,
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).primaryTextColor, 0L, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 130042
                    )
                    LayoutComposables.spacer(composer, SizeModifiers.height(emptyModifier, 10f))
                    val bodyStyle = (composer.consume(typographyLocal) as androidx.compose.material3.Typography).bodyStyle
                    TextComposables.text(
                        "Your environment access has reached its expiry date and is no longer available.", null,
                        (composer.consume(colorSchemeLocal) as androidx.compose.material3.ColorScheme).secondaryTextColor, 0L, null, 0L,
                        TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0,
                        130042
                    )
                    // The icon, spacers and both texts are emitted between the node setup and this
                    // endGroup(true), so they are composed inside the column node.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any caseIndex not matched above, including values above 18 and negative ones,
                // renders through ItemComposables.render with the captured modifier and function.
                val composer = receiver as Composer
                ItemComposables.render(
                    first as androidx.compose.ui.Modifier,
                    second as Function1<*, *>,
                    composer,
                    RuntimeHelpers.updateChangedFlags(1)
                )
                return Unit
            }
        }
    }
}
