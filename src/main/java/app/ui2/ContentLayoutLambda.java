package app.ui2;

import app.bridge.WebAppController;
import app.ui.compose.Arrangements;
import app.ui.compose.BoxPolicies;
import app.ui.compose.ConstraintHolder;
import app.ui.compose.FillModifier;
import app.ui.compose.ModifierChains;
import app.ui.compose.Paddings;
import app.ui.compose.SizeModifiers;
import app.ui.compose.StackMeasurePolicy;
import app.webbridge.BackPressHandler;
import app.webview3.BackPressKt;
import app.webview3.ComposeHelpers;
import app.webview3.OnboardingScreenKt;

import collections.EmptyListHolder;
import collections.ListExtensions;

import foundation.BackgroundModifiers;

import graphics.OutlineShape;
import graphics.Shapes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import measure.Measurer;

import model.NavModel;
import model.TabGroup;

import runtime.ColorState;
import runtime.ComposeUpdater;
import runtime.EmptySlot;
import runtime.LocalValueMap;
import runtime.UiComposer;

import ui.Alignments;
import ui.EmptyModifier;
import ui.UiModifier;

import uinode.NodeApplier;
import uinode.NodeFactory;
import uinode.NodeInit;
import uinode.NodeSetter;
import uinode.UiNode;
import uinode.UiNodeSetters;

/**
 * Composable body: a centered outer column with background and screen padding. It holds a title, a
 * subtitle, an inner column with the top tab strip, a bottom-padded box with the onboarding pages,
 * and a back-press effect.
 */
public final class ContentLayoutLambda implements Function2 {
    public final long id;
    public final WebAppController host;
    public final String title;
    public final boolean compact;
    public final NavModel navModel;
    public final Function1 onAction;
    public final ColorState state;

