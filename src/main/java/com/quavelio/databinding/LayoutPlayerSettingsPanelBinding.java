/*
 * Binds the player settings panel layout's views to typed final fields, so callers do not need
 * their own findViewById calls. Either inflate method inflates the layout and ends in bind, or a
 * caller passes an already inflated root straight to bind. bind looks up 47 child views in a fixed
 * order and casts each to its field type. It then gives them, with the root cast to
 * ConstraintLayout, to the private constructor. The first null lookup ends bind with a
 * NullPointerException naming that view's ID, so a returned binding never holds a null field. All
 * fields are final and set once.
 */
package com.quavelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavelio.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches it through
 * bind as well. The object has no mutable state of its own, so one binding can be kept for as long
 * as its root view is in use. Each of the 48 public fields points at a view inside the tree under
 * getRoot(). hubRootCard is that root itself.
 */
public final class LayoutPlayerSettingsPanelBinding {
    /**
     * The three btn_audio_mode_* views are typed as TextView, not Button. Whatever listeners a
     * caller sets on them are set on TextViews, and the layout must declare these IDs on TextView
     * or a subclass, or bind fails its cast.
     */
    public final TextView btnAudioModeDialogue;
    public final TextView btnAudioModeNight;
    public final TextView btnAudioModeNormal;
    /**
     * The only ImageButton in the binding. Its ID, btnCloseSettingsPanel, is camelCase in the
     * resource file as well, so the layout must use that exact spelling.
     */
    public final ImageButton btnCloseSettingsPanel;
    /**
     * The four btn_color_* controls are LinearLayouts, so each is a container rather than a single
     * widget. Changing any of them to another class in the layout means changing this field type
     * and the matching cast in bind together.
     */
    public final LinearLayout btnColorCyan;
    public final LinearLayout btnColorGreen;
    public final LinearLayout btnColorWhite;
    public final LinearLayout btnColorYellow;
    /**
     * Three TextViews tied to btn_sub_sync_minus, plus and reset. They are separate views from
     * seekbarSubSync and tvSubSyncVal, and bind does not link them to each other in any way.
     */
    public final TextView btnSubSyncMinus;
    public final TextView btnSubSyncPlus;
    public final TextView btnSubSyncReset;
    /**
     * groupHubTabs and hubHeaderRow are LinearLayouts and hubDivider is a plain View. bind checks
     * all three in that order, right before it casts the root.
     */
    public final LinearLayout groupHubTabs;
    public final View hubDivider;
    public final LinearLayout hubHeaderRow;
    /**
     * Not looked up by ID: bind fills it with the same ConstraintLayout object it stores in
     * rootView, so hubRootCard == getRoot() holds for every binding.
     */
    public final ConstraintLayout hubRootCard;
    /**
     * The content containers mix types. layoutAnisFmSection, layoutAudioDefault and
     * layoutServersContent are LinearLayouts, and the aspect, audio, speed and subtitles
     * containers are ScrollViews. Each must match its cast in bind.
     */
    public final LinearLayout layoutAnisFmSection;
    public final ScrollView layoutAspectContent;
    public final ScrollView layoutAudioContent;
    public final LinearLayout layoutAudioDefault;
    public final LinearLayout layoutServersContent;
    public final ScrollView layoutSpeedContent;
    public final ScrollView layoutSubtitlesContent;
    /**
     * Seven RecyclerViews. bind only finds them; it sets no adapter or layout manager, so a caller
     * must set both before any item can appear.
     */
    public final RecyclerView recyclerAnisFmTracks;
    public final RecyclerView recyclerAspect;
    public final RecyclerView recyclerAudioTracks;
    public final RecyclerView recyclerServerChips;
    public final RecyclerView recyclerSettingsServers;
    public final RecyclerView recyclerSpeed;
    public final RecyclerView recyclerSubtitlesGrid;
    /**
     * Four SeekBars looked up by the seekbar_sub_* IDs. bind neither reads nor sets their progress
     * or maximum, so their ranges come from the layout or from callers.
     */
    public final SeekBar seekbarSubBg;
    public final SeekBar seekbarSubPosition;
    public final SeekBar seekbarSubSize;
    public final SeekBar seekbarSubSync;
    /**
     * The only FrameLayout among the fields. bind finds it like any other descendant of the root
     * and does nothing further with it.
     */
    public final FrameLayout settingsContentArea;
    /**
     * Six tab TextViews. bind checks them in alphabetical ID order, which decides which one is
     * reported when more than one is missing.
     */
    public final TextView tabAspect;
    public final TextView tabAudio;
    public final TextView tabQuality;
    public final TextView tabServers;
    public final TextView tabSpeed;
    public final TextView tabSubtitles;
    /**
     * tvAudioInfo, tvAudioSubInfo, tvHeaderChannelAudio and tvSettingsPanelTitle are TextViews
     * whose text bind never sets.
     */
    public final TextView tvAudioInfo;
    public final TextView tvAudioSubInfo;
    public final TextView tvHeaderChannelAudio;
    public final TextView tvSettingsPanelTitle;
    /**
     * The four value labels whose names pair with the four seekbars. bind links no label to its
     * seekbar, so any syncing between them is up to callers.
     */
    public final TextView tvSubBgVal;
    public final TextView tvSubPosVal;
    public final TextView tvSubSizeVal;
    public final TextView tvSubSyncVal;
    /**
     * Returned by getRoot. It is the same object as hubRootCard, because bind passes its single
     * cast root into both constructor parameters.
     */
    private final ConstraintLayout rootView;

