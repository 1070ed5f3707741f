/*
 * Binds EpisodeRailItem entries into episode rows. Each row shows a title, a thumbnail loaded with
 * Coil, and a subtitle that is either the duration or a fixed label for the current episode.
 * onCreateViewHolder inflates item_episode, and EpisodeVH holds its five views. onBindViewHolder
 * fills those views at the holder's binding position. A row click goes through
 * dispatchEpisodeClick to handleEpisodeClick, which invokes the constructor's callback with the
 * tapped item.
 */
package com.quavelio.player;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.util.CoilUtils;

import com.quavelio.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class EpisodesRailAdapter extends RecyclerView.Adapter<EpisodesRailAdapter.EpisodeVH> {
    private final List<EpisodeRailItem> items;
    private final Function1<EpisodeRailItem, Unit> onEpisodeSelected;

    public EpisodesRailAdapter(
            List<EpisodeRailItem> items,
            Function1<? super EpisodeRailItem, Unit> onEpisodeSelected) {
        this.items = items;
        this.onEpisodeSelected = (Function1<EpisodeRailItem, Unit>) onEpisodeSelected;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Static entry point called by each row's listener. The view argument is passed along, but
     * handleEpisodeClick does not read it.
     */
    public static void dispatchEpisodeClick(EpisodesRailAdapter adapter, EpisodeRailItem item, View view) {
        handleEpisodeClick(adapter, item, view);
    }

    private static final void handleEpisodeClick(EpisodesRailAdapter adapter, EpisodeRailItem item, View view) {
        adapter.onEpisodeSelected.invoke(item);
    }

    @Override
    public void onBindViewHolder(EpisodeVH holder, int position) {
        // A holder with NO_POSITION is not bound, so the list is never indexed with -1.
        int adapterPosition = holder.getBindingAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        EpisodeRailItem item = this.items.get(adapterPosition);

        holder.getTvTitle().setText(item.getTitle());
        String imageUrl = item.getEffectiveImageUrl();
        // A load is started only for a non-null URL that is not blank. Otherwise the placeholder
        // is set directly, so a recycled row never keeps another episode's thumbnail.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            ImageView imgView = holder.getImgThumb();
            // Uses the app-wide Coil loader. Targeting the ImageView lets Coil replace any earlier
            // request on the same view, so an older thumbnail does not land on a recycled row.
            ImageLoader imageLoader = Coil.imageLoader(imgView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imgView.getContext())
                    .data(imageUrl)
                    .target(imgView);
            builder.crossfade(true);
            // The placeholder shows while loading, and the error drawable is the same resource, so
            // a failed load looks the same as having no image.
            builder.placeholder(R.drawable.placeholder_media);
            builder.error(R.drawable.placeholder_media);
            imageLoader.enqueue(builder.build());
        } else {
            // Cancels any in-flight request for this view before setting the placeholder, so an
            // earlier episode's load cannot overwrite it later.
            CoilUtils.dispose(holder.getImgThumb());
            holder.getImgThumb().setImageResource(R.drawable.placeholder_media);
        }

        // The current episode gets the active background, a fixed label in place of the duration,
        // #FDA4AF subtitle text and a #F43F5E play icon. Other rows show the duration in #94A3B8
        // with a white icon. Every field is set in both branches so recycled rows are fully
        // restyled.
        if (item.isCurrent()) {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_active);
            holder.getTvSub().setTextColor(Color.parseColor("#FDA4AF"));
            holder.getTvSub().setText("الحلقة الحالية");
            holder.getImgPlay().setColorFilter(Color.parseColor("#F43F5E"));
        } else {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_normal);
            holder.getTvSub().setTextColor(Color.parseColor("#94A3B8"));
            holder.getTvSub().setText(item.getDuration());
            holder.getImgPlay().setColorFilter(Color.WHITE);
        }

        // The listener captures this bind's item and is replaced on each bind.
        holder.itemView.setOnClickListener(view -> dispatchEpisodeClick(this, item, view));
    }

    @Override
    public EpisodeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_episode, parent, false);
        return new EpisodeVH(Objects.requireNonNull(view));
    }

    public static final class EpisodeVH extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView tvTitle;
        private final TextView tvSub;
        private final ImageView imgPlay;
        private final ImageView imgThumb;

        /**
         * The item_episode layout must contain all five ids with matching view types; a
         * mismatched type fails here with a ClassCastException.
         */
        public EpisodeVH(View view) {
            super(view);
            this.root = view.findViewById(R.id.item_episode_root);
            this.tvTitle = view.findViewById(R.id.tvEpisodeTitle);
            this.tvSub = view.findViewById(R.id.tvEpisodeSub);
            this.imgPlay = view.findViewById(R.id.imgEpisodePlayIcon);
            this.imgThumb = view.findViewById(R.id.imgEpisodeThumb);
        }

        public final View getRoot() {
            return this.root;
        }

        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final TextView getTvSub() {
            return this.tvSub;
        }

        public final ImageView getImgPlay() {
            return this.imgPlay;
        }

        public final ImageView getImgThumb() {
            return this.imgThumb;
        }
    }
}
