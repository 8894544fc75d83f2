/*
 * Composable body that emits a screen as nested layout nodes: a centred full-width column with a
 * background and screen padding holds a title, a subtitle, an inner top-aligned column with a tab
 * strip, and a padded box that lists the onboarding pages when there are any. Every node follows
 * the same sequence of startReusableNode, createNode or useNode, property setters and endNode, so
 * the nodes nest by the order of those calls. After the layout it remembers a BackPressHandler for
 * the controller and state and installs it through BackPressEffect.
 */
package app.ui2;

import app.bridge.WebAppController;
import app.ui.compose.Arrangements;
import app.ui.compose.BoxPolicies;
import app.ui.compose.ColumnMeasurePolicies;
import androidx.compose.ui.Modifier;
import app.ui.compose.ModifierChains;
import app.ui.compose.Paddings;
import app.ui.compose.SizeModifiers;
import androidx.compose.ui.layout.MeasurePolicy;
import app.webbridge.BackPressHandler;
import app.webview3.BackPressKt;
import app.webview3.ComposeHelpers;
import app.webview3.OnboardingScreenKt;


import foundation.BackgroundModifiers;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.NavModel;
import model.TabGroup;

import androidx.compose.runtime.MutableState;
import runtime.ComposeUpdater;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import ui.Alignments;
import ui.EmptyModifier;

import uinode.UiNode;
import uinode.UiNodeSetters;

public final class ContentLayoutLambda implements Function2 {
    /**
     * Passed as the long argument of the outer column's background modifier.
     */
    public final long id;
    public final WebAppController host;
    public final String title;
    public final boolean compact;
    public final NavModel navModel;
    public final Function1 onAction;
    public final MutableState state;

