/*
 * Adds item offsets in a RecyclerView grid. Each item gets half the side spacing on its left and
 * right edges. Top spacing goes to items past the first row, or to every item of one particular
 * list. Both spacings are read once, in pixels, from dimension resources when the decoration is
 * built.
 */
package app;

import com.bt.tve.otg.TVEApplication;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  
  private final int firstRowCount;
  
  private final boolean enabled;
  
  private final int sideSpacing;
  
  private final int topSpacing;
  
  public GridSpacingDecoration(int paramInt1, int paramInt2, int paramInt3) {
    firstRowCount = paramInt1;
    // Construction needs a current activity from the application, because its resources resolve
    // both dimension ids.
    Resources resources = TVEApplication.getInstance().getCurrentActivity().getResources();
    topSpacing = resources.getDimensionPixelOffset(paramInt2);
    sideSpacing = resources.getDimensionPixelOffset(paramInt3);
    enabled = false;
  }
  
  @Override
  public final void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
    if (sideSpacing > 0) {
      // Halving splits the gap between neighbours: a spacing of 24 gives 12 on each side, so
      // adjacent items sit 24 apart.
      paramRect.left = sideSpacing / 2;
      paramRect.right = sideSpacing / 2;
    } 
    // Views with this id keep only the side offsets and never receive top spacing.
    if (paramView.getId() == 2131362751)
      return; 
    // Top spacing applies from the second row (adapter position at least firstRowCount), or to
    // every item of the list with the given id.
    if (paramRecyclerView.getChildAdapterPosition(paramView) >= firstRowCount) {
      paramRect.top = topSpacing;
    } else if (paramRecyclerView.getId() == 2131362987) {
      paramRect.top = topSpacing;
    } 
  }
}
