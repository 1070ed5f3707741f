/*
 * Builds five composable content blocks once, when the class loads, and hands them out through
 * getters on a single INSTANCE, so callers get the same lambda objects on every composition. Two
 * blocks take no scope: one shows a short white text, and another emits a row layout node holding
 * an icon, a spacer and text. Two blocks run inside a RowScope and lay out an icon, a spacer and
 * bold or semibold text. The fifth draws nothing. Every body starts with the same check: when the
 * composer may skip and the change flags allow it, it jumps to the group end instead of drawing.
 */
package com.quavelio.live;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.Color;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposablesKt;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.CompositeKeyHashUpdater;
import unnamed.CompositionLocalMap;
import unnamed.FontWeights;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.Icons;
import unnamed.ImageVector;
import unnamed.ObjectEquality;
import unnamed.ReplayIcon;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.SpacerKt;
import unnamed.TextKt;
import unnamed.TextUnits;
import unnamed.Unit;
import unnamed.Updater;

public final class ComposableSingletons$ProLiveScreenKt {

    public static final ComposableSingletons$ProLiveScreenKt INSTANCE;
    /**
     * The static initializer sets all five fields and nothing reassigns them afterwards, so each
     * getter always returns the same object.
     */
    private static Function2<Composer, Integer, Unit> emptyContentLambda;
    private static Function2<Composer, Integer, Unit> liveBadgeLambda;
    private static Function2<Composer, Integer, Unit> fillScreenLambda;
    private static Function3<RowScope, Composer, Integer, Unit> watchFullScreenLambda;
    private static Function3<RowScope, Composer, Integer, Unit> retryLambda;

    static {
        ComposableSingletons$ProLiveScreenKt composableSingletons$ProLiveScreenKt = new ComposableSingletons$ProLiveScreenKt();
        INSTANCE = composableSingletons$ProLiveScreenKt;

        // Each method reference is wrapped in a ComposableLambdaImpl with its own fixed integer
        // and false as the last argument.
        Function2<Composer, Integer, Unit> emptyContentBlock = ComposableSingletons$ProLiveScreenKt::emptyContent;
        emptyContentLambda = new ComposableLambdaImpl(831155306, emptyContentBlock, false);
        Function2<Composer, Integer, Unit> liveBadgeBlock = ComposableSingletons$ProLiveScreenKt::liveBadgeContent;
        liveBadgeLambda = new ComposableLambdaImpl(-1245913944, liveBadgeBlock, false);
        Function2<Composer, Integer, Unit> fillScreenBlock = ComposableSingletons$ProLiveScreenKt::fillScreenContent;
        fillScreenLambda = new ComposableLambdaImpl(545406568, fillScreenBlock, false);
        Function3<RowScope, Composer, Integer, Unit> watchFullScreenBlock = ComposableSingletons$ProLiveScreenKt::watchFullScreenContent;
        watchFullScreenLambda = new ComposableLambdaImpl(-1979678710, watchFullScreenBlock, false);
        Function3<RowScope, Composer, Integer, Unit> retryBlock = ComposableSingletons$ProLiveScreenKt::retryContent;
        retryLambda = new ComposableLambdaImpl(-1922293304, retryBlock, false);
    }

    private static final Unit emptyContent(Composer composer, int i) {
        // Only bits 0 and 1 of i are tested. With i = 2 and a skipping composer the group is
        // skipped; with i = 3 or a non-skipping composer it falls through. Either way nothing is
        // drawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit liveBadgeContent(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            long white = Color.White;
            long fontSize = TextUnits.sp(9);
            FontWeights medium = FontWeights.Medium;
            // The text is white, 9 sp and medium weight, and no other style values are passed.
            TextKt.Text("\u0645\u0628\u0627\u0634\u0631", f.g(d.a.a, 5.0F, 2.0F), white, fontSize, medium, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200118, 0, 131024);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit fillScreenContent(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            d.a modifierCompanion = d.a.a;
            d paddedModifier = f.g(modifierCompanion, 8.0F, 4.0F);
            // The row places its children from the start edge and centres them vertically. The
            // measure policy, key hash, locals and modifier are all read before the node is
            // started, so they can be written into it below.
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.CenterVertically, composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d materializedModifier = c.c(composer, paddedModifier);
            e$a nodeConstructor = ComposeUiNode.Companion.Constructor;
            // Without an applier no node can be emitted. invalidApplier is called and, if it
            // returns, throw null raises a NullPointerException.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Emit the row layout node and apply its measure policy, locals, key hash and modifier
            composer.startReusableNode();
            // On first composition a new node is built from the constructor. On recomposition the
            // existing node is reused, and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode.Companion.CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written when the node is new or the remembered value differs. For
            // example, a remembered 7 against a current 9 triggers the update, while equal values
            // skip it.
            if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materializedModifier);
            ImageVector fullscreen = Icons.getFullscreen();
            long white = Color.White;
            // The icon, spacer and text are emitted between startReusableNode and endNode, so they
            // become children of the row. Emitting them after endNode would place them outside it.
            IconKt.Icon(fullscreen, "\u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629", g.l(modifierCompanion, 16.0F), white, composer, 3504, 0);
            SpacerKt.Spacer(composer, g.o(modifierCompanion, 4.0F));
            TextKt.Text("\u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629", null, white, TextUnits.sp(11), FontWeights.Bold, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // This closes the node opened by startReusableNode. The else branch skips the whole
            // group, so no node calls run there.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit watchFullScreenContent(RowScope rowScope, Composer composer, int i) {
        // Three-argument blocks test bits 0 and 4 instead. i = 16 with a skipping composer skips,
        // while i = 17, or any value with bit 4 clear, composes.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            ImageVector fullscreen = Icons.getFullscreen();
            d.a modifierCompanion = d.a.a;
            // The icon gets no content description and a zero color argument. Neither scoped body
            // reads rowScope.
            IconKt.Icon(fullscreen, (String) null, g.l(modifierCompanion, 18.0F), 0L, composer, 432, 8);
            SpacerKt.Spacer(composer, g.o(modifierCompanion, 6.0F));
            TextKt.Text("\u0645\u0634\u0627\u0647\u062f\u0629 \u0628\u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629",
                    null, 0L, TextUnits.sp(12), FontWeights.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit retryContent(RowScope rowScope, Composer composer, int i) {
        // Same skip rule as watchFullScreenContent. Only the icon, the 16 rather than 18 size, the
        // 4 rather than 6 spacer, the 11 sp semibold text and the string differ.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            ImageVector imageVector = ReplayIcon.get();
            d.a modifierCompanion = d.a.a;
            IconKt.Icon(imageVector, (String) null, g.l(modifierCompanion, 16.0F), 0L, composer, 432, 8);
            SpacerKt.Spacer(composer, g.o(modifierCompanion, 4.0F));
            TextKt.Text("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629", null, 0L,
                    TextUnits.sp(11), FontWeights.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Plain accessors. The static block has filled every field by the time INSTANCE can be
     * reached.
     */
    public final Function2<Composer, Integer, Unit> getEmptyContentLambda() { return emptyContentLambda; }
    public final Function2<Composer, Integer, Unit> getLiveBadgeLambda() { return liveBadgeLambda; }
    public final Function2<Composer, Integer, Unit> getFillScreenLambda() { return fillScreenLambda; }
    public final Function3<RowScope, Composer, Integer, Unit> getWatchFullScreenLambda() { return watchFullScreenLambda; }
    public final Function3<RowScope, Composer, Integer, Unit> getRetryLambda() { return retryLambda; }
}
