/*
 * Holds the fixed pieces of the search screen UI as composable lambdas that are built once and
 * then reused. The pieces are a back-arrow icon box, a clear icon, search icon boxes of two sizes,
 * a clear-all row, an empty-state column, a loading indicator item, an exclamation-mark box and a
 * white bold label. Each private method emits its UI through the Composer it is handed, and the
 * static initializer wraps each one in a ComposableLambdaImpl keyed by a fixed integer. Callers
 * reach those wrappers through the public getters. One piece nests another: the empty-state column
 * draws a circular Surface whose content is the search-icon wrapper, read straight from its static
 * field when the column runs.
 */
package com.quavelio.user;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;

import com.quavelio.R;
import com.quavelio.core.AppColors;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.BackArrowIcon;
import unnamed.BoxKt;
import unnamed.ClearIcon;
import unnamed.Colors;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeUiNode;
import unnamed.ComposeUiNode$Companion$CompositeKeyHashSetter;
import unnamed.Composer;
import unnamed.ComposerErrors;
import unnamed.ComposerHelpers;
import unnamed.CompositionLocalMap;
import unnamed.DeleteIcon;
import unnamed.FontWeights;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.Intrinsics;
import unnamed.LazyItemScope;
import unnamed.MeasurePolicy;
import unnamed.ProgressIndicatorKt;
import unnamed.RoundedCornerShape;
import unnamed.RoundedCornerShapes;
import unnamed.RowScope;
import unnamed.SearchIcon;
import unnamed.SpacerKt;
import unnamed.StringResources;
import unnamed.SurfaceKt;
import unnamed.TextAlign;
import unnamed.TextKt;
import unnamed.TextUnitKt;
import unnamed.Unit;
import unnamed.Updater;

/**
 * A single shared instance plus one static field per composable piece. The fields are written only
 * in the static initializer, so every getter returns the same wrapper for the life of the class.
 */
public final class ComposableSingletons$SearchScreenKt {
    public static final ComposableSingletons$SearchScreenKt INSTANCE = new ComposableSingletons$SearchScreenKt();
    private static Function2<Composer, Integer, Unit> _lambda$_321996448;
    private static Function2<Composer, Integer, Unit> lambda$1803638027;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_237602956;
    private static Function2<Composer, Integer, Unit> lambda$40340764;
    private static Function2<Composer, Integer, Unit> _lambda$_568199925;
    private static Function3<LazyItemScope, Composer, Integer, Unit> _lambda$_1478219699;
    private static Function2<Composer, Integer, Unit> _lambda$_1079480198;
    private static Function2<Composer, Integer, Unit> _lambda$_1243700423;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1187582852;

