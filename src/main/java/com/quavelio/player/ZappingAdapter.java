/*
 * Shows FChannel items as cards in a RecyclerView for quick channel switching. The card whose
 * channel name equals the current playing name gets a yellow stroke, a tinted background and a
 * visible indicator. Logos load through Coil, with a fallback drawable. Clicks on any other card
 * go to the callback. updatePlayingChannel swaps the current name and redraws only the old and new
 * rows. Matching is by name, so duplicate names all highlight on bind, but updatePlayingChannel
 * refreshes only the first row found for each name.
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

import com.google.android.material.card.MaterialCardView;
import com.quavelio.R;
import com.quavelio.core.FChannel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Adaptador para el panel de zapping.
 * Muestra los canales y permite cambiar de canal.
 */
public final class ZappingAdapter extends RecyclerView.Adapter<ZappingAdapter.VH> {
    private List<FChannel> channels;
    /**
     * Compared with Intrinsics.areEqual, so a null value matches a channel whose name is also
     * null.
     */
    private String currentPlayingName;
    private final Function1<FChannel, Unit> onChannelClick;

    @SuppressWarnings("unchecked")
    public ZappingAdapter(List<FChannel> channels, String currentPlayingName, Function1<? super FChannel, Unit> onChannelClick) {
        this.channels = channels;
        this.currentPlayingName = currentPlayingName;
        // The cast only narrows the generic type, and invoke is only ever given FChannel values
        // here.
        this.onChannelClick = (Function1<FChannel, Unit>) onChannelClick;
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        FChannel channel = this.channels.get(position);
        // Captured as final so the click listener keeps the state from this bind;
        // notifyItemChanged rebinds the row and replaces the listener.
        final boolean isPlaying = Intrinsics.areEqual(channel.getName(), this.currentPlayingName);

        holder.getTvName().setText(channel.getName());
        holder.getTvName().setSelected(true); // Para marquesina si es muy largo

        // An empty or whitespace-only logo URL takes the placeholder branch below.
        if (!StringsKt.isBlank(channel.getLogoUrl())) {
            ImageView imgView = holder.getImgLogo();
            String logoUrl = channel.getLogoUrl();
            ImageLoader imageLoader = Coil.imageLoader(imgView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imgView.getContext()).data(logoUrl).target(imgView);
            builder.crossfade(true);
            builder.error(R.drawable.ic_logo_circle);
            // The request is asynchronous; if loading fails, the error drawable is shown instead.
            imageLoader.enqueue(builder.build());
        } else {
            // Cancels any request still pending from an earlier bind of this recycled view, so an
            // old logo cannot land over the placeholder later.
            CoilUtils.dispose(holder.getImgLogo());
            holder.getImgLogo().setImageResource(R.drawable.ic_logo_circle);
        }

        if (isPlaying) {
            holder.getCard().setStrokeColor(Color.parseColor("#FFC107")); // Amarillo Accent
            // ARGB value: alpha 0x4D (77 of 255, about 30%) over the same yellow used for the
            // stroke.
            holder.getCard().setCardBackgroundColor(Color.parseColor("#4DFFC107"));
            holder.getImgPlayingIndicator().setVisibility(View.VISIBLE);
        } else {
            holder.getCard().setStrokeColor(Color.parseColor("#26FFFFFF"));
            holder.getCard().setCardBackgroundColor(Color.parseColor("#1A000000"));
            holder.getImgPlayingIndicator().setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            // Tapping the channel that is already playing does nothing.
            if (!isPlaying) {
                onChannelClick.invoke(channel);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zapping_channel, parent, false);
        return new VH(Objects.requireNonNull(view));
    }

    public final void updatePlayingChannel(String newChannelName) {
        // Returns early when the name has not changed, which avoids rebinding rows for nothing.
        if (Intrinsics.areEqual(this.currentPlayingName, newChannelName)) return;

        // The old name is saved before it is overwritten so that its row can still be found.
        String oldName = this.currentPlayingName;
        this.currentPlayingName = newChannelName;

        // Encontrar y notificar cambios para re-dibujar los bordes
        int oldIndex = -1;
        // Linear scan for the first match; the index stays -1 when the name is absent, for example
        // when no channel was playing yet.
        for (int i = 0; i < this.channels.size(); i++) {
            if (Intrinsics.areEqual(this.channels.get(i).getName(), oldName)) {
                oldIndex = i;
                break;
            }
        }

        int newIndex = -1;
        for (int i = 0; i < this.channels.size(); i++) {
            if (Intrinsics.areEqual(this.channels.get(i).getName(), newChannelName)) {
                newIndex = i;
                break;
            }
        }

        // Example: when playback moves from row 2 to row 5, only those two rows rebind, one
        // dropping its highlight and one gaining it.
        if (oldIndex != -1) this.notifyItemChanged(oldIndex);
        if (newIndex != -1) this.notifyItemChanged(newIndex);
    }

    /**
     * Holds the four child views, looked up once per inflated row, so each bind avoids repeated
     * findViewById calls.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        private final MaterialCardView card;
        private final ImageView imgLogo;
        private final TextView tvName;
        private final ImageView imgPlayingIndicator;

        /**
         * The layout must hold these ids with these view types or construction fails with a
         * ClassCastException.
         */
        public VH(View view) {
            super(view);
            this.card = view.findViewById(R.id.cardZapping);
            this.imgLogo = view.findViewById(R.id.imgLogo);
            this.tvName = view.findViewById(R.id.tvName);
            this.imgPlayingIndicator = view.findViewById(R.id.imgPlayingIndicator);
        }

        public final MaterialCardView getCard() { return this.card; }
        public final ImageView getImgLogo() { return this.imgLogo; }
        public final TextView getTvName() { return this.tvName; }
        public final ImageView getImgPlayingIndicator() { return this.imgPlayingIndicator; }
    }
}