    /**
     * Stores each argument in the field of the same name without checks. Only bind calls it, and
     * bind reaches this call only after every lookup is non-null, so no null ever lands in a
     * field. The first parameter and hubRootCard, the sixteenth, receive one and the same object.
     */
    private LayoutPlayerSettingsPanelBinding(ConstraintLayout rootView, TextView btnAudioModeDialogue, TextView btnAudioModeNight, TextView btnAudioModeNormal, ImageButton btnCloseSettingsPanel, LinearLayout btnColorCyan, LinearLayout btnColorGreen, LinearLayout btnColorWhite, LinearLayout btnColorYellow, TextView btnSubSyncMinus, TextView btnSubSyncPlus, TextView btnSubSyncReset, LinearLayout groupHubTabs, View hubDivider, LinearLayout hubHeaderRow, ConstraintLayout hubRootCard, LinearLayout layoutAnisFmSection, ScrollView layoutAspectContent, ScrollView layoutAudioContent, LinearLayout layoutAudioDefault, LinearLayout layoutServersContent, ScrollView layoutSpeedContent, ScrollView layoutSubtitlesContent, RecyclerView recyclerAnisFmTracks, RecyclerView recyclerAspect, RecyclerView recyclerAudioTracks, RecyclerView recyclerServerChips, RecyclerView recyclerSettingsServers, RecyclerView recyclerSpeed, RecyclerView recyclerSubtitlesGrid, SeekBar seekbarSubBg, SeekBar seekbarSubPosition, SeekBar seekbarSubSize, SeekBar seekbarSubSync, FrameLayout settingsContentArea, TextView tabAspect, TextView tabAudio, TextView tabQuality, TextView tabServers, TextView tabSpeed, TextView tabSubtitles, TextView tvAudioInfo, TextView tvAudioSubInfo, TextView tvHeaderChannelAudio, TextView tvSettingsPanelTitle, TextView tvSubBgVal, TextView tvSubPosVal, TextView tvSubSizeVal, TextView tvSubSyncVal) {
        // The order of these assignments does not matter. Nothing reads a field until the
        // constructor returns, and no assignment depends on another.
        this.rootView = rootView;
        this.btnAudioModeDialogue = btnAudioModeDialogue;
        this.btnAudioModeNight = btnAudioModeNight;
        this.btnAudioModeNormal = btnAudioModeNormal;
        this.btnCloseSettingsPanel = btnCloseSettingsPanel;
        this.btnColorCyan = btnColorCyan;
        this.btnColorGreen = btnColorGreen;
        this.btnColorWhite = btnColorWhite;
        this.btnColorYellow = btnColorYellow;
        this.btnSubSyncMinus = btnSubSyncMinus;
        this.btnSubSyncPlus = btnSubSyncPlus;
        this.btnSubSyncReset = btnSubSyncReset;
        this.groupHubTabs = groupHubTabs;
        this.hubDivider = hubDivider;
        this.hubHeaderRow = hubHeaderRow;
        this.hubRootCard = hubRootCard;
        this.layoutAnisFmSection = layoutAnisFmSection;
        this.layoutAspectContent = layoutAspectContent;
        this.layoutAudioContent = layoutAudioContent;
        this.layoutAudioDefault = layoutAudioDefault;
        this.layoutServersContent = layoutServersContent;
        this.layoutSpeedContent = layoutSpeedContent;
        this.layoutSubtitlesContent = layoutSubtitlesContent;
        this.recyclerAnisFmTracks = recyclerAnisFmTracks;
        this.recyclerAspect = recyclerAspect;
        this.recyclerAudioTracks = recyclerAudioTracks;
        this.recyclerServerChips = recyclerServerChips;
        this.recyclerSettingsServers = recyclerSettingsServers;
        this.recyclerSpeed = recyclerSpeed;
        this.recyclerSubtitlesGrid = recyclerSubtitlesGrid;
        this.seekbarSubBg = seekbarSubBg;
        this.seekbarSubPosition = seekbarSubPosition;
        this.seekbarSubSize = seekbarSubSize;
        this.seekbarSubSync = seekbarSubSync;
        this.settingsContentArea = settingsContentArea;
        this.tabAspect = tabAspect;
        this.tabAudio = tabAudio;
        this.tabQuality = tabQuality;
        this.tabServers = tabServers;
        this.tabSpeed = tabSpeed;
        this.tabSubtitles = tabSubtitles;
        this.tvAudioInfo = tvAudioInfo;
        this.tvAudioSubInfo = tvAudioSubInfo;
        this.tvHeaderChannelAudio = tvHeaderChannelAudio;
        this.tvSettingsPanelTitle = tvSettingsPanelTitle;
        this.tvSubBgVal = tvSubBgVal;
        this.tvSubPosVal = tvSubPosVal;
        this.tvSubSizeVal = tvSubSizeVal;
        this.tvSubSyncVal = tvSubSyncVal;
    }

