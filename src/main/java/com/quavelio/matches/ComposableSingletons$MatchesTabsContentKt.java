/*
 * Provides two fixed Compose pieces for the matches tabs: a placeholder column wrapping one small
 * rounded coloured bar, and a refresh label that receives a TabContentScope. Each piece sits in a
 * private static ComposableLambdaHolder with a fixed key and is returned by an instance getter. A
 * private body, reached through a static invoke method, does the drawing.
 */
package com.quavelio.matches;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;

import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.BasicShapes;
import unnamed.Clipping;
import unnamed.ColorUtil;
import unnamed.ColumnLayout;
import unnamed.ColumnLayoutPolicy;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeErrors;
import unnamed.ComposeNodeOps;
import unnamed.ComposeNodeOps$Setters$KeyHashSetter;
import unnamed.CompositeKeyHashes;
import unnamed.EmptyBox;
import unnamed.FontWeights;
import unnamed.Func2;
import unnamed.Func3;
import unnamed.LocalValues;
import unnamed.NodeUpdater;
import unnamed.ObjectEquality;
import unnamed.PlaceholderBoxLambda;
import unnamed.RefreshLabelLambda;
import unnamed.RoundedShapes;
import unnamed.TabContentScope;
import unnamed.TextElement;
import unnamed.TextUnitValues;
import unnamed.UiComposer;
import unnamed.UnitValue;

public final class ComposableSingletons$MatchesTabsContentKt {
    public static final ComposableSingletons$MatchesTabsContentKt INSTANCE = new ComposableSingletons$MatchesTabsContentKt();

    /**
     * This holder is typed as a three-argument function because its lambda also receives the tab
     * content scope.
     */
    private static Func3<TabContentScope, UiComposer, Integer, UnitValue> lambda$2014406527 = new ComposableLambdaHolder(2014406527, new RefreshLabelLambda(), false);

    private static Func2<UiComposer, Integer, UnitValue> lambda$260981217 = new ComposableLambdaHolder(260981217, new PlaceholderBoxLambda(), false);

    public static UnitValue invokePlaceholderBox(UiComposer composer, int i) {
        return renderPlaceholderBoxBody(composer, i);
    }

    public static UnitValue invokeRefreshLabel(TabContentScope tabContentScope, UiComposer composer, int i) {
        return renderRefreshLabelBody(tabContentScope, composer, i);
    }

    /**
     * Skips when the low two bits of i are 2 and the composer is skipping. Otherwise it emits one
     * column node whose only child is the bar below, then closes the node with endNode.
     */
    private static final UnitValue renderPlaceholderBoxBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d.a base = d.a.a;
            d modifier = f.j(g.e(base, 1.0F), 0.0F, 10.0F, 0.0F, 6.0F, 5);
            ColumnLayoutPolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Defaults.centerHorizontally, composer, 48);
            int keyHash = composer.compositeKeyHash();
            LocalValues locals = composer.currentLocals();
            d materialized = c.c(composer, modifier);
            ComposeNodeOps.COMPANION.getClass();
            e$a constructor = ComposeNodeOps.Setters.nodeConstructor;
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeOps.Setters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, ComposeNodeOps.Setters.setLocals, locals);
            ComposeNodeOps$Setters$KeyHashSetter keyHashSetter = ComposeNodeOps.Setters.setKeyHash;
            // The key hash is only written again when the node is new or the stored hash differs
            if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, ComposeNodeOps.Setters.setModifier, materialized);
            // The bar's modifier is built inside out from base: first the calls with 42.0F and
            // 4.0F, then clipping to a 2.0F rounded shape, then a.b with a fixed ARGB colour and
            // BasicShapes.rectangle. The order of this chain matters, because Compose applies
            // modifiers in sequence.
            EmptyBox.render(a.b(Clipping.clip(g.g(g.o(base, 42.0F), 4.0F), RoundedShapes.of(2.0F)), ColorUtil.fromArgb(4281549141L), BasicShapes.rectangle), composer, 0);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue renderRefreshLabelBody(TabContentScope tabContentScope, UiComposer composer, int i) {
        // Calling getClass throws a NullPointerException when the scope is null, so a null scope
        // fails before any text is drawn; the scope is not used otherwise.
        tabContentScope.getClass();
        // Skips only when bit 4 of i is set, bit 0 is clear, and the composer is skipping. For
        // example, i = 16 or i = 18 can skip, while i = 17 or i = 0 is always drawn.
        if ((i & 17) != 16 || !composer.isSkipping()) {
            // Draws the Arabic word for refresh followed by a refresh symbol, 12 sp in normal
            // weight, in a fixed ARGB colour.
            TextElement.render("تحديث 🔄", null, ColorUtil.fromArgb(4293571336L), TextUnitValues.sp(12), FontWeights.normal, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<TabContentScope, UiComposer, Integer, UnitValue> getLambda$2014406527$TVMainApp_release() {
        return lambda$2014406527;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$260981217$TVMainApp_release() {
        return lambda$260981217;
    }
}
