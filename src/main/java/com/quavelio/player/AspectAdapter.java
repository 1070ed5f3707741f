/*
 * Renders AspectItem entries as grid cards with an icon, title and subtitle, and passes the tapped
 * item to a callback. onCreateViewHolder inflates item_aspect_grid, and AspectVH keeps references
 * to its four views. onBindViewHolder fills those views for the item at the given position and
 * styles each card from the item's own selected flag. Because selection lives in the items, the
 * caller must notify the adapter after changing it, or rows keep their old styling.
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

public final class AspectAdapter extends RecyclerView.Adapter<AspectAdapter.AspectVH> {
    private final List<AspectItem> items;
    private final Function1<AspectItem, Unit> onAspectSelected;

    public AspectAdapter(
            List<AspectItem> items,
            Function1<? super AspectItem, Unit> onAspectSelected) {
        this.items = items;
        this.onAspectSelected = (Function1<AspectItem, Unit>) onAspectSelected;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(AspectVH holder, int position) {
        // Indexes the list by the position argument as given, with no binding-position check.
        AspectItem item = this.items.get(position);

        holder.getTvTitle().setText(item.getTitle());
        holder.getTvSub().setText(item.getSubtitle());
        holder.getIvIcon().setImageResource(item.getIconRes());

        // Selected cards get the active background and a #38BDF8 tint on the icon and subtitle;
        // unselected cards get the normal background and #94A3B8. The title is set to white in
        // both branches, so every recycled card is fully restyled.
        if (item.isSelected()) {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_active);
            holder.getIvIcon().setColorFilter(Color.parseColor("#38BDF8"));
            holder.getTvTitle().setTextColor(Color.WHITE);
            holder.getTvSub().setTextColor(Color.parseColor("#38BDF8"));
        } else {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_normal);
            holder.getIvIcon().setColorFilter(Color.parseColor("#94A3B8"));
            holder.getTvTitle().setTextColor(Color.WHITE);
            holder.getTvSub().setTextColor(Color.parseColor("#94A3B8"));
        }

        // The click hands over the item bound here; whatever selection change the caller makes
        // only shows after the items are updated and the adapter is notified.
        holder.itemView.setOnClickListener(ignored -> this.onAspectSelected.invoke(item));
    }

    @Override
    public AspectVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_aspect_grid, parent, false);
        return new AspectVH(Objects.requireNonNull(view));
    }

    public static final class AspectVH extends RecyclerView.ViewHolder {
        private final View root;
        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvSub;

        /**
         * The item_aspect_grid layout must provide these ids with these view types; a mismatched
         * type fails here with a ClassCastException.
         */
        public AspectVH(View view) {
            super(view);
            this.root = view.findViewById(R.id.aspect_card_root);
            this.ivIcon = view.findViewById(R.id.iv_aspect_icon);
            this.tvTitle = view.findViewById(R.id.tv_aspect_title);
            this.tvSub = view.findViewById(R.id.tv_aspect_sub);
        }

        public final View getRoot() {
            return this.root;
        }

        public final ImageView getIvIcon() {
            return this.ivIcon;
        }

        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final TextView getTvSub() {
            return this.tvSub;
        }
    }
}
