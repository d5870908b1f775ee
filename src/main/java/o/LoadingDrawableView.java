/*
 * A progress bar whose two constructors both replace the indeterminate drawable with one fixed
 * drawable resource, loaded through DrawableLoader with the view's own context.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public class LoadingDrawableView extends BaseProgressBar {
    public LoadingDrawableView(Context context) {
        super(context);
        setIndeterminateDrawable(DrawableLoader.loadDrawable(getContext(), 2131230954));
    }

    public LoadingDrawableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setIndeterminateDrawable(DrawableLoader.loadDrawable(getContext(), 2131230954));
    }
}
