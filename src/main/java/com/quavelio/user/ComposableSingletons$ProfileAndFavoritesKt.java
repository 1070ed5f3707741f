/*
 * Holds one prebuilt composable block for each fixed piece of text, icon or small layout used on
 * the profile, favorites, history, privacy and terms screens, so each getter hands back the same
 * lambda object on every call. Each piece has three parts: a private static field holding a
 * ComposableBlock made from an integer key and a lambda object, a public static invoke method that
 * forwards to a private body, and an instance getter reached through INSTANCE. Every body first
 * checks its change flags and calls skipToGroupEnd when the composer may skip. Otherwise it emits
 * text, an icon, an image or a small row or column. Three bodies build vector icons lazily and
 * keep them in static cache holders, so the path work runs only on first use.
 */
package com.quavelio.user;

import androidx.compose.foundation.layout.f;
import androidx.compose.foundation.layout.g;
import androidx.compose.ui.c;
import androidx.compose.ui.d;
import androidx.compose.ui.node.e$a;

import com.quavelio.R;
import com.quavelio.core.AppColors;

import java.util.ArrayList;

import unnamed.AgreeTextLambda;
import unnamed.Alignments;
import unnamed.AppTitleHeaderLambda;
import unnamed.ApplierCheck;
import unnamed.ArrowBackIcon;
import unnamed.Arrangements;
import unnamed.BackArrowIconLambda;
import unnamed.BackIconLambda;
import unnamed.BaseColors;
import unnamed.BasicText;
import unnamed.CancelAltTextLambda;
import unnamed.CancelButtonTextLambda;
import unnamed.CancelLabelLambda;
import unnamed.CleanNowTextLambda;
import unnamed.ClearAllSectionLambda;
import unnamed.ClearAllTextLambda;
import unnamed.ClearCacheQuestionLambda;
import unnamed.ClearWatchHistoryQuestionLambda;
import unnamed.CloseTextLambda;
import unnamed.ColorValues;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposableBlock;
import unnamed.ConfirmDangerTextLambda;
import unnamed.DeleteAllWarningLambda;
import unnamed.DeleteIcon;
import unnamed.DeleteSweepIcon;
import unnamed.DismissLabelLambda;
import unnamed.EditIconCache;
import unnamed.EditIconLambda;
import unnamed.EditProfileTitleLambda;
import unnamed.FontFamilies;
import unnamed.FontWeights;
import unnamed.Func2;
import unnamed.Func3;
import unnamed.GavelIconCache;
import unnamed.GoldIconLambda;
import unnamed.HistoryDeleteContentLambda;
import unnamed.IconPathBuilder;
import unnamed.IconViews;
import unnamed.ImageViews;
import unnamed.KeyHashApplier;
import unnamed.LocalValueMap;
import unnamed.LogoImageLambda;
import unnamed.MutedIconLambda;
import unnamed.NameHintTextLambda;
import unnamed.NodeUpdater;
import unnamed.ObjectEquality;
import unnamed.OkTextLambda;
import unnamed.PainterResources;
import unnamed.PathStep;
import unnamed.PlaceholderIconLambda;
import unnamed.PlatformDescriptionLambda;
import unnamed.PlayArrowIcon;
import unnamed.PrivacyPolicyContentLambda;
import unnamed.PrivacyPolicyHeaderLambda;
import unnamed.PrivacyTipIconCache;
import unnamed.RemoveIcon;
import unnamed.RemoveIconLambda;
import unnamed.ResetMessageTextLambda;
import unnamed.ResetTitleTextLambda;
import unnamed.ResumeLabelLambda;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.SaveChangesTextLambda;
import unnamed.ScopeReceiver;
import unnamed.ScrollSupport;
import unnamed.SearchFavoritesHintLambda;
import unnamed.SearchHistoryHintLambda;
import unnamed.SearchIcon;
import unnamed.SolidFill;
import unnamed.Spacers;
import unnamed.StarIcon;
import unnamed.StringResources;
import unnamed.TermsContentLambda;
import unnamed.TermsHeaderLambda;
import unnamed.TextAlignment;
import unnamed.TextUnits;
import unnamed.UiComposer;
import unnamed.UiNodeOps;
import unnamed.UnitValue;
import unnamed.VectorDefaults;
import unnamed.VectorIcon;

// Composable lambda singletons used by the profile, favorites and history screens.
public final class ComposableSingletons$ProfileAndFavoritesKt {
    /**
     * Single shared instance. The getters are instance methods, so callers reach the blocks
     * through it, while the invoke methods are static and need no instance.
     */
    public static final ComposableSingletons$ProfileAndFavoritesKt INSTANCE = new ComposableSingletons$ProfileAndFavoritesKt();

    /**
     * Created once when the class initializes and afterwards only read by its getter. It pairs a
     * fixed integer key with a SaveChangesTextLambda object. As a Func3, the block takes a scope
     * receiver, the composer and the change flags, in the same order as invokeSaveChangesText.
     */
    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> saveChangesTextLambda = new ComposableBlock(1149461768, new SaveChangesTextLambda(), false);

