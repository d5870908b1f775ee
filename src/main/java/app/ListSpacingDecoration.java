package app;

import com.bt.tve.otg.TVEApplication;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

import o.CarouselAdapter;

public final class ListSpacingDecoration extends RecyclerView.ItemDecoration {
  
  private static final String TAG = "MainCarouselItemDecoration";
  
  private final int spacing;
  
  public ListSpacingDecoration(int paramInt) {
    spacing = paramInt;
  }
  
  @Override
  public final void getItemOffsets(Rect paramRect, View paramView, RecyclerView paramRecyclerView, RecyclerView.State paramState) {
    int offset;
    Log.d(TAG, "getItemOffsets");
    if (paramView.getVisibility() == View.GONE)
      return; 
    // Offsets apply only to visible views, a CarouselAdapter, and a resolvable holder.
    if (!(paramRecyclerView.getAdapter() instanceof CarouselAdapter))
      return; 
    CarouselAdapter.ViewHolder viewHolder = (CarouselAdapter.ViewHolder)paramRecyclerView.getChildViewHolder(paramView);
    if (viewHolder == null)
      return; 
    if (viewHolder.viewType == 2131558495)
      return; 
    if (viewHolder.viewType == 2131558558) {
      CarouselItem carouselItem = (CarouselItem)viewHolder.item;
      if (carouselItem.extraHeight == 0 || carouselItem.isExpanded()) {
        offset = 0;
      } else {
        // height of a 16:9 item spanning 85% of the screen width
        int fullHeight = (int)((TVEApplication.getInstance()).screenWidth * 0.85D * 0.5625D);
        // For example, a width of 1000 gives fullHeight = 478 (1000 × 0.85 × 0.5625). With a height of 300
        // the floor is −178, so an extraHeight of −250 is clamped to −178.
        offset = Math.max(carouselItem.extraHeight, -(fullHeight - carouselItem.getHeight()));
      } 
      // Only a negative result sets bottom, pulling the next item up by that amount plus spacing.
      if (offset < 0)
        paramRect.bottom = offset - spacing; 
      // Top spacing applies to every carousel but the first.
      if (paramRecyclerView.getChildAdapterPosition(paramView) > 0)
        paramRect.top = spacing; 
    } 
  }
}
