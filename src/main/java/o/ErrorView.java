/*
 * A framed error panel that inflates one shared layout and keeps handles to its title, message,
 * detail, button area, action button and check box. It switches between an inline style and a
 * fullscreen style. Layout attributes choose the starting mode, the two text sizes and whether
 * buttons may be shown. Each setErrorResponse form first reapplies the current display mode and
 * fills the message and detail from a ConnectivityProvider. It then hands the button area to a
 * binder or handler that builds buttons from the response's actions, and the mode stored by
 * setDisplayMode decides whether that area is visible.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.TVEApplication;
import core.ErrorActionListener;
import ui.ErrorActionHandler;

public class ErrorView extends FrameLayout {
    private static final String TAG;
    public CheckBox checkBox;
    public View actionView;
    /**
     * 1 means inline; 0, and any other value passed to setDisplayMode, is stored as 0 and means
     * fullscreen.
     */
    private int displayMode;
    public final ViewGroup buttonContainer;
    public final TextView detailView;
    /**
     * Pixel sizes; both stay 0 when the view is built without attributes.
     */
    private int fullscreenTextSize;
    private final View inlineFooterView;
    private final View inlineHeaderView;
    private int inlineTextSize;
    public final TextView messageView;
    /**
     * Read from layout attributes only, and false without them, which stops the
     * ProcessLaunchProvider form of setErrorResponse from building buttons.
     */
    private boolean showButtons;
    public final TextView titleView;

    static {
        TAG = "ExampleErrorView";
    }

    public ErrorView(Context context) {
        this(context, null, 0);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.displayMode = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and added as a child only at the end, after all child lookups
        // and styling are done.
        View v = inflater.inflate(R.layout.error_panel, null, false);
        this.inlineHeaderView = v.findViewById(R.id.error_panel_header);
        this.inlineFooterView = v.findViewById(R.id.error_panel_footer);
        this.titleView = v.findViewById(R.id.error_panel_title);
        this.messageView = v.findViewById(R.id.error_panel_message);
        this.detailView = v.findViewById(R.id.error_panel_detail);
        this.buttonContainer = v.findViewById(R.id.error_panel_buttons);
        this.actionView = v.findViewById(R.id.actionButton);
        this.checkBox = v.findViewById(R.id.checkBox);
        // Without attributes setDisplayMode is not called here, so header, footer and text styles
        // keep the layout file's values until a setErrorResponse call applies the mode.
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ErrorViewAttrs.ATTRS);
            int preferredStyle = a.getInt(Styleables.ErrorViewAttrs.DISPLAY_MODE, 0);
            this.inlineTextSize = a.getDimensionPixelSize(Styleables.ErrorViewAttrs.INLINE_TEXT_SIZE, -1);
            // -1 marks an unset attribute, and the dimension resource is used instead.
            if(this.inlineTextSize == -1) {
                this.inlineTextSize = context.getResources().getDimensionPixelSize(R.dimen.error_panel_inline_text);
            }
            this.fullscreenTextSize = a.getDimensionPixelSize(Styleables.ErrorViewAttrs.FULLSCREEN_TEXT_SIZE, -1);
            if(this.fullscreenTextSize == -1) {
                this.fullscreenTextSize = context.getResources().getDimensionPixelSize(R.dimen.error_panel_fullscreen_text);
            }
            this.showButtons = a.getBoolean(Styleables.ErrorViewAttrs.SHOW_BUTTONS, false);
            // Runs after both sizes are read because setDisplayMode applies them, and before
            // recycle because the array is still in use.
            this.setDisplayMode(preferredStyle);
            a.recycle();
        }
        this.addView(v);
    }

    public void setErrorResponse(ConnectivityProvider response) {
        this.setErrorResponse(response, (ProcessLaunchProvider) null);
    }

    /**
     * Takes string resource ids and hides the title and the button area, leaving the display mode
     * and its styling as they are.
     */
    public final void showMessage(int msgId, int detailId) {
        ErrorView errorView = this;
        errorView.messageView.setText(msgId);
        errorView.detailView.setText(detailId);
        errorView.titleView.setVisibility(View.GONE);
        ((ErrorView)errorView).buttonContainer.setVisibility(View.GONE);
    }

    public void setErrorResponse(ConnectivityProvider response, ProcessLaunchProvider listener) {
        ErrorView errorView = this;
        ConnectivityProvider resp = response;
        // Reapplies the stored mode so styles and sizes are reset before new text goes in.
        errorView.setDisplayMode(((ErrorView)errorView).displayMode);
        errorView.messageView.setText(resp.getMessage());
        errorView.detailView.setText(resp.getDetail());
        // The button area is visible only in fullscreen mode.
        errorView.buttonContainer.setVisibility(((ErrorView)errorView).displayMode == 0 ? View.VISIBLE : View.GONE);
        if(errorView.showButtons) {
            // refresh runs once with only the listener set, then again after the response's
            // actions for that listener and the button container are assigned.
            ErrorButtonsBinder binder = new ErrorButtonsBinder(this.getContext(), resp);
            binder.listener = listener;
            binder.refresh(null);
            ConnectivityProvider.Action[] actions = resp.getActions(listener);
            ViewGroup container = this.buttonContainer;
            binder.actions = actions;
            binder.container = container;
            binder.refresh(null);
            return;
        }
        Log.d(ErrorView.TAG, "Not showing buttons except on the startup screen");
    }

    /**
     * The start screen's form: the buttons are shown only while the start screen is the current
     * activity, and their taps go to the listener (which may be null).
     */
    public void setErrorResponse(ConnectivityProvider response, ErrorActionListener listener) {
        ErrorView errorView = this;
        try {
            errorView.setDisplayMode(errorView.displayMode);
            errorView.messageView.setText(response.getMessage());
            errorView.detailView.setText(response.getDetail());
            errorView.buttonContainer.setVisibility(errorView.displayMode == 0 ? View.VISIBLE : View.GONE);
            // Looks up the current activity through TVEApplication.dispatch, whose last argument
            // combines the current application's target SDK version, read by reflection, with a
            // constant; reflection failures reach the catch below.
            BaseActivity activity = (BaseActivity) TVEApplication
                    .dispatch(new Object[]{TVEApplication.getInstance()},
                            -1991544025, 1991544027,
                            ((Context)Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            // Buttons are built only when that activity is a StartupActivity; elsewhere the panel
            // shows text, with the button area's visibility left as set above.
            if(activity instanceof StartupActivity) {
                ErrorActionHandler handler = new ErrorActionHandler(this.getContext(), response);
                handler.errorType = listener;
                // Uses the response's visible actions, not actions filtered by the listener.
                handler.actions = response.getVisibleActions();
                handler.buttonContainer = errorView.buttonContainer;
                handler.refresh();
                return;
            }
            Log.d(ErrorView.TAG, "Not showing buttons except on the startup screen");
        } catch (Throwable thrown) {
            // Rethrows checked reflection exceptions unchanged without declaring them; sneakyThrow
            // always throws, so this throw only satisfies the compiler.
            throw ErrorView.sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Info variant: the button area is shown whatever the mode and laid out vertically, and the
     * title gets an info icon; titleView must be an IconTextView and buttonContainer a
     * LinearLayout, or the casts throw.
     */
    public void setErrorResponse(ConnectivityProvider response, boolean showButtons, ProcessLaunchProvider listener) {
        ErrorView errorView = this;
        ConnectivityProvider resp = response;
        errorView.setDisplayMode(errorView.displayMode);
        errorView.messageView.setText(resp.getMessage());
        errorView.detailView.setText(resp.getDetail());
        errorView.buttonContainer.setVisibility(View.VISIBLE);
        // The icon dimension is reused as the title's text size in pixels (unit 0).
        int msgTextSize = errorView.getResources().getDimensionPixelSize(R.dimen.error_panel_info_icon);
        ((IconTextView)errorView.titleView).setIcon(IconTextView.Icon.INFO);
        errorView.titleView.setTextSize(0, ((float)msgTextSize));
        LinearLayout layout = (LinearLayout)errorView.buttonContainer;
        // 1 is LinearLayout.VERTICAL.
        layout.setOrientation(1);
        // Whether buttons are built depends on this argument, not on the showButtons field.
        if(showButtons) {
            InfoButtonsBinder binder = new InfoButtonsBinder(this.getContext(), resp);
            binder.listener = listener;
            binder.refresh();
            ConnectivityProvider.Action[] actions = resp.getInfoActions(listener);
            ViewGroup container = this.buttonContainer;
            binder.actions = actions;
            binder.container = container;
            binder.refresh();
        }
    }

    /**
     * 1 selects inline, showing header and footer and hiding the title; any other value selects
     * fullscreen. Each branch applies a text appearance first and then the pixel sizes, so the
     * sizes override any size the style sets.
     */
    public void setDisplayMode(int newMode) {
        ErrorView errorView = this;
        if(newMode == 1) {
            Log.d(ErrorView.TAG, "Using inline style");
            errorView.displayMode = 1;
            errorView.inlineHeaderView.setVisibility(View.VISIBLE);
            errorView.inlineFooterView.setVisibility(View.VISIBLE);
            errorView.titleView.setVisibility(View.GONE);
            TextAppearances.apply(errorView.messageView, R.style.ErrorPanelInlineMessage);
            TextAppearances.apply(errorView.detailView, R.style.ErrorPanelInlineDetail);
            // Unit 0 is pixels, matching the dimensions read in the constructor.
            errorView.messageView.setTextSize(0, ((float)errorView.inlineTextSize));
            errorView.detailView.setTextSize(0, ((float)errorView.fullscreenTextSize));
            return;
        }
        Log.d(ErrorView.TAG, "Using fullscreen style");
        errorView.displayMode = 0;
        errorView.inlineHeaderView.setVisibility(View.GONE);
        errorView.inlineFooterView.setVisibility(View.GONE);
        errorView.titleView.setVisibility(View.VISIBLE);
        TextAppearances.apply(errorView.messageView, R.style.ErrorPanelFullScreenMessage);
        TextAppearances.apply(errorView.detailView, R.style.ErrorPanelFullScreenDetail);
        errorView.messageView.setTextSize(0, ((float)errorView.inlineTextSize));
        errorView.detailView.setTextSize(0, ((float)errorView.fullscreenTextSize));
    }
}
