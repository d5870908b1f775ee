/*
 * Drives a carousel rail: it binds the carousel's views, shows or hides the image-backed carousel,
 * wires one click listener across several views, and estimates the text panel's height. A failed
 * image load hides the whole carousel and resets carouselOffset. A successful show sets a negative
 * offset unless the flat layout applies. bindViews has to run before any other method, since the
 * others use the fields it fills without checking the carousel container or image for null.
 */
package o;

import com.bt.tve.otg.model.ImageSource;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class JonSnowCarouselViewHelper extends RailViewHelper {
    private static final String TAG = "JonSnowCarouselViewHelper";
    private View clickOverlay;
    public TextView titleView;
    private int bottomSpacing;
    private View actionView;
    private TextView errorTextView;
    private RemoteImageView imageView;
    private CarouselLayout carouselContainer;
    public CarouselButton callToActionButton;
    public View rootView;
    private InfoPanelView infoPanel;
    public TextView textTitle;
    /**
     * Starts true and is also reset to true on each showImage. The load listener sets it to the
     * real result.
     */
    public boolean imageLoaded = true;
    /**
     * Zero in the flat layout, after hiding and after a new adapter. Otherwise it is the negative
     * value computed in showImage.
     */
    public int carouselOffset = 0;

    public JonSnowCarouselViewHelper(View view) {
        super(view);
        bindViews();
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        this.rootView = this.containerView.findViewById(2131362514);
        this.carouselContainer = (CarouselLayout) this.rootView.findViewById(2131362511);
        this.textTitle = (TextView) this.rootView.findViewById(R.id.text_title);
        this.titleView = (TextView) this.rootView.findViewById(2131363211);
        this.imageView = (RemoteImageView) this.rootView.findViewById(R.id.jsc_image);
        this.callToActionButton = (CarouselButton) this.rootView.findViewById(R.id.call_to_action_btn);
        this.errorTextView = (TextView) this.rootView.findViewById(2131361896);
        this.infoPanel = (InfoPanelView) this.rootView.findViewById(2131362030);
        this.clickOverlay = this.rootView.findViewById(2131363011);
        this.actionView = this.rootView.findViewById(2131363223);
        CarouselButton carouselButton = this.callToActionButton;
        if (carouselButton != null) {
            // Clears any carousel data the button holds from an earlier bind.
            carouselButton.setCarousel(null, null, null);
        }
        // Read once here and added to the end of every measureHeight result.
        this.bottomSpacing = this.carouselContainer.getResources().getDimensionPixelSize(2131166184);
        AutoSizeHelper.setAutoSizeType(this.textTitle, 1);
        // Auto-size the title between 75% and 100% of the maximum text size.
        int intValue = ((java.lang.Integer) ScreenInfo.resolve(new Object[]{java.lang.Integer.valueOf(2131166197)}, -1689409841, 1689409842, 2131166197)).intValue();
        AutoSizeHelper.setAutoSizeRange(this.textTitle, (int) (intValue * 0.75f), intValue, 1, 0);
    }

    @Override
    public final void showError(String errorMessage) {
        super.showError(errorMessage);
        TextView textView = this.errorTextView;
        if (textView != null) {
            textView.setText(errorMessage);
        }
    }

    @Override
    public final void hideError() {
        super.hideError();
        View view = this.errorTextView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * When true, the overlay and action view are shown and the listener goes on four views. When
     * false, every handler is cleared and both views are hidden. Views missing from the layout are
     * skipped.
     */
    public final void setCarouselClickListener(boolean z, View.OnClickListener onClickListener) {
        if (z) {
            View view = this.clickOverlay;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                this.clickOverlay.setOnClickListener(onClickListener);
            }
            View view2 = this.headerView;
            if (view2 != null) {
                view2.setOnClickListener(onClickListener);
            }
            TextView textView = this.errorTextView;
            if (textView != null) {
                textView.setOnClickListener(onClickListener);
            }
            View view3 = this.actionView;
            if (view3 != null) {
                view3.setVisibility(View.VISIBLE);
                this.actionView.setOnClickListener(onClickListener);
            }
            return;
        }
        View view4 = this.clickOverlay;
        if (view4 != null) {
            view4.setVisibility(View.GONE);
            this.clickOverlay.setOnClickListener(null);
        }
        View view5 = this.headerView;
        if (view5 != null) {
            view5.setOnClickListener(null);
        }
        TextView textView2 = this.errorTextView;
        if (textView2 != null) {
            textView2.setOnClickListener(null);
        }
        View view6 = this.actionView;
        if (view6 != null) {
            view6.setOnClickListener(null);
            this.actionView.setVisibility(View.GONE);
        }
    }

    public final void showImage(ImageSource imageSource) {
        this.imageLoaded = true;
        this.imageView.setImage(imageSource);
        this.imageView.setOnImageLoadedListener((loaded, error) -> {
            this.imageLoaded = loaded;
            if (!loaded) {
                Log.w(TAG, "Hiding Jon Snow due to image load error: " + error);
                hideCarousel();
            }
        });
        // imageLoaded is reset to true above. Here it is false only if the listener has already
        // reported a failed load.
        if (this.imageLoaded) {
            this.carouselContainer.setVisibility(View.VISIBLE);
            TextView textView = this.errorTextView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            // Worked example on a 1080 px wide screen: 1080 × 0.85 × 0.5625 = 516.375, truncated
            // to 516. Then 516 × 0.4 = 206.4, truncated to 206, so the offset is −206.
            this.carouselOffset = isFlatLayout() ? 0 : -((int) (((int) (ScreenInfo.getInstance().screenWidth * 0.85d * 0.5625d)) * 0.4f));
        }
    }

    /**
     * Hides the carousel and every text and header view, clears the button's carousel data and
     * zeroes the offset. Hidden-carousel events are sent only outside the flat layout.
     */
    public final void hideCarousel() {
        this.carouselContainer.setVisibility(View.GONE);
        CarouselButton carouselButton = this.callToActionButton;
        if (carouselButton != null) {
            carouselButton.setCarousel(null, null, null);
        }
        View panel = this.infoPanel;
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
        TextView textView = this.textTitle;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        TextView textView2 = this.errorTextView;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
        View view = this.headerView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TextView textView3 = this.titleView;
        if (textView3 != null) {
            textView3.setVisibility(View.GONE);
        }
        this.carouselOffset = 0;
        if (!isFlatLayout()) {
            CarouselEvents.notifyHidden();
        }
    }

    @Override
    public final void setAdapter(RailAdapter railAdapter) {
        super.setAdapter(railAdapter);
        // A new adapter drops any offset left from the earlier content.
        this.carouselOffset = 0;
    }

    /**
     * Adds the parent's vertical padding, then each listed view's measured height, padding and
     * vertical margins, then bottomSpacing. The header and title text are always counted, the
     * button when present, and the second title only while visible. The text title's parent must
     * be a TextPanelLayout and every listed view needs margin layout params, or the casts throw.
     */
    public final int measureHeight() {
        TextView[] textViewArr = {this.headerView, this.textTitle};
        List<View> views = new ArrayList<>(Arrays.asList(textViewArr));
        CarouselButton carouselButton = this.callToActionButton;
        if (carouselButton != null) {
            views.add(carouselButton);
        }
        if (this.titleView.getVisibility() == View.VISIBLE) {
            views.add(this.titleView);
        }
        View parent = (TextPanelLayout) this.textTitle.getParent();
        int height = parent.getPaddingTop() + parent.getPaddingBottom();
        TypedValue typedValue = new TypedValue();
        parent.getResources().getValue(2131427347, typedValue, true);
        float widthFraction = typedValue.getFloat();
        // Integer.MIN_VALUE is the AT_MOST mode bit. With a 1080 px screen, 24 px padding on each
        // side and a fraction of 0.5, the width bound is 516 px.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (((float) ScreenInfo.getInstance().screenWidth - parent.getPaddingLeft() - parent.getPaddingRight()) * widthFraction), java.lang.Integer.MIN_VALUE);
        for (View view : views) {
            // A height spec of 0 is UNSPECIFIED, so each view takes whatever height its content
            // needs at the bounded width.
            view.measure(makeMeasureSpec, 0);
            int measuredHeight = view.getMeasuredHeight();
            int paddingTop = view.getPaddingTop();
            int paddingBottom = view.getPaddingBottom();
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            height += measuredHeight + paddingTop + paddingBottom + (marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
        }
        return height + this.bottomSpacing;
    }

    /**
     * True on phone-sized resources or on large screens. Either case gives a zero offset and no
     * hidden event.
     */
    public final boolean isFlatLayout() {
        return this.textTitle.getResources().getBoolean(R.bool.isPhone) || ScreenInfo.getInstance().isLargeScreen();
    }
}
