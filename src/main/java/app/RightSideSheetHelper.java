/*
 * Supplies the geometry for a side sheet anchored to the right edge of its parent: closed and open
 * positions, midpoint and fling checks, margin handling and the slide fraction. Positions come
 * from three int fields of the wrapped SideSheetBehavior; the open position is the closed one
 * minus the other two, never below zero. The slide fraction runs from 0 at the closed position to
 * 1 at the open one.
 */
package app;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightSideSheetHelper extends SideSheetHelper {
    private SideSheetBehavior<? extends View> sheet;

    public RightSideSheetHelper(SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.sheet = sideSheetBehavior;
    }

    @Override
    final int getClosedPosition() {
        return this.sheet.AudioAttributesImplBaseParcelizer;
    }

    @Override
    final int getOpenPosition() {
        // Example: closed 1080 with the other two fields at 300 and 16 gives 764; a negative
        // result becomes 0.
        return Math.max(0, this.sheet.AudioAttributesImplBaseParcelizer - this.sheet.IconCompatParcelizer - this.sheet.AudioAttributesImplApi21Parcelizer);
    }

    @Override
    final boolean isPastMidpoint(View view) {
        // True when the left edge lies nearer the closed position than the open one; with 1080 and
        // 764 the cut-off is 922.
        return view.getLeft() > (this.sheet.AudioAttributesImplBaseParcelizer + getOpenPosition()) / 2;
    }

    @Override
    final boolean isHorizontalFling(float f, float f2) {
        // Counts as a horizontal fling only when the x speed is larger than the y speed and above
        // 500 in magnitude.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
    }

    @Override
    final boolean exceedsCloseThreshold(View view, float f) {
        return Math.abs(((float) view.getRight()) + (this.sheet.RemoteActionCompatParcelizer * f)) > 0.5f;
    }

    @Override
    final <V extends View> int getSheetOffset(V v) {
        return v.getLeft() - this.sheet.AudioAttributesImplApi21Parcelizer;
    }

    @Override
    final void updateMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int closedPosition = this.sheet.AudioAttributesImplBaseParcelizer;
        // Sets the margin only while i is at or left of the closed position; past it the existing
        // margin is kept.
        if (i <= closedPosition) {
            marginLayoutParams.rightMargin = closedPosition - i;
        }
    }

    @Override
    final void setRightMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.rightMargin = i;
    }

    @Override
    final int readRightMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    final int getRightMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    final int getMinPosition() {
        // Smallest position the sheet takes is its open position, since it opens leftward from the
        // right edge.
        return getOpenPosition();
    }

    @Override
    final int getMaxPosition() {
        return this.sheet.AudioAttributesImplBaseParcelizer;
    }

    @Override
    final int getEdgeType() {
        return 0;
    }

    @Override
    final float calculateSlideFraction(int i) {
        float f = (float) this.sheet.AudioAttributesImplBaseParcelizer;
        // Open position is worked out inline as in getOpenPosition; with closed 1080 and open 764,
        // i = 922 gives 158 / 316 = 0.5.
        return (f - ((float) i)) / (f - ((float) Math.max(0, this.sheet.AudioAttributesImplBaseParcelizer - this.sheet.IconCompatParcelizer - this.sheet.AudioAttributesImplApi21Parcelizer)));
    }

    @Override
    final boolean isLeftward(float f) {
        return f < 0.0f;
    }
}