    /**
     * Public static entry that passes all three arguments unchanged to the private body, so the
     * body can be reached from outside the class. It returns whatever the body returns, which is
     * UnitValue.INSTANCE.
     */
    public static UnitValue invokeSaveChangesText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return saveChangesTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue saveChangesTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        // Bit 0 and bit 4 of changed decide skipping. changed = 16 gives 16 & 17 = 16, so the
        // group is skipped if composer.isSkipping() is also true. changed = 17 gives 17 and
        // changed = 0 gives 0, so both draw. When skipping, skipToGroupEnd runs and nothing is
        // emitted.
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws the fixed Arabic label in BaseColors.foreground with medium weight, leaving
            // the size at 0L and most other arguments null, 0 or false. The three integers after
            // composer go to BasicText.text as literals. Calls in this file that also pass a font
            // size use a different pair, so the literals change together with which arguments are
            // filled.
            BasicText.text("حفظ التعديلات", null, BaseColors.foreground, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns the block stored at class initialization on every call; nothing here rebuilds or
     * replaces it.
     */
    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getSaveChangesTextLambda$TVMainApp_release() {
        return saveChangesTextLambda;
    }

    /**
     * Same shape as the save-changes block: a Func3 under its own fixed integer key, wrapping a
     * CancelLabelLambda object.
     */
    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> cancelLabelLambda = new ComposableBlock(-1973234729, new CancelLabelLambda(), false);

    public static UnitValue invokeCancelLabel(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return cancelLabelBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue cancelLabelBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        // Same skip rule as every three-argument body in this class. A skip happens only when
        // changed & 17 equals 16, for example with 16 or 48, and the composer reports it is
        // skipping.
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws the hard-coded cancel label in AppColors textSecondary with default size and
            // weight. dismissLabelBody and cancelAltTextBody make an identical call, so a change
            // to one of the three leaves the other two as they were.
            BasicText.text("إلغاء", null, AppColors.INSTANCE.getTextSecondary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getCancelLabelLambda$TVMainApp_release() {
        return cancelLabelLambda;
    }

    /**
     * Two-argument block: unlike the Func3 blocks it takes only the composer and the change flags,
     * and its body tests the mask 3 rather than 17.
     */
    private static Func2<UiComposer, Integer, UnitValue> editProfileTitleLambda = new ComposableBlock(-1643513828, new EditProfileTitleLambda(), false);

    public static UnitValue invokeEditProfileTitle(UiComposer composer, int changed) {
        return editProfileTitleBody(composer, changed);
    }

    private static final UnitValue editProfileTitleBody(UiComposer composer, int changed) {
        // For two-argument bodies the low two bits decide. changed = 2 gives 2 & 3 = 2 and skips
        // when the composer is skipping. changed = 3 gives 3 and changed = 0 gives 0, so both
        // draw.
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Color and weight are read into locals first, then passed to the title call:
            // textPrimary at 18 sp with medium weight.
            long textPrimary = AppColors.INSTANCE.getTextPrimary_0d7_KjU();
            FontWeights weight = FontWeights.medium;
            BasicText.text("تعديل الملف الشخصي", null, textPrimary, TextUnits.sp(18), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getEditProfileTitleLambda$TVMainApp_release() {
        return editProfileTitleLambda;
    }

    /**
     * Two-argument block whose body shows an image rather than text.
     */
    private static Func2<UiComposer, Integer, UnitValue> logoImageLambda = new ComposableBlock(1029929794, new LogoImageLambda(), false);

    public static UnitValue invokeLogoImage(UiComposer composer, int changed) {
        return logoImageBody(composer, changed);
    }

    private static final UnitValue logoImageBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            // Early-return form. It behaves like the else-branch form used by the text bodies,
            // because nothing but the return follows the skip.
            return UnitValue.INSTANCE;
        }
        // Loads R.drawable.ic_logo_circle through PainterResources with the composer and shows it
        // with a fixed content-description string, using d.a.a passed through f.f with 8.0f.
        // appTitleHeaderBody loads the same drawable.
        ImageViews.image(PainterResources.painterResource(composer, R.drawable.ic_logo_circle), "شعار Nova", f.f(d.a.a, 8.0f), null, null, 0.0f, composer, 432, 120);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getLogoImageLambda$TVMainApp_release() {
        return logoImageLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> nameHintTextLambda = new ComposableBlock(2126359436, new NameHintTextLambda(), false);

    public static UnitValue invokeNameHintText(UiComposer composer, int changed) {
        return nameHintTextBody(composer, changed);
    }

    private static final UnitValue nameHintTextBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Hint text in AppColors textMuted at 13 sp with default weight. searchHistoryHintBody
            // uses the same color and size.
            BasicText.text("اكتب اسمك هنا...", null, AppColors.INSTANCE.getTextMuted_0d7_KjU(), TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getNameHintTextLambda$TVMainApp_release() {
        return nameHintTextLambda;
    }

    /**
     * EditIconLambda is constructed with the byte argument 0; the block itself follows the usual
     * two-argument pattern.
     */
    private static Func2<UiComposer, Integer, UnitValue> editIconLambda = new ComposableBlock(-1311655477, new EditIconLambda((byte) 0), false);

    public static UnitValue invokeEditIcon(UiComposer composer, int changed) {
        return editIconBody(composer, changed);
    }

    private static final UnitValue editIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Reads the shared static cache holder, so only a composition that finds it null builds
        // the vector. For example, the first call sees null, builds and stores the icon, and the
        // next call goes straight to drawing with the stored object.
        VectorIcon icon = EditIconCache.cached;
        if (icon == null) {
            // Build the vector once and keep it in the cache holder.
            VectorIcon.Builder builder = new VectorIcon.Builder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidFill fill = new SolidFill(BaseColors.foreground);
            IconPathBuilder path = new IconPathBuilder();
            // First subpath, in the 24 by 24 viewport given to the builder. It runs from (3,
            // 17.25) down to (3, 21), right by 3.75 to (6.75, 21), to (17.81, 9.94), back by
            // (-3.75, -3.75) to (14.06, 6.19) and then to the start, giving a closed four-sided
            // outline.
            path.moveTo(3.0F, 17.25F);
            path.verticalLineTo(21.0F);
            path.horizontalLineToRelative(3.75F);
            path.lineTo(17.81F, 9.94F);
            path.lineToRelative(-3.75F, -3.75F);
            path.lineTo(3.0F, 17.25F);
            path.close();
            // Second subpath, traced with relative steps: (20.71, 7.04) curves to (20.71, 5.63),
            // moves to (18.37, 3.29), curves to (16.96, 3.29), then goes to (15.13, 5.12), (18.88,
            // 8.87) and back to (20.71, 7.04). The offsets sum to zero in x and y, so close meets
            // the start exactly.
            path.moveTo(20.71F, 7.04F);
            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
            path.lineToRelative(-2.34F, -2.34F);
            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
            path.lineToRelative(-1.83F, 1.83F);
            path.lineToRelative(3.75F, 3.75F);
            path.lineToRelative(1.83F, -1.83F);
            path.close();
            // Both subpaths go into one path with a single SolidFill of BaseColors.foreground.
            // build() then produces the icon that is stored in EditIconCache.cached for later
            // calls.
            VectorIcon.Builder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            EditIconCache.cached = icon;
        }
        // Tinted with BaseColors.foreground, the same color as the fill, with an Arabic content
        // description and d.a.a passed through f.f with 6.0f.
        IconViews.icon(icon, "تعديل الملف", f.f(d.a.a, 6.0f), BaseColors.foreground, composer, 3504, 0);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getEditIconLambda$TVMainApp_release() {
        return editIconLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> cleanNowTextLambda = new ComposableBlock(433440277, new CleanNowTextLambda(), false);

    public static UnitValue invokeCleanNowText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return cleanNowTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue cleanNowTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The color comes from ColorValues.of on a fixed literal rather than from AppColors,
            // so changes to the shared palette do not affect this label. It is drawn with medium
            // weight at default size.
            BasicText.text("تنظيف الآن", null, ColorValues.of(4294948685L), 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getCleanNowTextLambda$TVMainApp_release() {
        return cleanNowTextLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> dismissLabelLambda = new ComposableBlock(-1708420201, new DismissLabelLambda(), false);

    public static UnitValue invokeDismissLabel(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return dismissLabelBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue dismissLabelBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same arguments as cancelLabelBody, but kept as a separate block under its own key.
            BasicText.text("إلغاء", null, AppColors.INSTANCE.getTextSecondary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getDismissLabelLambda$TVMainApp_release() {
        return dismissLabelLambda;
    }

    /**
     * Two-argument block for a question heading. Its body and clearWatchHistoryQuestionBody differ
     * only in their text.
     */
    private static Func2<UiComposer, Integer, UnitValue> clearCacheQuestionLambda = new ComposableBlock(-496639524, new ClearCacheQuestionLambda(), false);

    public static UnitValue invokeClearCacheQuestion(UiComposer composer, int changed) {
        return clearCacheQuestionBody(composer, changed);
    }

    private static final UnitValue clearCacheQuestionBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long textPrimary = AppColors.INSTANCE.getTextPrimary_0d7_KjU();
            FontWeights weight = FontWeights.medium;
            // Question text at 17 sp, one below the 18 sp profile title, in textPrimary with
            // medium weight.
            BasicText.text("تنظيف الذاكرة المؤقتة بالكامل؟", null, textPrimary, TextUnits.sp(17), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getClearCacheQuestionLambda$TVMainApp_release() {
        return clearCacheQuestionLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> confirmDangerTextLambda = new ComposableBlock(508898024, new ConfirmDangerTextLambda(), false);

    public static UnitValue invokeConfirmDangerText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return confirmDangerTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue confirmDangerTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Text comes from R.string.confirm, looked up through StringResources with the
            // composer, so it follows the app's string resources, unlike the hard-coded Arabic
            // labels. It is drawn in a fixed literal color with heavy weight.
            BasicText.text(StringResources.stringResource(composer, R.string.confirm), null, ColorValues.of(4294919236L), 0L, FontWeights.heavy, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getConfirmDangerTextLambda$TVMainApp_release() {
        return confirmDangerTextLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> cancelButtonTextLambda = new ComposableBlock(-1333577690, new CancelButtonTextLambda(), false);

    public static UnitValue invokeCancelButtonText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return cancelButtonTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue cancelButtonTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Resource-based cancel text in textPrimary with default weight, whereas the three
            // hard-coded cancel labels use textSecondary.
            BasicText.text(StringResources.stringResource(composer, R.string.cancel), null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getCancelButtonTextLambda$TVMainApp_release() {
        return cancelButtonTextLambda;
    }

    /**
     * ResetTitleTextLambda is constructed with the byte 1, while several other lambda objects here
     * receive 0; the block wrapping is otherwise the same.
     */
    private static Func2<UiComposer, Integer, UnitValue> resetTitleTextLambda = new ComposableBlock(323861697, new ResetTitleTextLambda((byte) 1), false);

    public static UnitValue invokeResetTitleText(UiComposer composer, int changed) {
        return resetTitleTextBody(composer, changed);
    }

    private static final UnitValue resetTitleTextBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Title from R.string.confirm_reset_title in textPrimary with medium weight; its
            // companion message below uses textSecondary and default weight.
            BasicText.text(StringResources.stringResource(composer, R.string.confirm_reset_title), null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getResetTitleTextLambda$TVMainApp_release() {
        return resetTitleTextLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> resetMessageTextLambda = new ComposableBlock(1550107488, new ResetMessageTextLambda((byte) 0), false);

    public static UnitValue invokeResetMessageText(UiComposer composer, int changed) {
        return resetMessageTextBody(composer, changed);
    }

    private static final UnitValue resetMessageTextBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Message from R.string.confirm_reset_msg at default size. Only the resource id and
            // color distinguish it from the title call's pattern.
            BasicText.text(StringResources.stringResource(composer, R.string.confirm_reset_msg), null, AppColors.INSTANCE.getTextSecondary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getResetMessageTextLambda$TVMainApp_release() {
        return resetMessageTextLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> okTextLambda = new ComposableBlock(-355728635, new OkTextLambda(), false);

    public static UnitValue invokeOkText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return okTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue okTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Resource-based OK text in AppColors goldAccent with medium weight. closeTextBody and
            // agreeTextBody make the same call with other string ids.
            BasicText.text(StringResources.stringResource(composer, R.string.ok), null, AppColors.INSTANCE.getGoldAccent_0d7_KjU(), 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getOkTextLambda$TVMainApp_release() {
        return okTextLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> appTitleHeaderLambda = new ComposableBlock(-1353220706, new AppTitleHeaderLambda((byte) 0), false);

    public static UnitValue invokeAppTitleHeader(UiComposer composer, int changed) {
        return appTitleHeaderBody(composer, changed);
    }

    private static final UnitValue appTitleHeaderBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // d.a.a is the plain modifier shared by the column and its children. The column gets
            // it passed through g.e with 1.0F, while the image and spacer build their own
            // modifiers from d.a.a.
            d.a modifier = d.a.a;
            d fullWidth = g.e(modifier, 1.0F);
            // The column arranges children from the top and centers them horizontally. The policy,
            // key hash, local map and modifier are all computed before the node starts, because
            // they are written onto it right after it is created or reused.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Presets.centerHorizontally, composer, 48);
            int keyHash = composer.compoundKeyHash();
            LocalValueMap localMap = composer.currentLocalMap();
            // c.c is applied to fullWidth with the composer, and its result is what gets set as
            // the node's modifier below.
            d materialized = c.c(composer, fullWidth);
            e$a nodeConstructor = UiNodeOps.Setters.constructor;
            // A null applier leads to ApplierCheck.invalidApplier(). The throw null after it
            // raises a NullPointerException if that call returns, so node creation never runs
            // without an applier.
            if (composer.applier() == null) {
                ApplierCheck.invalidApplier();
                throw null;
            }
            // Opens the node. Everything emitted until endNode below is nested inside it, so the
            // image, spacer and title become children of this column only while endNode stays
            // after them.
            composer.startReusableNode();
            // On first composition the composer is inserting, and a new node is created with the
            // shared constructor. On later passes the existing node is reused instead.
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // Measure policy and local map are written through NodeUpdater.set on every
            // non-skipped pass.
            NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
            UiNodeOps.Setters.KeyHashSetter keyHashSetter = UiNodeOps.Setters.setKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value. A first pass therefore writes it, while a later pass where both values are,
            // say, 42 leaves it alone.
            if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashApplier.update(keyHash, composer, keyHash, keyHashSetter);
            }
            // The modifier is set last, after the key hash.
            NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
            // Logo drawable without a content description, sized with d.a.a passed through g.l
            // with 60.0F. The spacer after it puts g.g with 8.0F between the logo and the title.
            ImageViews.image(PainterResources.painterResource(composer, R.drawable.ic_logo_circle), null, g.l(modifier, 60.0F), null, null, 0.0F, composer, 432, 120);
            Spacers.spacer(composer, g.g(modifier, 8.0F));
            long textPrimary = AppColors.INSTANCE.getTextPrimary_0d7_KjU();
            FontWeights weight = FontWeights.medium;
            // Title at 20 sp in textPrimary with medium weight, the last child inside the column.
            BasicText.text("Nova Vision Prime", null, textPrimary, TextUnits.sp(20), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // Closes the column opened by startReusableNode. The skipping branch opens no node and
            // so never reaches this call.
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getAppTitleHeaderLambda$TVMainApp_release() {
        return appTitleHeaderLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> platformDescriptionLambda = new ComposableBlock(-1881586307, new PlatformDescriptionLambda(), false);

    public static UnitValue invokePlatformDescription(UiComposer composer, int changed) {
        return platformDescriptionBody(composer, changed);
    }

    private static final UnitValue platformDescriptionBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long textSecondary = AppColors.INSTANCE.getTextSecondary_0d7_KjU();
            // Paragraph text at 14 sp with a 22 sp line height, in textSecondary and
            // FontFamilies.bodyFamily, with a TextAlignment built from 3. Because size, family,
            // alignment and line height are all supplied, the trailing integers differ from the
            // short labels' ones.
            long fontSize = TextUnits.sp(14);
            long lineHeight = TextUnits.sp(22);
            BasicText.text("\u0645\u0646\u0635\u0629 \u0646\u0648\u0641\u0627 \u0641\u064a\u062c\u0646 (Nova Vision) \u0647\u064a \u0628\u0648\u0627\u0628\u062a\u0643 \u0627\u0644\u0645\u062a\u0643\u0627\u0645\u0644\u0629 \u0644\u0644\u062a\u0631\u0641\u064a\u0647 \u0627\u0644\u0631\u0642\u0645\u064a. \u064a\u062c\u0645\u0639 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0628\u064a\u0646 \u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0628\u0627\u0634\u0631 \u0644\u0644\u0642\u0646\u0648\u0627\u062a \u0627\u0644\u0639\u0627\u0644\u0645\u064a\u0629\u060c \u0648\u0645\u0643\u062a\u0628\u0629 \u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0636\u062e\u0645\u0629 \u064a\u062a\u0645 \u062a\u062d\u062f\u064a\u062b\u0647\u0627 \u064a\u0648\u0645\u064a\u0627\u064b \u0628\u062c\u0648\u062f\u0629 \u0639\u0627\u0644\u064a\u0629\u060c \u0628\u0627\u0644\u0625\u0636\u0627\u0641\u0629 \u0625\u0644\u0649 \u0642\u0633\u0645 \u062e\u0627\u0635 \u0644\u0645\u062a\u0627\u0628\u0639\u0629 \u0646\u062a\u0627\u0626\u062c \u0648\u0645\u0648\u0627\u0639\u064a\u062f \u0645\u0628\u0627\u0631\u064a\u0627\u062a \u0643\u0631\u0629 \u0627\u0644\u0642\u062f\u0645 \u0644\u062d\u0638\u0629 \u0628\u0644\u062d\u0638\u0629. \u0643\u0644 \u0630\u0644\u0643 \u0628\u0648\u0627\u062c\u0647\u0629 \u0633\u064a\u0646\u0645\u0627\u0626\u064a\u0629 \u0645\u0644\u0647\u0645\u0629 \u0645\u0635\u0645\u0645\u0629 \u0644\u062a\u0648\u0641\u064a\u0631 \u062a\u062c\u0631\u0628\u0629 \u0645\u0634\u0627\u0647\u062f\u0629 \u0641\u0631\u064a\u062f\u0629 \u0644\u0627 \u0645\u062b\u064a\u0644 \u0644\u0647\u0627.",
                    null, textSecondary, fontSize, null, FontFamilies.bodyFamily, 0L, new TextAlignment(3), lineHeight, 0, false, 0, 0, null, composer, 3462, 6, 129458);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getPlatformDescriptionLambda$TVMainApp_release() {
        return platformDescriptionLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> closeTextLambda = new ComposableBlock(-1927578926, new CloseTextLambda(), false);

    public static UnitValue invokeCloseText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return closeTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue closeTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Resource-based close text from R.string.close in goldAccent with medium weight.
            BasicText.text(StringResources.stringResource(composer, R.string.close), null, AppColors.INSTANCE.getGoldAccent_0d7_KjU(), 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getCloseTextLambda$TVMainApp_release() {
        return closeTextLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> privacyPolicyHeaderLambda = new ComposableBlock(-797750165, new PrivacyPolicyHeaderLambda(), false);

    public static UnitValue invokePrivacyPolicyHeader(UiComposer composer, int changed) {
        return privacyPolicyHeaderBody(composer, changed);
    }

    private static final UnitValue privacyPolicyHeaderBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Same node sequence as appTitleHeaderBody, but with a row arranged from the start and
        // centered vertically, and plain d.a.a as its own modifier.
        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.Presets.centerVertically, composer, 48);
        int keyHash = composer.compoundKeyHash();
        LocalValueMap localMap = composer.currentLocalMap();
        d.a modifier = d.a.a;
        d materialized = c.c(composer, modifier);
        e$a nodeConstructor = UiNodeOps.Setters.constructor;
        // Same applier check as in the column bodies. Without an applier the method ends in an
        // exception before any node is opened.
        if (composer.applier() == null) {
            ApplierCheck.invalidApplier();
            throw null;
        }
        // Opens the row; the icon, spacer and title below are its children until endNode.
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
        UiNodeOps.Setters.KeyHashSetter keyHashSetter = UiNodeOps.Setters.setKeyHash;
        if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashApplier.update(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
        // Lazily filled cache for this header's icon. A null value means this is the first use, so
        // the vector is built below and stored.
        VectorIcon icon = PrivacyTipIconCache.cached;
        if (icon == null) {
            // Build the vector once and keep it in the cache holder.
            VectorIcon.Builder builder = new VectorIcon.Builder("Filled.PrivacyTip", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidFill fill = new SolidFill(BaseColors.foreground);
            IconPathBuilder path = new IconPathBuilder();
            // Outer outline: from (12, 1) to (3, 5), down 6 to (3, 11), a curve ending at (12,
            // 23), another ending at (21, 11), up to (21, 5) and back to (12, 1).
            path.moveTo(12.0F, 1.0F);
            path.lineTo(3.0F, 5.0F);
            path.verticalLineToRelative(6.0F);
            path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
            path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
            path.verticalLineTo(5.0F);
            path.lineTo(12.0F, 1.0F);
            path.lineTo(12.0F, 1.0F);
            path.close();
            // Two smaller closed rectangles follow: a 2 by 2 square from (11, 7) to (13, 9), then
            // a 2 by 6 bar from (11, 11) to (13, 17). All three subpaths share one foreground
            // fill.
            path.moveTo(11.0F, 7.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(2.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineTo(7.0F);
            path.close();
            path.moveTo(11.0F, 11.0F);
            path.horizontalLineToRelative(2.0F);
            path.verticalLineToRelative(6.0F);
            path.horizontalLineToRelative(-2.0F);
            path.verticalLineTo(11.0F);
            path.close();
            VectorIcon.Builder.addPath(builder, path.nodes, fill);
            icon = builder.build();
            PrivacyTipIconCache.cached = icon;
        }
        AppColors colors = AppColors.INSTANCE;
        // Icon tinted goldAccent with no description and no modifier. Icon calls here that pass a
        // modifier use 3504 and 0 in place of the 3120 and 4 passed here.
        IconViews.icon(icon, null, null, colors.getGoldAccent_0d7_KjU(), composer, 3120, 4);
        // A spacer built from d.a.a through g.o with 12.0F separates icon and title.
        Spacers.spacer(composer, g.o(modifier, 12.0F));
        long textPrimary = colors.getTextPrimary_0d7_KjU();
        FontWeights weight = FontWeights.medium;
        // Header title at 20 sp in textPrimary with medium weight; termsHeaderBody ends with the
        // same call and other text.
        BasicText.text("سياسة الخصوصية", null, textPrimary, TextUnits.sp(20), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        // Closes the row, so the icon, spacer and title all stay inside it.
        composer.endNode();
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getPrivacyPolicyHeaderLambda$TVMainApp_release() {
        return privacyPolicyHeaderLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> privacyPolicyContentLambda = new ComposableBlock(-103103158, new PrivacyPolicyContentLambda(), false);

    public static UnitValue invokePrivacyPolicyContent(UiComposer composer, int changed) {
        return privacyPolicyContentBody(composer, changed);
    }

    private static final UnitValue privacyPolicyContentBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Builds a vertically scrollable modifier from d.a.a and the state returned by
        // ScrollSupport.rememberScroll. It becomes the column's own modifier, so all the sections
        // scroll together.
        d scrollModifier = ScrollSupport.verticalScroll(d.a.a, ScrollSupport.rememberScroll(composer));
        // Column from the top, aligned to start. The last argument is 0 here, while the header
        // bodies pass 48.
        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Presets.start, composer, 0);
        int keyHash = composer.compoundKeyHash();
        LocalValueMap localMap = composer.currentLocalMap();
        d materialized = c.c(composer, scrollModifier);
        e$a nodeConstructor = UiNodeOps.Setters.constructor;
        if (composer.applier() == null) {
            ApplierCheck.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, columnPolicy);
        NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
        UiNodeOps.Setters.KeyHashSetter keyHashSetter = UiNodeOps.Setters.setKeyHash;
        if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashApplier.update(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
        // Five PrivacySection calls follow, each passing a numbered title, a paragraph and the
        // composer with 54. Because the column stacks them from the top, their order in the code
        // is the order on screen.
        ProfileAndFavoritesKt.PrivacySection("1. \u062c\u0645\u0639 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a",
                "\u0646\u0642\u0648\u0645 \u0628\u062c\u0645\u0639 \u0627\u0644\u062d\u062f \u0627\u0644\u0623\u062f\u0646\u0649 \u0645\u0646 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062a\u0642\u0646\u064a\u0629 (\u0645\u062b\u0644 \u0645\u0639\u0631\u0641 \u0627\u0644\u062c\u0647\u0627\u0632 \u0648\u0646\u0648\u0639 \u0627\u0644\u0646\u0638\u0627\u0645) \u0644\u0636\u0645\u0627\u0646 \u0645\u0632\u0627\u0645\u0646\u0629 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0648\u062a\u0648\u0641\u064a\u0631 \u062a\u062c\u0631\u0628\u0629 \u0645\u0633\u062a\u0642\u0631\u0629. \u0644\u0627 \u0646\u062c\u0645\u0639 \u0623\u064a \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u062a\u0639\u0631\u064a\u0641\u064a\u0629 \u0634\u062e\u0635\u064a\u0629 (\u0645\u062b\u0644 \u0627\u0644\u0627\u0633\u0645 \u0623\u0648 \u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a) \u062f\u0648\u0646 \u0645\u0648\u0627\u0641\u0642\u062a\u0643 \u0627\u0644\u0635\u0631\u064a\u062d\u0629.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("2. \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0645\u0639\u0644\u0648\u0645\u0627\u062a",
                "\u062a\u064f\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0644\u062a\u062d\u0633\u064a\u0646 \u0623\u062f\u0627\u0621 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u060c \u0648\u062a\u062e\u0635\u064a\u0635 \u062a\u062c\u0631\u0628\u0629 \u0627\u0644\u0639\u0631\u0636\u060c \u0648\u0625\u0631\u0633\u0627\u0644 \u062a\u0646\u0628\u064a\u0647\u0627\u062a \u0628\u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0627\u0644\u062c\u062f\u064a\u062f \u0627\u0644\u0630\u064a \u0642\u062f \u064a\u0647\u0645\u0643.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("3. \u062e\u062f\u0645\u0627\u062a \u0627\u0644\u0637\u0631\u0641 \u0627\u0644\u062b\u0627\u0644\u062b",
                "\u064a\u0639\u062a\u0645\u062f \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0639\u0644\u0649 \u062e\u062f\u0645\u0627\u062a \u0645\u0648\u062b\u0648\u0642\u0629 \u0645\u062b\u0644 Firebase \u0644\u0625\u062f\u0627\u0631\u0629 \u0642\u0648\u0627\u0639\u062f \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0648 TMDB \u0644\u062c\u0644\u0628 \u0645\u0644\u0635\u0642\u0627\u062a \u0648\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0644\u0623\u0641\u0644\u0627\u0645. \u062a\u062e\u0636\u0639 \u0647\u0630\u0647 \u0627\u0644\u062e\u062f\u0645\u0627\u062a \u0644\u0633\u064a\u0627\u0633\u0627\u062a \u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0647\u0627.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("4. \u062d\u0645\u0627\u064a\u0629 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a",
                "\u0646\u0644\u062a\u0632\u0645 \u0628\u0623\u0639\u0644\u0649 \u0645\u0639\u0627\u064a\u064a\u0631 \u0627\u0644\u0623\u0645\u0627\u0646 \u0644\u062d\u0645\u0627\u064a\u0629 \u0628\u064a\u0627\u0646\u0627\u062a\u0643 \u0645\u0646 \u0627\u0644\u0648\u0635\u0648\u0644 \u063a\u064a\u0631 \u0627\u0644\u0645\u0635\u0631\u062d \u0628\u0647\u060c \u0648\u0646\u0633\u062a\u062e\u062f\u0645 \u062a\u0642\u0646\u064a\u0627\u062a \u062a\u0634\u0641\u064a\u0631 \u0645\u062a\u0637\u0648\u0631\u0629 \u0644\u062a\u0623\u0645\u064a\u0646 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u064a\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0648\u0627\u0644\u0633\u064a\u0631\u0641\u0631.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("5. \u062d\u0642\u0648\u0642 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645",
                "\u0644\u062f\u064a\u0643 \u0627\u0644\u062d\u0642 \u0627\u0644\u0643\u0627\u0645\u0644 \u0641\u064a \u0645\u0633\u062d \u0643\u0627\u0641\u0629 \u0628\u064a\u0627\u0646\u0627\u062a\u0643 \u0648\u062a\u0641\u0636\u064a\u0644\u0627\u062a\u0643 \u0645\u0646 \u062e\u0644\u0627\u0644 \u062e\u064a\u0627\u0631 '\u0625\u0639\u0627\u062f\u0629 \u0636\u0628\u0637 \u0627\u0644\u062a\u0637\u0628\u064a\u0642' \u0627\u0644\u0645\u0648\u062c\u0648\u062f \u0641\u064a \u0648\u0627\u062c\u0647\u0629 \u0627\u0644\u0645\u0644\u0641 \u0627\u0644\u0634\u062e\u0635\u064a \u0641\u064a \u0623\u064a \u0648\u0642\u062a.",
                composer, 54);
        // Closes the column only after all five sections, keeping each of them inside the
        // scrolling node.
        composer.endNode();
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getPrivacyPolicyContentLambda$TVMainApp_release() {
        return privacyPolicyContentLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> agreeTextLambda = new ComposableBlock(-775178539, new AgreeTextLambda(), false);

    public static UnitValue invokeAgreeText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return agreeTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue agreeTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Resource-based agree text from R.string.agree in goldAccent with medium weight.
            BasicText.text(StringResources.stringResource(composer, R.string.agree), null, AppColors.INSTANCE.getGoldAccent_0d7_KjU(), 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getAgreeTextLambda$TVMainApp_release() {
        return agreeTextLambda;
    }

    /**
     * TermsHeaderLambda is constructed with the byte 1; the body follows the row-header pattern of
     * privacyPolicyHeaderBody.
     */
    private static Func2<UiComposer, Integer, UnitValue> termsHeaderLambda = new ComposableBlock(-110225316, new TermsHeaderLambda((byte) 1), false);

    public static UnitValue invokeTermsHeader(UiComposer composer, int changed) {
        return termsHeaderBody(composer, changed);
    }

    private static final UnitValue termsHeaderBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same row setup as privacyPolicyHeaderBody: start arrangement, vertical centering,
            // plain d.a.a modifier. Here the work sits in the else branch instead of after an
            // early return.
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.Presets.centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash();
            LocalValueMap localMap = composer.currentLocalMap();
            d.a modifier = d.a.a;
            d materialized = c.c(composer, modifier);
            e$a nodeConstructor = UiNodeOps.Setters.constructor;
            // Same applier check as the other layout bodies; a null applier ends in an exception
            // before the row opens.
            if (composer.applier() == null) {
                ApplierCheck.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
            UiNodeOps.Setters.KeyHashSetter keyHashSetter = UiNodeOps.Setters.setKeyHash;
            if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashApplier.update(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
            // Lazily filled cache for this header's icon. Only a null value triggers the four-path
            // build below.
            VectorIcon icon = GavelIconCache.cached;
            if (icon == null) {
                // Build the vector once and keep it in the cache holder.
                VectorIcon.Builder builder = new VectorIcon.Builder("Filled.Gavel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                long fillColor = BaseColors.foreground;
                SolidFill fill = new SolidFill(fillColor);
                // This icon is built from PathStep lists directly rather than through
                // IconPathBuilder. Each list starts with capacity 32, gets its steps plus the
                // shared PathStep.Close.INSTANCE, and is added as its own path with its own
                // SolidFill of the same foreground color.
                ArrayList list = new ArrayList<>(32);
                // First bar: from (5.25, 8.069) by (2.83, -2.827) to (8.08, 5.242), by (14.134,
                // 14.15) to (22.214, 19.392), by (-2.83, 2.827) to (19.384, 22.219), then closed.
                list.add(new PathStep.MoveTo(5.25F, 8.069F));
                list.add(new PathStep.RelativeLineTo(2.83F, -2.827F));
                list.add(new PathStep.RelativeLineTo(14.134F, 14.15F));
                list.add(new PathStep.RelativeLineTo(-2.83F, 2.827F));
                PathStep.Close close = PathStep.Close.INSTANCE;
                list.add(close);
                VectorIcon.Builder.addPath(builder, list, fill);
                SolidFill fill1 = new SolidFill(fillColor);
                ArrayList list1 = new ArrayList<>(32);
                // Second path: from (9.486, 3.827) to (12.314, 0.998), then (17.972, 6.654), then
                // (15.144, 9.483), then closed.
                list1.add(new PathStep.MoveTo(9.486F, 3.827F));
                list1.add(new PathStep.RelativeLineTo(2.828F, -2.829F));
                list1.add(new PathStep.RelativeLineTo(5.658F, 5.656F));
                list1.add(new PathStep.RelativeLineTo(-2.828F, 2.829F));
                list1.add(close);
                VectorIcon.Builder.addPath(builder, list1, fill1);
                SolidFill fill2 = new SolidFill(fillColor);
                ArrayList list2 = new ArrayList<>(32);
                // Third path: from (0.999, 12.315) to (3.827, 9.487), then (9.484, 15.144), then
                // (6.656, 17.972), then closed.
                list2.add(new PathStep.MoveTo(0.999F, 12.315F));
                list2.add(new PathStep.RelativeLineTo(2.828F, -2.828F));
                list2.add(new PathStep.RelativeLineTo(5.657F, 5.657F));
                list2.add(new PathStep.RelativeLineTo(-2.828F, 2.828F));
                list2.add(close);
                VectorIcon.Builder.addPath(builder, list2, fill2);
                SolidFill fill3 = new SolidFill(fillColor);
                ArrayList list3 = new ArrayList<>(32);
                // Last path is a 12 by 2 rectangle, from (1, 21) right to (13, 21), down to (13,
                // 23) and back left to (1, 23).
                list3.add(new PathStep.MoveTo(1.0F, 21.0F));
                list3.add(new PathStep.RelativeHorizontalTo(12.0F));
                list3.add(new PathStep.RelativeVerticalTo(2.0F));
                list3.add(new PathStep.RelativeHorizontalTo(-12.0F));
                list3.add(close);
                VectorIcon.Builder.addPath(builder, list3, fill3);
                // All four paths are in the builder by now. build() produces the icon, and storing
                // it in GavelIconCache.cached stops later compositions from rebuilding it.
                icon = builder.build();
                GavelIconCache.cached = icon;
            }
            AppColors colors = AppColors.INSTANCE;
            // Gold-accent icon, 12.0F spacer and 20 sp title, as in the privacy header.
            IconViews.icon(icon, null, null, colors.getGoldAccent_0d7_KjU(), composer, 3120, 4);
            Spacers.spacer(composer, g.o(modifier, 12.0F));
            long textPrimary = colors.getTextPrimary_0d7_KjU();
            FontWeights weight = FontWeights.medium;
            BasicText.text("شروط الخدمة", null, textPrimary, TextUnits.sp(20), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
            // Closes the row opened above; in the skipping branch no row is opened.
            composer.endNode();
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getTermsHeaderLambda$TVMainApp_release() {
        return termsHeaderLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> termsContentLambda = new ComposableBlock(-51004579, new TermsContentLambda(), false);

    public static UnitValue invokeTermsContent(UiComposer composer, int changed) {
        return termsContentBody(composer, changed);
    }

    private static final UnitValue termsContentBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Same scrollable, top-and-start column setup as privacyPolicyContentBody.
        d scrollModifier = ScrollSupport.verticalScroll(d.a.a, ScrollSupport.rememberScroll(composer));
        ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Presets.start, composer, 0);
        int keyHash = composer.compoundKeyHash();
        LocalValueMap localMap = composer.currentLocalMap();
        d materialized = c.c(composer, scrollModifier);
        e$a nodeConstructor = UiNodeOps.Setters.constructor;
        if (composer.applier() == null) {
            ApplierCheck.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, columnPolicy);
        NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
        UiNodeOps.Setters.KeyHashSetter keyHashSetter = UiNodeOps.Setters.setKeyHash;
        if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashApplier.update(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
        // Reuses ProfileAndFavoritesKt.PrivacySection for the five numbered terms paragraphs, with
        // the same argument pattern and the same 54 as in privacyPolicyContentBody.
        ProfileAndFavoritesKt.PrivacySection("1. \u0642\u0628\u0648\u0644 \u0627\u0644\u0634\u0631\u0648\u0637",
                "\u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645\u0643 \u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0623\u0641\u0642 \u0641\u064a\u062c\u0646\u060c \u0641\u0625\u0646\u0643 \u062a\u0648\u0627\u0641\u0642 \u0639\u0644\u0649 \u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645 \u0628\u0643\u0627\u0641\u0629 \u0627\u0644\u0634\u0631\u0648\u0637 \u0627\u0644\u0645\u0630\u0643\u0648\u0631\u0629 \u0647\u0646\u0627. \u0625\u0630\u0627 \u0643\u0646\u062a \u0644\u0627 \u062a\u0648\u0627\u0641\u0642 \u0639\u0644\u0649 \u0623\u064a \u0628\u0646\u062f\u060c \u0641\u064a\u0631\u062c\u0649 \u0627\u0644\u062a\u0648\u0642\u0641 \u0639\u0646 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("2. \u062d\u0642\u0648\u0642 \u0627\u0644\u0645\u062d\u062a\u0648\u0649",
                "\u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u064a\u0648\u0641\u0631 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0648\u0623\u062e\u0628\u0627\u0631 \u0631\u064a\u0627\u0636\u064a\u0629 \u0648\u0628\u064a\u0627\u0646\u0627\u062a \u0648\u0635\u0641\u064a\u0629 \u0644\u0644\u0623\u0641\u0644\u0627\u0645 \u0645\u0646 \u0645\u0635\u0627\u062f\u0631 \u0637\u0631\u0641 \u062b\u0627\u0644\u062b. \u0644\u0627 \u064a\u062a\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0633\u0624\u0648\u0644\u064a\u0629 \u0645\u0628\u0627\u0634\u0631\u0629 \u0639\u0646 \u062f\u0642\u0629 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0623\u0648 \u062d\u0642\u0648\u0642 \u0627\u0644\u0628\u062b \u0627\u0644\u0645\u0648\u0641\u0631\u0629 \u0645\u0646 \u0642\u0628\u0644 \u0627\u0644\u0645\u0632\u0648\u062f\u064a\u0646 \u0627\u0644\u062e\u0627\u0631\u062c\u064a\u064a\u0646.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("3. \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0645\u0634\u0631\u0648\u0639",
                "\u064a\u064f\u0645\u0646\u0639 \u0645\u0646\u0639\u0627\u064b \u0628\u0627\u062a\u0627\u064b \u0645\u062d\u0627\u0648\u0644\u0629 \u0627\u0633\u062a\u062e\u0631\u0627\u062c \u0623\u0643\u0648\u0627\u062f \u0627\u0644\u062a\u0637\u0628\u064a\u0642 (Reverse Engineering) \u0623\u0648 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0623\u064a \u0633\u0643\u0631\u0628\u062a\u0627\u062a \u0622\u0644\u064a\u0629 \u0644\u0644\u062a\u0623\u062b\u064a\u0631 \u0639\u0644\u0649 \u0623\u062f\u0627\u0621 \u0627\u0644\u0633\u064a\u0631\u0641\u0631\u0627\u062a \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0646\u0627.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("4. \u0627\u0644\u0645\u0633\u0624\u0648\u0644\u064a\u0629 \u0627\u0644\u0642\u0627\u0646\u0648\u0646\u064a\u0629",
                "\u064a\u062a\u0645 \u062a\u0642\u062f\u064a\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 '\u0643\u0645\u0627 \u0647\u0648' \u062f\u0648\u0646 \u0623\u064a \u0636\u0645\u0627\u0646\u0627\u062a \u0635\u0631\u064a\u062d\u0629 \u0623\u0648 \u0636\u0645\u0646\u064a\u0629. \u0646\u062d\u0646 \u0644\u0627 \u0646\u062a\u062d\u0645\u0644 \u0627\u0644\u0645\u0633\u0624\u0648\u0644\u064a\u0629 \u0639\u0646 \u0623\u064a \u062e\u0633\u0627\u0626\u0631 \u0645\u0628\u0627\u0634\u0631\u0629 \u0623\u0648 \u063a\u064a\u0631 \u0645\u0628\u0627\u0634\u0631\u0629 \u0646\u0627\u062a\u062c\u0629 \u0639\u0646 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0623\u0648 \u0639\u062f\u0645 \u0627\u0644\u0642\u062f\u0631\u0629 \u0639\u0644\u0649 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u062e\u062f\u0645\u0629.",
                composer, 54);
        ProfileAndFavoritesKt.PrivacySection("5. \u0627\u0644\u062a\u0639\u062f\u064a\u0644\u0627\u062a",
                "\u0646\u062d\u062a\u0641\u0638 \u0628\u0627\u0644\u062d\u0642 \u0641\u064a \u062a\u0639\u062f\u064a\u0644 \u0647\u0630\u0647 \u0627\u0644\u0634\u0631\u0648\u0637 \u0641\u064a \u0623\u064a \u0648\u0642\u062a. \u0627\u0633\u062a\u0645\u0631\u0627\u0631\u0643 \u0641\u064a \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0628\u0639\u062f \u0646\u0634\u0631 \u0627\u0644\u062a\u0639\u062f\u064a\u0644\u0627\u062a \u064a\u0639\u062a\u0628\u0631 \u0642\u0628\u0648\u0644\u0627\u064b \u0636\u0645\u0646\u064a\u0627\u064b \u0628\u0647\u0627.",
                composer, 54);
        // Closes the column after the fifth section.
        composer.endNode();
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getTermsContentLambda$TVMainApp_release() {
        return termsContentLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> backIconLambda = new ComposableBlock(-1074639947, new BackIconLambda(), false);

    public static UnitValue invokeBackIcon(UiComposer composer, int changed) {
        return backIconBody(composer, changed);
    }

    private static final UnitValue backIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // ArrowBackIcon.get() supplies the vector, tinted textPrimary with an English content
        // description and no modifier. backArrowIconBody makes the same call under a different
        // key.
        IconViews.icon(ArrowBackIcon.get(), "Back", null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3120, 4);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getBackIconLambda$TVMainApp_release() {
        return backIconLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> searchFavoritesHintLambda = new ComposableBlock(371358077, new SearchFavoritesHintLambda(), false);

    public static UnitValue invokeSearchFavoritesHint(UiComposer composer, int changed) {
        return searchFavoritesHintBody(composer, changed);
    }

    private static final UnitValue searchFavoritesHintBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Hint text in textMuted at default size and weight; the history hint below sets 13 sp
            // instead.
            BasicText.text("البحث في المفضلات...", null, AppColors.INSTANCE.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getSearchFavoritesHintLambda$TVMainApp_release() {
        return searchFavoritesHintLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> mutedIconLambda = new ComposableBlock(-1324665282, new MutedIconLambda((byte) 0), false);

    public static UnitValue invokeMutedIcon(UiComposer composer, int changed) {
        return mutedIconBody(composer, changed);
    }

    private static final UnitValue mutedIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Search icon in textMuted with no description or modifier. placeholderIconBody makes the
        // same call.
        IconViews.icon(SearchIcon.get(), null, null, AppColors.INSTANCE.getTextMuted_0d7_KjU(), composer, 3120, 4);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getMutedIconLambda$TVMainApp_release() {
        return mutedIconLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> removeIconLambda = new ComposableBlock(-1023822733, new RemoveIconLambda(), false);

    public static UnitValue invokeRemoveIcon(UiComposer composer, int changed) {
        return removeIconBody(composer, changed);
    }

    private static final UnitValue removeIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Remove icon in goldAccent with a description and d.a.a passed through g.l with 24.0f.
        // Because a modifier is passed, the trailing values are 3504 and 0.
        IconViews.icon(RemoveIcon.get(), "Remove", g.l(d.a.a, 24.0f), AppColors.INSTANCE.getGoldAccent_0d7_KjU(), composer, 3504, 0);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getRemoveIconLambda$TVMainApp_release() {
        return removeIconLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> backArrowIconLambda = new ComposableBlock(2074273780, new BackArrowIconLambda((byte) 0), false);

    public static UnitValue invokeBackArrowIcon(UiComposer composer, int changed) {
        return backArrowIconBody(composer, changed);
    }

    private static final UnitValue backArrowIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Same icon, tint and description as backIconBody.
        IconViews.icon(ArrowBackIcon.get(), "Back", null, AppColors.INSTANCE.getTextPrimary_0d7_KjU(), composer, 3120, 4);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getBackArrowIconLambda$TVMainApp_release() {
        return backArrowIconLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> clearAllSectionLambda = new ComposableBlock(-590836881, new ClearAllSectionLambda(), false);

    public static UnitValue invokeClearAllSection(UiComposer composer, int changed) {
        return clearAllSectionBody(composer, changed);
    }

    private static final UnitValue clearAllSectionBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        d.a modifier = d.a.a;
        // The row's own modifier is d.a.a passed through f.g with 12.0F and 8.0F, unlike the
        // header rows, which use d.a.a alone.
        d padded = f.g(modifier, 12.0F, 8.0F);
        RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, Alignments.Presets.centerVertically, composer, 48);
        int keyHash = composer.compoundKeyHash();
        LocalValueMap localMap = composer.currentLocalMap();
        d materialized = c.c(composer, padded);
        e$a nodeConstructor = UiNodeOps.Setters.constructor;
        // Same applier check as the other layout bodies; without an applier no row is opened.
        if (composer.applier() == null) {
            ApplierCheck.invalidApplier();
            throw null;
        }
        // Opens the row that holds the icon, spacer and label until endNode.
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setMeasurePolicy, rowPolicy);
        NodeUpdater.set(composer, UiNodeOps.Setters.setLocalMap, localMap);
        UiNodeOps.Setters.KeyHashSetter keyHashSetter = UiNodeOps.Setters.setKeyHash;
        if (composer.isInserting() || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
            KeyHashApplier.update(keyHash, composer, keyHash, keyHashSetter);
        }
        NodeUpdater.set(composer, UiNodeOps.Setters.setModifier, materialized);
        // Icon and label each build the same literal color separately with ColorValues.of, and
        // clearAllTextBody builds it too, so these three places hold the literal independently.
        // The icon gets an Arabic description and g.l with 18.0F.
        VectorIcon icon = DeleteSweepIcon.get();
        long dangerColor = ColorValues.of(4294922834L);
        IconViews.icon(icon, "مسح السجل", g.l(modifier, 18.0F), dangerColor, composer, 3504, 0);
        // A spacer built from d.a.a through g.o with 6.0F, half the 12.0F used in the headers.
        Spacers.spacer(composer, g.o(modifier, 6.0F));
        // Label at 12 sp with medium weight, the smallest text size in this class.
        BasicText.text("مسح الكل", null, ColorValues.of(4294922834L), TextUnits.sp(12), FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        // Closes the row after the label.
        composer.endNode();
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getClearAllSectionLambda$TVMainApp_release() {
        return clearAllSectionLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> searchHistoryHintLambda = new ComposableBlock(-500272987, new SearchHistoryHintLambda(), false);

    public static UnitValue invokeSearchHistoryHint(UiComposer composer, int changed) {
        return searchHistoryHintBody(composer, changed);
    }

    private static final UnitValue searchHistoryHintBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Hint text in textMuted at 13 sp, the same style as the name hint.
        BasicText.text("ابحث في سجل المشاهدة...", null, AppColors.INSTANCE.getTextMuted_0d7_KjU(), TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getSearchHistoryHintLambda$TVMainApp_release() {
        return searchHistoryHintLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> placeholderIconLambda = new ComposableBlock(-1768943066, new PlaceholderIconLambda(), false);

    public static UnitValue invokePlaceholderIcon(UiComposer composer, int changed) {
        return placeholderIconBody(composer, changed);
    }

    private static final UnitValue placeholderIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Same icon, tint and arguments as mutedIconBody, under its own key.
        IconViews.icon(SearchIcon.get(), null, null, AppColors.INSTANCE.getTextMuted_0d7_KjU(), composer, 3120, 4);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getPlaceholderIconLambda$TVMainApp_release() {
        return placeholderIconLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> goldIconLambda = new ComposableBlock(803673456, new GoldIconLambda(), false);

    public static UnitValue invokeGoldIcon(UiComposer composer, int changed) {
        return goldIconBody(composer, changed);
    }

    private static final UnitValue goldIconBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Star icon tinted AppColors primaryGold rather than the goldAccent used by the other gold
        // items, with d.a.a passed through f.f with 20.0F.
        VectorIcon icon = StarIcon.get();
        long primaryGold = AppColors.INSTANCE.getPrimaryGold_0d7_KjU();
        IconViews.icon(icon, null, f.f(d.a.a, 20.0F), primaryGold, composer, 3504, 0);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getGoldIconLambda$TVMainApp_release() {
        return goldIconLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> clearAllTextLambda = new ComposableBlock(1347004729, new ClearAllTextLambda(), false);

    public static UnitValue invokeClearAllText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return clearAllTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue clearAllTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Same fixed literal color and text as the label in clearAllSectionBody, but at
            // default size because no size is passed here.
            BasicText.text("مسح الكل", null, ColorValues.of(4294922834L), 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getClearAllTextLambda$TVMainApp_release() {
        return clearAllTextLambda;
    }

    private static Func3<ScopeReceiver, UiComposer, Integer, UnitValue> cancelAltTextLambda = new ComposableBlock(-2086128965, new CancelAltTextLambda(), false);

    public static UnitValue invokeCancelAltText(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        return cancelAltTextBody(scopeReceiver, composer, changed);
    }

    private static final UnitValue cancelAltTextBody(ScopeReceiver scopeReceiver, UiComposer composer, int changed) {
        if ((changed & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Third identical hard-coded cancel call, matching cancelLabelBody and
            // dismissLabelBody.
            BasicText.text("إلغاء", null, AppColors.INSTANCE.getTextSecondary_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
        }
        return UnitValue.INSTANCE;
    }

    public final Func3<ScopeReceiver, UiComposer, Integer, UnitValue> getCancelAltTextLambda$TVMainApp_release() {
        return cancelAltTextLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> clearWatchHistoryQuestionLambda = new ComposableBlock(-1756408064, new ClearWatchHistoryQuestionLambda((byte) 0), false);

    public static UnitValue invokeClearWatchHistoryQuestion(UiComposer composer, int changed) {
        return clearWatchHistoryQuestionBody(composer, changed);
    }

    private static final UnitValue clearWatchHistoryQuestionBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long textPrimary = AppColors.INSTANCE.getTextPrimary_0d7_KjU();
            FontWeights weight = FontWeights.medium;
            // Same 17 sp medium textPrimary style as clearCacheQuestionBody.
            BasicText.text("مسح سجل المشاهدة بالكامل؟", null, textPrimary, TextUnits.sp(17), weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getClearWatchHistoryQuestionLambda$TVMainApp_release() {
        return clearWatchHistoryQuestionLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> deleteAllWarningLambda = new ComposableBlock(-1325491263, new DeleteAllWarningLambda(), false);

    public static UnitValue invokeDeleteAllWarning(UiComposer composer, int changed) {
        return deleteAllWarningBody(composer, changed);
    }

    private static final UnitValue deleteAllWarningBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Warning paragraph in textSecondary at 13.5 sp, the only fractional size here, so it goes
        // through TextUnits.spDecimal while whole sizes use TextUnits.sp. A 20 sp line height is
        // also set.
        BasicText.text("\u0633\u064a\u062a\u0645 \u062d\u0630\u0641 \u062c\u0645\u064a\u0639 \u0627\u0644\u0623\u0639\u0645\u0627\u0644 \u0627\u0644\u0645\u062a\u0627\u0628\u0639\u0629 \u0648\u0646\u0633\u0628 \u0627\u0644\u062a\u0642\u062f\u0645 \u0627\u0644\u0645\u0633\u062c\u0644\u0629. \u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u0644\u062a\u0631\u0627\u062c\u0639 \u0639\u0646 \u0647\u0630\u0627 \u0627\u0644\u0625\u062c\u0631\u0627\u0621.",
                null, AppColors.INSTANCE.getTextSecondary_0d7_KjU(), TextUnits.spDecimal(13.5), null, null, 0L, null, TextUnits.sp(20),
                0, false, 0, 0, null, composer, 3462, 6, 130034);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getDeleteAllWarningLambda$TVMainApp_release() {
        return deleteAllWarningLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> resumeLabelLambda = new ComposableBlock(1600943663, new ResumeLabelLambda((byte) 0), false);

    public static UnitValue invokeResumeLabel(UiComposer composer, int changed) {
        return resumeLabelBody(composer, changed);
    }

    private static final UnitValue resumeLabelBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        // Play-arrow icon tinted BaseColors.iconTint with an Arabic content description and d.a.a
        // passed through f.f with 6.0f. This body draws only the icon and no text.
        VectorIcon icon = PlayArrowIcon.get();
        long tint = BaseColors.iconTint;
        IconViews.icon(icon, "استئناف", f.f(d.a.a, 6.0f), tint, composer, 3504, 0);
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getResumeLabelLambda$TVMainApp_release() {
        return resumeLabelLambda;
    }

    private static Func2<UiComposer, Integer, UnitValue> historyDeleteContentLambda = new ComposableBlock(-13379724, new HistoryDeleteContentLambda(), false);

    public static UnitValue invokeHistoryDeleteContent(UiComposer composer, int changed) {
        return historyDeleteContentBody(composer, changed);
    }

    private static final UnitValue historyDeleteContentBody(UiComposer composer, int changed) {
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Delete icon in textMuted with an Arabic content description and d.a.a passed through
            // g.l with 20.0F. Unlike the other icon bodies, it uses the else-branch form.
            VectorIcon icon = DeleteIcon.get();
            long textMuted = AppColors.INSTANCE.getTextMuted_0d7_KjU();
            IconViews.icon(icon, "حذف من السجل", g.l(d.a.a, 20.0F), textMuted, composer, 3504, 0);
        }
        return UnitValue.INSTANCE;
    }

    public final Func2<UiComposer, Integer, UnitValue> getHistoryDeleteContentLambda$TVMainApp_release() {
        return historyDeleteContentLambda;
    }
}
