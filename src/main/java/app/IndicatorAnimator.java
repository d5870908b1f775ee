/*
 * Works out the rectangle a tab indicator should cover for a given view, then moves a drawable's
 * left and right edges to it, either directly or part way between two tabs. The drawable's own top
 * and bottom are always kept. When the indicator is not full width and the view is a tab, the
 * rectangle fits the tab's visible content. It is then widened to at least 24dp and centred in the
 * tab; other views use their own bounds.
 */
package app;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

class IndicatorAnimator
{
  static RectF boundsOf(TabBar tabBar, View view)
  {
    // A null view gives an empty rectangle, so the indicator edges collapse to 0.
    if (view == null) {
      return new RectF();
    }
    // Only tab views are measured by content; any other view falls through to its full layout
    // bounds.
    if ((!tabBar.fullWidthIndicator) && ((view instanceof TabBar.TabView)))
    {
      TabBar.TabView tabView = (TabBar.TabView)view;
      // Horizontal extent of the visible content views
      View[] contentViews = { tabView.textView, tabView.iconView, tabView.customView };
      int right = 0;
      int left = 0;
      // The first visible child sets both edges directly and later ones only widen them; with no
      // visible child the width stays 0.
      boolean found = false;
      for (View child : contentViews)
      {
        if ((child != null) && (child.getVisibility() == View.VISIBLE))
        {
          left = found ? Math.min(left, child.getLeft()) : child.getLeft();
          right = found ? Math.max(right, child.getRight()) : child.getRight();
          found = true;
        }
      }
      // Only the span matters here, so child coordinates being relative to the tab does not affect
      // the result.
      int contentWidth = right - left;
      // Vertical extent of the visible content views
      View[] rowViews = { tabView.textView, tabView.iconView, tabView.customView };
      int bottom = 0;
      int top = 0;
      found = false;
      for (View child : rowViews)
      {
        if ((child != null) && (child.getVisibility() == View.VISIBLE))
        {
          top = found ? Math.min(top, child.getTop()) : child.getTop();
          bottom = found ? Math.max(bottom, child.getBottom()) : child.getBottom();
          found = true;
        }
      }
      int contentHeight = bottom - top;
      // Content bounds are centred in the tab and at least 24dp wide
      int minWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, tabView.getContext().getResources().getDisplayMetrics());
      // For example, content 30px wide with 24dp equal to 48px gives width 48.
      int width = contentWidth < minWidth ? minWidth : contentWidth;
      int centerX = (tabView.getLeft() + tabView.getRight()) / 2;
      int centerY = (tabView.getTop() + tabView.getBottom()) / 2;
      // Integer halving drops odd pixels: width 49 gives halfWidth 24 and a 48px rectangle. A tab
      // from 100 to 300 has centerX 200, so the rectangle spans 176 to 224.
      int halfWidth = width / 2;
      int halfHeight = contentHeight / 2;
      return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }
    return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }
  
  static void applyBounds(TabBar tabBar, View view, Drawable drawable)
  {
    RectF bounds = boundsOf(tabBar, view);
    // Only the horizontal edges change; top and bottom are read back from the drawable's current
    // bounds.
    drawable.setBounds((int)bounds.left, drawable.getBounds().top, (int)bounds.right, drawable.getBounds().bottom);
  }
  
  void interpolateBounds(TabBar tabBar, View startView, View endView, float fraction, Drawable drawable)
  {
    RectF startBounds = boundsOf(tabBar, startView);
    RectF endBounds = boundsOf(tabBar, endView);
    int startLeft = (int)startBounds.left;
    // Linear interpolation with rounding: start left 100, end left 300, fraction 0.25 gives offset
    // 50 and left 150; fraction 0 and 1 give the exact start and end.
    int leftOffset = Math.round(((int)endBounds.left - startLeft) * fraction);
    int top = drawable.getBounds().top;
    int startRight = (int)startBounds.right;
    // The right edge is interpolated separately from the left, so the indicator's width also
    // changes between tabs of different widths.
    drawable.setBounds(startLeft + leftOffset, top, startRight + Math.round(fraction * ((int)endBounds.right - startRight)), drawable.getBounds().bottom);
  }
}
