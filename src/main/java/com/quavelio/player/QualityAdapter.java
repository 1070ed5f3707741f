/*
 * Lists quality choices as selectable cards in a RecyclerView and styles each card from the item's
 * own selected and HDR flags. The tapped item is passed to a callback. Selection lives in the
 * items, not the adapter, so tapping changes no highlight here. A new highlight shows only when a
 * later bind reads items whose isSelected has changed.
 */
package com.quavelio.player;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavelio.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityVH> {
    public static final int $stable = 8;
    private final List<QualityItem> items;
    private final Function1<QualityItem, Unit> onQualitySelected;

    /**
     * Holds the card's views, looked up once when the row is inflated.
     */
    public static final class QualityVH extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final View root;
        private final TextView tvTitle;
        private final TextView tvHdrBadge;
        private final TextView tvSub;

        public QualityVH(View view) {
            super(view);
            this.root = view.findViewById(R.id.quality_card_root);
            this.tvTitle = view.findViewById(R.id.tv_quality_title);
            this.tvHdrBadge = view.findViewById(R.id.tv_quality_hdr_badge);
            this.tvSub = view.findViewById(R.id.tv_quality_sub);
        }

        public final View getRoot() {
            return this.root;
        }

        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final TextView getTvHdrBadge() {
            return this.tvHdrBadge;
        }

        public final TextView getTvSub() {
            return this.tvSub;
        }
    }


    /**
     * The list is kept by reference and read on every count and bind.
     */
    public QualityAdapter(List<QualityItem> items, Function1<? super QualityItem, Unit> onQualitySelected) {
        super();
        this.items = items;
        this.onQualitySelected = (Function1<QualityItem, Unit>) onQualitySelected;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(QualityVH holder, int position) {
        QualityItem item = this.items.get(position);
        holder.getTvTitle().setText(item.getTitle());
        holder.getTvSub().setText(item.getSubtitle());
        TextView tvHdrBadge = holder.getTvHdrBadge();
        // The HDR badge is set on every bind, not only when it is shown, so a recycled card from
        // an HDR item does not keep its badge.
        tvHdrBadge.setVisibility(item.isHdr() ? View.VISIBLE : View.GONE);
        // Background and both text colours are set in each branch, so a reused card never keeps
        // the previous item's selected styling.
        if (item.isSelected()) {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_active);
            holder.getTvTitle().setTextColor(Color.parseColor("#FDA4AF"));
            holder.getTvSub().setTextColor(Color.parseColor("#F43F5E"));
        } else {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_normal);
            holder.getTvTitle().setTextColor(Color.WHITE);
            holder.getTvSub().setTextColor(Color.parseColor("#94A3B8"));
        }
        // Only the item is passed, not its position. What selecting it means, including updating
        // isSelected, is left to the callback's owner.
        holder.itemView.setOnClickListener((View v) -> {
            onQualitySelected.invoke(item);
        });
    }

    @Override
    public QualityVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quality_grid, parent, false);
        return new QualityVH(view);
    }
}
