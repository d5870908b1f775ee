package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.TextViewCompat;
import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.widgets.ErrorButtons;
import com.bt.tve.otg.widgets.InlineErrorButtons;

/**
 * Mode 1 is the inline layout, with header and footer shown and the title hidden. Any other mode
 * is fullscreen and is stored as 0.
 */
public class ErrorView extends FrameLayout {
    private static final String TAG;
    private int displayMode;
    public final ViewGroup buttonContainer;
    public final TextView detailView;
    private int fullscreenTextSize;
    private final View inlineFooterView;
    private final View inlineHeaderView;
    private int inlineTextSize;
    public final TextView messageView;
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
        // The layout is inflated without a parent and is attached by addView at the end of the
        // constructor.
        View v = inflater.inflate(0x7F0D0064, null, false);
        this.inlineHeaderView = v.findViewById(0x7F0A02F7);
        this.inlineFooterView = v.findViewById(0x7F0A02F5);
        this.titleView = v.findViewById(0x7F0A0212);
        this.messageView = v.findViewById(0x7F0A0213);
        this.detailView = v.findViewById(0x7F0A0211);
        this.buttonContainer = v.findViewById(0x7F0A00E5);
        // Without attributes, both text sizes stay 0, showButtons stays false and no display mode
        // is applied here.
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ErrorViewAttrs.ATTRS);
            int preferredStyle = a.getInt(Styleables.ErrorViewAttrs.DISPLAY_MODE, 0);
            this.inlineTextSize = a.getDimensionPixelSize(Styleables.ErrorViewAttrs.INLINE_TEXT_SIZE, -1);
            // -1 marks a missing attribute, in which case the dimension resource is used instead.
            if(this.inlineTextSize == -1) {
                this.inlineTextSize = context.getResources().getDimensionPixelSize(0x7F0703FC);
            }
            this.fullscreenTextSize = a.getDimensionPixelSize(Styleables.ErrorViewAttrs.FULLSCREEN_TEXT_SIZE, -1);
            if(this.fullscreenTextSize == -1) {
                this.fullscreenTextSize = context.getResources().getDimensionPixelSize(0x7F0703F7);
            }
            this.showButtons = a.getBoolean(Styleables.ErrorViewAttrs.SHOW_BUTTONS, false);
            this.setDisplayMode(preferredStyle);
            // The TypedArray must be recycled after the last read, so setDisplayMode runs before
            // this.
            a.recycle();
        }
        this.addView(v);
    }

    public void setErrorResponse(ConnectivityProvider response) {
        ErrorView errorView = this;
        errorView.setErrorResponse(response, null);
    }

    /**
     * Visibility 8 is GONE, so the title and the buttons take up no space.
     */
    public final void showText(int msgId, int detailId) {
        ErrorView errorView = this;
        ((ErrorView)errorView).messageView.setText(msgId);
        ((ErrorView)errorView).detailView.setText(detailId);
        ((ErrorView)errorView).titleView.setVisibility(8);
        ((ErrorView)errorView).buttonContainer.setVisibility(8);
    }

    public void setErrorResponse(ConnectivityProvider response, ProcessLaunchProvider listener) {
        ErrorView errorView = this;
        ConnectivityProvider resp = response;
        // Reapplying the current mode resets the text appearances and visibilities before the new
        // text is set.
        errorView.setDisplayMode(((ErrorView)errorView).displayMode);
        errorView.messageView.setText(resp.getMessage());
        errorView.detailView.setText(resp.getErrorCode());
        // The button container is visible only in fullscreen mode.
        errorView.buttonContainer.setVisibility(((ErrorView)errorView).displayMode == 0 ? 0 : 8);
        if(errorView.showButtons) {
            ErrorButtons binder = new ErrorButtons(this.getContext(), resp);
            binder.setErrorActions(listener);
            ConnectivityProvider.Action[] actions = resp.buildActions(listener);
            ViewGroup container = this.buttonContainer;
            binder.addButtons(actions, container);
            return;
        }
        Log.d(ErrorView.TAG, "Not showing buttons except on the startup screen");
    }

    public void setErrorResponse(ConnectivityProvider response, boolean showButtons, ProcessLaunchProvider listener) {
        ErrorView errorView = this;
        ConnectivityProvider resp = response;
        errorView.setDisplayMode(errorView.displayMode);
        errorView.messageView.setText(resp.getMessage());
        errorView.detailView.setText(resp.getErrorCode());
        // Unlike the other overload, the container is always shown, whatever the display mode.
        errorView.buttonContainer.setVisibility(0);
        int msgTextSize = errorView.getResources().getDimensionPixelSize(0x7F0703C0);
        ((IconTextView)errorView.titleView).setIcon(IconTextView.Icon.INFO);
        errorView.titleView.setTextSize(((float)msgTextSize));
        LinearLayout layout = (LinearLayout)errorView.buttonContainer;
        // Orientation 1 stacks the buttons vertically.
        layout.setOrientation(1);
        if(showButtons) {
            InlineErrorButtons binder = new InlineErrorButtons(this.getContext(), resp);
            binder.setErrorActions(listener);
            ConnectivityProvider.Action[] actions = resp.filterActions(listener);
            ViewGroup container = this.buttonContainer;
            binder.addButtons(actions, container);
        }
    }

    public void setDisplayMode(int newMode) {
        ErrorView errorView = this;
        if(newMode == 1) {
            Log.d(ErrorView.TAG, "Using inline style");
            errorView.displayMode = 1;
            errorView.inlineHeaderView.setVisibility(0);
            errorView.inlineFooterView.setVisibility(0);
            errorView.titleView.setVisibility(8);
            TextViewCompat.setTextAppearance(errorView.messageView, 0x7F14015F);
            TextViewCompat.setTextAppearance(errorView.detailView, 0x7F14015E);
            // Unit 0 is pixels. In both modes the message uses inlineTextSize and the detail uses
            // fullscreenTextSize.
            errorView.messageView.setTextSize(0, ((float)errorView.inlineTextSize));
            errorView.detailView.setTextSize(0, ((float)errorView.fullscreenTextSize));
            return;
        }
        Log.d(ErrorView.TAG, "Using fullscreen style");
        errorView.displayMode = 0;
        errorView.inlineHeaderView.setVisibility(8);
        errorView.inlineFooterView.setVisibility(8);
        errorView.titleView.setVisibility(0);
        TextViewCompat.setTextAppearance(errorView.messageView, 0x7F14015D);
        TextViewCompat.setTextAppearance(errorView.detailView, 0x7F14015C);
        errorView.messageView.setTextSize(0, ((float)errorView.inlineTextSize));
        errorView.detailView.setTextSize(0, ((float)errorView.fullscreenTextSize));
    }
}
