/*
 * Defines two composable bodies and builds one ComposableLambda wrapper for each, once, in the
 * static initializer. One body draws a back arrow icon in the primary text color from AppColors,
 * with a fixed content description. The other emits a row node that holds a box, a spacer and a
 * small "LIVE PREVIEW" label. Both bodies return Unit and skip their work when the composer
 * reports that nothing changed. The public invoke methods and getters are the only way to reach
 * the private bodies and wrapper fields.
 */
package com.quavelio.user;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.e$a;

import com.quavelio.core.AppColors;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.BackArrowIcon;
import unnamed.BackLabelLambda;
import unnamed.Color2;
import unnamed.ColorKt;
import unnamed.ComposableLambda;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.ComposerErrors;
import unnamed.CompositeKeyHashSetter;
import unnamed.CompositeKeyHashUpdater;
import unnamed.CompositionLocalMap;
import unnamed.CornerShapes;
import unnamed.FontWeights;
import unnamed.Function2;
import unnamed.IconKt;
import unnamed.LivePreviewLambda;
import unnamed.ModifierBox;
import unnamed.ModifierSpacer;
import unnamed.ObjectEquality;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.TextUnits;
import unnamed.ThemedText;
import unnamed.Unit;
import unnamed.Updater;

public final class ComposableSingletons$SubtitleSettingsScreenKt {
    public static final ComposableSingletons$SubtitleSettingsScreenKt INSTANCE = new ComposableSingletons$SubtitleSettingsScreenKt();
    /**
     * Each field is assigned once, in the static initializer. The number in its name is the key
     * passed to ComposableLambda.
     */
    private static Function2<Composer, Integer, Unit> lambda$1123331759;
    private static Function2<Composer, Integer, Unit> lambda$849843629;

    static {
        BackLabelLambda backLabel = new BackLabelLambda((byte) 1);
        lambda$1123331759 = new ComposableLambda(1123331759, backLabel, false);
        LivePreviewLambda livePreview = new LivePreviewLambda((byte) 1);
        lambda$849843629 = new ComposableLambda(849843629, livePreview, false);
    }

    /**
     * Lets code outside this class run the private body directly.
     */
    public static Unit invokeBackLabel(Composer composer, int changed) {
        return lambda_1123331759$lambda$0(composer, changed);
    }

    public static Unit invokeLivePreview(Composer composer, int changed) {
        return lambda_849843629$lambda$2(composer, changed);
    }

    private static final Unit lambda_1123331759$lambda$0(Composer composer, int changed) {
        // When the low two bits of changed equal 2, no argument changed. If the composer also
        // allows skipping, the group is skipped and the previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.a(BackArrowIcon.getImageVector(), "\u0627\u0644\u0631\u062c\u0648\u0639", null,
                    AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda_849843629$lambda$2(Composer composer, int changed) {
        // Same skip rule as the back icon body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier rowModifier = f.g(companion, 8.0F, 3.0F);
            RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.a, Alignment.Companion.k, composer, 48);
            // The key hash and current locals are captured before the node starts, because both
            // are written into it right after it is created or reused.
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            e$a constructor = ComposeUiNode.Companion.Constructor;
            // Without an applier no node can be emitted, so this check comes before
            // startReusableNode.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // On first composition a new node is built from the constructor. On recomposition the
            // node already in this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.f(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
            Updater.f(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
            CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composer.getInserting() || !ObjectEquality.isEqual(composer.rememberedValue(), compositeKeyHash)) {
                CompositeKeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            Updater.f(composer, ComposeUiNode.Companion.SetModifier, materialized);
            // Everything emitted between startReusableNode and endNode becomes a child of this
            // row, in this order: a box whose modifier combines a fixed color with CircleShape,
            // then a spacer, then the label.
            ModifierBox.emit(BackgroundKt.b(g.l(companion, 6.0F), ColorKt.Color(4280468830L), CornerShapes.CircleShape), composer, 0);
            ModifierSpacer.emit(composer, g.o(companion, 6.0F));
            ThemedText.text("LIVE PREVIEW", null, Color2.labelColor, TextUnits.getSp(9), FontWeights.labelWeight, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // Closes the node opened by startReusableNode. Without this matching end, the
            // composer's node structure is left unbalanced.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same instance on every call.
     */
    public final Function2<Composer, Integer, Unit> getLambda$1123331759$TVMainApp_release() {
        return lambda$1123331759;
    }

    public final Function2<Composer, Integer, Unit> getLambda$849843629$TVMainApp_release() {
        return lambda$849843629;
    }
}
