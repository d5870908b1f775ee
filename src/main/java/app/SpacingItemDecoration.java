/*
 * Adds spacing around RecyclerView items in one of two modes. The no-argument constructor gives
 * every item a fixed right and top offset; the span constructor instead lays out a grid of channel
 * items held in a ContentAdapter. In span mode, non-channel items get a half-space top and left;
 * channel items get a half-space left and a full-space bottom, plus a half-space top when a
 * non-channel item lies within the channelSpanCount positions before them.
 */
package app;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    private final int rightOffset;
    private final int topOffset;
    public int channelSpanCount;
    private int halfSpace;
    // Set by the span constructor: offsets then follow the channel rows of a ContentAdapter.
    private boolean bySpan;
    
    {
        // The initializer runs for both constructors, so both offsets are read even in span mode,
        // where they are unused.
        this.topOffset = (int)MethodDispatcher.read(new Object[] { 2131166182 }, -1689409841, 1689409842, 2131166182);
        this.rightOffset = (int)MethodDispatcher.read(new Object[] { 2131166181 }, -1689409841, 1689409842, 2131166181);
    }
    
    public SpacingItemDecoration() {
    }

    public SpacingItemDecoration(int spanCount, int space) {
        this.channelSpanCount = spanCount;
        // Integer division: a space of 15 gives a halfSpace of 7, so channel items get a bottom of
        // 14.
        this.halfSpace = space / 2;
        this.bySpan = true;
    }

    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        if (bySpan) {
            getSpanOffsets(rect, view, recyclerView, state);
            return;
        }
        rect.right = this.rightOffset;
        rect.top = this.topOffset;
    }

    private void getSpanOffsets(Rect hack, View view, RecyclerView parent, RecyclerView.State state) {
        int position = RecyclerView.IconCompatParcelizer(view);
        RecyclerView.Adapter adapter = parent.AudioAttributesImplApi26Parcelizer;
        boolean lastPosition = false;

        if (adapter instanceof ContentAdapter) {
            ContentAdapter videoStreamAdapter = (ContentAdapter) adapter;
            int viewType = videoStreamAdapter.getItemViewType(position);
            // Non-channel items keep only a top and left offset and skip the look-back.
            if (viewType != ContentAdapter.ItemType.CHANNEL.viewType) {
                hack.top = halfSpace;
                hack.left = halfSpace;
                return;
            }

            // i = 0 is the item itself, so the loop looks at up to channelSpanCount earlier
            // positions. Example: with a span of 3 and position 5, it checks 4, 3 and 2; if any of
            // them is not a channel, the item gets a top offset.
            for (int i = 0; i <= channelSpanCount; i++) {
                if (position - i >= 0) {
                    viewType = videoStreamAdapter.getItemViewType(position - i);
                    if (viewType != ContentAdapter.ItemType.CHANNEL.viewType) {
                        lastPosition = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }

        // These also apply when the adapter is not a ContentAdapter, in which case no top offset
        // is ever set.
        hack.left = halfSpace;
        hack.bottom = halfSpace << 1;
        if (lastPosition) {
            hack.top = halfSpace;
        }
    }
}
