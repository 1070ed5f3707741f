/*
 * Draws a team's lineup on a striped pitch. SoccerPitchView builds a rounded pitch box and puts
 * three children in it: a canvas whose drawing goes through drawPitch to drawTacticalPitch, an
 * optional formation label, and a column of rows. buildPitchRows splits the starting players into
 * those rows, and its result is remembered until the formation string or the starting list
 * changes. Each row is drawn by PlayerPitchRow, which draws one PitchPlayerNode per player.
 * Tapping a node calls the row callback with that player, and the callback shows a toast built by
 * showPlayerInfo. The public static forwarders give the lambda classes access to the private
 * lambda bodies.
 */
package com.quavelio.matches;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil.compose.SingletonAsyncImageKt;
import coil.request.ImageRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionLambda;
import unnamed.AlignmentHolder;
import unnamed.AlignmentSpec;
import unnamed.Arrangement;
import unnamed.BorderModifier;
import unnamed.BoxMeasurePolicy;
import unnamed.CanvasKt;
import unnamed.ClipKt;
import unnamed.CollectionsKt;
import unnamed.Color2;
import unnamed.ColorKt;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerSetter;
import unnamed.CompositeKeyHashUpdater;
import unnamed.CompositionLocalMap;
import unnamed.ContentScaling;
import unnamed.ContextClickLambda;
import unnamed.CornerRadii;
import unnamed.CornerShapes;
import unnamed.DrawScope;
import unnamed.EmptyList;
import unnamed.FontWeights;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.IntParser;
import unnamed.LayoutNodeFactory;
import unnamed.ListElementsKt;
import unnamed.MeasurePolicy;
import unnamed.ObjectEquality;
import unnamed.OffsetFactory;
import unnamed.PitchCanvasLambda;
import unnamed.RadialGradientBrush;
import unnamed.RecomposeScope;
import unnamed.RoundShape;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.SetCompositeKeyHash;
import unnamed.SetCompositionLocals;
import unnamed.SetMeasurePolicy;
import unnamed.SetModifier;
import unnamed.ShadowModifier;
import unnamed.SizeExtractor;
import unnamed.SizeFactory;
import unnamed.SpacerKt;
import unnamed.StringFormat;
import unnamed.StringQueryKt;
import unnamed.StrokeStyle;
import unnamed.TextAlignStyle;
import unnamed.TextComposables;
import unnamed.TextUnits;
import unnamed.Unit;
import unnamed.UpdateChangedFlags;

/**
 * Composables that draw a soccer pitch and place a team's starting lineup on it
 * in rows derived from the formation string.
 */
public final class SoccerPitchViewKt {

