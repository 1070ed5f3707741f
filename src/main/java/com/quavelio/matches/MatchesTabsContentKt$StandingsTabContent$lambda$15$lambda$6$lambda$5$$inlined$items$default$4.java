/*
 * Draws one entry of a lazy tournament list as a clickable chip. The entry is taken from items by
 * index and compared with selectedTournament, and that result picks the gradient, border color,
 * text color and weight. A click calls onSelectTournament through a remembered callback object,
 * and a circular logo comes before the name only when the logo string is non-blank.
 */
package com.quavelio.matches;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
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
import unnamed.BorderModifier;
import unnamed.ClipKt;
import unnamed.Color2;
import unnamed.ColorKt;
import unnamed.ComposablesKt;
import unnamed.Composer;
import unnamed.ComposerSetter;
import unnamed.CompositionLocalValues;
import unnamed.ContentScale;
import unnamed.CornerShapes;
import unnamed.FontWeights;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function4;
import unnamed.Lambda;
import unnamed.LayoutNodeFactory;
import unnamed.LazyItemScope;
import unnamed.LinearGradient;
import unnamed.Lists;
import unnamed.NodeUpdates;
import unnamed.ObjectEquality;
import unnamed.OffsetFactory;
import unnamed.RoundedCornerShape;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.StringQueryKt;
import unnamed.TextUnits;
import unnamed.Unit;

public final class MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$4 extends Lambda implements Function4 {
    /**
     * The index passed to invoke must lie within this list, or get throws.
     */
    final List items;
    /**
     * Reference entry that each row compares against by id, or by slug when the row's id is blank.
     */
    final TournamentItem selectedTournament;
    /**
     * Wrapped with the row's entry into the click action instead of being called here.
     */
    final Function1 onSelectTournament;

    public MatchesTabsContentKt$StandingsTabContent$lambda$15$lambda$6$lambda$5$$inlined$items$default$4(List list, TournamentItem item, Function1 jk) {
        this.items = list;
        this.selectedTournament = item;
        this.onSelectTournament = jk;
        super(4);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope items, int i, Composer composer, int i2) {
        int i3;
        // The composer is asked about a parameter only when its bits in i2 are zero; with i2 = 0
        // and nothing changed, i3 = 2 | 16 = 18.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(items) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146 and the composer allows it: i2 = 128 with no
        // changes gives i3 = 146, which passes, while i3 = 18 gives 18 & 147 = 18 and the chip is
        // drawn.
        if ((i3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        final TournamentItem tournamentItem2 = (TournamentItem) this.items.get(i);
        // With a blank id the selection test below compares only slugs, so selectedTournament's id
        // is not looked at in that case.
        composer.startReplaceGroup(-755031117);
        // Selected when the ids are non-blank and match, or when the id is blank and the slugs match.
        final boolean z = (!StringQueryKt.isBlank(tournamentItem2.getId()) && ObjectEquality.areEqual(tournamentItem2.getId(), this.selectedTournament.getId())) || (StringQueryKt.isBlank(tournamentItem2.getId()) && ObjectEquality.areEqual(tournamentItem2.getSlug(), this.selectedTournament.getSlug()));
        // Both gradients run from x = 0 to an infinite end, spanning the chip; the unselected one
        // repeats the dark surface color at both stops, giving a flat fill.
        LinearGradient horizontalGradient = z ? new LinearGradient(Lists.listOf(new Color2[]{new Color2(AppColors.INSTANCE.getSurfaceElevated_0d7_KjU()), new Color2(ColorKt.Color(4280822330L))}), OffsetFactory.offset(0.0f, 0.0f), OffsetFactory.offset(Float.POSITIVE_INFINITY, 0.0f)) : new LinearGradient(Lists.listOf(new Color2[]{new Color2(AppColors.INSTANCE.getSurfaceDark_0d7_KjU()), new Color2(AppColors.INSTANCE.getSurfaceDark_0d7_KjU())}), OffsetFactory.offset(0.0f, 0.0f), OffsetFactory.offset(Float.POSITIVE_INFINITY, 0.0f));
        long goldAccent_0d7_KjU = z ? AppColors.INSTANCE.getGoldAccent_0d7_KjU() : AppColors.INSTANCE.getBorderLight_0d7_KjU();
        RoundedCornerShape shape = CornerShapes.rounded(12.0f);
        final Function1 onSelect = this.onSelectTournament;
        // Clip comes first so the border and gradient background are drawn inside the rounded 12
        // corner shape.
        Modifier background = BackgroundKt.a(BorderModifier.border(ClipKt.clip(Modifier.Companion.$$INSTANCE, shape), 1.0f, goldAccent_0d7_KjU, CornerShapes.rounded(12.0f)), horizontalGradient, null, 6);
        // The non-short-circuit | makes both changed calls run every time, keeping the composer's
        // slot reads in a fixed order.
        boolean changed = composer.changed(onSelect) | composer.changed(tournamentItem2);
        Object rememberedValue = composer.rememberedValue();
        // A new click lambda is built only on first composition, when the slot holds Empty, or
        // when the callback or entry changed.
        if (changed || rememberedValue == Composer.Companion.Empty) {
            rememberedValue = new MatchesTabsContentKt$StandingsTabContent$1$1$1$2$1$1(onSelect, tournamentItem2);
            composer.updateRememberedValue(rememberedValue);
        }
        Modifier padded = PaddingKt.g(ClickableKt.c(background, false, null, (Function0) rememberedValue, 7), 12.0f, 8.0f);
        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(8.0f, true, Alignments.spacedAlignment), AlignmentHolder.Companion.centerVertically, composer, 54);
        int currentCompositeKeyHash = composer.getCompositeKeyHash();
        CompositionLocalValues localValues = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
        LayoutNodeFactory.Companion.getClass();
        e$a constructor = LayoutNodeFactory.Setters.nodeConstructor;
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
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setMeasurePolicy, rowPolicy);
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setCompositionLocalMap, localValues);
        LayoutNodeFactory.Setters.SetCompositeKeyHash setCompositeKeyHash = LayoutNodeFactory.Setters.setCompositeKeyHash;
        // The key hash is written only when inserting or when it differs from the remembered
        // value, avoiding repeated updates.
        if (composer.getInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            NodeUpdates.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
        }
        ComposerSetter.set(composer, LayoutNodeFactory.Setters.setModifier, materialized);
        // A blank logo gets an empty group under a different key, so the two branches never share
        // group identity.
        if (!StringQueryKt.isBlank(tournamentItem2.getLogo())) {
            composer.startReplaceGroup(1551184129);
            // Logo is a 24 size circle crop, with the tournament name as its content description.
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(tournamentItem2.getLogo(), tournamentItem2.getName(), ClipKt.clip(SizeKt.l(Modifier.Companion.$$INSTANCE, 24.0f), CornerShapes.circle), null, null, null, ContentScale.Companion.Crop, 0.0f, null, 0, false, null, composer, 1572864, 0, 4024);
        } else {
            composer.startReplaceGroup(1547633358);
        }
        composer.endReplaceGroup();
        // Name text at 13 sp, gold and bold when selected, secondary color and medium weight
        // otherwise.
        BasicText.text(tournamentItem2.getName(), null, z ? AppColors.INSTANCE.getGoldAccent_0d7_KjU() : AppColors.INSTANCE.getTextSecondary_0d7_KjU(), TextUnits.sp(13), z ? FontWeights.bold : FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131026);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