    static {
        // Each wrapper pairs an integer key with a method reference, and the key matches the
        // digits in its field name, with a leading underscore standing for a minus sign:
        // _lambda$_321996448 gets -321996448.
        _lambda$_321996448 = new ComposableLambdaImpl(-321996448,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda__321996448$lambda$1, false);
        lambda$1803638027 = new ComposableLambdaImpl(1803638027,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda_1803638027$lambda$2, false);
        _lambda$_237602956 = new ComposableLambdaImpl(-237602956,
                (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda__237602956$lambda$3,
                false);
        // The empty-state body reads this field directly as Surface content. The initializer
        // completes before any method of the class can run from outside, so its position within
        // this block does not affect that read.
        lambda$40340764 = new ComposableLambdaImpl(40340764,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda_40340764$lambda$5, false);
        _lambda$_568199925 = new ComposableLambdaImpl(-568199925,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda__568199925$lambda$7, false);
        _lambda$_1478219699 = new ComposableLambdaImpl(-1478219699,
                (Function3<LazyItemScope, Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda__1478219699$lambda$9,
                false);
        _lambda$_1079480198 = new ComposableLambdaImpl(-1079480198,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda__1079480198$lambda$11, false);
        _lambda$_1243700423 = new ComposableLambdaImpl(-1243700423,
                (Function2<Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda__1243700423$lambda$13, false);
        lambda$1187582852 = new ComposableLambdaImpl(1187582852,
                (Function3<RowScope, Composer, Integer, Unit>) ComposableSingletons$SearchScreenKt::lambda_1187582852$lambda$14,
                false);
    }

    /**
     * Draws a white, bold, 13 sp label with a fixed literal text in a row slot. Skipping tests
     * changed against 0x11. With changed = 16, 16 & 0x11 is 16, so the body is skipped when the
     * composer allows it. With changed = 17 the result is 17, the test fails and the label is
     * emitted again.
     */
    private static final Unit lambda_1187582852$lambda$14(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629", null, Colors.White,
                    TextUnitKt.getSp(13), FontWeights.Bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0,
                    131026);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a bare ClearIcon with no layout node of its own, tinted with the secondary text color
     * and labelled with a fixed literal description. Like every two-argument body here, it skips
     * only when changed & 3 equals 2 and the composer reports skipping. With changed = 2 the
     * result is 2 and the body skips; with changed = 3 or 0 it falls through and emits again.
     */
    private static final Unit lambda_1803638027$lambda$2(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = ClearIcon.get();
            long textSecondary_0d7_KjU = AppColors.INSTANCE.getTextSecondary_0d7_KjU();
            IconKt.Icon(icon, "\u0645\u0633\u062d", g.l(d.a.a, 16.0F), textSecondary_0d7_KjU, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Wraps a search icon tinted PrimaryRed, sized with 32.0F, in a Box whose measure policy
     * centers its content. This wrapper becomes the content of the circular Surface in the
     * empty-state column.
     */
    private static final Unit lambda_40340764$lambda$5(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, false);
            // The key hash and composition locals are captured before the node starts, and both
            // are written onto the node by the setters below.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d.a baseModifier = d.a.a;
            d materialized = c.c(composer, baseModifier);
            e$a constructor = ComposeUiNode.Companion.Constructor;
            // Inlined Box layout node
            if (composer.getApplier() == null) {
                // When there is no applier, invalidApplier is called and throw null ends the
                // branch, so node creation below never runs without one.
                ComposerErrors.invalidApplier();
                throw null;
            }
            // Opens a reusable node; everything emitted before endNode, here the Icon call,
            // becomes a child of this node.
            composer.startReusableNode();
            // On first composition a new node is built from the constructor. On later passes
            // useNode keeps the existing one, so the setters below update it rather than replace
            // it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Updater.set applies a value on insertion or when it differs from what the node
            // holds, so an unchanged policy or locals map costs no write.
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode$Companion$CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            ImageVector icon = SearchIcon.get();
            long color = SearchScreenKt.PrimaryRed;
            // A null description leaves the icon without a label of its own.
            IconKt.Icon(icon, null, g.l(baseModifier, 32.0F), color, composer, 3504, 0);
            // Must pair with startReusableNode above; it closes the Box node before control
            // returns.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same centered Box with a PrimaryRed search icon as lambda$40340764. It differs only in
     * passing 28.0F instead of 32.0F with the base modifier.
     */
    private static final Unit lambda__1079480198$lambda$11(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d.a baseModifier = d.a.a;
            d materialized = c.c(composer, baseModifier);
            e$a constructor = ComposeUiNode.Companion.Constructor;
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode$Companion$CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            ImageVector icon = SearchIcon.get();
            long color = SearchScreenKt.PrimaryRed;
            IconKt.Icon(icon, null, g.l(baseModifier, 28.0F), color, composer, 3504, 0);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * A centered Box holding a literal "!" in PrimaryRed at 32 sp with ExtraBold weight. It uses
     * the same node sequence as the icon boxes, but passes d.a.a to c.c without first holding it
     * in a local.
     */
    private static final Unit lambda__1243700423$lambda$13(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d materialized = c.c(composer, d.a.a);
            e$a constructor = ComposeUiNode.Companion.Constructor;
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode$Companion$CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            TextKt.Text("!", null, SearchScreenKt.PrimaryRed, TextUnitKt.getSp(32), FontWeights.ExtraBold, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * A lazy-list item that centers a PrimaryRed CircularProgressIndicator inside a Box. The Box
     * modifier chains g.e with 1.0F and then f.f with 16.0F on the base modifier, while the
     * indicator receives g.l with 26.0F. Because this body has a scope parameter, its skip test
     * uses 0x11, as the row bodies do.
     */
    private static final Unit lambda__1478219699$lambda$9(LazyItemScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d.a baseModifier = d.a.a;
            d boxModifier = f.f(g.e(baseModifier, 1.0F), 16.0F);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d materialized = c.c(composer, boxModifier);
            e$a constructor = ComposeUiNode.Companion.Constructor;
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode$Companion$CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            long color = SearchScreenKt.PrimaryRed;
            // 2.5F follows the color in the argument list. The indicator is emitted before
            // endNode, so it is the Box's only child.
            ProgressIndicatorKt.CircularProgressIndicator(g.l(baseModifier, 26.0F), color, 2.5F, 0L, 0, composer, 438, 24);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Row content for the clear-all action: a DeleteIcon, a spacer, then the R.string.clear_all
     * text, all in the muted text color. The row places them in call order, so moving the Spacer
     * call moves the gap.
     */
    private static final Unit lambda__237602956$lambda$3(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = DeleteIcon.get();
            // The AppColors instance is held once and read for both the icon and the text, so the
            // two share the muted color.
            AppColors colors = AppColors.INSTANCE;
            long textMuted_0d7_KjU = colors.getTextMuted_0d7_KjU();
            d.a baseModifier = d.a.a;
            // The null description leaves the icon unlabelled; the text that follows carries the
            // R.string.clear_all string.
            IconKt.Icon(icon, null, g.l(baseModifier, 15.0F), textMuted_0d7_KjU, composer, 3504, 0);
            SpacerKt.Spacer(composer, g.o(baseModifier, 4.0F));
            TextKt.Text(StringResources.stringResource(composer, R.string.clear_all), null, colors.getTextMuted_0d7_KjU(),
                    TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
        }
        return Unit.INSTANCE;
    }

    /**
     * A centered Box around a BackArrowIcon, tinted with the primary text color and given 18.0F
     * with the base modifier. Unlike the search icons, this icon has a description, loaded from
     * R.string.back through the composer each time the body runs.
     */
    private static final Unit lambda__321996448$lambda$1(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, false);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d.a baseModifier = d.a.a;
            d materialized = c.c(composer, baseModifier);
            e$a constructor = ComposeUiNode.Companion.Constructor;
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode$Companion$CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            ImageVector icon = BackArrowIcon.get();
            String description = StringResources.stringResource(composer, R.string.back);
            long textPrimary_0d7_KjU = AppColors.INSTANCE.getTextPrimary_0d7_KjU();
            IconKt.Icon(icon, description, g.l(baseModifier, 18.0F), textPrimary_0d7_KjU, composer, 3456, 0);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * An empty-state Column with Arrangement.Top and horizontal centering, whose modifier is f.g
     * on the base modifier with 20.0F and 32.0F. Its children are emitted in this order: a
     * circular Surface holding lambda$40340764, a spacer built with 16.0F, a bold 17 sp title, a
     * spacer built with 8.0F, and a 12.5 sp body line. Both texts are fixed literals and share
     * TextAlign(3).
     */
    private static final Unit lambda__568199925$lambda$7(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d.a baseModifier = d.a.a;
            d columnModifier = f.g(baseModifier, 20.0F, 32.0F);
            // The column measure policy is obtained through the composer, whereas the Box bodies
            // build theirs without it.
            ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top,
                    Alignment.Companion.CenterHorizontally, composer, 48);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d materialized = c.c(composer, columnModifier);
            e$a constructor = ComposeUiNode.Companion.Constructor;
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode$Companion$CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
            RoundedCornerShape shape = RoundedCornerShapes.CircleShape;
            // The background is PrimaryRed passed through copyWithAlpha with 0.12F, so the circle
            // is given a different color value from the icon drawn inside it, which uses plain
            // PrimaryRed.
            long background = Colors.copyWithAlpha(0.12F, SearchScreenKt.PrimaryRed);
            // The Surface is given the static lambda$40340764 field, which is the same wrapper
            // instance its getter returns.
            SurfaceKt.Surface(g.l(baseModifier, 64.0F), shape, background, 0L, 0.0F, 0.0F, null, lambda$40340764, composer,
                    12583302, 120);
            SpacerKt.Spacer(composer, g.g(baseModifier, 16.0F));
            AppColors colors = AppColors.INSTANCE;
            TextKt.Text("\u0639\u0646 \u0645\u0627\u0630\u0627 \u062a\u0628\u062d\u062b \u0627\u0644\u064a\u0648\u0645\u061f",
                    null, colors.getTextPrimary_0d7_KjU(), TextUnitKt.getSp(17), FontWeights.Bold, null, 0L,
                    new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
            SpacerKt.Spacer(composer, g.g(baseModifier, 8.0F));
            // The body text takes its size from getSpFromDouble(12.5) rather than getSp. It also
            // passes getSp(18) in the slot after TextAlign, where the title passes 0L, and it uses
            // the secondary text color instead of the primary one.
            TextKt.Text("\u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u0623\u0641\u0644\u0627\u0645 \u0648\u0627\u0644\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0648\u0627\u0644\u0645\u0645\u062b\u0644\u064a\u0646 \u0623\u0648 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0627\u0642\u062a\u0631\u0627\u062d\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629 \u0641\u064a \u0627\u0644\u0623\u0639\u0644\u0649.",
                    null, colors.getTextSecondary_0d7_KjU(), TextUnitKt.getSpFromDouble(12.5), null, null, 0L,
                    new TextAlign(3), TextUnitKt.getSp(18), 0, false, 0, 0, null, composer, 3462, 6, 129522);
            // Closes the Column node, so all five children emitted above belong to it.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static wrapper as it stands, so repeated calls hand out the same
     * instance and never rebuild the lambda.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_1079480198$TVMainApp_release() {
        return _lambda$_1079480198;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1243700423$TVMainApp_release() {
        return _lambda$_1243700423;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda$_1478219699$TVMainApp_release() {
        return _lambda$_1478219699;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_237602956$TVMainApp_release() {
        return _lambda$_237602956;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_321996448$TVMainApp_release() {
        return _lambda$_321996448;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_568199925$TVMainApp_release() {
        return _lambda$_568199925;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1187582852$TVMainApp_release() {
        return lambda$1187582852;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1803638027$TVMainApp_release() {
        return lambda$1803638027;
    }

    public final Function2<Composer, Integer, Unit> getLambda$40340764$TVMainApp_release() {
        return lambda$40340764;
    }
}
