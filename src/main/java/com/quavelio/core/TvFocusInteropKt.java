/*
 * Supplies a custom BringIntoViewSpec to composable content through LocalBringIntoViewSpec, so
 * scrollable layouts inside scroll a focused item until its leading edge sits at a chosen fraction
 * of the container. The changed and defaults bitmasks decide whether each argument is known
 * unchanged, and the whole call is skipped when all three are. The spec is remembered and rebuilt
 * only when a fraction changes, and the restart scope re-runs the same function.
 */
package com.quavelio.core;

import unnamed.AnimationSpec;
import unnamed.BringIntoViewSpec;
import unnamed.BringIntoViewSpecLocals;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.Function2;
import unnamed.RecomposeScope;
import unnamed.Unit;
import unnamed.UpdateChangedFlags;

public final class TvFocusInteropKt {
    /**
     * Bit 1 of defaults means parentFraction was omitted and bit 2 means childFraction was
     * omitted; in changed, masks 14, 112 and 896 hold the state of each argument.
     */
    public static final void PositionFocusedItemInLazyLayout(float parentFraction, float childFraction, final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int changed, final int defaults) {
        content.getClass();
        ComposerImpl restartComposer = composer.startRestartGroup(851336702);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(parentFraction) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(childFraction) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // 147 keeps the force bit 1 plus each argument's "unchanged" bit (2, 16, 128); a result of
        // 146 means nothing changed and nothing forced a recomposition.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if ((defaults & 1) != 0) {
                parentFraction = 0.15f;
            }
            if ((defaults & 2) != 0) {
                childFraction = 0.0f;
            }
            // Only the fractions feed the spec, so a new content lambda reuses the remembered
            // spec.
            boolean invalid = (dirty & 14) == 4 | ((dirty & 112) == 32);
            Object spec = restartComposer.rememberedValue();
            if (invalid || spec == Composer.Companion.Empty) {
                final float parent = parentFraction;
                final float child = childFraction;
                spec = new BringIntoViewSpec() {

                    @Override
                    public AnimationSpec<Float> getScrollAnimationSpec() {
                        return BringIntoViewSpec.super.getScrollAnimationSpec();
                    }

                    @Override
                    public float calculateScrollDistance(float offset, float size, float containerSize) {
                        // With 0.15 and 0.0, a container of 1000, an item of size 200 and an
                        // offset of 500: target = 150, and 1000 - 150 >= 200, so the method
                        // returns 350.
                        float parentOffset = parent * containerSize;
                        float childOffset = child * size;
                        float target = parentOffset - childOffset;
                        // an item that fits but would overflow the end is aligned to the end instead
                        if (size <= containerSize && containerSize - target < size) {
                            // With parent 0.9, target = 900 and only 100 remains, so the method
                            // returns offset - 800 and the item ends at the container's end; an
                            // item larger than the container skips this branch.
                            return offset - (containerSize - size);
                        }
                        return offset - target;
                    }
                };
                restartComposer.updateRememberedValue(spec);
            }
            // Shifting dirty right by 3 moves content's flags from mask 896 into mask 112, the
            // second-argument position.
            CompositionLocals.CompositionLocalProvider(BringIntoViewSpecLocals.LocalBringIntoViewSpec.provides((BringIntoViewSpec) spec), content, restartComposer, ((dirty >> 3) & 112) | 8);
        }
        final float resolvedParent = parentFraction;
        final float resolvedChild = childFraction;
        RecomposeScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.block = (nextComposer, force) -> {
                // changed | 1 sets the force bit so the restarted call cannot skip.
                TvFocusInteropKt.PositionFocusedItemInLazyLayout(resolvedParent, resolvedChild, content, nextComposer, UpdateChangedFlags.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            };
        }
    }
}
