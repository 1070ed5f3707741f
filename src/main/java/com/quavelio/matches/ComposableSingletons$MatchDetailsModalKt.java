/*
 * Supplies nine fixed pieces of Compose UI for the match details modal: short Arabic labels, a
 * close icon, and centred empty-state messages for missing events, statistics, lineups and
 * broadcast channel. Each piece is a ComposableLambdaHolder kept in a private static field and
 * built when the class loads, from an integer key and a lambda object. An instance getter hands
 * out each holder, and a static invoke method forwards the composer and flag word to a private
 * render body. Every body tests the flag word and the composer's skipping state, then either skips
 * its group or emits text, icons, spacers or one row or column node.
 */
package com.quavelio.matches;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;

import unnamed.AlignmentFunctions;
import unnamed.Alignments;
import unnamed.ArabicSummaryContentLambda;
import unnamed.Arrangements;
import unnamed.CLabelLambda;
import unnamed.ChannelUndeterminedContentLambda;
import unnamed.CloseButtonLabelLambda;
import unnamed.CloseIcons;
import unnamed.ColorUtil;
import unnamed.ColumnLayout;
import unnamed.ColumnLayoutPolicy;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeErrors;
import unnamed.ComposeNodeOps;
import unnamed.ComposeNodeOps$Setters$KeyHashSetter;
import unnamed.CompositeKeyHashes;
import unnamed.FontWeights;
import unnamed.ForeignSummaryContentLambda;
import unnamed.FormationNotAnnouncedLambda;
import unnamed.Func2;
import unnamed.IconElement;
import unnamed.LayoutAlignment;
import unnamed.LocalValues;
import unnamed.NoEventsContentLambda;
import unnamed.NodeUpdater;
import unnamed.ObjectEquality;
import unnamed.Palette;
import unnamed.PlayIcons;
import unnamed.RowLayout;
import unnamed.RowLayoutPolicy;
import unnamed.Spacers;
import unnamed.StatsUnavailableContentLambda;
import unnamed.TextAlignValue;
import unnamed.TextElement;
import unnamed.TextUnitValues;
import unnamed.UiComposer;
import unnamed.UnitValue;
import unnamed.VectorIcon;
import unnamed.WatchLabelLambda;

/**
 * The getters are instance methods, while the invoke and render methods are static. Callers reach
 * the holders through INSTANCE but call the invoke methods on the class itself.
 */
public final class ComposableSingletons$MatchDetailsModalKt {
    /**
     * Shared instance used to reach the holder getters; the class declares no constructor of its
     * own.
     */
    public static final ComposableSingletons$MatchDetailsModalKt INSTANCE = new ComposableSingletons$MatchDetailsModalKt();

    /**
     * Each holder is built once when the class initialises, from a fixed key, a lambda object and
     * false, and the field keeps that object for reuse. The field name carries the key.
     */
    private static Func2<UiComposer, Integer, UnitValue> lambda$1059448084 = new ComposableLambdaHolder(1059448084, new CloseButtonLabelLambda(), false);

    /**
     * For a negative key, an underscore stands in for the minus sign in the field and getter
     * names: -1687309606 appears as _lambda$_1687309606 and
     * getLambda$_1687309606$TVMainApp_release.
     */
    private static Func2<UiComposer, Integer, UnitValue> _lambda$_1687309606 = new ComposableLambdaHolder(-1687309606, new NoEventsContentLambda((byte) 0), false);

    /**
     * This lambda is built with a byte argument of 0, as are the no-events, statistics and
     * foreign-summary lambdas; the other five take no argument.
     */
    private static Func2<UiComposer, Integer, UnitValue> lambda$1730723157 = new ComposableLambdaHolder(1730723157, new FormationNotAnnouncedLambda((byte) 0), false);

    private static Func2<UiComposer, Integer, UnitValue> _lambda$_177700395 = new ComposableLambdaHolder(-177700395, new ChannelUndeterminedContentLambda(), false);

    private static Func2<UiComposer, Integer, UnitValue> _lambda$_2089032611 = new ComposableLambdaHolder(-2089032611, new StatsUnavailableContentLambda((byte) 0), false);

