/*
 * Limits when the downloads app bar may collapse or expand through scrolling. Each nested scroll
 * start recomputes a single flag. Touch intercepts and flings are passed to the default behaviour
 * only while that flag is set, so they follow the decision made at the most recent scroll start.
 */
package com.bt.tve.otg.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class DownloadAppBarBehavior extends AppBarLayout.Behavior {

    /**
     * Starts false, so touches on the app bar are not intercepted until a nested scroll has
     * enabled scrolling.
     */
    private boolean scrollEnabled = false;

    public DownloadAppBarBehavior() {
        super();
    }

    public DownloadAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        return scrollEnabled && super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int axesType) {
        if (target instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) target;
            // Reset first, so a RecyclerView with no adapter or layout manager leaves scrolling
            // off.
            scrollEnabled = false;

            // Check if the RecyclerView is scrolled to the bottom
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                final int itemCount = adapter.getItemCount();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Stays 0 for layout managers other than LinearLayoutManager; scrolling is
                    // then enabled only when there are at least two items.
                    int lastVisibleItem = 0;

                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        // When no view is completely visible, Math.abs turns -1 into 1.
                        lastVisibleItem = Math.abs(linearLayoutManager.findLastCompletelyVisibleItemPosition());
                    }

                    // Scrolling stays on only while the last completely visible position is below
                    // the last index. With 10 items, position 9 disables it and position 4 enables
                    // it; with no items, itemCount - 1 is -1 and scrolling stays off.
                    scrollEnabled = !(lastVisibleItem >= itemCount - 1);
                }
            }
        } else {
            // Any scrolling target other than a RecyclerView lets the app bar move.
            scrollEnabled = true;
        }
        return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, axesType);
    }

}
