/*
 * Draws one row of a standings table inside a lazy list. The row is taken from items by index, and
 * its rank parity picks the background. When its qualification color is present and parseable, the
 * rank sits inside a tinted circular badge. A weighted middle section holds an optional team logo
 * and the name, followed by fixed-width cells for played, won, drawn, lost, goal difference and
 * points. Each nested layout node goes through the same start, create-or-reuse, set-properties,
 * end sequence on the composer, and a thin divider follows the row within the item group.
 */
package com.quavelio.matches;

import android.graphics.Color;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e$a;

import coil.compose.SingletonAsyncImageKt;

import com.quavelio.core.AppColors;

import java.util.List;

import unnamed.AlignmentHolder;
import unnamed.Alignments;
import unnamed.Arrangement;
import unnamed.BasicText;
import unnamed.BoxLayouts;
import unnamed.ClipKt;
import unnamed.Color2;
import unnamed.ColorEquality;
import unnamed.ColorKt;
import unnamed.ComposablesKt;
import unnamed.Composer;
import unnamed.ComposerSetter;
import unnamed.CompositionLocalValues;
import unnamed.ContentScale;
import unnamed.CornerShapes;
import unnamed.DividerKt;
import unnamed.FontWeights;
import unnamed.Function4;
import unnamed.Lambda;
import unnamed.LayoutNodeFactory;
import unnamed.LazyItemScope;
import unnamed.MeasurePolicy;
import unnamed.NodeUpdates;
import unnamed.ObjectEquality;
import unnamed.RectangleShapes;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowWeights;
import unnamed.StringQueryKt;
import unnamed.TextAlign;
import unnamed.TextUnits;
import unnamed.Unit;

public final class MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$4 extends Lambda implements Function4 {
    /**
     * Standings rows read by index; an index outside the list makes get throw.
     */
    final List items;