    private static Func2<UiComposer, Integer, UnitValue> _lambda$_328101093 = new ComposableLambdaHolder(-328101093, new ForeignSummaryContentLambda((byte) 0), false);

    private static Func2<UiComposer, Integer, UnitValue> _lambda$_507846610 = new ComposableLambdaHolder(-507846610, new WatchLabelLambda(), false);

    private static Func2<UiComposer, Integer, UnitValue> lambda$13405459 = new ComposableLambdaHolder(13405459, new CLabelLambda(), false);

    private static Func2<UiComposer, Integer, UnitValue> lambda$2123453618 = new ComposableLambdaHolder(2123453618, new ArabicSummaryContentLambda(), false);

    /**
     * Each invoke method hands the composer and flag word unchanged to the matching private render
     * body and returns its UnitValue. This keeps the render bodies private while they can still be
     * called from outside the class.
     */
    public static UnitValue invokeNoEventsContent(UiComposer composer, int i) {
        return renderNoEventsContentBody(composer, i);
    }

    public static UnitValue invokeStatsUnavailableContent(UiComposer composer, int i) {
        return renderStatsUnavailableContentBody(composer, i);
    }

    public static UnitValue invokeWatchLabel(UiComposer composer, int i) {
        return renderWatchLabelBody(composer, i);
    }

    public static UnitValue invokeArabicSummaryContent(UiComposer composer, int i) {
        return renderArabicSummaryContentBody(composer, i);
    }

    public static UnitValue invokeForeignSummaryContent(UiComposer composer, int i) {
        return renderForeignSummaryContentBody(composer, i);
    }

    public static UnitValue invokeFormationNotAnnouncedContent(UiComposer composer, int i) {
        return renderFormationNotAnnouncedContentBody(composer, i);
    }

    public static UnitValue invokeCLabel(UiComposer composer, int i) {
        return renderCLabelBody(composer, i);
    }

    public static UnitValue invokeCloseButtonLabel(UiComposer composer, int i) {
        return renderCloseButtonLabelBody(composer, i);
    }

    public static UnitValue invokeChannelUndeterminedContent(UiComposer composer, int i) {
        return renderChannelUndeterminedContentBody(composer, i);
    }