    public ContentLayoutLambda(long id, WebAppController host, String title, boolean compact, NavModel navModel, Function1 onAction, MutableState state) {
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
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Looks at bits 0 and 1 of the mask: a value of 2 in them means no parameter changed, so
        // changed = 2 gives false while changed = 3 gives true; bit 0 alone is the force flag.
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        // When the composer may skip, the else branch jumps to the group end and no node is
        // emitted or touched.
        if (composer.shouldExecute(parametersChanged, forceFlag)) {
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth;
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier backgroundModifier = BackgroundModifiers.background(fillMaxWidth, this.id, shape);
            Modifier paddedModifier = MainScreenComponents.withScreenPadding(backgroundModifier);
            MeasurePolicy columnMeasure = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.CENTER, Alignments.CENTER_HORIZONTALLY, composer, 54);
            // Read before the node starts, because the setters below apply these values to the
            // node about to be opened.
            long compositeKeyHash = composer.getCompositeKeyHashCode();
            int keyHash = Long.hashCode(compositeKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposeHelpers.materialize(composer, paddedModifier);
            UiNode.Companion.getClass();
            Function0 nodeFactory = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // On first composition the node is created from UiNodeSetters.CONSTRUCTOR; on later
            // passes the existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            // The setters must run after createNode or useNode, since they apply to the node just
            // opened; the modifier goes last, after INIT_NODE.
            ComposeUpdater.set(composer, setMeasurePolicy, columnMeasure);
            Function2 setLocalMap = UiNodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = UiNodeSetters.SET_KEY_HASH;
            ComposeUpdater.set(composer, setKeyHash, Integer.valueOf(keyHash));
            Function1 initNode = UiNodeSetters.INIT_NODE;
            ComposeUpdater.applyBlock(composer, initNode);
            Function2 setModifier = UiNodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, setModifier, materializedModifier);

            String label = this.title;
            // Title and subtitle are both given this.title; they become the first children of the
            // outer column.
            MainScreenComponents.TitleText(0, label, false, composer, 0, 5);
            MainScreenComponents.SubtitleText(this.title, false, composer, 0, 2);

            Modifier innerBaseModifier = ModifierChains.of(fillMaxWidth);
            // The inner column stacks its children from the top, aligned to the start edge, across
            // the full width.
            MeasurePolicy innerMeasure = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            long compositeKeyHash2 = composer.getCompositeKeyHashCode();
            int keyHash2 = Long.hashCode(compositeKeyHash2);
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterializedModifier = ComposeHelpers.materialize(composer, innerBaseModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, innerMeasure);
            ComposeUpdater.set(composer, setLocalMap, innerLocalMap);
            androidx.work.impl.d_2.y(keyHash2, composer, setKeyHash, composer, initNode);
            ComposeUpdater.set(composer, setModifier, innerMaterializedModifier);

            // Tabs come from the first tab group; without one the strip gets an empty list.
            List tabGroups = this.navModel.tabGroups;
            TabGroup firstGroup;
            List items;
            List tabs;
            if (tabGroups != null && (firstGroup = (TabGroup) CollectionsKt.firstOrNull(tabGroups)) != null && (items = firstGroup.items) != null) {
                tabs = CollectionsKt.toList(items);
            } else {
                tabs = CollectionsKt.emptyList();
            }

            // The selected index also comes from the first tab group; with no groups, or an empty
            // group list, it is null.
            List tabCount = this.navModel.tabGroups;
            TabGroup selectedTab;
            Integer selectedIndex;
            if (tabCount != null && (selectedTab = (TabGroup) CollectionsKt.firstOrNull(tabCount)) != null) {
                selectedIndex = selectedTab.selectedIndex;
            } else {
                selectedIndex = null;
            }

            MainScreenComponents.TabStrip(tabs, selectedIndex, "Top", composer, 384, 0);
            // Closes the inner column. The outer column stays open until the last endNode() below.
            composer.endNode();

            // Compact screens get 10 and others 20 as the fourth padding value of the box
            // modifier.
            float padding = this.compact ? 10 : 20;
            Modifier bottomPaddingModifier = Paddings.padding(EmptyModifier.INSTANCE, 0f, 0f, 0f, padding, 7);
            MeasurePolicy boxMeasure = BoxPolicies.boxPolicy(Alignments.TOP_START, false);
            long compositeKeyHash3 = composer.getCompositeKeyHashCode();
            int keyHash3 = Long.hashCode(compositeKeyHash3);
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeHelpers.materialize(composer, bottomPaddingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, boxMeasure);
            ComposeUpdater.set(composer, setLocalMap, boxLocalMap);
            androidx.work.impl.d_2.y(keyHash3, composer, setKeyHash, composer, initNode);
            ComposeUpdater.set(composer, setModifier, boxModifier);

            List onboarding = this.navModel.pages;
            if (onboarding == null) {
                // Each branch opens a group under its own key, so the composer treats the null and
                // non-null page cases as different groups rather than reusing one for the other.
                composer.startReplaceGroup(-641455423);
            } else {
                composer.startReplaceGroup(-641455422);
                // An empty but non-null page list still takes this branch.
                OnboardingScreenKt.pageList(onboarding, false, this.onAction, composer, 0, 2);
            }
            // endReplaceGroup() closes the group. The two endNode() calls that follow close the
            // box and then the outer column.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();

            WebAppController feedbackHost = this.host;
            MutableState webState = this.state;
            // changed(feedbackHost) compares with the host seen last time; a new handler is built
            // on the first pass (value Empty) or when the host differs, otherwise the stored one
            // is reused.
            boolean dirty = composer.changed(feedbackHost);
            Object last = composer.rememberedValue();
            if (dirty || last == Composer.Companion.getEmpty()) {
                // The handler captures host and state, but a change of state alone does not
                // rebuild it, because only the host is compared.
                last = new BackPressHandler(feedbackHost, webState, 2);
                composer.updateRememberedValue(last);
            }
            // The remembered handler is given to BackPressEffect on every execution of this body.
            BackPressKt.BackPressEffect(false, (Function0) last, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
