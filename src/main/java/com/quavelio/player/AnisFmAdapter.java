/*
 * Binds a list of AnisAudioTrack entries into compact rows for a RecyclerView and highlights the
 * row whose stream URL equals the URL given at construction. onCreateViewHolder inflates
 * item_audio_track_compact, and AnisVH caches its three views. onBindViewHolder reads the track at
 * the holder's binding position, styles the row and hooks a click that hands that track to the
 * callback. selectedStreamUrl is final, so changing the highlighted row means building a new
 * adapter.
 */
package com.quavelio.player;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavelio.R;
import com.quavelio.live.AnisAudioTrack;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AnisFmAdapter extends RecyclerView.Adapter<AnisFmAdapter.AnisVH> {
    private final List<AnisAudioTrack> tracks;
    /**
     * Null means no row is highlighted. The match uses equals, so several tracks sharing one URL
     * would all be highlighted.
     */
    private final String selectedStreamUrl;
    private final Function1<AnisAudioTrack, Unit> onTrackSelected;

    public AnisFmAdapter(
            List<AnisAudioTrack> tracks,
            String selectedStreamUrl,
            Function1<? super AnisAudioTrack, Unit> onTrackSelected) {
        this.tracks = tracks;
        this.selectedStreamUrl = selectedStreamUrl;
        // Unchecked cast from the wildcard type; the callback is only invoked with AnisAudioTrack
        // values taken from tracks.
        this.onTrackSelected = (Function1<AnisAudioTrack, Unit>) onTrackSelected;
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public void onBindViewHolder(AnisVH holder, int position) {
        // Reads the holder's binding position instead of the position argument; a holder with
        // NO_POSITION is left untouched, so the list index is never -1.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        AnisAudioTrack item = this.tracks.get(adapterPosition);
        boolean selected = this.selectedStreamUrl != null
                && this.selectedStreamUrl.equals(item.getStreamUrl());

        holder.getTvName().setText(item.getTitle());
        // Both branches set the background, the check visibility and the text colour, so a
        // recycled row never keeps the previous row's selected styling.
        if (selected) {
            holder.getRoot().setBackgroundResource(R.drawable.bg_control_pill_active);
            holder.getImgCheck().setVisibility(View.VISIBLE);
            holder.getTvName().setTextColor(Color.WHITE);
        } else {
            holder.getRoot().setBackgroundResource(R.drawable.bg_control_pill);
            holder.getImgCheck().setVisibility(View.GONE);
            holder.getTvName().setTextColor(Color.parseColor("#CBD5E1"));
        }

        // The listener captures this bind's item and is replaced on every bind, so a recycled row
        // reports its current track.
        holder.itemView.setOnClickListener(ignored -> this.onTrackSelected.invoke(item));
    }

    @Override
    public AnisVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_track_compact, parent, false);
        return new AnisVH(Objects.requireNonNull(view));
    }

    public static final class AnisVH extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView tvName;
        private final ImageView imgCheck;

        /**
         * The results of findViewById are stored without null checks. The layout must contain
         * these ids with matching view types; a mismatched type fails here with a
         * ClassCastException.
         */
        public AnisVH(View view) {
            super(view);
            this.root = view.findViewById(R.id.audioItemRoot);
            this.tvName = view.findViewById(R.id.tvAudioTrackName);
            this.imgCheck = view.findViewById(R.id.imgAudioCheck);
        }

        public final View getRoot() {
            return this.root;
        }

        public final TextView getTvName() {
            return this.tvName;
        }

        public final ImageView getImgCheck() {
            return this.imgCheck;
        }
    }
}
