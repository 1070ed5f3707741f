/*
 * Holds eight composable content blocks for the home screen as static singletons: two close icons,
 * one label text, and the contents of five button rows (play now, details, retry, remove and
 * cancel). The static block wraps each content function in a ComposableLambdaImpl with a fixed
 * integer key, and callers fetch these shared objects through the getters on INSTANCE, so each
 * lambda is built once per class load and reused. The public static methods forward to private
 * bodies that do the drawing. All bodies first read the change flags in their int argument and
 * skip drawing when nothing changed. The retry body alone creates its own row layout node around
 * its children.
 */
package com.quavelio.home;

import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e;

import com.quavelio.R;
import com.quavelio.core.AppColors;

import unnamed.AlignmentHolder;
import unnamed.Arrangements;
import unnamed.BasicColors;
import unnamed.CancelButtonContentFunction;
import unnamed.CloseIcons;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeErrors;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.CompositeKeyHashes;
import unnamed.CompositionLocalMap;
import unnamed.DetailsButtonContentFunction;
import unnamed.DismissTitleTextFunction;
import unnamed.FontWeights;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconKt;
import unnamed.ImageVector;
import unnamed.InfoIcons;
import unnamed.NodeUpdater;
import unnamed.ObjectEquality;
import unnamed.PlayIcons;
import unnamed.PlayNowButtonContentFunction;
import unnamed.RefreshIcons;
import unnamed.RemoveButtonContentFunction;
import unnamed.RemoveFromContinueWatchingTextFunction;
import unnamed.RemoveLabelTextFunction;
import unnamed.RetryButtonContentFunction;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScope;
import unnamed.SpacerKt;
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.TextUnits;
import unnamed.Unit;

/**
 * The getters are instance methods reached through INSTANCE, but they read static fields that the
 * static block sets once.
 */
public final class ComposableSingletons$HomeScreenKt {
    public static final ComposableSingletons$HomeScreenKt INSTANCE = new ComposableSingletons$HomeScreenKt();
    /**
     * Function2 fields take a Composer and a change-flag int; Function3 fields also receive the
     * RowScope of the row they are placed in.
     */
    private static Function2<Composer, Integer, Unit> _lambda$_1252761387;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1736360660;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1550278413;
    private static Function3<RowScope, Composer, Integer, Unit> lambda$805153876;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1118060455;
    private static Function3<RowScope, Composer, Integer, Unit> _lambda$_1824657061;
    private static Function2<Composer, Integer, Unit> lambda$1504516192;
    private static Function2<Composer, Integer, Unit> _lambda$_156950562;

    // Composable lambda singletons, each keyed by its source hash
    static {
        DismissTitleTextFunction dismissTitleText = new DismissTitleTextFunction((byte) 0);
        // Each pair builds a content function and wraps it with a key equal to the number in the
        // field name, for example -1252761387 for _lambda$_1252761387.
        _lambda$_1252761387 = new ComposableLambdaImpl(-1252761387, dismissTitleText, false);
        PlayNowButtonContentFunction playNowButtonContent = new PlayNowButtonContentFunction((byte) 0);
        lambda$1736360660 = new ComposableLambdaImpl(1736360660, playNowButtonContent, false);
        DetailsButtonContentFunction detailsButtonContent = new DetailsButtonContentFunction();
        lambda$1550278413 = new ComposableLambdaImpl(1550278413, detailsButtonContent, false);
        RetryButtonContentFunction retryButtonContent = new RetryButtonContentFunction();
        lambda$805153876 = new ComposableLambdaImpl(805153876, retryButtonContent, false);
        RemoveButtonContentFunction removeButtonContent = new RemoveButtonContentFunction((byte) 0);
        _lambda$_1118060455 = new ComposableLambdaImpl(-1118060455, removeButtonContent, false);
        CancelButtonContentFunction cancelButtonContent = new CancelButtonContentFunction();
        _lambda$_1824657061 = new ComposableLambdaImpl(-1824657061, cancelButtonContent, false);
        RemoveFromContinueWatchingTextFunction removeFromContinueWatchingText = new RemoveFromContinueWatchingTextFunction((byte) 0);
        lambda$1504516192 = new ComposableLambdaImpl(1504516192, removeFromContinueWatchingText, false);
        RemoveLabelTextFunction removeLabelText = new RemoveLabelTextFunction();
        _lambda$_156950562 = new ComposableLambdaImpl(-156950562, removeLabelText, false);
    }

