/*
 * Shows one downloads tab as a list of packshots, drawn from a list of DownloadItem2 that the
 * fragment hands in through setItems. The isQueue flag picks one of two packshot layouts for every
 * row. Each packshot's action listener is the owning fragment.
 */
package com.bt.tve.otg.download;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.DownloadItem2;
import com.bt.tve.otg.widgets.DownloadsPackshotView;

import java.util.ArrayList;
import java.util.List;

/**
 * The packshots of one downloads tab: the finished downloads, or the queue (whose packshots show
 * the download control). Each packshot hands its content actions to the fragment.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.PackshotHolder> {
    static final String TAG = DownloadsAdapter.class.getSimpleName();
    private final DownloadsFragment fragment;
    private List<DownloadItem2> items = new ArrayList<>();
    /**
     * Read by getItemViewType for every row, so all rows of the tab share one layout.
     */
    boolean isQueue;

    public DownloadsAdapter(DownloadsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The given list is kept as is, not copied, and notifyDataSetChanged redraws every row from
     * it.
     */
    public final void setItems(List<DownloadItem2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate the viewType
        // it receives directly.
        return isQueue ? R.layout.downloads_queue_packshot : R.layout.downloads_packshot;
    }

    @Override
    public PackshotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must have a DownloadsPackshotView as their root, or this cast fails.
        DownloadsPackshotView view = (DownloadsPackshotView) LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        view.setActionListener(fragment);
        return new PackshotHolder(view);
    }

    @Override
    public void onBindViewHolder(PackshotHolder holder, int position) {
        holder.packshot.setPackshot(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class PackshotHolder extends RecyclerView.ViewHolder {
        final DownloadsPackshotView packshot;

        PackshotHolder(DownloadsPackshotView packshot) {
            super(packshot);
            this.packshot = packshot;
        }
    }
}