    public ContentLayoutLambda(long id, WebAppController host, String title, boolean compact, NavModel navModel, Function1 onAction, ColorState state) {
        this.id = id;
        this.host = host;
        this.title = title;
        this.compact = compact;
        this.navModel = navModel;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = ((Integer) obj2).intValue();
        // Low two bits equal to 2 means no parameter changed, and bit 0 forces execution anyway.
        // shouldExecute decides from both values.
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        NodeApplier applier = composer.applier;
        if (composer.shouldExecute(forceFlag, parametersChanged)) {
            // fillMaxWidth is the base for both the outer column's background and the inner
            // column's modifier.
            FillModifier id = SizeModifiers.fillMaxWidth;
            OutlineShape shape = Shapes.RECTANGLE;
            // The long id is passed as the background value, with a rectangle shape.
            UiModifier weightModifier = BackgroundModifiers.background(id, this.id, shape);
            UiModifier dimensionModifier = MainScreenComponents.withScreenPadding(weightModifier);
            StackMeasurePolicy columnMeasure = ConstraintHolder.rememberConstraints(Arrangements.CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54);
            // The key hash, local map and materialized modifier are read before startReusableNode,
            // so they are taken at the node's own position.
            long hashHex = composer.compoundKeyHash;
            int hexHash = Long.hashCode(hashHex);
            LocalValueMap composerState = composer.currentCompositionLocalMap();
            UiModifier syncedModifier = ComposeHelpers.materialize(composer, dimensionModifier);
            UiNode.Companion.getClass();
            NodeFactory constraintScope = UiNodeSetters.CONSTRUCTOR;
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only the setters below are applied.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constraintScope);
            } else {
                composer.useNode();
            }
            // The same setters and factory are reused for all three nodes, in the same order:
            // measure policy, locals, key hash, init, then modifier.
            NodeSetter setColumnMeasure = UiNodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, setColumnMeasure, columnMeasure);
            NodeSetter setColumnState = UiNodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(composer, setColumnState, composerState);
            NodeSetter setHexHash = UiNodeSetters.SET_KEY_HASH;
            ComposeUpdater.set(composer, setHexHash, Integer.valueOf(hexHash));
            NodeInit setColumnModifier = UiNodeSetters.INIT_NODE;
            ComposeUpdater.applyBlock(composer, setColumnModifier);
            NodeSetter setColumnLayout = UiNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, setColumnLayout, syncedModifier);

            String label = this.title;
            // Title and subtitle both show this.title.
            MainScreenComponents.TitleText(0, label, false, composer, 0, 5);
            MainScreenComponents.SubtitleText(this.title, false, composer, 0, 2);

            UiModifier autoHeightModifier = ModifierChains.of(id);
            StackMeasurePolicy innerMeasure = ConstraintHolder.rememberConstraints(Arrangements.TOP, Alignments.START, composer, 0);
            long hashHex2 = composer.compoundKeyHash;
            int hexHash2 = Long.hashCode(hashHex2);
            LocalValueMap innerState = composer.currentCompositionLocalMap();
            UiModifier innerModifier = ComposeHelpers.materialize(composer, autoHeightModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constraintScope);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setColumnMeasure, innerMeasure);
            ComposeUpdater.set(composer, setColumnState, innerState);
            androidx.work.impl.d_2.y(hexHash2, composer, setHexHash, composer, setColumnModifier);
            ComposeUpdater.set(composer, setColumnLayout, innerModifier);

            // Tabs come from the first tab group; without one the strip gets an empty list.
            List tabGroups = this.navModel.tabGroups;
            TabGroup firstGroup;
            List items;
            List tabs;
            if (tabGroups != null && (firstGroup = (TabGroup) ListExtensions.firstOrNull(tabGroups)) != null && (items = firstGroup.items) != null) {
                tabs = ListExtensions.toList(items);
            } else {
                tabs = EmptyListHolder.INSTANCE;
            }

            // tabGroups is read again here. The selected index is null when there are no groups or
            // the first group is null.
            List tabCount = this.navModel.tabGroups;
            TabGroup selectedTab;
            Integer selectedIndex;
            if (tabCount != null && (selectedTab = (TabGroup) ListExtensions.firstOrNull(tabCount)) != null) {
                selectedIndex = selectedTab.selectedIndex;
            } else {
                selectedIndex = null;
            }

            // The index comes from the same first group as the tabs. An empty tab list can still
            // arrive with a non-null index when that group has no items.
            MainScreenComponents.TabStrip(tabs, selectedIndex, "Top", composer, 384, 0);
            // Closes the inner column. The outer column stays open until the last end(true) below.
            composer.end(true);

            // Bottom padding is 10 in compact mode and 20 otherwise. The other three sides are 0.
            float padding = this.compact ? 10 : 20;
            UiModifier scrollModifier = Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, 0f, padding, 7);
            Measurer scrollMeasure = BoxPolicies.boxPolicy(Alignments.TOP_START, false);
            long hashHex3 = composer.compoundKeyHash;
            int hexHash3 = Long.hashCode(hashHex3);
            LocalValueMap scrollState = composer.currentCompositionLocalMap();
            UiModifier scrollResult = ComposeHelpers.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constraintScope);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setColumnMeasure, scrollMeasure);
            ComposeUpdater.set(composer, setColumnState, scrollState);
            androidx.work.impl.d_2.y(hexHash3, composer, setHexHash, composer, setColumnModifier);
            ComposeUpdater.set(composer, setColumnLayout, scrollResult);

            List onboarding = this.navModel.pages;
            // The two branches use different group keys, so switching between null and non-null
            // pages replaces the group instead of reusing its slots.
            if (onboarding == null) {
                composer.startReplaceGroup(-641455423);
            } else {
                composer.startReplaceGroup(-641455422);
                OnboardingScreenKt.pageList(onboarding, false, this.onAction, composer, 0, 2);
            }
            // end(false) closes the replace group. The two end(true) calls that follow close the
            // box and then the outer column.
            composer.end(false);
            composer.end(true);
            composer.end(true);

            WebAppController feedbackHost = this.host;
            ColorState webState = this.state;
            // Only a change of controller, or an empty slot, builds a new handler. webState is
            // captured when the handler is built and is not compared here.
            boolean dirty = composer.changed(feedbackHost);
            Object last = composer.rememberedValue();
            if (dirty || last == EmptySlot.VALUE) {
                last = new BackPressHandler(feedbackHost, webState, 2);
                composer.updateRememberedValue(last);
            }
            BackPressKt.BackPressEffect(false, (Function0) last, composer, 0, 1);
        } else {
            // Not forced and nothing changed, so the whole group is skipped and the previous
            // output stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
