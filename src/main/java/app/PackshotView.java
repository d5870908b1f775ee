package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bt.tve.otg.R;

import model.ContentItem;

/**
 * The base of a detailed packshot row (app/DownloadPackshotView): its image, title and strapline,
 * a play icon and a bar of how far the item has been watched, which it hears from
 * AssetProgressRegistry while it is shown. The subclass inflates the layout through initLayout and
 * binds its own views in bindViews.
 */
public abstract class PackshotView extends FrameLayout implements AssetProgressRegistry.AssetListener {
    protected View packshotContainer;
    protected PackshotImageView packshotImage;
    protected TextView titleText;
    protected TextView straplineText;
    /** The catalogue item that setPackshot shows, or null */
    protected ContentItem currentItem;
    private View playIcon;
    private ProgressBar progressBar;
    private boolean entitled;

    public PackshotView(Context context) {
        super(context);
    }

    public PackshotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Inflates the detailed packshot's layout into this view and binds its views. */
    protected void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.detailed_packshot, this, false);
        addView(view);
        bindViews(view, null);
    }

    protected void bindViews(View view, TypedArray typedArray) {
        this.packshotContainer = view.findViewById(R.id.packshot_container);
        this.packshotImage = view.findViewById(R.id.packshot_image);
        this.titleText = view.findViewById(R.id.title);
        this.straplineText = view.findViewById(R.id.strapline);
        this.playIcon = view.findViewById(R.id.packshot_play_icon);
        this.progressBar = view.findViewById(R.id.packshot_progress);
    }

    /** Whether the subclass shows only the image and title rather than the detailed row */
    protected abstract boolean isSimpleLayout();

    protected abstract void startObservingProgress();

    protected abstract void stopObservingProgress();

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            startObservingProgress();
        } else {
            stopObservingProgress();
        }
    }

    public void setPackshot(ContentItem item, String origin) {
        stopObservingProgress();
        this.currentItem = item;
        this.titleText.setText(item.getTitle());
        this.packshotImage.setImage(item.getArtwork());
    }

    public void setOnPackshotClickListener(View.OnClickListener listener) {
        this.packshotContainer.setOnClickListener(listener);
    }

    /** Lays the bound item out again, so that its texts' line limits apply to it. */
    public void render() {
        requestLayout();
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    public void setEntitled(boolean entitled) {
        this.entitled = entitled;
    }

    /** An item that the user is entitled to and that can be played */
    public boolean isPlayable() {
        return this.entitled && this.currentItem != null && this.currentItem.isPlayable();
    }

    public void setPlayIconVisibility(int visibility) {
        this.playIcon.setVisibility(visibility);
    }

    /** The watched bar, hidden at 0 */
    public void setProgress(int percentage) {
        this.progressBar.setProgress(percentage);
        this.progressBar.setVisibility(percentage > 0 ? VISIBLE : GONE);
    }
}
