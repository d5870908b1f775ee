package o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;

/**
 * The more-like-this panel of the VOD player: the items related to the playing one, loaded when
 * playback starts and shown either at a trigger position or at the end of the content.
 */
public final class MoreLikeThisController {
    public static final String MLT_TAG = "MoreLikeThis";
    /** The panel is to open once the content is about to end */
    public boolean showAtEnd;
    /** Where in the content the panel opens, in ms; below 1 for nowhere */
    public long triggerPositionMs = -1;
    /** The loaded items; null until they arrive */
    public FeedItem[] results;
    public final View mltOverlay;
    private final RecyclerView list;

    public MoreLikeThisController(View view) {
        this.mltOverlay = view.findViewById(R.id.mlt_overlay);
        this.list = view.findViewById(R.id.mlt_list);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /** Opens the panel when items have arrived; false when there is nothing to show. */
    public boolean tryShow(boolean atEnd) {
        if (results == null || results.length == 0 || mltOverlay == null) {
            Log.d(MLT_TAG, "Nothing to show" + (atEnd ? " at the end" : ""));
            return false;
        }
        showOverlay(atEnd);
        return true;
    }

    public void showOverlay(boolean expanded) {
        if (mltOverlay == null) {
            return;
        }
        if (list != null) {
            list.setAdapter(new TitleAdapter(results == null ? new FeedItem[0] : results));
        }
        mltOverlay.setVisibility(View.VISIBLE);
        Log.d(MLT_TAG, expanded ? "show expanded" : "show");
    }

    /** Keeps the items of the MoreLikeThisAsyncTask; an error leaves the panel empty. */
    public static final class LoadCallback implements MoreLikeThisAsyncTask.Callback {
        private final MoreLikeThisController controller;

        public LoadCallback(MoreLikeThisController controller) {
            this.controller = controller;
        }

        @Override
        public void onError(ConnectivityProvider error) {
            Log.w(MLT_TAG, "More like this failed: " + error);
            controller.results = null;
        }

        @Override
        public void onSuccess(FeedItem[] items) {
            controller.results = items;
        }
    }

    private static final class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final FeedItem[] items;

        TitleAdapter(FeedItem[] items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items[position].getTitle());
        }

        @Override
        public int getItemCount() {
            return items.length;
        }
    }
}