    /**
     * Gives the panel's top view, which is the view a caller adds to its own hierarchy when it
     * inflated without attaching. Repeated calls return the same object, which is also
     * hubRootCard.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attach. The root therefore gets no layout params from a
     * parent, and it shows only after the caller adds getRoot() to a hierarchy itself.
     */
    public static LayoutPlayerSettingsPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root's layout params can be built from it.
     * Attaching is done here instead of by the inflater, and bind runs in both cases. When
     * attachToParent is true, parent must be non-null, because addView is called on it directly.
     */
    public static LayoutPlayerSettingsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns the panel's own root rather
        // than the parent. If it were true, inflate would return parent, and bind would then
        // search the parent's tree and try to cast the parent to ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_player_settings_panel, parent, false);
        // Attaching after inflation keeps root pointing at the panel. It also places the panel
        // inside the parent before bind looks up its children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root in both branches, so inflated panels get the same
        // all-or-nothing view check as roots passed to bind directly.
        return bind(root);
    }

    /**
     * Walks a fixed list of IDs with one nested if per view. Each lookup must succeed before the
     * next one runs, and only when all 47 succeed does control reach the constructor. At the first
     * null, control drops out of every enclosing if to the throw at the end. A view that has the
     * right ID but another class fails its cast with ClassCastException instead.
     */
    public static LayoutPlayerSettingsPanelBinding bind(View rootView) {
        // id is set before each lookup and never reset. When a check fails it still holds the ID
        // just searched, and the final throw turns that into a resource name. A new view added
        // here needs its own id assignment before its lookup, or the message would name the view
        // before it.
        int id = R.id.btn_audio_mode_dialogue;
        // findChildViewById searches below rootView, not rootView itself. Every one of these 47
        // views must therefore sit somewhere beneath the root, and a root carrying one of these
        // IDs would not satisfy the lookup.
        TextView btnAudioModeDialogue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnAudioModeDialogue != null) {
            id = R.id.btn_audio_mode_night;
            TextView btnAudioModeNight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAudioModeNight != null) {
                id = R.id.btn_audio_mode_normal;
                TextView btnAudioModeNormal = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnAudioModeNormal != null) {
                    // The resource name must match the layout exactly. This ID is camelCase while
                    // the ones around it are snake_case, and a different spelling in the layout
                    // leaves the lookup null and makes bind throw.
                    id = R.id.btnCloseSettingsPanel;
                    ImageButton btnCloseSettingsPanel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (btnCloseSettingsPanel != null) {
                        // The four colour lookups run cyan, green, white, yellow. If green and
                        // yellow were both missing, id would hold btn_color_green when control
                        // falls through, so only green would be named.
                        id = R.id.btn_color_cyan;
                        LinearLayout btnColorCyan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (btnColorCyan != null) {
                            id = R.id.btn_color_green;
                            LinearLayout btnColorGreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (btnColorGreen != null) {
                                id = R.id.btn_color_white;
                                LinearLayout btnColorWhite = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (btnColorWhite != null) {
                                    id = R.id.btn_color_yellow;
                                    LinearLayout btnColorYellow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (btnColorYellow != null) {
                                        // These three sync lookups are independent of
                                        // seekbar_sub_sync further down. Removing one of them from
                                        // the layout fails bind even if the seekbar is still
                                        // present.
                                        id = R.id.btn_sub_sync_minus;
                                        TextView btnSubSyncMinus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (btnSubSyncMinus != null) {
                                            id = R.id.btn_sub_sync_plus;
                                            TextView btnSubSyncPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (btnSubSyncPlus != null) {
                                                id = R.id.btn_sub_sync_reset;
                                                TextView btnSubSyncReset = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (btnSubSyncReset != null) {
                                                    id = R.id.group_hub_tabs;
                                                    LinearLayout groupHubTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (groupHubTabs != null) {
                                                        id = R.id.hub_divider;
                                                        // No cast here, because the field is typed View, so
                                                        // any widget class carrying hub_divider is accepted.
                                                        // It still must exist; a missing divider makes bind
                                                        // throw like any other view.
                                                        View hubDivider = ViewBindings.findChildViewById(rootView, id);
                                                        if (hubDivider != null) {
                                                            id = R.id.hub_header_row;
                                                            LinearLayout hubHeaderRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (hubHeaderRow != null) {
                                                                // The root is cast here, after fourteen lookups, not
                                                                // at the start. With a root of the wrong class, a
                                                                // view missing earlier is still reported as a
                                                                // NullPointerException before any ClassCastException
                                                                // can occur. This one variable later fills both
                                                                // rootView and hubRootCard.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                // From here on, the checks need the cast root to
                                                                // have succeeded. The next seven lookups cover the
                                                                // section containers, with the types given on their
                                                                // fields.
                                                                id = R.id.layoutAnisFmSection;
                                                                LinearLayout layoutAnisFmSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutAnisFmSection != null) {
                                                                    // If the aspect container in the layout changed from
                                                                    // ScrollView to another class, this cast would throw
                                                                    // ClassCastException, even though the ID lookup
                                                                    // itself succeeded.
                                                                    id = R.id.layoutAspectContent;
                                                                    ScrollView layoutAspectContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutAspectContent != null) {
                                                                        id = R.id.layoutAudioContent;
                                                                        ScrollView layoutAudioContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (layoutAudioContent != null) {
                                                                            id = R.id.layoutAudioDefault;
                                                                            LinearLayout layoutAudioDefault = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutAudioDefault != null) {
                                                                                id = R.id.layoutServersContent;
                                                                                LinearLayout layoutServersContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutServersContent != null) {
                                                                                    id = R.id.layoutSpeedContent;
                                                                                    ScrollView layoutSpeedContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutSpeedContent != null) {
                                                                                        id = R.id.layoutSubtitlesContent;
                                                                                        ScrollView layoutSubtitlesContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layoutSubtitlesContent != null) {
                                                                                            // Seven RecyclerView lookups follow in a row. Only
                                                                                            // their presence and type are checked; an empty
                                                                                            // RecyclerView with no adapter passes.
                                                                                            id = R.id.recyclerAnisFmTracks;
                                                                                            RecyclerView recyclerAnisFmTracks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recyclerAnisFmTracks != null) {
                                                                                                id = R.id.recyclerAspect;
                                                                                                RecyclerView recyclerAspect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (recyclerAspect != null) {
                                                                                                    id = R.id.recyclerAudioTracks;
                                                                                                    RecyclerView recyclerAudioTracks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (recyclerAudioTracks != null) {
                                                                                                        id = R.id.recyclerServerChips;
                                                                                                        RecyclerView recyclerServerChips = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (recyclerServerChips != null) {
                                                                                                            id = R.id.recyclerSettingsServers;
                                                                                                            RecyclerView recyclerSettingsServers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (recyclerSettingsServers != null) {
                                                                                                                id = R.id.recyclerSpeed;
                                                                                                                RecyclerView recyclerSpeed = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (recyclerSpeed != null) {
                                                                                                                    // The only RecyclerView ID here in snake_case. It
                                                                                                                    // still maps to the camelCase field
                                                                                                                    // recyclerSubtitlesGrid, so the layout must keep the
                                                                                                                    // underscores.
                                                                                                                    id = R.id.recycler_subtitles_grid;
                                                                                                                    RecyclerView recyclerSubtitlesGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (recyclerSubtitlesGrid != null) {
                                                                                                                        // Four SeekBar lookups. A missing one is reported by
                                                                                                                        // its own seekbar_sub_* name, because id is updated
                                                                                                                        // before each find.
                                                                                                                        id = R.id.seekbar_sub_bg;
                                                                                                                        SeekBar seekbarSubBg = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (seekbarSubBg != null) {
                                                                                                                            id = R.id.seekbar_sub_position;
                                                                                                                            SeekBar seekbarSubPosition = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (seekbarSubPosition != null) {
                                                                                                                                id = R.id.seekbar_sub_size;
                                                                                                                                SeekBar seekbarSubSize = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (seekbarSubSize != null) {
                                                                                                                                    id = R.id.seekbar_sub_sync;
                                                                                                                                    SeekBar seekbarSubSync = (SeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (seekbarSubSync != null) {
                                                                                                                                        // A FrameLayout is required here. findChildViewById
                                                                                                                                        // searches all descendants, so its depth in the tree
                                                                                                                                        // does not matter, only its ID and class.
                                                                                                                                        id = R.id.settingsContentArea;
                                                                                                                                        FrameLayout settingsContentArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (settingsContentArea != null) {
                                                                                                                                            // The six tab lookups run aspect, audio, quality,
                                                                                                                                            // servers, speed, subtitles. If tabAudio and
                                                                                                                                            // tabSpeed were both missing, the exception would
                                                                                                                                            // name tabAudio.
                                                                                                                                            id = R.id.tabAspect;
                                                                                                                                            TextView tabAspect = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tabAspect != null) {
                                                                                                                                                id = R.id.tabAudio;
                                                                                                                                                TextView tabAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tabAudio != null) {
                                                                                                                                                    id = R.id.tabQuality;
                                                                                                                                                    TextView tabQuality = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tabQuality != null) {
                                                                                                                                                        id = R.id.tabServers;
                                                                                                                                                        TextView tabServers = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tabServers != null) {
                                                                                                                                                            id = R.id.tabSpeed;
                                                                                                                                                            TextView tabSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tabSpeed != null) {
                                                                                                                                                                id = R.id.tabSubtitles;
                                                                                                                                                                TextView tabSubtitles = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tabSubtitles != null) {
                                                                                                                                                                    // Four TextViews checked for presence only. bind
                                                                                                                                                                    // sets no text, visibility or listeners on any view
                                                                                                                                                                    // it finds.
                                                                                                                                                                    id = R.id.tvAudioInfo;
                                                                                                                                                                    TextView tvAudioInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvAudioInfo != null) {
                                                                                                                                                                        id = R.id.tvAudioSubInfo;
                                                                                                                                                                        TextView tvAudioSubInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvAudioSubInfo != null) {
                                                                                                                                                                            id = R.id.tvHeaderChannelAudio;
                                                                                                                                                                            TextView tvHeaderChannelAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvHeaderChannelAudio != null) {
                                                                                                                                                                                id = R.id.tvSettingsPanelTitle;
                                                                                                                                                                                TextView tvSettingsPanelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvSettingsPanelTitle != null) {
                                                                                                                                                                                    // The last four lookups. Because tv_sub_sync_val
                                                                                                                                                                                    // comes last, it can be named in the exception only
                                                                                                                                                                                    // when every other view is present.
                                                                                                                                                                                    id = R.id.tv_sub_bg_val;
                                                                                                                                                                                    TextView tvSubBgVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tvSubBgVal != null) {
                                                                                                                                                                                        id = R.id.tv_sub_pos_val;
                                                                                                                                                                                        TextView tvSubPosVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (tvSubPosVal != null) {
                                                                                                                                                                                            id = R.id.tv_sub_size_val;
                                                                                                                                                                                            TextView tvSubSizeVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tvSubSizeVal != null) {
                                                                                                                                                                                                id = R.id.tv_sub_sync_val;
                                                                                                                                                                                                TextView tvSubSyncVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tvSubSyncVal != null) {
                                                                                                                                                                                                    // Reached only when all 47 lookups have returned
                                                                                                                                                                                                    // non-null. constraintLayout is passed twice, as the
                                                                                                                                                                                                    // root and as hubRootCard. The argument order must
                                                                                                                                                                                                    // match the constructor exactly: many neighbouring
                                                                                                                                                                                                    // parameters share a type, so a swap would still
                                                                                                                                                                                                    // compile but bind views to the wrong fields.
                                                                                                                                                                                                    return new LayoutPlayerSettingsPanelBinding(constraintLayout, btnAudioModeDialogue, btnAudioModeNight, btnAudioModeNormal, btnCloseSettingsPanel, btnColorCyan, btnColorGreen, btnColorWhite, btnColorYellow, btnSubSyncMinus, btnSubSyncPlus, btnSubSyncReset, groupHubTabs, hubDivider, hubHeaderRow, constraintLayout, layoutAnisFmSection, layoutAspectContent, layoutAudioContent, layoutAudioDefault, layoutServersContent, layoutSpeedContent, layoutSubtitlesContent, recyclerAnisFmTracks, recyclerAspect, recyclerAudioTracks, recyclerServerChips, recyclerSettingsServers, recyclerSpeed, recyclerSubtitlesGrid, seekbarSubBg, seekbarSubPosition, seekbarSubSize, seekbarSubSync, settingsContentArea, tabAspect, tabAudio, tabQuality, tabServers, tabSpeed, tabSubtitles, tvAudioInfo, tvAudioSubInfo, tvHeaderChannelAudio, tvSettingsPanelTitle, tvSubBgVal, tvSubPosVal, tvSubSizeVal, tvSubSyncVal);
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName gives the full package:type/entry
        // name of the last ID set. For example, if btn_color_green were missing and every view
        // before it present, id would hold R.id.btn_color_green and the message would end in that
        // name. Only the first missing view is reported, even when later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
