package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.DownloadItem;

/**
 * A row of the downloads list: the download's title, its strapline and status, and in edit mode
 * a tick box. A click ticks the row in edit mode, opens it where it leads on (a programme's
 * episodes), plays a finished download (o/DownloadClickListener), and otherwise highlights it.
 */
public class DownloadPackshotView extends LinearLayout {
    private final TextView titleView;
    private final TextView detailView;
    private final CheckBox checkBox;
    /** The row's download, and the screen that shows it: what o/DownloadClickListener plays */
    DownloadItem asset;
    String downloadContext;
    private boolean navigable;
    private boolean editMode;
    private DownloadRowListener listener;

    public DownloadPackshotView(Context context) {
        this(context, null);
    }

    public DownloadPackshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        detailView = new TextView(context);
        texts.addView(titleView);
        texts.addView(detailView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        setOnClickListener(this::onRowClick);
    }

    public void setDownloadPackshot(DownloadItem download, boolean navigable, boolean editMode,
            DownloadRowListener listener, String carouselContext) {
        this.asset = download;
        this.downloadContext = carouselContext;
        this.navigable = navigable;
        this.editMode = editMode;
        this.listener = listener;
    }

    public void render() {
        titleView.setText(asset.getTitle());
        DownloadStatus status = DownloadStatus.fromValue(asset.status);
        String strapline = asset.strapline == null ? "" : asset.strapline;
        detailView.setText(status == DownloadStatus.DOWNLOADED || navigable ? strapline
                : strapline.isEmpty() ? status.name() : strapline + " · " + status.name());
        checkBox.setVisibility(editMode ? VISIBLE : GONE);
        checkBox.setChecked(editMode && listener != null && listener.isItemSelected(asset));
        setActivated(false);
    }

    private void onRowClick(View view) {
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        if (asset == null || listener == null) {
            return;
        }
        if (editMode) {
            boolean select = !checkBox.isChecked();
            checkBox.setChecked(select);
            listener.onItemSelected(asset, select);
        } else if (navigable) {
            listener.onItemClicked(asset);
        } else if (DownloadStatus.fromValue(asset.status) == DownloadStatus.DOWNLOADED) {
            // A finished download plays
            new DownloadClickListener(this).onClick(view);
        } else {
            listener.setHighlightedItem(asset.downloadId);
            setActivated(true);
        }
    }
}