    /**
     * Thin static forwarders: each calls one private body and returns its Unit.INSTANCE unchanged.
     */
    public static Unit RetryButtonContent(RowScope scope, Composer composer, int i) {
        return lambda_805153876$lambda$4(scope, composer, i);
    }

    public static Unit CancelButtonContent(RowScope scope, Composer composer, int i) {
        return lambda__1824657061$lambda$6(scope, composer, i);
    }

    public static Unit RemoveLabelText(Composer composer, int i) {
        return lambda__156950562$lambda$8(composer, i);
    }

    public static Unit RemoveFromContinueWatchingText(Composer composer, int i) {
        return lambda_1504516192$lambda$7(composer, i);
    }

    public static Unit PlayNowButtonContent(RowScope scope, Composer composer, int i) {
        return lambda_1736360660$lambda$1(scope, composer, i);
    }

    public static Unit DismissTitleText(Composer composer, int i) {
        return lambda__1252761387$lambda$0(composer, i);
    }

    public static Unit DetailsButtonContent(RowScope scope, Composer composer, int i) {
        return lambda_1550278413$lambda$2(scope, composer, i);
    }

    public static Unit RemoveButtonContent(RowScope scope, Composer composer, int i) {
        return lambda__1118060455$lambda$5(scope, composer, i);
    }

