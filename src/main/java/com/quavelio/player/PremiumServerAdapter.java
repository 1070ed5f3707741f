/*
 * Shows a list of playable server entries as selectable rows in a RecyclerView, marks the row at a
 * fixed active index, and reports taps through a callback. Rows come either from ready
 * PlayableItem objects or, through Companion.fromServers, from LiaServer objects. In that case
 * each server's quality, player type and subtitle count become the item's labels. fromServers
 * wraps the caller's callback so that a tap hands back the original server instead of the item.
 * The active row is set at construction, so tapping a row does not move the highlight here.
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
import com.quavelio.vod.LiaServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class PremiumServerAdapter extends RecyclerView.Adapter<PremiumServerAdapter.ServerVH> {
    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point that forwards to Companion.resolveQuality, so Java callers can label a
     * server without going through Companion.
     */
    public static String resolveQuality(LiaServer server) {
        return Companion.resolveQuality(server);
    }
    public static final int $stable = 8;
    private final List<PlayableItem> items;
    /**
     * Row index drawn as active, fixed for this adapter's lifetime. A value outside 0..size-1
     * leaves every row inactive, because no position can equal it.
     */
    private final int activeIndex;
    /**
     * Receives the row position and its item when a row is tapped. It is the only way a tap leaves
     * this adapter.
     */
    private final Function2<Integer, PlayableItem, Unit> onItemSelected;

    /**
     * Caches the row's child views once at inflation, so binds do not repeat the lookups.
     */
    public static final class ServerVH extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        private final View root;
        private final View activeGlow;
        private final TextView tvName;
        private final TextView tvBadge;
        private final TextView tvPing;
        private final ImageView imgCheck;

        public ServerVH(View view) {
            super(view);
            this.root = view.findViewById(R.id.item_server_root);
            this.activeGlow = view.findViewById(R.id.item_indicator_dot);
            this.tvName = view.findViewById(R.id.tv_item_title);
            this.tvBadge = view.findViewById(R.id.tv_item_badge);
            // The ping label is optional in the layout and may be null
            this.tvPing = view.findViewById(R.id.tv_item_ping);
            this.imgCheck = view.findViewById(R.id.iv_item_check);
        }

        public final View getRoot() {
            return this.root;
        }

        public final View getActiveGlow() {
            return this.activeGlow;
        }

        public final TextView getTvName() {
            return this.tvName;
        }

        public final TextView getTvBadge() {
            return this.tvBadge;
        }

        public final TextView getTvPing() {
            return this.tvPing;
        }

        public final ImageView getImgCheck() {
            return this.imgCheck;
        }
    }


    /**
     * The list is kept by reference and read on every count and bind. Because of RecyclerView's
     * rules, changes to it appear only after the adapter is notified.
     */
    public PremiumServerAdapter(List<PlayableItem> items, int activeIndex, Function2<? super Integer, ? super PlayableItem, Unit> onItemSelected) {
        super();
        this.items = items;
        this.activeIndex = activeIndex;
        this.onItemSelected = (Function2<Integer, PlayableItem, Unit>) onItemSelected;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ServerVH holder, int position) {
        PlayableItem item = this.items.get(position);
        boolean isActive = position == this.activeIndex;
        holder.getTvName().setText(item.getTitle());
        String badge = item.getQualityBadge();
        // The badge is hidden both for a blank badge and for the fallback label that
        // resolveQuality returns when no quality can be found. As a result, only real quality tags
        // such as "1080p" appear as a chip.
        if (StringsKt.isBlank(badge) || Intrinsics.areEqual(item.getQualityBadge(), "افتراضي")) {
            holder.getTvBadge().setVisibility(View.GONE);
        } else {
            holder.getTvBadge().setVisibility(View.VISIBLE);
            holder.getTvBadge().setText(item.getQualityBadge());
            holder.getTvBadge().setBackgroundResource(R.drawable.bg_badge_chip);
            holder.getTvBadge().setTextColor(Color.parseColor("#FDA4AF"));
        }
        String meta = item.getMeta();
        // The meta line goes into the optional ping slot only when it has text. Each access checks
        // for null because the layout may lack that view.
        if (StringsKt.isBlank(meta)) {
            View tvPing = holder.getTvPing();
            if (tvPing != null) {
                tvPing.setVisibility(View.GONE);
            }
        } else {
            View pingView = holder.getTvPing();
            if (pingView != null) {
                pingView.setVisibility(View.VISIBLE);
            }
            TextView pingLabel = holder.getTvPing();
            if (pingLabel != null) {
                pingLabel.setText(item.getMeta());
            }
        }
        // The dot colour depends only on position: rows 0 and 1 get the emerald dot, and row 2
        // onward gets the gold one. The dot is made visible only on the active row below.
        holder.getActiveGlow().setBackgroundResource(position >= 2 ? R.drawable.bg_circle_gold : R.drawable.bg_emerald_dot);
        // Every styling property is set in both branches because holders are recycled. A property
        // set only for the active row would carry over to an inactive row that reuses the view.
        if (isActive) {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_active);
            holder.getActiveGlow().setVisibility(View.VISIBLE);
            holder.getImgCheck().setVisibility(View.VISIBLE);
            holder.getTvName().setTextColor(Color.WHITE);
            TextView tvPing = holder.getTvPing();
            if (tvPing != null) {
                tvPing.setTextColor(Color.parseColor("#34D399"));
            }
        } else {
            holder.getRoot().setBackgroundResource(R.drawable.bg_hub_item_normal);
            holder.getActiveGlow().setVisibility(View.GONE);
            holder.getImgCheck().setVisibility(View.GONE);
            holder.getTvName().setTextColor(Color.parseColor("#E2E8F0"));
            TextView tvPing = holder.getTvPing();
            if (tvPing != null) {
                tvPing.setTextColor(Color.parseColor("#94A3B8"));
            }
        }
        // The listener captures this bind's position and item and is replaced each time the holder
        // is rebound.
        holder.itemView.setOnClickListener(v -> {
            onItemSelected.invoke(position, item);
        });
    }

    @Override
    public ServerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_premium, parent, false);
        return new ServerVH(view);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Converts each server into a PlayableItem and returns an adapter whose callback hands the
         * caller the original LiaServer. For example, an HLS server gets a meta line starting "HLS
         * • ", a non-HLS server with kind "mkv" starts with "MKV", and one with a null kind starts
         * with "MP4".
         */
        public final PremiumServerAdapter fromServers(List<LiaServer> servers, int activeIndex, Function2<? super Integer, ? super LiaServer, Unit> onSelected) {
            // Presized to the size of the server list.
            Collection<PlayableItem> playableItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servers, 10));
            int nextIndex = 0;
            for (LiaServer server : servers) {
                int index = nextIndex;
                nextIndex++;
                // Reachable only if the counter wraps past Integer.MAX_VALUE. In that case it
                // throws rather than producing negative ids.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                int subCount = server.getMergedSubtitles().size();
                // The subtitle label carries the count in parentheses when there is at least one
                // subtitle, otherwise a fixed no-subtitle label.
                String subLabel = subCount > 0 ? "ترجمات (" + subCount + ")" : "بدون ترجمة";
                String kind = server.getKind();
                // HLS takes priority: an HLS server is labelled HLS whatever its kind.
                String playerLabel = server.isHls() ? "HLS" : (kind != null ? kind.toUpperCase(Locale.ROOT) : "MP4");
                // Ids follow list order as "server_0", "server_1" and so on. The server object
                // itself is stored so the click wrapper can recover it.
                PlayableItem item = new PlayableItem("server_" + index, server.getName(), Companion.resolveQuality(server), playerLabel + " • " + subLabel, server.getBestMediaUrl(), server.getKind(), server.getMergedSubtitles(), null, null, null, null, false, null, null, server);
                playableItems.add(item);
            }
            return new PremiumServerAdapter((List<PlayableItem>) playableItems, activeIndex, (position, item) -> {
                // Items with no stored server are ignored on tap, so onSelected only ever receives
                // a non-null server.
                LiaServer raw = item.getRawServer();
                if (raw != null) {
                    onSelected.invoke(position, raw);
                }
                return Unit.INSTANCE;
            });
        }

        /**
         * A non-blank quality set on the server takes priority. Otherwise the lower-cased name is
         * scanned for resolution hints.
         */
        public final String resolveQuality(LiaServer server) {
            String quality = server.getQuality();
            if (quality != null && !StringsKt.isBlank(quality)) {
                return quality;
            }
            String name = server.getName();
            String lowerName = name.toLowerCase(Locale.ROOT);
            // Checks run from highest to lowest and the first hit wins: 4k or 2160 gives 4K, 1080
            // or fhd gives 1080p, 720 or hd gives 720p, 480 or sd gives 480p, and anything else
            // gives the fallback label. Because fhd is tested before hd, "Server FHD" resolves to
            // 1080p even though it also contains hd. A name like "Main" matches nothing and
            // returns the fallback.
            return (StringsKt.contains(lowerName, "4k", false) || StringsKt.contains(lowerName, "2160", false)) ? "4K" : (!StringsKt.contains(lowerName, "1080", false) && !StringsKt.contains(lowerName, "fhd", false)) ? (!StringsKt.contains(lowerName, "720", false) && !StringsKt.contains(lowerName, "hd", false)) ? (!StringsKt.contains(lowerName, "480", false) && !StringsKt.contains(lowerName, "sd", false)) ? "افتراضي" : "480p" : "720p" : "1080p";
        }
    }
}
