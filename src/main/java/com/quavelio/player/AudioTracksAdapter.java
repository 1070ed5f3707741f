/*
 * Shows AudioTrackItem entries as compact selectable rows, using the item_audio_track_compact
 * layout and view ids. Selection comes from each item's isSelected flag, not from a stored URL.
 * onCreateViewHolder inflates the row, and AudioVH holds its views. onBindViewHolder fills the row
 * at the holder's binding position and wires a click that passes the item to the callback.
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

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AudioTracksAdapter extends RecyclerView.Adapter<AudioTracksAdapter.AudioVH> {
    private final List<AudioTrackItem> tracks;
    private final Function1<AudioTrackItem, Unit> onTrackSelected;

    public AudioTracksAdapter(
            List<AudioTrackItem> tracks,
            Function1<? super AudioTrackItem, Unit> onTrackSelected) {
        this.tracks = tracks;
        this.onTrackSelected = (Function1<AudioTrackItem, Unit>) onTrackSelected;
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public void onBindViewHolder(AudioVH holder, int position) {
        // A holder without a binding position (NO_POSITION) is skipped, so the list index below is
        // never -1.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        AudioTrackItem item = this.tracks.get(adapterPosition);

        holder.getTvName().setText(item.getDisplayName());
        // Selected rows get the active pill, a visible check and white text; other rows get the
        // plain pill, a gone check and #CBD5E1 text. Setting all three in each branch undoes
        // styling left over from a previous binding.
        if (item.isSelected()) {
            holder.getRoot().setBackgroundResource(R.drawable.bg_control_pill_active);
            holder.getImgCheck().setVisibility(View.VISIBLE);
            holder.getTvName().setTextColor(Color.WHITE);
        } else {
            holder.getRoot().setBackgroundResource(R.drawable.bg_control_pill);
            holder.getImgCheck().setVisibility(View.GONE);
            holder.getTvName().setTextColor(Color.parseColor("#CBD5E1"));
        }

        // The click passes the item bound here. The caller decides what selection means and must
        // update the items and refresh the list for the check to move.
        holder.itemView.setOnClickListener(ignored -> this.onTrackSelected.invoke(item));
    }

    @Override
    public AudioVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_audio_track_compact, parent, false);
        return new AudioVH(Objects.requireNonNull(view));
    }

    public static final class AudioVH extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView tvName;
        private final ImageView imgCheck;

        /**
         * The item_audio_track_compact layout must supply these ids with these types; a
         * mismatched type fails here with a ClassCastException.
         */
        public AudioVH(View view) {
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
