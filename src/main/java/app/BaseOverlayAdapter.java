/*
 * Supplies an empty RecyclerView adapter: zero items, no binding and no view holders. Subclasses
 * supply only the focused position and whether navigation came from the mini player.
 */
package app;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

abstract class BaseOverlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    protected abstract int getFocusedPosition();
    protected abstract void setNavigatedFromMiniPlayer(boolean isNavigatedFromMiniPlayer);
}
