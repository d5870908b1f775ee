package com.bt.tve.otg.download;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;

/** The gap after each download in the list or grid: R.dimen.spacing_m below and to its end. */
final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spacing = view.getResources().getDimensionPixelSize(R.dimen.spacing_m);
        outRect.bottom = spacing;
        outRect.right = spacing;
    }
}