    /**
     * Draws the remove-from-continue-watching label in primary text color at 16 sp with LABEL
     * weight; the other Text arguments stay null, 0 or false, and the trailing integers are flag
     * masks passed through to TextKt.Text.
     */
    private static final Unit lambda_1504516192$lambda$7(Composer composer, int i) {
        // When (i & 3) equals 2 and the composer reports skipping, skipToGroupEnd keeps the
        // previous output instead of drawing again; for example i = 2 skips, while i = 3 or i = 0
        // draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.stringResource(composer, R.string.remove_from_continue_watching), null,
                    AppColors.INSTANCE.getTextPrimary_0d7_KjU(), TextUnits.getSp(16), FontWeights.LABEL, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
        }
        return Unit.INSTANCE;
    }

    /**
     * Details content: info icon, spacer and the details label at 11 sp, all in primary text
     * color, placed in the caller's row.
     */
    private static final Unit lambda_1550278413$lambda$2(RowScope scope, Composer composer, int i) {
        // Same skip rule as the Function2 bodies but with mask 0x11: i = 16 gives 16 and skips
        // when the composer is skipping, while i = 17 or i = 0 draws.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = InfoIcons.getInfo();
            // base is the starting modifier for both the icon and the spacer.
            d.a base = d.a.a;
            d modifier = g.l(base, 15.0F);
            AppColors colors = AppColors.INSTANCE;
            IconKt.Icon(icon, null, modifier, colors.getTextPrimary_0d7_KjU(), composer, 3504, 0);
            SpacerKt.Spacer(composer, g.o(base, 4.0F));
            String text = StringResources.stringResource(composer, R.string.details);
            long fontSize = TextUnits.getSp(11);
            FontWeights weight = FontWeights.LABEL;
            TextKt.Text(text, null, colors.getTextPrimary_0d7_KjU(), fontSize, weight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 200064, 0, 131026);
        }
        return Unit.INSTANCE;
    }

    /**
     * Play-now content: play-arrow icon, spacer and play-now label at 12 sp with PLAY_LABEL
     * weight; icon and text get 0L for color, whereas most other bodies pass an explicit color.
     */
    private static final Unit lambda_1736360660$lambda$1(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = PlayIcons.getPlayArrow();
            d.a base = d.a.a;
            IconKt.Icon(icon, null, g.l(base, 18.0F), 0L, composer, 432, 8);
            SpacerKt.Spacer(composer, g.o(base, 4.0F));
            TextKt.Text(StringResources.stringResource(composer, R.string.play_now), null, 0L, TextUnits.getSp(12),
                    FontWeights.PLAY_LABEL, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
        }
        return Unit.INSTANCE;
    }

    /**
     * Retry content: refresh icon, spacer and retry label at 15 sp inside a row node it emits
     * itself, centered along the row and vertically.
     */
    private static final Unit lambda_805153876$lambda$4(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Row node emitted by hand: icon, spacer and label side by side
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.CENTER,
                    AlignmentHolder.Companion.CENTER_VERTICALLY, composer, 54);
            // The key hash and local map are read before the node starts, so they belong to this
            // position in the composition, and both are written into the node below.
            int keyHash = composer.getCompositeKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            d.a base = d.a.a;
            d modifier = c.c(composer, base);
            e.a constructor = ComposeUiNode.Companion.Constructor;
            // With no applier, invalidApplier is called and the method leaves by throwing before
            // any node is started.
            if (composer.getApplier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // startReusableNode pairs with endNode at the end of this branch; between them a node
            // is created while inserting and the existing one is reused on later passes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals and modifier are handed to the node on every pass
            // through NodeUpdater.set.
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            ComposeUiNode.Companion.KeyHashSetter keyHashSetter = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from keyHash.
            if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetModifier, modifier);
            ImageVector icon = RefreshIcons.getRefresh();
            // One color value serves both icon and label, so they always match.
            long color = BasicColors.ACCENT;
            IconKt.Icon(icon, null, g.l(base, 20.0F), color, composer, 3504, 0);
            SpacerKt.Spacer(composer, g.o(base, 8.0F));
            TextKt.Text(StringResources.stringResource(composer, R.string.retry), null, color, TextUnits.getSp(15),
                    FontWeights.LABEL, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            // Closes the node opened by startReusableNode; the icon, spacer and text emitted above
            // become its children.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Remove content: only the remove label, in PlayRed with LABEL weight and 0L for size.
     */
    private static final Unit lambda__1118060455$lambda$5(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.stringResource(composer, R.string.remove), null,
                    AppColors.INSTANCE.getPlayRed_0d7_KjU(), 0L, FontWeights.LABEL, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 196992, 0, 131034);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss content: close icon in LIGHT color, given a fixed string in the slot where the row
     * bodies pass null.
     */
    private static final Unit lambda__1252761387$lambda$0(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = CloseIcons.getClose();
            long color = BasicColors.LIGHT;
            IconKt.Icon(icon, "\u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u062a\u0646\u0648\u064a\u0647",
                    g.l(d.a.a, 16.0F), color, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same close icon as the dismiss body, but in ACCENT color, with its own fixed string.
     */
    private static final Unit lambda__156950562$lambda$8(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = CloseIcons.getClose();
            long color = BasicColors.ACCENT;
            IconKt.Icon(icon, "\u0625\u0632\u0627\u0644\u0629", g.l(d.a.a, 14.0F), color, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel content: cancel label in primary text color with null weight and 0L size, so only
     * text and color are set here.
     */
    private static final Unit lambda__1824657061$lambda$6(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(StringResources.stringResource(composer, R.string.cancel), null,
                    AppColors.INSTANCE.getTextPrimary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 131066);
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field, so repeated calls yield the same object built in the
     * static block.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1118060455$TVMainApp_release() {
        return _lambda$_1118060455;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_1252761387$TVMainApp_release() {
        return _lambda$_1252761387;
    }

    public final Function2<Composer, Integer, Unit> getLambda$_156950562$TVMainApp_release() {
        return _lambda$_156950562;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$_1824657061$TVMainApp_release() {
        return _lambda$_1824657061;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1504516192$TVMainApp_release() {
        return lambda$1504516192;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1550278413$TVMainApp_release() {
        return lambda$1550278413;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1736360660$TVMainApp_release() {
        return lambda$1736360660;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$805153876$TVMainApp_release() {
        return lambda$805153876;
    }
}
