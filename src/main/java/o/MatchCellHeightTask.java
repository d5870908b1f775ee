/*
 * A Runnable that makes table cells share a height. It walks every cell in every row of the
 * table's child view and keeps the largest positive measured height among cells whose write_3 is
 * the same region object. It then compares that height with the static onVideoSizeChanged.read,
 * which all tables share. A taller cell raises the shared value and calls the table's
 * AudioAttributesImplBaseParcelizer; otherwise this cell's layout params take the shared height
 * and the view is re-laid out.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

public final class MatchCellHeightTask implements Runnable {
    private onVideoSizeChanged table;
    private getResponseContentType.AudioAttributesCompatParcelizer region;
    private ViewGroup.LayoutParams params;
    private getPlayerVersion view;

    // Finds the tallest cell bound to the same item and grows the shared height, or applies it.
    @Override
    public final void run() {
        onVideoSizeChanged table = this.table;
        getResponseContentType.AudioAttributesCompatParcelizer region = this.region;
        ViewGroup.LayoutParams layoutParams = this.params;
        getPlayerVersion currentVersion = this.view;
        int maxHeight = -1;
        int rowIndex = 0;
        while (rowIndex < table.AudioAttributesImplApi21Parcelizer.getChildCount()) {
            TableRow tableRow = (TableRow)table.AudioAttributesImplApi21Parcelizer.getChildAt(rowIndex);
            int cellIndex = 0;
            while (cellIndex < tableRow.getChildCount()) {
                // Every row child is cast to getPlayerVersion; null children are skipped.
                getPlayerVersion playerVersion = (getPlayerVersion) tableRow.getChildAt(cellIndex);
                if (playerVersion != null) {
                    Intrinsics.checkNotNullParameter(region, "");
                    // This is reference identity, not equals, so only cells bound to that exact
                    // region object count.
                    if (region == playerVersion.write_3) {
                        int measuredHeight = playerVersion.getMeasuredHeight();
                        // Unmeasured cells (height 0) are ignored. For example, heights 0, 120 and
                        // 90 give a maxHeight of 120.
                        if (measuredHeight > 0 && measuredHeight > maxHeight) {
                            maxHeight = measuredHeight;
                        }
                    }
                }
                cellIndex++;
            }
            rowIndex++;
        }
        int sharedHeight = onVideoSizeChanged.read;
        // With a shared height of 100 and a max of 120, read becomes 120 and the method returns
        // without touching params. With a max of 80, an equal value, or no match (-1),
        // params.height is set to 100.
        if (maxHeight > sharedHeight) {
            onVideoSizeChanged.read = maxHeight;
            table.AudioAttributesImplBaseParcelizer();
            return;
        }
        layoutParams.height = sharedHeight;
        currentVersion.requestLayout();
    }

    public MatchCellHeightTask(onVideoSizeChanged table, getResponseContentType.AudioAttributesCompatParcelizer region, ViewGroup.LayoutParams params, getPlayerVersion view) {
        super();
        this.table = table;
        this.region = region;
        this.params = params;
        this.view = view;
    }
}
