/*
 * Error panel that shows a title and description from an error response in one of two styles and
 * can add action buttons beneath them. The constructor inflates the layout, takes the display mode
 * from XML attributes and attaches the layout. Both showError and showErrorWithInfoIcon reapply
 * the current mode before filling the text, because setTextResources hides the icon and
 * setDisplayMode is what shows it again in fullscreen mode. Buttons are built by ErrorButtons or
 * InlineErrorButtons from the response and the given actions.
 */
package com.bt.tve.otg.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.bt.tve.otg.AppResources;
import com.bt.tve.otg.R;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.TVEApplication;
import o.ConnectivityProvider;
import o.ProcessLaunchProvider;
import com.bt.tv.common.reporting.Log;

/**
 * This class displays an error message. Call
 * {@link #showError(ConnectivityProvider, ProcessLaunchProvider)} to show an
 * error response object.
 *
 *
 */
public class BTErrorView extends FrameLayout {

	private static final String TAG = BTErrorView.class.getSimpleName();

	public static final int DISPLAYMODE_FULLSCREEN = 0;
	public static final int DISPLAYMODE_INLINE = 1;

	private View lineTop;
	private View lineBottom;
	private TextView errorIcon;
	private TextView errorTitle;
	private TextView errorDescription;
	private ViewGroup buttonContainer;
	private int displayMode = DISPLAYMODE_FULLSCREEN;

	public BTErrorView(Context context) {
		this(context, null);
	}

    @SuppressLint("InflateParams")
    public BTErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflated without a parent, hence the lint suppression, and attached by addView as the
		// constructor's last step.
		View errorLayout = LayoutInflater.from(context).inflate(R.layout.error_layout, null, false);
		lineTop = errorLayout.findViewById(R.id.line_top);
		lineBottom = errorLayout.findViewById(R.id.line_bottom);
		errorIcon = (TextView) errorLayout.findViewById(R.id.error_icon);
		errorTitle = (TextView) errorLayout.findViewById(R.id.error_title);
		errorDescription = (TextView) errorLayout.findViewById(R.id.error_description);
		buttonContainer = (ViewGroup) errorLayout.findViewById(R.id.button_container);

		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, AppResources.Styleable.BTErrorView);

            // Reads the first attribute of the styleable set; if it is absent, or has any value
            // but 1, the view is fullscreen.
            setDisplayMode(array.getInt(0, DISPLAYMODE_FULLSCREEN));
			array.recycle();
		}
		addView(errorLayout);
	}

	/**
	 * Shows fixed text from resource IDs and hides the icon and the button area; the display mode
	 * is not reapplied here.
	 */
	public final void setTextResources(int titleResId, int descriptionResId) {
		errorTitle.setText(titleResId);
		errorDescription.setText(descriptionResId);

        errorIcon.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
    }

    public final void showError(final ConnectivityProvider errorResponse, ProcessLaunchProvider errorActions) {
        setDisplayMode(displayMode); // ensure the display mode still applies.

        errorTitle.setText(errorResponse.getTitle());
        errorDescription.setText(errorResponse.getDescription());

        // Only show buttons if displayMode == Fullscreen
        buttonContainer.setVisibility(this.displayMode == DISPLAYMODE_FULLSCREEN ? VISIBLE : GONE);

        // Buttons are only added on the startup screen or for GY144 errors
		if (TVEApplication.getInstance().getCurrentActivity() instanceof StartupActivity || "GY144".equals(errorResponse.getErrorCode())) {
			// Reached only when the current activity is StartupActivity or the error code is
			// GY144; errorActions is null when called through setErrorResponse.
			ErrorButtons btns = new ErrorButtons(getContext(), errorResponse);
            btns.setErrorActions(errorActions);
            btns.addButtons(errorResponse.getButtons(errorActions), buttonContainer);
		} else {
			Log.d(TAG, "Not showing buttons except on the startup screen");
		}
	}

    public final void showErrorWithInfoIcon(final ConnectivityProvider errorResponse, ProcessLaunchProvider errorActions) {
        setDisplayMode(displayMode); // ensure the display mode still applies.

        errorTitle.setText(errorResponse.getTitle());
        errorDescription.setText(errorResponse.getDescription());

        // Unlike showError, the button area is shown whatever the display mode.
        buttonContainer.setVisibility(View.VISIBLE);
        final int iconSize = TVEApplication.getPixelDimension(R.dimen.offline_icon_size);

        ((BTIconView) errorIcon).setIcon(BTIconView.Icon.INFO);
        // The size is applied in pixels, matching the pixel value read from the dimension
        // resource.
        errorIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
        ((LinearLayout) buttonContainer).setOrientation(LinearLayout.VERTICAL);
        // The container was switched to vertical just above, and that orientation stays for later
        // showError calls on this view.
        InlineErrorButtons btns = new InlineErrorButtons(getContext(), errorResponse);
        btns.setErrorActions(errorActions);
        btns.addButtons(errorResponse.getInlineButtons(errorActions), buttonContainer);
    }

    public void setDisplayMode(int displayMode) {
        // Any value other than DISPLAYMODE_INLINE selects fullscreen: inline shows the divider
        // lines and hides the icon, fullscreen does the reverse, and each picks its own text
        // styles.
        if (displayMode == DISPLAYMODE_INLINE) {
            Log.d(TAG, "Using inline style");
            this.displayMode = DISPLAYMODE_INLINE;
            lineTop.setVisibility(VISIBLE);
            lineBottom.setVisibility(VISIBLE);
            errorIcon.setVisibility(GONE);
            TextViewCompat.setTextAppearance(errorTitle, R.style.ErrorViewInlineTitle);
            TextViewCompat.setTextAppearance(errorDescription, R.style.ErrorViewInlineDescription);
        } else {
            Log.d(TAG, "Using fullscreen style");
            this.displayMode = DISPLAYMODE_FULLSCREEN;
            lineTop.setVisibility(GONE);
            lineBottom.setVisibility(GONE);
            errorIcon.setVisibility(VISIBLE);
            TextViewCompat.setTextAppearance(errorTitle, R.style.ErrorViewFullScreenTitle);
            TextViewCompat.setTextAppearance(errorDescription, R.style.ErrorViewFullScreenDescription);
        }
    }

    /**
     * Shows the response with null error actions, through the same path as showError.
     */
    public void setErrorResponse(ConnectivityProvider response) {
        showError(response, null);
    }

}
