/*
 * Keeps a separate sticky view aligned with a placeholder item as the list scrolls, pinning it at
 * the top once the placeholder passes above. The placeholder is looked up and resized on the first
 * scroll that finds it; setStickyView and setPlaceholderViewId must be called beforehand.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bt.tv.common.reporting.Log;

public final class StickyHeaderRecyclerView extends RecyclerView {
	private static final String TAG = "StickyRecyclerView";
	private static final Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

	/**
	 * Guards setBackground so the background is applied once per pin rather than on every scroll
	 * event.
	 */
	private boolean backgroundSet = false;

	private int placeholderViewId;

	private int scrollOffset;

	private View placeholderView;

	private View stickyBackgroundView;
	public View stickyView;

	public StickyHeaderRecyclerView(Context context) {
		super(context);
	}

	public StickyHeaderRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyHeaderRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final void setPlaceholderViewId(int placeholderViewId) {
		this.placeholderViewId = placeholderViewId;
	}

	public final void setStickyView(View view, int backgroundViewId) {
		stickyView = view;
		stickyBackgroundView = view.findViewById(backgroundViewId);
	}

	// Keeps the sticky view at its placeholder's position until the placeholder scrolls past the top
	@Override
	public final void onScrolled(int dx, int dy) {
		super.onScrolled(dx, dy);
		scrollOffset = computeVerticalScrollOffset();
		int i = placeholderViewId;
		if (i < 0)
			Log.w(TAG, "No placeholder view ID set");
		else if (stickyView == null)
			Log.w(TAG, "No sticky view set");
		else {
			if (placeholderView == null) {
				placeholderView = findViewById(i);

				if (placeholderView != null) {
					// Measured with unspecified specs so its natural height is known before
					// layout; a zero height leaves the placeholder unset, so the lookup is retried
					// on the next scroll.
					stickyView.measure(0, 0);
					int measuredHeight = stickyView.getMeasuredHeight();

					if (measuredHeight <= 0) {
						Log.v(TAG, "Sticky view has no height");
						placeholderView = null;
					} else {
						LinearLayout.LayoutParams oldParams = (LinearLayout.LayoutParams) placeholderView.getLayoutParams();
						// Full width and the sticky view's height, with the old margins kept, so
						// the list reserves space under the sticky view.
						LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(-1, measuredHeight);
						newParams.leftMargin = oldParams.leftMargin;
						newParams.topMargin = oldParams.topMargin;
						newParams.rightMargin = oldParams.rightMargin;
						newParams.bottomMargin = oldParams.bottomMargin;
						placeholderView.setLayoutParams(newParams);
					}
				} else
					Log.w(TAG, "Placeholder view not found");
			}

			if (placeholderView != null) {
				// For example, top 300 and offset 120 give 180, so the sticky view sits 180 px
				// down; at offset 350 the result is -50 and it pins at 0.
				i = placeholderView.getTop() - scrollOffset;
				if (i > 0) {
					stickyView.setY(i);
					backgroundSet = false;
					stickyBackgroundView.setBackground(TRANSPARENT_DRAWABLE);
					return;
				}
				stickyView.setY(0.0F);
				setBackground();
			}
		}
	}

	public final void setBackground() {
		if (backgroundSet)
			return;
		backgroundSet = true;
		ViewBackgrounds.applyStickyBackground(stickyBackgroundView);
	}
}
