/*
 * A RecyclerView adapter that shows a header row for each title, followed by that title's
 * channels. loadTitles starts one ChannelsByGenreAsyncRequest per title and records it as loading.
 * Each TitleCallback clears that record and then either stores the channels and rebuilds the rows,
 * or drops the title. When nothing is left loading and no title remains, it swaps the owner's
 * channel list for its empty view. Rows live in one flat list of title Strings and Channel
 * objects, and the element type decides the row type.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.EmptyStateView;
import com.bt.tve.otg.widgets.ChannelPackshotView;
import app.WatchLiveFragment;

public final class TitleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Titles whose request has not answered yet, each mapped to its request; header binding reads
     * this map.
     */
    private Map<String, TrackerEvent> loadingTitles;
    /**
     * A key is present while its title is loading (value null) or after channels arrived; a title
     * whose result came back empty is removed.
     */
    private Map<String, List<Channel>> childrenByTitle;
    final WatchLiveFragment owner;
    public final List<Object> items;
    public List<String> titles;

    final class TitleCallback implements ChannelsByGenreAsyncRequest.Callback {
        private TitleListAdapter adapter;
        private final String title;

        @Override
        public final void onResult(Channel[] channels, ConnectivityProvider error) {
            // The title stops counting as loading before its result is examined, so the emptiness
            // check below already sees it as done.
            this.adapter.loadingTitles.remove(this.title);
            // A null or empty array means no channels. The title leaves childrenByTitle but its
            // header stays in items until the next rebuild, and binding hides its text because
            // neither map holds it any more.
            if (channels == null || channels.length <= 0) {
                this.adapter.childrenByTitle.remove(this.title);
                this.adapter.notifyDataSetChanged();
                if (this.adapter.loadingTitles == null || this.adapter.loadingTitles.isEmpty()) {
                    // The empty message appears only once every title has been removed; a null
                    // channelList or emptyView is skipped.
                    if (this.adapter.childrenByTitle.isEmpty()) {
                        WatchLiveFragment owner = this.adapter.owner;
                        View view = owner.channelList;
                        if (view != null) {
                            view.setVisibility(View.GONE);
                        }
                        EmptyStateView emptyView = owner.emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.setMessage(R.string.epg_empty_no_programmes_line_1, R.string.epg_empty_no_programmes_line_2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Arrays.asList wraps the array as a list; rebuildItems then places these channels
            // right after their title and notifies the view.
            this.adapter.childrenByTitle.put(this.title, Arrays.asList(channels));
            this.adapter.rebuildItems();
        }

        TitleCallback(String title) {
            this.adapter = TitleListAdapter.this;
            this.title = title;
        }
    }

    static final class GenreViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        public GenreViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(com.bt.tve.otg.R.id.text_name);
            view.findViewById(R.id.genre_header_divider).setVisibility(View.GONE);
        }
    }

    static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        final ChannelPackshotView channelView;

        /**
         * Only the inflated view becomes the row, and the parent view group is passed as its
         * overflow context.
         */
        ChannelViewHolder(View it, View view, int i) {
            super(it);
            this.channelView = (ChannelPackshotView) it;
            this.channelView.setOverflowContext(view);
        }
    }

    public enum ViewType {
        GENRE(0),
        CHANNEL(1);
        
        /**
         * getItemViewType returns this number, and onCreateViewHolder compares against it.
         */
        public final int value;

        private ViewType(int i) {
            this.value = i;
        }
    }

    public TitleListAdapter(WatchLiveFragment fragmentBase, List<String> titles) {
        this.owner = fragmentBase;
        this.items = new ArrayList();
        this.titles = titles;
        loadTitles();
    }

    public final void loadTitles() {
        // Both maps are replaced on each call; callbacks reach them through the adapter, so an
        // answer that arrives later lands in the current maps.
        this.childrenByTitle = new HashMap();
        this.loadingTitles = new HashMap();
        for (String title : this.titles) {
            // Each title is registered with a null value before its request starts, so it counts
            // as present while loading.
            this.childrenByTitle.put(title, null);
            TrackerEvent call = new ChannelsByGenreAsyncRequest(title, true, new TitleCallback(title));
            this.loadingTitles.put(title, call);
            call.RemoteActionCompatParcelizer(TrackerEvent.RemoteActionCompatParcelizer.DEFAULT);
        }
        // This first rebuild holds the headers plus any channels already delivered; the rest
        // appear as the callbacks arrive.
        rebuildItems();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than GENRE's value builds a channel row.
        if (viewType == ViewType.GENRE.value) {
            return new GenreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.watch_live_genre_header, viewGroup, false));
        }
        return new ChannelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.watch_live_channel_item, viewGroup, false), viewGroup, R.layout.watch_live_channel_item);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof GenreViewHolder) {
            GenreViewHolder genreViewHolder = (GenreViewHolder) viewholder;
            String title = (String) this.items.get(position);
            // The header is shown with its text while loading or once channels exist, and hidden
            // once loading ended without any.
            if (this.childrenByTitle.get(title) != null || this.loadingTitles.get(title) != null) {
                genreViewHolder.title.setVisibility(View.VISIBLE);
                genreViewHolder.title.setText(title);
            } else {
                genreViewHolder.title.setVisibility(View.GONE);
            }
        } else if (viewholder instanceof ChannelViewHolder) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewholder;
            channelViewHolder.channelView.setChannel((Channel) this.items.get(position));
            // The built channel packshot (widgets) opens its channel live on a click itself
            // (PlaybackLauncher.playChannel with HTTPTask.LIVE) and ignores outside click listeners.
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A Channel element is a channel row; anything else, that is a title String, is a header.
        if (this.items.get(position) instanceof Channel) {
            return ViewType.CHANNEL.value;
        }
        return ViewType.GENRE.value;
    }

    private void rebuildItems() {
        // The row list is cleared and refilled under the adapter's lock, and then every row is
        // redrawn. Example: titles [A, B] with A mapped to [c1, c2] and B to null give items [A,
        // c1, c2, B].
        synchronized (this) {
            this.items.clear();
            for (String next : this.titles) {
                this.items.add(next);
                // A title removed after an empty result still gets its header row here, but no
                // channels follow it.
                if (this.childrenByTitle.containsKey(next)) {
                    List<Channel> list = this.childrenByTitle.get(next);
                    if (list != null) {
                        this.items.addAll(list);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
