/*
 * Image view that caps its measured width and height at limits taken from layout attributes or
 * from the setters, with no cap by default. The setters record each limit locally and pass it on
 * to ImageView, and the getters return the local copy. onMeasure reads these limits to tighten the
 * incoming measure specs before ImageView measures.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bt.tve.otg.R;

public class MaxSizeImageView extends ImageView {
    private int maxHeight;
    private int maxWidth;

    public MaxSizeImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;
        // An absent attribute yields Integer.MAX_VALUE, which onMeasure treats as no cap; the
        // TypedArray is recycled once both values are read.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxSizeImageView, defStyleAttr, 0);
        setMaxWidth(attributes.getDimensionPixelSize(R.styleable.MaxSizeImageView_maxWidth, Integer.MAX_VALUE));
        setMaxHeight(attributes.getDimensionPixelSize(R.styleable.MaxSizeImageView_maxHeight, Integer.MAX_VALUE));
        attributes.recycle();
    }

    public MaxSizeImageView(Context context) {
        this(context, null);
    }

    public MaxSizeImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        super.setMaxWidth(maxWidth);
    }

    @Override
    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        super.setMaxHeight(maxHeight);
    }

    @Override
    public int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // Integer.MIN_VALUE is the AT_MOST mode and 0 is UNSPECIFIED; EXACTLY specs pass through
        // unchanged.
        if (mode == Integer.MIN_VALUE || mode == 0) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int maxWidth = getMaxWidth();
            // Replaces the spec when a cap is set and either the mode is UNSPECIFIED or the cap is
            // below the offered size: AT_MOST 500 with a cap of 300 becomes AT_MOST 300, while
            // AT_MOST 200 is kept.
            if (!(maxWidth == Integer.MAX_VALUE || (maxWidth >= size && mode != 0))) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE);
            }
        }
        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == Integer.MIN_VALUE || mode == 0) {
            int size2 = MeasureSpec.getSize(heightMeasureSpec);
            int maxHeight = getMaxHeight();
            if (!(maxHeight == Integer.MAX_VALUE || (maxHeight >= size2 && mode != 0))) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
