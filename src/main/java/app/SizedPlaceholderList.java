/*
 * A RecyclerView that shows exactly five identical placeholder items, sized either small or
 * medium. The constructor computes both sizes from dimension resources as [width, height] pixel
 * pairs. Each height gets extra room for three text lines plus spacing. setSize picks one pair,
 * installs an adapter whose view holders apply that size to each inflated item, and then freezes
 * the layout.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import com.bt.tve.otg.R;

public class SizedPlaceholderList extends RecyclerView {
    private final int[] mediumSize;
    private final int[] smallSize;

    public SizedPlaceholderList(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public SizedPlaceholderList(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SizedPlaceholderList(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.smallSize = new int[2];
        this.mediumSize = new int[2];
        // The extra height is three times the text dimension plus one spacing; for example, 20px
        // text and 8px spacing give 3 × 20 + 8 = 68px added to each height.
        int extraHeight = getResources().getDimensionPixelSize(R.dimen.error_panel_fullscreen_text) * 3 + getResources().getDimensionPixelSize(R.dimen.placeholder_text_spacing);
        this.smallSize[0] = getResources().getDimensionPixelSize(R.dimen.placeholder_small_width);
        this.smallSize[1] = getResources().getDimensionPixelSize(R.dimen.placeholder_small_height) + extraHeight;
        this.mediumSize[0] = getResources().getDimensionPixelSize(R.dimen.placeholder_medium_width);
        this.mediumSize[1] = getResources().getDimensionPixelSize(R.dimen.placeholder_medium_height) + extraHeight;
    }

    public void setSize(String sizeType) {
        // valueOf throws IllegalArgumentException for a name that is not a SizeType constant. Any
        // constant other than Small or Medium leaves the adapter unchanged.
        switch (PlaceholderSizes.SizeType.valueOf(sizeType)) {
            case Small:
                super.setAdapter(new SizeAdapter(this.smallSize));
                break;
            case Medium:
                super.setAdapter(new SizeAdapter(this.mediumSize));
                break;
        }
        // Freezing stops the RecyclerView from running layout and scrolling, so the placeholder
        // list stays fixed once its adapter is set.
        setLayoutFrozen(true);
    }

    static final class SizeAdapter extends RecyclerView.Adapter {
        /**
         * The array is shared, not copied, by every view holder this adapter creates.
         */
        private final int[] sizes;

        public SizeAdapter(int[] sizes) {
            this.sizes = sizes;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Nothing is bound per position; each item's only setting is its size, applied when
            // the holder is created.
            SizeViewHolder sizeViewHolder = (SizeViewHolder) viewHolder;
        }

        // The view type is the layout resource inflated for each placeholder item.
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new SizeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false), this.sizes);
        }

        @Override
        public final int getItemViewType(int position) {
            // Every position uses the same type, so the value returned is the layout id that
            // onCreateViewHolder inflates.
            return R.layout.placeholder_item;
        }

        @Override
        public final int getItemCount() {
            // The item count is a fixed five.
            return 5;
        }
    }

    static final class SizeViewHolder extends RecyclerView.ViewHolder {
        public SizeViewHolder(View view, int[] sizes) {
            super(view);
            // Inflating with the parent and attachToRoot false gives the view layout params from
            // that parent, so they exist here to be overwritten.
            view.getLayoutParams().width = sizes[0];
            view.getLayoutParams().height = sizes[1];
        }
    }
}
