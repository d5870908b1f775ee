/*
 * Inflates a header layout holding a title and back and close buttons into this RelativeLayout,
 * configures it from XML attributes, and sends taps on those buttons, and optionally the title, to
 * one close action. setCloseStyle hides the unused buttons and widens the remaining button's touch
 * target once layout has run. On a click with no close handler set, the bar finishes the current
 * activity when finishOnClose is true, and otherwise pops the application's back stack to
 * closeTag. The three close setters share this state and log a warning when a new setting
 * overrides, or is ignored in favour of, an existing one.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bt.tve.otg.AppResources;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.LoginActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.cast.CastManager;
import com.bt.tve.otg.reporting.Analytics;
import com.bt.tv.common.reporting.Log;

/**
 * Header bar with a title and a back or close button.
 */
public class HeaderBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Set as this view's tag in init and used as the log tag throughout.
     */
    public static final String CLASS_NAME = HeaderBar.class.getName();

    public enum CloseStyle {
        /**
         * Codes 1 to 3 are the integers read from the first styled attribute in init and passed to
         * fromEnumCode.
         */
        BACK(1), CLOSE(2), NONE(3);

        private final int enumValue;

        private CloseStyle(int enumValue) {
            this.enumValue = enumValue;
        }

        /**
         * Linear scan over the constants; any code outside 1 to 3, such as 0 or 4, returns null.
         */
        public static CloseStyle fromEnumCode(int code) {
            for (CloseStyle type : values()) {
                if (type.enumValue == code) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Declares no methods; while one is set, onClick takes neither the finish nor the pop-back
     * action.
     */
    public static interface CloseHandler {}

    private TextView titleView;

    private View backButton;

    private View closeButton;

    /**
     * Passed to popBackTo only when no handler is set and finishOnClose is false; it may still be
     * null then.
     */
    private String closeTag;

    private boolean finishOnClose = false;

    private CloseHandler closeHandler;

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public HeaderBar(Context context) {
        super(context);
        init(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the returned view is this bar itself, so the lookups below search
        // the children just inflated into it.
        View headerBar = inflater.inflate(R.layout.header_bar, this, true);
        backButton = headerBar.findViewById(R.id.header_bar_back);
        closeButton = headerBar.findViewById(R.id.header_bar_close);
        titleView = (TextView) headerBar.findViewById(R.id.header_bar_title);
        // Both buttons share one listener, and onClick never checks which view was tapped, so back
        // and close behave identically.
        closeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        setTag(CLASS_NAME);

        if (attrs != null) {
            // Indexes 0 to 3 are the close style, the title, centre-title (default true) and
            // title-clickable (default false).
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.HeaderBar);
            int closeStyleEnum = a.getInt(0, -1);
            String title = a.getString(1);
            boolean centreTitle = a.getBoolean(2, true);
            boolean titleClickable = a.getBoolean(3, false);
            // Recycled here because every value has already been copied into a local.
            a.recycle();
            // The default of -1 means the attribute is absent, so button visibility stays as the
            // layout defines it.
            if (closeStyleEnum >= 0) {
                setCloseStyle(CloseStyle.fromEnumCode(closeStyleEnum));
            }
            // A missing or empty title leaves the layout's own text in place.
            if (title != null && title.length() > 0) {
                titleView.setText(title);
            }
            if (centreTitle) {
                // The cast requires the title's layout params to be RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                lp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
                titleView.setLayoutParams(lp);
            }
            // A clickable title runs the same close action as the buttons.
            if (titleClickable) {
                titleView.setOnClickListener(this);
            } else {
                titleView.setOnClickListener(null);
            }
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Only hides buttons and never makes one visible, so the kept button shows only if the layout
     * or earlier code left it visible; NONE expands nothing.
     */
    public void setCloseStyle(CloseStyle style) {
        View toExpand = null;
        switch (style) {
            case BACK:
                closeButton.setVisibility(View.GONE);
                toExpand = backButton;
                break;
            case CLOSE:
                toExpand = closeButton;
                backButton.setVisibility(View.GONE);
                break;
            case NONE:
                backButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        if (toExpand != null) {
            expandTouchArea(toExpand);
        }
    }

    // Grows the button's touch area to the parent's height once laid out.
    private void expandTouchArea(final View toExpand) {
        // The delegate goes on the button's direct parent, and post defers the work until after
        // layout so both hit rects have real sizes.
        View parent = (View) toExpand.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Rect expand = new Rect();
                Rect parentRect = new Rect();
                parent.getHitRect(parentRect);
                toExpand.getHitRect(expand);
                // Half the height difference is added on every side; for example, a 56 px parent
                // and a 24 px button give an inset of 16, so the target becomes 56 px tall and 56
                // px wide.
                int inset = (parentRect.height() - expand.height()) / 2;
                expand.top -= inset;
                expand.bottom += inset;
                expand.right += inset;
                expand.left -= inset;
                // A view holds one TouchDelegate, so a later setCloseStyle leaves only the most
                // recently expanded button enlarged.
                parent.setTouchDelegate(new TouchDelegate(expand, toExpand));
            }
        });

    }

    public final void adjustCastButtonMargin() {
        // The margin is applied only when addMediaRouteButton returns true and the close button is
        // visible.
        if (CastManager.getInstance().addMediaRouteButton(findViewById(R.id.media_route_button))) {
            if (closeButton.getVisibility() == View.VISIBLE) {
                View castButtonView = findViewById(R.id.media_route_button);
                if (castButtonView != null) {
                    // These fresh params replace any rules or margins the cast button had from the
                    // layout, leaving only a right margin of spacing_xxxl.
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    int marginRight = getResources().getDimensionPixelOffset(R.dimen.spacing_xxxl);
                    params.setMargins(0, 0, marginRight, 0);
                    castButtonView.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Precedence is handler first, then finishOnClose, then closeTag, whatever order the
        // setters were called in.
        if (closeHandler == null) {
            if (finishOnClose) {
                BaseActivity currentActivity = TVEApplication.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    // Leaving the login screen this way is tracked as an aborted login before the
                    // activity finishes.
                    if (currentActivity instanceof LoginActivity) {
                        Analytics.track(Analytics.AnalyticsAction.LOGIN_ABORTED);
                    }
                    currentActivity.finish();
                } else {
                    Log.e(CLASS_NAME, "Attempt to close screen with no current activity");
                }
            } else {
                // When closeTag was never set, null is passed through to popBackTo.
                TVEApplication.getInstance().popBackTo(closeTag);
            }
        }
    }

    public void setCloseHandler(CloseHandler closeHandler) {
        if (closeTag != null) {
            Log.w(CLASS_NAME, "Setting CloseHandler overrides CloseTag");
        }
        if (finishOnClose) {
            Log.w(CLASS_NAME, "Setting CloseHandler overrides FinishOnClose");
        }
        this.closeHandler = closeHandler;
    }

    public void setCloseTag(String closeTag) {
        if (finishOnClose) {
            Log.w(CLASS_NAME, "FinishOnClose is set to CloseTag will be ignored");
        }
        this.closeTag = closeTag;
    }

    public void setFinishOnClose(boolean finishOnClose) {
        if (closeTag != null) {
            Log.w(CLASS_NAME, "Setting FinishOnClose overrides CloseTag");
        }
        this.finishOnClose = finishOnClose;
    }

}