    /**
     * Lays out one player as a column: a 44-unit avatar area holding the circle and up to three
     * badges, a 2-unit spacer, then the name box. For each parameter, the caller's changed value
     * holds a small bit slot: player uses bits 1–2 (mask 6) and onClick uses bits 4–5 (mask 0x30).
     */
    private static final void PitchPlayerNode(LineupPlayerItem player, Function0<Unit> onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1740684886);
        int dirty;
        // When the caller left a slot at zero, the composer compares the argument itself and
        // records 4 for changed or 2 for unchanged. A nonzero slot from the caller is kept as
        // given.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(player) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        // Mask 0x13 covers bit 0 plus the "unchanged" bits of both slots. A value of 18 (2 + 16)
        // means both arguments are unchanged and bit 0 is clear, so the body is skipped and the
        // previous output stays. Bit 0 is the bit the restart lambdas set.
        if ((dirty & 0x13) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            d modifierCompanion = d.a.a;
            d nodeModifier = g.o(modifierCompanion, 66.0F);
            // The onClick slot reads 32 only when changedInstance reported a new instance, or when
            // the caller passed that bit in.
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            // The click action is remembered across compositions and rebuilt only on the first
            // composition, when the slot is empty, or when onClick changed. Reusing it keeps the
            // column's modifier argument equal between passes.
            Object clickAction = composerImpl.rememberedValue();
            if (onClickChanged != 0 || clickAction == Composer.Companion.empty) {
                clickAction = new ActionLambda(onClick, (byte) 1);
                composerImpl.updateRememberedValue(clickAction);
            }
            // The remembered action is attached here to the column's modifier, so a tap anywhere
            // on the node, name box included, runs onClick.
            d clickableModifier = b.c(nodeModifier, false, null, (Function0) clickAction, 7);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, AlignmentHolder.Companion.start, composerImpl, 48);
            // Every layout node in this file follows this setup order: read the key hash and
            // composition locals, materialize the modifier, call startNode, create the node on
            // insert or reuse it otherwise, then set the measure policy, locals, key hash and
            // modifier. Each startNode is later closed by an endGroup(true).
            int columnKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            d columnModifier = c.c(composerImpl, clickableModifier);
            e$a constructor = LayoutNodeFactory.Companion.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = LayoutNodeFactory.Companion.setMeasurePolicy;
            ComposerSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            SetCompositionLocals setCompositionLocals = LayoutNodeFactory.Companion.setCompositionLocals;
            ComposerSetter.set(composerImpl, setCompositionLocals, columnLocals);
            SetCompositeKeyHash setCompositeKeyHash = LayoutNodeFactory.Companion.setCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from it, so unchanged passes skip that write.
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                CompositeKeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
            }
            SetModifier setModifier = LayoutNodeFactory.Companion.setModifier;
            ComposerSetter.set(composerImpl, setModifier, columnModifier);

            // Area holding the avatar circle and its badges
            d avatarAreaModifier = g.l(modifierCompanion, 44.0F);
            AlignmentSpec center = AlignmentHolder.Companion.center;
            // A centered box policy keeps the 38-unit avatar circle in the middle of the 44-unit
            // area. The badges position themselves with their own align calls.
            MeasurePolicy avatarAreaPolicy = BoxMeasurePolicy.measurePolicy(center, false);
            int avatarAreaKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap avatarAreaLocals = composerImpl.currentCompositionLocalMap();
            d avatarAreaMaterialized = c.c(composerImpl, avatarAreaModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(composerImpl, setMeasurePolicy, avatarAreaPolicy);
            ComposerSetter.set(composerImpl, setCompositionLocals, avatarAreaLocals);
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), avatarAreaKeyHash)) {
                CompositeKeyHashUpdater.update(avatarAreaKeyHash, composerImpl, avatarAreaKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.set(composerImpl, setModifier, avatarAreaMaterialized);

            // Avatar circle: shadow, radial gradient fill and a gold border for the captain
            d avatarSize = g.l(modifierCompanion, 38.0F);
            RoundShape circle = CornerShapes.circle;
            // The shadow is drawn with the circle shape before clipping, and the clip keeps the
            // photo or number from drawing outside the circle.
            d avatarClip = ClipKt.clip(ShadowModifier.shadow(avatarSize, 3.0F, circle, 0L, 0L, 28), circle);
            Color2[] gradientColors = new Color2[2];
            long innerColor = ColorKt.ofLong(4280896048L);
            gradientColors[0] = new Color2(innerColor);
            long outerColor = ColorKt.ofLong(4279446298L);
            gradientColors[1] = new Color2(outerColor);
            List colors = CollectionsKt.listOf(gradientColors);
            // Unspecified center and infinite radius: the gradient fills the whole circle
            d avatarModifier = BorderModifier.border(a.a(avatarClip, new RadialGradientBrush(colors, 9205357640488583168L, Float.POSITIVE_INFINITY), null, 6), 1.5F,
                    ColorKt.ofLong(player.isCaptain() ? 4294956367L : 4292927712L), circle);
            MeasurePolicy avatarPolicy = BoxMeasurePolicy.measurePolicy(center, false);
            int avatarKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap avatarLocals = composerImpl.currentCompositionLocalMap();
            d avatarMaterialized = c.c(composerImpl, avatarModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(composerImpl, setMeasurePolicy, avatarPolicy);
            ComposerSetter.set(composerImpl, setCompositionLocals, avatarLocals);
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), avatarKeyHash)) {
                CompositeKeyHashUpdater.update(avatarKeyHash, composerImpl, avatarKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.set(composerImpl, setModifier, avatarMaterialized);
            // With a non-blank image URL, the photo is loaded through Coil with crossfade and crop
            // scaling, and the player's name serves as the content description. Otherwise the
            // shirt number is drawn as text, with "?" shown when the number is blank.
            if (!StringQueryKt.isBlank(player.getImageUrl())) {
                composerImpl.startReplaceableGroup(821742178);
                // The Context comes from the composition local, and the image request is rebuilt
                // on every composition of this branch.
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(new ImageRequest.Builder((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b_3))
                        .data(player.getImageUrl()).crossfade(true).build(), player.getName(), g.c, null, null, null,
                        ContentScaling.Companion.crop, 0.0F, null, 0, false, null, composerImpl, 1573248, 0, 4024);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(822194716);
                String number = player.getNumber();
                TextComposables.text(StringQueryKt.isBlank(number) ? "?" : number, null, Color2.white, TextUnits.sp(14), FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composerImpl, 200064, 0, 131026);
                composerImpl.endGroup(false);
            }
            // This closes the avatar circle node. The badges below are further children of the
            // 44-unit area box, not of the circle.
            composerImpl.endGroup(true);

            // Shirt-number badge, only when the avatar shows a photo
            boolean noImage = StringQueryKt.isBlank(player.getImageUrl());
            AlignmentSpec topStart = AlignmentHolder.Companion.topStart;
            // This box scope supplies the align calls that pin each badge to a corner of the
            // avatar area.
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a_4;
            if (!noImage && !StringQueryKt.isBlank(player.getNumber())) {
                composerImpl.startReplaceableGroup(910182332);
                d badgeBackground = a.b(g.l(boxScope.align(modifierCompanion, topStart), 15.0F), ColorKt.ofLong(4280191205L), circle);
                long white = Color2.white;
                d badgeModifier = BorderModifier.border(badgeBackground, 0.5F, white, circle);
                MeasurePolicy badgePolicy = BoxMeasurePolicy.measurePolicy(center, false);
                int badgeKeyHash = composerImpl.compoundKeyHash;
                CompositionLocalMap badgeLocals = composerImpl.currentCompositionLocalMap();
                d badgeMaterialized = c.c(composerImpl, badgeModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(composerImpl, setMeasurePolicy, badgePolicy);
                ComposerSetter.set(composerImpl, setCompositionLocals, badgeLocals);
                if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), badgeKeyHash)) {
                    CompositeKeyHashUpdater.update(badgeKeyHash, composerImpl, badgeKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.set(composerImpl, setModifier, badgeMaterialized);
                TextComposables.text(player.getNumber(), null, white, TextUnits.sp(8.5), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                        200064, 0, 131026);
                composerImpl.endGroup(true);
            } else {
                // The empty placeholder group keeps the group structure the same shape in both
                // branches, so the single endGroup(false) below closes either one.
                composerImpl.startReplaceableGroup(900998768);
            }
            composerImpl.endGroup(false);

            // Captain badge
            if (player.isCaptain()) {
                composerImpl.startReplaceableGroup(910906089);
                d captainModifier = BorderModifier.border(a.b(g.l(boxScope.align(modifierCompanion, AlignmentHolder.Companion.topEnd), 16.0F), ColorKt.ofLong(4294951175L), circle), 0.5F, Color2.white, circle);
                MeasurePolicy captainPolicy = BoxMeasurePolicy.measurePolicy(center, false);
                int captainKeyHash = composerImpl.compoundKeyHash;
                CompositionLocalMap captainLocals = composerImpl.currentCompositionLocalMap();
                d captainMaterialized = c.c(composerImpl, captainModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(composerImpl, setMeasurePolicy, captainPolicy);
                ComposerSetter.set(composerImpl, setCompositionLocals, captainLocals);
                if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), captainKeyHash)) {
                    CompositeKeyHashUpdater.update(captainKeyHash, composerImpl, captainKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.set(composerImpl, setModifier, captainMaterialized);
                TextComposables.text("C", null, Color2.black, TextUnits.sp(9), FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 200070, 0,
                        131026);
                composerImpl.endGroup(true);
            } else {
                composerImpl.startReplaceableGroup(900998768);
            }
            composerImpl.endGroup(false);

            // Card or goal indicator; a red card wins over a yellow card, which wins over goals
            if (player.getGoals() <= 0 && !player.getRedCard() && !player.getYellowCard()) {
                composerImpl.startReplaceableGroup(900998768);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(911641874);
                // The status box is anchored to the bottom-end corner of the avatar area, with a
                // rounded background of radius 4.
                d statusModifier = f.h(a.b(boxScope.align(modifierCompanion, AlignmentHolder.Companion.bottomEnd), ColorKt.ofLong(3422552064L), CornerShapes.rounded(4.0F)), 2.0F, 0.0F, 2);
                MeasurePolicy statusPolicy = BoxMeasurePolicy.measurePolicy(topStart, false);
                int statusKeyHash = composerImpl.compoundKeyHash;
                CompositionLocalMap statusLocals = composerImpl.currentCompositionLocalMap();
                d statusMaterialized = c.c(composerImpl, statusModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(composerImpl, setMeasurePolicy, statusPolicy);
                ComposerSetter.set(composerImpl, setCompositionLocals, statusLocals);
                if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), statusKeyHash)) {
                    CompositeKeyHashUpdater.update(statusKeyHash, composerImpl, statusKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.set(composerImpl, setModifier, statusMaterialized);
                // Only the first match is shown: a red card, then a yellow card, then goals. For
                // example, a player with 2 goals and a yellow card shows only the yellow-card
                // symbol.
                TextComposables.text(player.getRedCard() ? "\ud83d\udfe5"
                        : player.getYellowCard() ? "\ud83d\udfe8" : player.getGoals() > 0 ? "\u26bd" : "", null, 0L,
                        TextUnits.sp(8), null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131062);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            }
            // This closes the 44-unit avatar area box. The spacer and the name box that follow are
            // the next children of the outer column.
            composerImpl.endGroup(true);
            SpacerKt.spacer(composerImpl, g.g(modifierCompanion, 2.0F));

            // Box with name
            d nameModifier = f.g(BorderModifier.border(a.b(modifierCompanion, ColorKt.ofLong(3708359950L), CornerShapes.rounded(6.0F)), 0.5F, ColorKt.ofArgb(1728053247), CornerShapes.rounded(6.0F)), 4.0F, 1.0F);
            MeasurePolicy namePolicy = BoxMeasurePolicy.measurePolicy(topStart, false);
            int nameKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap nameLocals = composerImpl.currentCompositionLocalMap();
            d nameMaterialized = c.c(composerImpl, nameModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(composerImpl, setMeasurePolicy, namePolicy);
            ComposerSetter.set(composerImpl, setCompositionLocals, nameLocals);
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), nameKeyHash)) {
                CompositeKeyHashUpdater.update(nameKeyHash, composerImpl, nameKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.set(composerImpl, setModifier, nameMaterialized);
            TextComposables.text(player.getName(), null, Color2.white, TextUnits.sp(9.5), FontWeights.normal, null, 0L, new TextAlignStyle(3), 0L, 2, false, 1, 0, null, composerImpl,
                    200064, 3120, 120274);
            composerImpl.endGroup(true);
            // This closes the outer column opened at the start of the body.
            composerImpl.endGroup(true);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // When the composer returns a scope, its block reruns this node with the same player,
            // onClick and changed value, so the node can recompose without its row.
            scope.block = (nextComposer, flags) -> PitchPlayerNode$lambda$33(player, onClick, changed, nextComposer, (int) flags);
        }
    }

    /**
     * This is the body of the remembered click action: it calls onClick once and returns Unit.
     */
    private static final Unit PitchPlayerNode$lambda$24$lambda$23(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The restart path ORs bit 0 into the saved changed value before passing it through
     * updateChangedFlags and calling the composable again.
     */
    private static final Unit PitchPlayerNode$lambda$33(LineupPlayerItem player, Function0 onClick, int changed, Composer composer, int flags) {
        PitchPlayerNode(player, onClick, composer, UpdateChangedFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one row of player nodes in list order, centered horizontally with Arrangement.center
     * and centered vertically. Parameter slots are rowPlayers at bits 1–2, onPlayerClick at bits
     * 4–5 and modifier at bits 7–8.
     */
    private static final void PlayerPitchRow(List<LineupPlayerItem> rowPlayers, Function1<? super LineupPlayerItem, Unit> onPlayerClick, d modifier,
            Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1439482433);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(rowPlayers) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onPlayerClick) ? 32 : 16;
        }
        // Bit 4 of defaults marks the modifier as omitted. Setting 0x180 includes bit 7, which the
        // skip test below treats as "unchanged".
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        // Mask 0x93 is bit 0 plus bits 1, 4 and 7, one "unchanged" bit per parameter. The value
        // 146 (2 + 16 + 128) means all three are unchanged, so the body runs unless that holds and
        // skipping is allowed.
        if ((dirty & 0x93) != 146 || !composerImpl.skipping()) {
            if (modifierDefault != 0) {
                modifier = d.a.a;
            }
            d rowModifier = g.e(modifier, 1.0F);
            AlignmentSpec.Vertical centerVertically = AlignmentHolder.Companion.centerVertically;
            RowMeasurePolicy rowPolicy = RowKt.rememberRowMeasurePolicy(Arrangement.center, centerVertically, composerImpl, 54);
            int rowKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            d rowMaterialized = c.c(composerImpl, rowModifier);
            e$a constructor = LayoutNodeFactory.Companion.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(composerImpl, LayoutNodeFactory.Companion.setMeasurePolicy, rowPolicy);
            ComposerSetter.set(composerImpl, LayoutNodeFactory.Companion.setCompositionLocals, rowLocals);
            SetCompositeKeyHash setCompositeKeyHash = LayoutNodeFactory.Companion.setCompositeKeyHash;
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                CompositeKeyHashUpdater.update(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.set(composerImpl, LayoutNodeFactory.Companion.setModifier, rowMaterialized);
            // The loop sits in its own replaceable group so the number of players, and so of child
            // nodes, can differ between compositions.
            composerImpl.startReplaceableGroup(-637666798);
            Iterator<LineupPlayerItem> iterator = rowPlayers.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                boolean onClickChanged = true;
                if (!hasNext) {
                    break;
                }
                LineupPlayerItem player = iterator.next();
                // onClickChanged is true only when this row's callback slot reads 32, which means
                // a new instance.
                if ((dirty & 0x70) != 32) {
                    onClickChanged = false;
                }
                // Each player gets its own remembered slot, read in list order. The lambda is
                // rebuilt when the callback or the player at that position changed; if players are
                // reordered, each slot compares against whichever player now sits at its index.
                boolean invalid = onClickChanged | composerImpl.changed(player);
                Object clickAction = composerImpl.rememberedValue();
                if (invalid || clickAction == Composer.Companion.empty) {
                    // The lambda binds the player, so the node's no-argument click reports which
                    // player was tapped.
                    clickAction = (Function0<Unit>) () -> PlayerPitchRow$lambda$21$lambda$20$lambda$19$lambda$18(onPlayerClick, player);
                    composerImpl.updateRememberedValue(clickAction);
                }
                // Passing 0 as changed makes the node compare both of its arguments itself.
                PitchPlayerNode(player, (Function0) clickAction, composerImpl, 0);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // finalModifier captures the value after a possible default replacement. Because defaults
        // is passed along too, a restart repeats the same choice.
        d finalModifier = modifier;
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, flags) -> PlayerPitchRow$lambda$22(rowPlayers, onPlayerClick, finalModifier, changed, defaults, nextComposer, (int) flags);
        }
    }

    /**
     * This forwards the tapped player to the row callback and returns Unit.
     */
    private static final Unit PlayerPitchRow$lambda$21$lambda$20$lambda$19$lambda$18(Function1 onPlayerClick, LineupPlayerItem player) {
        onPlayerClick.invoke(player);
        return Unit.INSTANCE;
    }

    /**
     * On restart the row is called again with the same list, callback, modifier and defaults, with
     * bit 0 added to changed.
     */
    private static final Unit PlayerPitchRow$lambda$22(List rowPlayers, Function1 onPlayerClick, d modifier, int changed, int defaults, Composer composer, int flags) {
        PlayerPitchRow(rowPlayers, onPlayerClick, modifier, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. It remembers the row split, builds the pitch box, draws the canvas, the
     * optional formation label and the column of rows in that order, then registers a restart
     * block. Parameter slots are lineup at bits 1–2 and modifier at bits 4–5.
     */
    public static final void SoccerPitchView(TeamLineup lineup, d modifier, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = composer.startRestartGroup(859409723);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changedInstance(lineup) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks the modifier as omitted. All three branches keep the passed
        // value until the body swaps in the default.
        int modifierDefault = defaults & 2;
        d pitchModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            pitchModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            pitchModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            pitchModifier = modifier;
        }
        // The same skip test as the player node: both slots unchanged and bit 0 clear.
        if ((dirty & 0x13) == 18 && composerImpl.skipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            d modifierCompanion = d.a.a;
            if (modifierDefault != 0) {
                pitchModifier = modifierCompanion;
            }
            // The Context read here is what each row's click callback uses to show its toast.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b_3);
            List<LineupPlayerItem> startingXI = lineup.getStartingXI();
            // A non-short-circuit OR makes both changed() calls run on every pass, so their
            // remembered slots are always read in the same order. A change to either the formation
            // or the starting list invalidates the cached rows.
            boolean lineupChanged = composerImpl.changed(lineup.getFormation()) | composerImpl.changed(startingXI);
            Object cachedRows = composerImpl.rememberedValue();
            ComposerEmpty empty = Composer.Companion.empty;
            if (lineupChanged || cachedRows == empty) {
                // buildPitchRows runs only on first composition or after a change, and its list of
                // rows is stored for later passes.
                cachedRows = buildPitchRows(lineup.getFormation(), startingXI);
                composerImpl.updateRememberedValue(cachedRows);
            }
            Iterable rows = (List) cachedRows;
            // The pitch box is clipped to a 20-radius rounded shape and then bordered, so the
            // stripes drawn by the canvas stay inside the rounded corners.
            d pitchBoxModifier = BorderModifier.border(ClipKt.clip(g.g(g.e(pitchModifier, 1.0F), 510.0F), CornerShapes.rounded(20.0F)), 1.0F, ColorKt.ofLong(4281232191L), CornerShapes.rounded(20.0F));
            AlignmentSpec topStart = AlignmentHolder.Companion.topStart;
            MeasurePolicy pitchPolicy = BoxMeasurePolicy.measurePolicy(topStart, false);
            int pitchKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap pitchLocals = composerImpl.currentCompositionLocalMap();
            d pitchMaterialized = c.c(composerImpl, pitchBoxModifier);
            e$a constructor = LayoutNodeFactory.Companion.constructor;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            SetMeasurePolicy setMeasurePolicy = LayoutNodeFactory.Companion.setMeasurePolicy;
            ComposerSetter.set(composerImpl, setMeasurePolicy, pitchPolicy);
            SetCompositionLocals setCompositionLocals = LayoutNodeFactory.Companion.setCompositionLocals;
            ComposerSetter.set(composerImpl, setCompositionLocals, pitchLocals);
            SetCompositeKeyHash setCompositeKeyHash = LayoutNodeFactory.Companion.setCompositeKeyHash;
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), pitchKeyHash)) {
                CompositeKeyHashUpdater.update(pitchKeyHash, composerImpl, pitchKeyHash, setCompositeKeyHash);
            }
            SetModifier setModifier = LayoutNodeFactory.Companion.setModifier;
            ComposerSetter.set(composerImpl, setModifier, pitchMaterialized);
            FillElement fillMaxSize = g.c;
            // The drawing lambda is remembered with no keys, so it is created once and reused on
            // every later pass.
            Object drawPitch = composerImpl.rememberedValue();
            if (drawPitch == empty) {
                drawPitch = new PitchCanvasLambda();
                composerImpl.updateRememberedValue(drawPitch);
            }
            // The canvas is the first child of the box, so the formation label and player rows,
            // added after it, are drawn on top of it.
            CanvasKt.canvas(fillMaxSize, (Function1) drawPitch, composerImpl, 54);
            // Formation label at the top of the pitch
            if (!StringQueryKt.isBlank(lineup.getFormation())) {
                composerImpl.startReplaceableGroup(1804278226);
                AlignmentSpec topCenter = AlignmentHolder.Companion.topCenter;
                d labelModifier = f.g(BorderModifier.border(a.b(f.j(androidx.compose.foundation.layout.b.a_4.align(modifierCompanion, topCenter), 0.0F, 8.0F, 0.0F, 0.0F,
                        13), ColorKt.ofLong(3423279888L), CornerShapes.rounded(12.0F)), 1.0F, Color2.withAlpha(0.5F, ColorKt.ofLong(4281896508L)), CornerShapes.rounded(12.0F)),
                        12.0F, 4.0F);
                MeasurePolicy labelPolicy = BoxMeasurePolicy.measurePolicy(topStart, false);
                int labelKeyHash = composerImpl.compoundKeyHash;
                CompositionLocalMap labelLocals = composerImpl.currentCompositionLocalMap();
                d labelMaterialized = c.c(composerImpl, labelModifier);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetter.set(composerImpl, setMeasurePolicy, labelPolicy);
                ComposerSetter.set(composerImpl, setCompositionLocals, labelLocals);
                if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), labelKeyHash)) {
                    CompositeKeyHashUpdater.update(labelKeyHash, composerImpl, labelKeyHash, setCompositeKeyHash);
                }
                ComposerSetter.set(composerImpl, setModifier, labelMaterialized);
                // The formation string is passed to StringFormat.format between a fixed prefix
                // string and a fixed suffix string.
                TextComposables.text(StringFormat.format("\u0627\u0644\u062e\u0637\u0629: \u200e", lineup.getFormation(), "\u200e"), null,
                        ColorKt.ofLong(4294956367L), TextUnits.sp(12), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 200064, 0,
                        131026);
                composerImpl.endGroup(true);
            } else {
                // The empty placeholder group keeps both branches balanced for the shared
                // endGroup(false) below.
                composerImpl.startReplaceableGroup(1801857901);
            }
            composerImpl.endGroup(false);
            // Column of player rows spread evenly over the pitch
            d columnModifier = f.i(fillMaxSize, 6.0F, 34.0F, 6.0F, 12.0F);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spaceEvenly, AlignmentHolder.Companion.start, composerImpl, 54);
            int columnKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            d columnMaterialized = c.c(composerImpl, columnModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetter.set(composerImpl, setMeasurePolicy, columnPolicy);
            ComposerSetter.set(composerImpl, setCompositionLocals, columnLocals);
            if (composerImpl.inserting || !ObjectEquality.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                CompositeKeyHashUpdater.update(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash);
            }
            ComposerSetter.set(composerImpl, setModifier, columnMaterialized);
            composerImpl.startReplaceableGroup(-1618053832);
            // The rows come in top-to-bottom order from buildPitchRows, so the goalkeeper row is
            // the last child of the column.
            for (List row : (Iterable<List>) rows) {
                // Each row has its own remembered callback, which is rebuilt only when the Context
                // instance changes.
                boolean contextChanged = composerImpl.changedInstance(context);
                Object onPlayerClick = composerImpl.rememberedValue();
                if (contextChanged || onPlayerClick == empty) {
                    onPlayerClick = new ContextClickLambda(context, (byte) 1);
                    composerImpl.updateRememberedValue(onPlayerClick);
                }
                // Passing null with defaults set to 4 makes the row replace the modifier with its
                // default one.
                PlayerPitchRow(row, (Function1) onPlayerClick, null, composerImpl, 0, 4);
            }
            composerImpl.endGroup(false);
            composerImpl.endGroup(true);
            // This closes the outer pitch box opened before the canvas.
            composerImpl.endGroup(true);
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            d finalModifier = pitchModifier;
            // The restart block captures the modifier after the default replacement, along with
            // the same lineup, changed and defaults values.
            scope.block = (nextComposer, flags) -> SoccerPitchView$lambda$9(lineup, finalModifier, changed, defaults, nextComposer, (int) flags);
        }
    }

    /**
     * The canvas draw body forwards each draw pass to drawTacticalPitch.
     */
    private static final Unit SoccerPitchView$lambda$8$lambda$2$lambda$1(DrawScope drawScope) {
        drawTacticalPitch(drawScope);
        return Unit.INSTANCE;
    }

    private static final Unit SoccerPitchView$lambda$8$lambda$7$lambda$6$lambda$5$lambda$4(Context context,
            LineupPlayerItem player) {
        // A duration of 0 is Toast.LENGTH_SHORT. For a player named N with number 10 and position
        // P, the text reads "N (#10) - P".
        Toast.makeText(context, player.getName() + " (#" + player.getNumber() + ") - " + player.getPosition(), 0).show();
        return Unit.INSTANCE;
    }

    /**
     * The restart path reruns the view with bit 0 added to the saved changed value.
     */
    private static final Unit SoccerPitchView$lambda$9(TeamLineup lineup, d modifier, int changed, int defaults, Composer composer, int flags) {
        SoccerPitchView(lineup, modifier, composer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Splits the starting players into pitch rows: by the formation's numbers when they add up
     * to the outfield count, otherwise by position group. The goalkeeper row always comes last.
     */
    private static List<List<LineupPlayerItem>> buildPitchRows(String formation, List<LineupPlayerItem> players) {
        // With no starting players there are no rows at all, so the pitch shows only its drawing
        // and the formation label.
        if (players.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        // Every "G" player goes into this list, and the whole list becomes one final row, so two
        // "G" players share the bottom row.
        List<LineupPlayerItem> goalkeepers = new ArrayList<>();
        for (LineupPlayerItem element : players) {
            if (ObjectEquality.areEqual(element.getGroup(), "G")) {
                goalkeepers.add(element);
            }
        }

        List<LineupPlayerItem> field = new ArrayList<>();
        for (LineupPlayerItem element : players) {
            if (!ObjectEquality.areEqual(element.getGroup(), "G")) {
                field.add(element);
            }
        }
        // Without any "G" player, the first listed player is the goalkeeper, not an outfield one.
        if (goalkeepers.isEmpty()) {
            // For example, 11 players with none in "G" leave 10 outfield players here; the first
            // player is held back for the goalkeeper row.
            field = ListElementsKt.drop(1, players);
        }

        // The formation is split on runs of non-digit characters: "4-3-3" gives "4", "3", "3" and
        // "4-2-3-1" gives four pieces. A formation with no such run, like "442", stays one piece.
        Pattern pattern = Pattern.compile("[^0-9]+");
        StringQueryKt.checkNonNegative(0);
        Matcher matcher = pattern.matcher(formation);
        Iterable formationLines;
        if (!matcher.find()) {
            formationLines = CollectionsKt.listOf(formation.toString());
        } else {
            ArrayList<String> result = new ArrayList<>(10);
            int start = 0;
            do {
                // Each match ends a piece, which runs from the end of the previous match to the
                // start of this one. The text after the last match is added after the loop.
                String substring = formation.subSequence(start, matcher.start()).toString();
                result.add(substring);
                start = matcher.end();
            } while (matcher.find());
            String substring = formation.subSequence(start, formation.length()).toString();
            result.add(substring);
            formationLines = result;
        }

        ArrayList numbers = new ArrayList();
        for (Object next : formationLines) {
            String line = (String) next;
            // Only pieces for which parseIntOrNull returns a non-null number are kept.
            Integer num = IntParser.parseIntOrNull(line);
            if (num != null) {
                numbers.add(num);
            }
        }
        ArrayList split = new ArrayList<>();
        for (Object next3 : numbers) {
            int n = ((Number) next3).intValue();
            // Zero and negative lines are dropped, so "4-0-6" leaves [4, 6].
            if (n > 0) {
                split.add(next3);
            }
        }

        int sum = 0;
        for (Object next5 : split) {
            sum += ((Number) next5).intValue();
        }

        List<List<LineupPlayerItem>> rows = new ArrayList<>();

        // The formation is used only when its lines add up to exactly the outfield count and there
        // are at least two lines. "4-4-2" with 10 outfield players qualifies, while "442" (a
        // single line) or a sum of 11 falls back to position groups.
        if (sum == field.size() && split.size() >= 2) {
            int idx = 0;
            for (Object next6 : split) {
                int count = ((Number) next6).intValue();
                int from = idx;
                idx += count;
                // to is capped at the outfield count, and idx then continues from that capped
                // value.
                int to = idx > field.size() ? field.size() : idx;
                if (from < to) {
                    // Each row is a subList view over the outfield list. For 4-3-3 with 10 players
                    // the rows cover [0,4), [4,7) and [7,10).
                    rows.add(field.subList(from, to));
                }
                idx = to;
            }
        } else {
            // In the fallback, rows come from position groups "D", "M", "F" and "S", each keeping
            // the players' list order.
            ArrayList defenders = new ArrayList();
            for (Object it : field) {
                if (ObjectEquality.areEqual(((LineupPlayerItem) it).getGroup(), "D")) {
                    defenders.add(it);
                }
            }

            ArrayList midfield = new ArrayList();
            for (Object it2 : field) {
                if (ObjectEquality.areEqual(((LineupPlayerItem) it2).getGroup(), "M")) {
                    midfield.add(it2);
                }
            }

            ArrayList forwards = new ArrayList();
            for (Object it3 : field) {
                if (ObjectEquality.areEqual(((LineupPlayerItem) it3).getGroup(), "F")) {
                    forwards.add(it3);
                }
            }

            ArrayList strikers = new ArrayList();
            for (Object it4 : field) {
                if (ObjectEquality.areEqual(((LineupPlayerItem) it4).getGroup(), "S")) {
                    strikers.add(it4);
                }
            }

            // Empty groups are left out. Before reversal the rows run defence first, strikers
            // last.
            if (!defenders.isEmpty()) rows.add(defenders);
            if (!midfield.isEmpty()) rows.add(midfield);
            if (!forwards.isEmpty()) rows.add(forwards);
            if (!strikers.isEmpty()) rows.add(strikers);

            // No usable position groups: split the outfield players into three rows by count
            if (rows.isEmpty() && !field.isEmpty()) {
                int size = field.size();
                // With 10 or more outfield players the split is 4, then 3, then the rest: 10 gives
                // 4/3/3 and 12 gives 4/3/5.
                if (size >= 10) {
                    List<LineupPlayerItem> def = ListElementsKt.take(4, field);
                    List<LineupPlayerItem> rem = ListElementsKt.drop(4, field);
                    List<LineupPlayerItem> mid = ListElementsKt.take(3, rem);
                    List<LineupPlayerItem> fwd = ListElementsKt.drop(7, field);
                    rows.add(def);
                    rows.add(mid);
                    rows.add(fwd);
                } else {
                    // Under 10 players, each of the first two rows gets 40% of the count,
                    // truncated but at least one. 5 gives 2/2/1, 2 gives 1/1/0 and 1 gives 1/0/0;
                    // an empty row is left out.
                    int defSize = (int) (size * 0.4);
                    // For 9 players, 9 × 0.4 = 3.6 truncates to 3, giving 3/3/3.
                    if (defSize < 1) defSize = 1;
                    int midSize = (int) (size * 0.4);
                    if (midSize < 1) midSize = 1;
                    List<LineupPlayerItem> def = ListElementsKt.take(defSize, field);
                    List<LineupPlayerItem> mid = ListElementsKt.drop(defSize, field);
                    mid = ListElementsKt.take(midSize, mid);
                    List<LineupPlayerItem> fwd = ListElementsKt.drop(defSize + midSize, field);
                    if (!def.isEmpty()) rows.add(def);
                    if (!mid.isEmpty()) rows.add(mid);
                    if (!fwd.isEmpty()) rows.add(fwd);
                }
            }
        }

        // Reversing puts the last formation line or group at the top of the column. For example,
        // "4-3-3" gives rows of 3, 3 and then 4, with the 4 just above the goalkeeper.
        List<List<LineupPlayerItem>> finalRows = ListElementsKt.reversed(rows);
        // A new ArrayList is built from the reversed rows so the goalkeeper row can be appended to
        // it.
        ArrayList rowsCopy = new ArrayList(finalRows);
        if (goalkeepers.isEmpty()) {
            // Without any "G" player, the first listed player fills the goalkeeper row.
            goalkeepers = ListElementsKt.take(1, players);
        }
        // The goalkeeper row is always the last row and is never empty, because the early return
        // above handles an empty player list.
        rowsCopy.add(goalkeepers);
        return rowsCopy;
    }

    /** Invoked by the player node's click lambda. */
    public static Unit invokeCallback(Function0 onClick) {
        // This forwards to the private lambda body so the click action class can call it; onClick
        // runs once and Unit is returned.
        return PitchPlayerNode$lambda$24$lambda$23(onClick);
    }

    /**
     * Draw a tactical soccer pitch with striped grass.
     */
    private static final void drawTacticalPitch(DrawScope drawScope) {
        // Two stripe shades and one line colour are used for every marking below.
        long dark = ColorKt.ofLong(4279647779L);
        long light = ColorKt.ofLong(4279317020L);
        long lineColor = ColorKt.ofLong(3506438143L);
        // A single 2-unit stroke, converted to pixels, draws all the outlined shapes. The filled
        // dots use no stroke.
        StrokeStyle stroke = new StrokeStyle(0, 0, drawScope.toPx(2.0F), 0.0F, 30);
        float width = SizeExtractor.width(drawScope.size());
        float height = SizeExtractor.height(drawScope.size());
        // The grass is 10 equal horizontal stripes, with even indices dark: a height of 1000 px
        // gives 100 px stripes, the first one dark.
        float stripeHeight = height / 10.0F;
        for (int i = 0; i < 10; i++) {
            DrawScope.drawRect(drawScope, i % 2 == 0 ? dark : light, OffsetFactory.offset(0.0F, i * stripeHeight), SizeFactory.size(width, stripeHeight), 0.0F, null, null, 120);
        }

        // Outer boundary
        float margin = drawScope.toPx(12.0F);
        // The field is inset by the margin on every side. For a width of 400 px and a 24 px
        // margin, fieldWidth is 352 px.
        float doubleMargin = margin * 2.0F;
        float fieldWidth = width - doubleMargin;
        float fieldHeight = height - doubleMargin;
        drawScope.drawRoundRect(lineColor, OffsetFactory.offset(margin, margin), SizeFactory.size(fieldWidth, fieldHeight), CornerRadii.ellipse(drawScope.toPx(8.0F), drawScope.toPx(8.0F)), stroke);

        // Center line
        float centerY = height / 2.0F;
        // The center line runs between the side margins at half the full height.
        DrawScope.drawLine(drawScope, lineColor, OffsetFactory.offset(margin, centerY), OffsetFactory.offset(width - margin, centerY), drawScope.toPx(2.0F), 0, 496);

        // Center circle
        float centerCircleRadius = drawScope.toPx(46.0F);
        float centerX = width / 2.0F;
        // The center circle radius is a fixed 46 units, whatever the pitch size.
        DrawScope.drawCircle(drawScope, lineColor, centerCircleRadius, OffsetFactory.offset(centerX, centerY), stroke, 104);
        // Center dot
        DrawScope.drawCircle(drawScope, lineColor, drawScope.toPx(3.0F), OffsetFactory.offset(centerX, centerY), null, 120);

        // Top penalty box
        float penaltyWidth = 0.55F * fieldWidth;
        float penaltyHeight = 0.16F * fieldHeight;
        float penaltyLeft = (width - penaltyWidth) / 2.0F;
        DrawScope.drawRect(drawScope, lineColor, OffsetFactory.offset(penaltyLeft, margin), SizeFactory.size(penaltyWidth, penaltyHeight), 0.0F, stroke, null, 104);

        // Top goal area
        float goalAreaWidth = 0.28F * fieldWidth;
        float goalAreaHeight = 0.065F * fieldHeight;
        float goalAreaLeft = (width - goalAreaWidth) / 2.0F;
        DrawScope.drawRect(drawScope, lineColor, OffsetFactory.offset(goalAreaLeft, margin), SizeFactory.size(goalAreaWidth, goalAreaHeight), 0.0F, stroke, null, 104);

        // Top penalty spot
        float penaltySpotOffset = penaltyHeight * 0.72F;
        DrawScope.drawCircle(drawScope, lineColor, drawScope.toPx(2.5F), OffsetFactory.offset(centerX, margin + penaltySpotOffset), null, 120);

        // Bottom penalty box
        float bottom = height - margin;
        DrawScope.drawRect(drawScope, lineColor, OffsetFactory.offset(penaltyLeft, bottom - penaltyHeight), SizeFactory.size(penaltyWidth, penaltyHeight), 0.0F, stroke, null, 104);

        // Bottom goal area
        DrawScope.drawRect(drawScope, lineColor, OffsetFactory.offset(goalAreaLeft, bottom - goalAreaHeight), SizeFactory.size(goalAreaWidth, goalAreaHeight), 0.0F, stroke, null, 104);

        // Bottom penalty spot
        DrawScope.drawCircle(drawScope, lineColor, drawScope.toPx(2.5F), OffsetFactory.offset(centerX, bottom - penaltySpotOffset), null, 120);
    }

    /** Invoked by the player row's click lambda; shows the player's details in a toast. */
    public static Unit showPlayerInfo(Context context, LineupPlayerItem player) {
        // This forwards to the private toast body so the row callback class can call it.
        return SoccerPitchView$lambda$8$lambda$7$lambda$6$lambda$5$lambda$4(context, player);
    }

    /** Invoked by the pitch canvas lambda. */
    public static Unit drawPitch(DrawScope drawScope) {
        // This forwards to the private canvas body so the pitch drawing lambda class can call it.
        return SoccerPitchView$lambda$8$lambda$2$lambda$1(drawScope);
    }
}
