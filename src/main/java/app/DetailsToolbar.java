package app;

import android.content.Context;
import android.util.AttributeSet;

/** The details page's header bar under AssetDetailsFragment's name: its fade is the bar's content alpha. */
public final class DetailsToolbar extends HeaderBar {
    public DetailsToolbar(Context context) {
        super(context);
    }

    public DetailsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailsToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFadeProgress(float progress) {
        setContentAlpha(progress);
    }

    public void close() {
        handleClose();
    }
}
