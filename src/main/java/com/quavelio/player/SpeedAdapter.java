/*
 * Renders playback speed options as single pill labels in a RecyclerView, highlights items flagged
 * as selected, and reports taps through a callback. Selection state comes from each item, so the
 * adapter holds none of its own and a tap does not move the highlight here.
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

public final class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedVH> {
    public static final int $stable = 8;
    private final List<SpeedItem> items;
    private final Function1<SpeedItem, Unit> onSpeedSelected;

    public static final class SpeedVH extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        /**
         * The pill is the row's only bound view, so its text, background and colour all come from
         * this one view.
         */
        private final TextView tvPill;

        public SpeedVH(View view) {
            super(view);
            this.tvPill = view.findViewById(R.id.tv_speed_pill);
        }

        public final TextView getTvPill() {
            return this.tvPill;
        }
    }


    public SpeedAdapter(List<SpeedItem> items, Function1<? super SpeedItem, Unit> onSpeedSelected) {
        super();
        this.items = items;
        this.onSpeedSelected = (Function1<SpeedItem, Unit>) onSpeedSelected;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SpeedVH holder, int position) {
        SpeedItem item = this.items.get(position);
        holder.getTvPill().setText(item.getSpeedLabel());
        // Background and text colour are both reset in each branch, so a recycled pill never keeps
        // the previous item's highlight.
        if (item.isSelected()) {
            holder.getTvPill().setBackgroundResource(R.drawable.bg_hub_item_active);
            holder.getTvPill().setTextColor(Color.parseColor("#FDA4AF"));
        } else {
            holder.getTvPill().setBackgroundResource(R.drawable.bg_hub_item_normal);
            holder.getTvPill().setTextColor(Color.WHITE);
        }
        // Passes the SpeedItem itself. Applying the speed and updating isSelected are left to the
        // callback's owner.
        holder.itemView.setOnClickListener((View v) -> {
            onSpeedSelected.invoke(item);
        });
    }

    @Override
    public SpeedVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_pill, parent, false);
        return new SpeedVH(view);
    }
}
