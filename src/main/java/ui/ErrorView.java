/*
 * Shows a ConnectivityProvider error as a message line and an error-code line, in either a
 * fullscreen style (title visible) or an inline style (top view and divider visible, title
 * hidden). The attribute-set constructor inflates error_view, caches its children, applies the
 * displayMode attribute and then attaches the tree. setErrorResponse reapplies the stored mode,
 * fills in the text and shows the button row only in fullscreen mode. Action buttons are only
 * wired, through an ErrorActionHandler, when the current activity is a StartupActivity.
 */
package ui;

import com.bt.tve.otg.BaseActivity;

import o.ConnectivityProvider;

import com.bt.tve.otg.TVEApplication;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.StartupActivity;

import core.ErrorActionListener;

public class ErrorView extends FrameLayout {
    public static final String TAG = "AppErrorView";
    private static final int MODE_FULLSCREEN = 0;  // view covers whole screen
    private static final int MODE_INLINE = 1;  // view is held within parent view's container
    /**
     * Holds only MODE_FULLSCREEN or MODE_INLINE, because setDisplayMode turns any other value into
     * fullscreen; setErrorResponse reads it to restyle the views and decide button visibility.
     */
    private int displayMode = MODE_FULLSCREEN;

    // handles to child views
    public CheckBox checkBox;
    public View actionView;
    private View inlineTopView;
    private View inlineDivider;
    private TextView fullscreenTitle;
    private TextView messageText;
    private TextView detailText;
    private ViewGroup buttonContainer;

    /**
     * Nothing is inflated here, so every child-view field stays null; only the AttributeSet
     * constructor builds the layout.
     */
    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and attached at the end by addView, so styling and mode are
        // applied before the tree joins this FrameLayout.
        View containerView = inflater.inflate(R.layout.error_view, null, false);

        // per-instance references to child views
        inlineTopView = containerView.findViewById(R.id.inlineTopView);
        inlineDivider = containerView.findViewById(R.id.viewDivider);
        fullscreenTitle = containerView.findViewById(R.id.titleText);
        messageText = containerView.findViewById(R.id.primaryText);
        detailText = containerView.findViewById(R.id.secondaryText);
        buttonContainer = containerView.findViewById(R.id.buttonLinearLayout);
        actionView = containerView.findViewById(R.id.actionButton);
        checkBox = containerView.findViewById(R.id.checkBox);


        // parse layout attributes
        if(attrs != null) {
            // When attrs is null this block is skipped, so the layout keeps its XML visibilities
            // and styles until setErrorResponse applies displayMode.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ErrorView);
            // A missing displayMode attribute falls back to fullscreen.
            int mode = array.getInt(R.styleable.ErrorView_displayMode, MODE_FULLSCREEN);
            array.recycle();
            setDisplayMode(mode);
        }
        addView(containerView);
    }

    /**
     * Passes a null listener, so on the startup screen the actions come from getActions(null).
     */
    public void setErrorResponse(ConnectivityProvider response) {
        setErrorResponse(response, null);
    }

    public void setErrorResponse(ConnectivityProvider response, ErrorActionListener errorType) {
        try {
            // ensure title and text are styled for the current display mode
            setDisplayMode(displayMode);
            messageText.setText(response.getMessage());
            detailText.setText(response.getErrorCode());

            // show buttons only in fullscreen mode
            buttonContainer.setVisibility(displayMode == MODE_FULLSCREEN ? VISIBLE : GONE);

            // The activity comes back from TVEApplication.dispatch as a BaseActivity and is only
            // used for the StartupActivity check below.
            BaseActivity activity = (BaseActivity) TVEApplication
                    .dispatch(new Object[]{TVEApplication.getInstance()},
                            -1991544025, 1991544027,
                            ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            if (activity instanceof StartupActivity) { //Only handle buttons when on startup screen

                ErrorActionHandler errorHandlerProvider = new ErrorActionHandler(getContext(), response);
                errorHandlerProvider.errorType = errorType;
                // The first refresh runs with only errorType set; the second, after the actions
                // and button container are assigned, works with the full state.
                errorHandlerProvider.refresh();
                // update actions that should be shown according to the response
                ConnectivityProvider.Action[] actions = response.getActions(errorType);
                errorHandlerProvider.actions = actions;
                errorHandlerProvider.buttonContainer = buttonContainer;
                errorHandlerProvider.refresh();
            } else {
                Log.d(TAG, "Not showing buttons except on the startup screen");
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from the reflective lookup, propagates
            // unchanged; sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Any value except MODE_INLINE (1) selects fullscreen, e.g. 5 gives fullscreen; button
     * visibility is left to setErrorResponse.
     */
    public void setDisplayMode(int mode) {
        if(mode == MODE_INLINE) {
            Log.d(TAG, "Using inline style");
            displayMode = MODE_INLINE;
            inlineTopView.setVisibility(VISIBLE);
            inlineDivider.setVisibility(VISIBLE);
            fullscreenTitle.setVisibility(GONE);
            TextViewCompat.setTextAppearance(messageText, R.style.error_text_inline);
            TextViewCompat.setTextAppearance(detailText, R.style.error_text_secondary_inline);
        } else { //default is fullscreen
            Log.d(TAG, "Using fullscreen style");
            displayMode = MODE_FULLSCREEN;
            inlineTopView.setVisibility(GONE);
            inlineDivider.setVisibility(GONE);
            fullscreenTitle.setVisibility(VISIBLE);
            TextViewCompat.setTextAppearance(messageText, R.style.error_text_fullscreen);
            TextViewCompat.setTextAppearance(detailText, R.style.error_text_secondary_fullscreen); }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown without wrapping.
        throw (T) thrown;
    }
}