    public MatchesTabsContentKt$StandingsTable$lambda$26$lambda$25$lambda$24$$inlined$items$default$4(List list) {
        this.items = list;
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxes index and flags and always returns Unit.INSTANCE.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope items, int i, Composer composer, int i2) {
        int i3;
        // Each parameter is checked with the composer only when its bits in i2 are zero; i2 = 0
        // with an unchanged row list and index gives i3 = 2 | 16 = 18.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(items) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping needs the masked flags to equal 146 and the composer to allow it; i2 = 128 with
        // no changes yields i3 = 146 and skips, while i3 = 18 does not.
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        StandingRow standingRow = (StandingRow) this.items.get(i);
        // Opens the item group that the final endReplaceGroup closes, wrapping both the row and
        // the divider.
        composer.startReplaceGroup(1450235639);
        // Falls back to Unspecified when the color is blank or cannot be parsed.
        long rankColor;
        // Blank strings skip parsing entirely, a string such as #RRGGBB is parsed, and any
        // exception from parsing is caught rather than propagated out of this method.
        try {
            rankColor = !StringQueryKt.isBlank(standingRow.getQualificationColor()) ? ColorKt.Color(Color.parseColor(standingRow.getQualificationColor())) : Color2.Unspecified;
        } catch (Exception e) {
            rankColor = Color2.Unspecified;
        }
        Modifier fillWidth = SizeKt.e(Modifier.Companion.$$INSTANCE, 1.0f);
        // Parity uses rank rather than list position, so rank 2 gets the dark surface and rank 3
        // the dark background; two adjacent rows with equal rank share a color.
        boolean z = standingRow.getRank() % 2 == 0;
        // The background fills the full width before the 12 and 9 padding, so the stripe reaches
        // the row edges.
        Modifier padded = PaddingKt.g(BackgroundKt.b(fillWidth, z ? AppColors.INSTANCE.getSurfaceDark_0d7_KjU() : AppColors.INSTANCE.getDarkBackground_0d7_KjU(), RectangleShapes.rectangle), 12.0f, 9.0f);
        // Children are start-aligned with no spacing and vertically centered.
        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, AlignmentHolder.Companion.centerVertically, composer, 48);
        int currentCompositeKeyHash = composer.getCompositeKeyHash();
        CompositionLocalValues localValues = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
        LayoutNodeFactory.Companion.getClass();
        // This node constructor is reused for every nested node in the row.
        e$a constructor = LayoutNodeFactory.Setters.nodeConstructor;
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // A fresh layout node is created only while inserting; on recomposition the existing node
        // is reused and only its setters run.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setMeasurePolicy, rowPolicy);
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setCompositionLocalMap, localValues);
        LayoutNodeFactory.Setters.SetCompositeKeyHash setCompositeKeyHash = LayoutNodeFactory.Setters.setCompositeKeyHash;
        // The key hash is written only when inserting or when it differs from the remembered
        // value.
        if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            NodeUpdates.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setModifier, materialized);
        // The rank cell has a fixed width of 26 plus padding and centers its content, keeping team
        // names aligned across rows.
        Modifier rankCell = PaddingKt.j(SizeKt.o(Modifier.Companion.$$INSTANCE, 26.0f), 0.0f, 0.0f, 4.0f, 0.0f, 11);
        MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(AlignmentHolder.Companion.center, false);
        int currentCompositeKeyHash2 = composer.getCompositeKeyHash();
        CompositionLocalValues localValues2 = composer.getCurrentCompositionLocalMap();
        Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, rankCell);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setMeasurePolicy, boxPolicy);
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setCompositionLocalMap, localValues2);
        if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            NodeUpdates.setCompositeKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash);
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setModifier, materialized2);
        // With a rank color present, an 18 circle badge tinted at 20% alpha holds the rank in full
        // color at 10 sp bold; with Unspecified, a plain 11 sp semibold rank in a fixed color is
        // drawn and no badge node is created.
        if (!ColorEquality.equal(rankColor, Color2.Unspecified)) {
            composer.startReplaceGroup(-1381588086);
            // Clip to the circle comes before the background, so the rectangle background is
            // rounded by the clip.
            Modifier badge = BackgroundKt.b(ClipKt.clip(SizeKt.l(Modifier.Companion.$$INSTANCE, 18.0f), CornerShapes.circle), Color2.withAlpha(0.2f, rankColor), RectangleShapes.rectangle);
            MeasurePolicy badgePolicy = BoxLayouts.measurePolicy(AlignmentHolder.Companion.center, false);
            int currentCompositeKeyHash3 = composer.getCompositeKeyHash();
            CompositionLocalValues localValues3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, badge);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerSetter.set(composer, LayoutNodeFactory.Setters.setMeasurePolicy, badgePolicy);
            ComposerSetter.set(composer, LayoutNodeFactory.Setters.setCompositionLocalMap, localValues3);
            if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
                NodeUpdates.setCompositeKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash);
            }
            ComposerSetter.set(composer, LayoutNodeFactory.Setters.setModifier, materialized3);
            BasicText.text(String.valueOf(standingRow.getRank()), null, rankColor, TextUnits.sp(10), FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            // Closes the badge node, then its group; the rank cell itself is closed after the
            // branch.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1380871676);
            BasicText.text(String.valueOf(standingRow.getRank()), null, ColorKt.Color(4287931320L), TextUnits.sp(11), FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
            composer.endReplaceGroup();
        }
        composer.endNode();
        // Weight 1 gives the team section all the width left after the rank cell and the fixed
        // stat cells.
        Modifier weighted = RowWeights.weight(1.0f);
        // Logo and name sit 8 apart and are centered vertically.
        RowMeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(8.0f, true, Alignments.spacedAlignment), AlignmentHolder.Companion.centerVertically, composer, 54);
        int currentCompositeKeyHash4 = composer.getCompositeKeyHash();
        CompositionLocalValues localValues4 = composer.getCurrentCompositionLocalMap();
        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer, weighted);
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setMeasurePolicy, rowPolicy2);
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setCompositionLocalMap, localValues4);
        if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash4))) {
            NodeUpdates.setCompositeKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, setCompositeKeyHash);
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setModifier, materialized4);
        // A blank logo emits an empty group under another key, so the name alone fills the
        // section.
        if (!StringQueryKt.isBlank(standingRow.getTeamLogo())) {
            composer.startReplaceGroup(-1062369042);
            // Logo is a 20 size circle crop with the team name as content description.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(standingRow.getTeamLogo(), standingRow.getTeamName(), ClipKt.clip(SizeKt.l(Modifier.Companion.$$INSTANCE, 20.0f), CornerShapes.circle), null, null, null, ContentScale.Companion.Crop, 0.0f, null, 0, false, null, composer, 1572864, 0, 4024);
        } else {
            composer.startReplaceGroup(-1075638747);
        }
        composer.endReplaceGroup();
        // Team name in white at 12 sp, medium weight.
        BasicText.text(standingRow.getTeamName(), null, Color2.White, TextUnits.sp(12), FontWeights.medium, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786);
        composer.endNode();
        // Stat values are passed straight to text with no conversion; fixed widths of 32, 28, 28,
        // 28, 32 and 38 keep the columns lined up whatever the value length.
        BasicText.text(standingRow.getPlayed(), SizeKt.o(Modifier.Companion.$$INSTANCE, 32.0f), ColorKt.Color(4291548641L), TextUnits.sp(12), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544);
        BasicText.text(standingRow.getWon(), SizeKt.o(Modifier.Companion.$$INSTANCE, 28.0f), ColorKt.Color(4283096704L), TextUnits.sp(12), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544);
        BasicText.text(standingRow.getDrawn(), SizeKt.o(Modifier.Companion.$$INSTANCE, 28.0f), ColorKt.Color(4287931320L), TextUnits.sp(12), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544);
        BasicText.text(standingRow.getLost(), SizeKt.o(Modifier.Companion.$$INSTANCE, 28.0f), ColorKt.Color(4294472049L), TextUnits.sp(12), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544);
        BasicText.text(standingRow.getGoalDiff(), SizeKt.o(Modifier.Companion.$$INSTANCE, 32.0f), ColorKt.Color(4287931320L), TextUnits.sp(12), null, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 3504, 0, 130544);
        // Points get the widest cell, a larger 13 sp size and extra-bold weight.
        BasicText.text(standingRow.getPoints(), SizeKt.o(Modifier.Companion.$$INSTANCE, 38.0f), ColorKt.Color(4294626325L), TextUnits.sp(13), FontWeights.extraBold, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 200112, 0, 130512);
        // Closes the outer row node; the divider below is emitted outside it.
        composer.endNode();
        // The divider is 0.5 thick, in the light border color at 40% alpha.
        DividerKt.a(null, 0.5f, Color2.withAlpha(0.4f, AppColors.INSTANCE.getBorderLight_0d7_KjU()), composer, 432, 1);
        composer.endReplaceGroup();
    }
}
