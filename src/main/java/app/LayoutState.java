/*
 * Holds the mutable cursor for a RecyclerView layout pass: the current adapter position, the item
 * and layout directions, the space still available, and the start and end lines.
 */
package app;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutState {
    public boolean mStopEarly;
    public boolean mUnbounded;
    public int mLayoutDirection;
    public int mCurrentPosition;
    public int mAvailable;
    public int mItemDirection;
    public boolean mEnabled = true;
    public int mStartLine = 0;
    public int mEndLine = 0;

    public final boolean hasMore(RecyclerView.State state) {
        // During pre-layout the item count is the previous layout's count minus the items deleted
        // while invisible since then. For example, 10 previous items with 2 such deletions allow
        // positions 0 to 7.
        return this.mCurrentPosition >= 0 && this.mCurrentPosition < (state.mInPreLayout ? state.mPreviousLayoutItemCount - state.mDeletedInvisibleItemCountSincePreviousLayout : state.mItemCount);
    }

    @Override
    public final String toString() {
        // Leaves out mStopEarly, mUnbounded and mEnabled.
        StringBuilder builder = new StringBuilder("LayoutState{mAvailable=");
        builder.append(this.mAvailable);
        builder.append(", mCurrentPosition=");
        builder.append(this.mCurrentPosition);
        builder.append(", mItemDirection=");
        builder.append(this.mItemDirection);
        builder.append(", mLayoutDirection=");
        builder.append(this.mLayoutDirection);
        builder.append(", mStartLine=");
        builder.append(this.mStartLine);
        builder.append(", mEndLine=");
        builder.append(this.mEndLine);
        builder.append('}');
        return builder.toString();
    }
}
