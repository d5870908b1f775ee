package app;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.tve.otg.widgets.ProgressPackshotView;

/** A packshot tile that shows a display item (such as the cast up next): its title, strapline, artwork and entitlement. */
public class PackshotTileView extends ProgressPackshotView {

    public PackshotTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPackshot(DisplayItem item, String itemContext) {
        setTitle(item.getTitle());
        setStrapline(item.getStrapline());
        setImage(item.getArtwork());
        setEntitled(item.isEntitled());
    }

    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }
}
