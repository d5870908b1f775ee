/*
 * Inflates an error layout, adds it to this FrameLayout, and fills its title and description from
 * a ConnectivityProvider. Two display modes come from an XML attribute or setDisplayMode: full
 * screen (0) shows the icon and the button container with full-screen text styles, and inline (1)
 * shows top and bottom lines with inline styles and hides the icon. showError reapplies the
 * current mode, then builds action buttons only when the current activity is a StartupActivity.
 */
package com.bt.tve.otg.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.bt.tve.otg.AppResources;
import com.bt.tve.otg.R;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.ErrorActions;
import o.ConnectivityProvider;
import com.bt.tv.common.reporting.Log;

/**
 * Shows an error title and description, either full screen with an icon and
 * buttons, or inline between divider lines.
 */
public class OfflineErrorView extends FrameLayout {

    private static final String TAG = BTErrorView.class.getSimpleName();

    private TextView errorTitle;

    private TextView errorDescription;

    private TextView errorIcon;

    private View lineTop;

    private View lineBottom;

    private ViewGroup buttonContainer;

    // 0 = full screen, 1 = inline
    private int displayMode = 0;

    public OfflineErrorView(Context context) {
        this(context, null);
    }

    @SuppressLint("InflateParams")
    public OfflineErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no root and attached by addView at the end, so the child gets
        // FrameLayout's default match-parent params.
        View errorView = inflater.inflate(R.layout.offline_startup, null, false);
        lineTop = errorView.findViewById(R.id.line_top);
        lineBottom = errorView.findViewById(R.id.line_bottom);
        errorIcon = (TextView) errorView.findViewById(R.id.error_icon);
        errorTitle = (TextView) errorView.findViewById(R.id.error_title);
        errorDescription = (TextView) errorView.findViewById(R.id.error_description);
        buttonContainer = (ViewGroup) errorView.findViewById(R.id.button_container);

        // Without attrs, setDisplayMode is not called here; the layout's own styles stay until
        // showError applies mode 0.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.BTErrorView);
            // Index 0 of the styleable is the display mode, defaulting to full screen.
            int mode = a.getInt(0, 0);
            a.recycle();
            setDisplayMode(mode);
        }

        addView(errorView);
    }

    public void setErrorResponse(ConnectivityProvider error) {
        showError(error, null);
    }

    public final void showError(ConnectivityProvider error, ErrorActions action) {
        // Reapplies the stored mode so visibility and text styles match it even if none was
        // applied in the constructor.
        setDisplayMode(displayMode);
        errorTitle.setText(error.getTitle());
        errorDescription.setText(error.getDescription());
        // Buttons are shown only in full-screen mode.
        int buttonVisibility = displayMode == 0 ? View.VISIBLE : View.GONE;

        buttonContainer.setVisibility(buttonVisibility);

        // In inline mode the buttons are still built here, but inside a hidden container.
        if (TVEApplication.getInstance().getCurrentActivity() instanceof StartupActivity) {
            InlineErrorButtons errorButtons = new InlineErrorButtons(getContext());
            errorButtons.setErrorActions(action);
            errorButtons.showButtons(error.getButtons(action), buttonContainer);
        } else {
            Log.d(TAG, "Not showing buttons except on the startup screen");
        }
    }

    public void setDisplayMode(int mode) {

        int topbottomVisibility;
        // Any value other than 1, such as 2, falls through to full screen and stores 0.
        if (mode == 1) {
            topbottomVisibility = View.VISIBLE;
            Log.d(TAG, "Using inline style");
            displayMode = 1;
            lineTop.setVisibility(topbottomVisibility);
            lineBottom.setVisibility(topbottomVisibility);
            errorIcon.setVisibility(View.GONE);
            TextViewCompat.setTextAppearance(errorTitle, R.style.ErrorViewInlineTitle);
            TextViewCompat.setTextAppearance(errorDescription, R.style.ErrorViewInlineDescription);
        } else {

            Log.d(TAG, "Using fullscreen style");
            topbottomVisibility = View.GONE;
            displayMode = 0;
            lineTop.setVisibility(topbottomVisibility);
            lineBottom.setVisibility(topbottomVisibility);
            errorIcon.setVisibility(View.VISIBLE);
            TextViewCompat.setTextAppearance(errorTitle, R.style.ErrorViewFullScreenTitle);
            TextViewCompat.setTextAppearance(errorDescription, R.style.ErrorViewFullScreenDescription);
        }

    }

}