    /**
     * Draws a row, packed toward its end and centred vertically, holding the label "Arabic
     * summary" with a leading symbol. The test is the negation of the skip test in the other
     * bodies: the row is drawn unless the low two bits of i equal 2 and the composer is skipping.
     * For i = 2 with skipping on, the group is skipped; for i = 3 or i = 0, or with skipping off,
     * the row is emitted.
     */
    private static final UnitValue renderArabicSummaryContentBody(UiComposer composer, int i) {
        if ((i & 3) != 2 || !composer.isSkipping()) {
            d modifier = f.h(d.a.a, 0.0F, 10.0F, 1);
            LayoutAlignment.Vertical centerVertically = Alignments.Defaults.centerVertically;
            RowLayoutPolicy measurePolicy = RowLayout.measurePolicy(Arrangements.end, centerVertically, composer, 54);
            // The key hash, the current locals and the materialised modifier are all read from the
            // composer before the node is started. The setters below then write them into the
            // node.
            int keyHash = composer.compositeKeyHash();
            LocalValues locals = composer.currentLocals();
            d materialized = c.c(composer, modifier);
            ComposeNodeOps.COMPANION.getClass();
            e$a constructor = ComposeNodeOps.Setters.nodeConstructor;
            // A missing applier stops the body here, before any node is started. invalidApplier is
            // called, and the throw null that follows raises a NullPointerException even if that
            // call returns.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier();
                throw null;
            }
            // Opens the node that the endNode call after the child closes; these two calls must
            // stay paired.
            composer.startReusableNode();
            // The first time this position is composed, a fresh node is made from the shared
            // constructor. On recomposition the existing node is reused, so the setters below
            // update it instead of building a new one.
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy and locals are set right after the node is created or reused,
            // ahead of the key hash and modifier.
            NodeUpdater.set(composer, ComposeNodeOps.Setters.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, ComposeNodeOps.Setters.setLocals, locals);
            ComposeNodeOps$Setters$KeyHashSetter keyHashSetter = ComposeNodeOps.Setters.setKeyHash;
            // The key hash is only written again when the node is new or the stored hash differs
            if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                CompositeKeyHashes.update(keyHash, composer, keyHash, keyHashSetter);
            }
            // The modifier is set last, after the key hash has been checked.
            NodeUpdater.set(composer, ComposeNodeOps.Setters.setModifier, materialized);
            // Because it is emitted between node setup and endNode, this text becomes the row's
            // only child: 13 sp, medium weight, in the foreground colour.
            TextElement.render("\ud83c\udf99\ufe0f ملخص عربي", null, Palette.foreground, TextUnitValues.sp(13), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            composer.endNode();
        } else {
            // Skipped path: the composer jumps to the end of this group and emits nothing new.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the single letter C, 9 sp bold in the contrast colour, with no layout node around it,
     * so there is no start/end pairing to keep. It skips only when the low two bits of i are 2 and
     * the composer is skipping. For example, i = 6 (6 & 3 = 2) with skipping on is skipped, while
     * i = 1 is drawn.
     */
    private static final UnitValue renderCLabelBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = Palette.contrast;
            long fontSize = TextUnitValues.sp(9);
            FontWeights weight = FontWeights.bold;
            TextElement.render("C", f.g(d.a.a, 4.0F, 1.0F), color, fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200118, 0, 131024);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the message that the broadcasting channel has not been set yet. The text is 13 sp,
     * coloured from a fixed ARGB value and given TextAlignValue(3); this body emits no layout node
     * of its own.
     */
    private static final UnitValue renderChannelUndeterminedContentBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color = ColorUtil.fromArgb(4287271077L);
            long fontSize = TextUnitValues.sp(13);
            TextElement.render("لم يتم تحديد القناة الناقلة حتى الآن", f.f(d.a.a, 16.0F), color, fontSize, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 3510, 0, 130544);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the icon from CloseIcons, tinted with the foreground colour, and passes the Arabic
     * word for close as the icon's text argument.
     */
    private static final UnitValue renderCloseButtonLabelBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VectorIcon icon = CloseIcons.get();
            long tint = Palette.foreground;
            IconElement.render(icon, "إغلاق", f.f(d.a.a, 6.0F), tint, composer, 3504, 0);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the lineup-not-announced notice as a column arranged from the top and centred
     * horizontally. Its children come in emission order: a 36 sp ball symbol, a 10.0F spacer, the
     * heading saying the official lineup is not yet announced, a 4.0F spacer, and a 12 sp note
     * that both teams' lineups are usually announced an hour before kickoff.
     */
    private static final UnitValue renderFormationNotAnnouncedContentBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The same base value starts the column's modifier and both spacers' modifiers.
            d.a base = d.a.a;
            d modifier = f.g(g.e(base, 1.0F), 16.0F, 32.0F);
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
            // Colour is passed as 0L here, while the two text lines below get explicit colours.
            TextElement.render("⚽", null, 0L, TextUnitValues.sp(36), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            Spacers.spacer(composer, g.g(base, 10.0F));
            TextElement.render("التشكيلة الرسمية لم تعلن بعد", null, Palette.foreground, TextUnitValues.sp(15), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            Spacers.spacer(composer, g.g(base, 4.0F));
            TextElement.render("يتم إعلان تشكيلة الفريقين الرسمية عادة قبل انطلاق اللقاء بساعة واحدة", null, ColorUtil.fromArgb(4286218389L), TextUnitValues.sp(12), null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            // Closes the column node; the three texts and two spacers emitted above are its
            // children.
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Uses the same row layout as the Arabic summary body, with the label "foreign summary" and
     * its own fixed ARGB colour. The skip test is written in the direct form, but by De Morgan it
     * gives the same outcome for every i.
     */
    private static final UnitValue renderForeignSummaryContentBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d modifier = f.h(d.a.a, 0.0F, 10.0F, 1);
            LayoutAlignment.Vertical centerVertically = Alignments.Defaults.centerVertically;
            RowLayoutPolicy measurePolicy = RowLayout.measurePolicy(Arrangements.end, centerVertically, composer, 54);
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
            TextElement.render("\ud83c\udf0d ملخص أجنبي", null, ColorUtil.fromArgb(4287874557L), TextUnitValues.sp(13), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the no-events notice: a column holding a 32 sp lightning symbol and the message that
     * no events have been recorded for this match yet. Unlike the lineup body, no Spacer sits
     * between the children; instead, the Arrangements.Spaced object given to the column's measure
     * policy carries 10.0F.
     */
    private static final UnitValue renderNoEventsContentBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d modifier = f.g(g.e(d.a.a, 1.0F), 20.0F, 36.0F);
            ColumnLayoutPolicy measurePolicy = ColumnLayout.measurePolicy(new Arrangements.Spaced(10.0F, true, AlignmentFunctions.centerHorizontally), Alignments.Defaults.centerHorizontally, composer, 54);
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
            TextElement.render("⚡", null, 0L, TextUnitValues.sp(32), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            // The 13.5 size goes through spDecimal; every other size in this class is a whole
            // number passed to sp.
            TextElement.render("لا توجد أحداث مسجلة لهذه المباراة حتى الآن", null, ColorUtil.fromArgb(4287271077L), TextUnitValues.spDecimal(13.5), FontWeights.light, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Uses the same column, spacing and styling as the no-events body; only the symbol and the
     * message (match statistics currently unavailable) differ. A layout change made in one of
     * these two bodies is not picked up by the other.
     */
    private static final UnitValue renderStatsUnavailableContentBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d modifier = f.g(g.e(d.a.a, 1.0F), 20.0F, 36.0F);
            ColumnLayoutPolicy measurePolicy = ColumnLayout.measurePolicy(new Arrangements.Spaced(10.0F, true, AlignmentFunctions.centerHorizontally), Alignments.Defaults.centerHorizontally, composer, 54);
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
            TextElement.render("📊", null, 0L, TextUnitValues.sp(32), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            TextElement.render("إحصائيات المباراة غير متوفرة حالياً", null, ColorUtil.fromArgb(4287271077L), TextUnitValues.spDecimal(13.5), FontWeights.light, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a row arranged from the start and centred vertically, holding a play icon, a 3.0F
     * spacer and the word for watch in 12 sp semi-bold.
     */
    private static final UnitValue renderWatchLabelBody(UiComposer composer, int i) {
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            d.a base = d.a.a;
            d modifier = f.g(base, 10.0F, 6.0F);
            RowLayoutPolicy measurePolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.Defaults.centerVertically, composer, 48);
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
            VectorIcon icon = PlayIcons.get();
            // The icon and the text share this one colour value, so both use the contrast colour.
            long color = Palette.contrast;
            // Unlike the close icon, this icon gets null for its text argument.
            IconElement.render(icon, null, g.l(base, 16.0F), color, composer, 3504, 0);
            Spacers.spacer(composer, g.o(base, 3.0F));
            TextElement.render("مشاهدة", null, color, TextUnitValues.sp(12), FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Each getter returns the holder stored at class load. The shown code never reassigns these
     * fields, so repeated calls yield the same object.
     */
    public final Func2<UiComposer, Integer, UnitValue> getLambda$1059448084$TVMainApp_release() {
        return lambda$1059448084;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$_1687309606$TVMainApp_release() {
        return _lambda$_1687309606;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$1730723157$TVMainApp_release() {
        return lambda$1730723157;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$_177700395$TVMainApp_release() {
        return _lambda$_177700395;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$_2089032611$TVMainApp_release() {
        return _lambda$_2089032611;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$_328101093$TVMainApp_release() {
        return _lambda$_328101093;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$_507846610$TVMainApp_release() {
        return _lambda$_507846610;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$13405459$TVMainApp_release() {
        return lambda$13405459;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLambda$2123453618$TVMainApp_release() {
        return lambda$2123453618;
    }
}
