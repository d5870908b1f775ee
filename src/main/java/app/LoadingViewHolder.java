/*
 * Holds the footer row's loading indicator and error view, looked up by id once when the holder is
 * created, so binding needn't search again.
 */
package app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    final LoadingIndicator imageView;
    final ErrorView errorView;

    public LoadingViewHolder(View view) {
        super(view);
        this.imageView = (LoadingIndicator) view.findViewById(2131363052);
        this.errorView = (ErrorView) view.findViewById(2131363047);
    }
}
