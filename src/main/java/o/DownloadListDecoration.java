/*
 * Puts a fixed gap, the download_row_spacing dimension in whole pixels, under each row of any
 * RecyclerView that uses this decoration.
 */
package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;

/** Spaces the rows of the downloads list apart. */
final class DownloadListDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = view.getResources().getDimensionPixelSize(R.dimen.download_row_spacing);
    }
}
