package com.quavelio.player

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavelio.R

/** Subtitle choices of the subtitles pane (item_subtitle_card); the selected card is highlighted. */
class SubtitlesGridAdapter(
    private val items: List<SubtitleGridItem>,
    private val onClick: (SubtitleGridItem) -> Unit,
) : RecyclerView.Adapter<SubtitlesGridAdapter.SubVH>() {

    class SubVH(v: View) : RecyclerView.ViewHolder(v) {
        val icon: ImageView = v.findViewById(R.id.iv_sub_icon)
        val name: TextView = v.findViewById(R.id.tv_sub_lang_name)
        val format: TextView = v.findViewById(R.id.tv_sub_format)
        val ccBadge: TextView = v.findViewById(R.id.tv_sub_cc_badge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SubVH(LayoutInflater.from(parent.context).inflate(R.layout.item_subtitle_card, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SubVH, position: Int) {
        val item = items[position]
        holder.name.text = item.displayName
        holder.format.text = item.formatLabel
        holder.ccBadge.visibility = if (item.isCc) View.VISIBLE else View.GONE
        holder.icon.setImageResource(if (item.isVip) R.drawable.ic_gem else R.drawable.ic_closed_caption)
        holder.itemView.setBackgroundResource(if (item.isSelected) R.drawable.bg_hub_item_active else R.drawable.bg_hub_item_normal)
        holder.name.setTextColor(if (item.isSelected) Color.parseColor("#FDA4AF") else Color.WHITE)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
