/*
 * A ProductView that inflates a call-to-action layout holding a text label and sets its click
 * behaviour from a product. Visibility is changed only by setProduct: a null product hides the
 * view. Otherwise the label and click handler come from the product's vod action when present, or
 * from its plain call-to-action text, and the view is hidden again if the resulting text is empty.
 * setVisibility itself always throws.
 */
package app;

import com.bt.tve.otg.R;
import o.HTTPTask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bt.tv.common.reporting.Log;
import model.ContentItem;

/**
 * Provides a call-to-action (vodAction or callToAction field of a Product)
 */

@SuppressWarnings("unused")
public class CallToActionView extends ProductView {

    private String name = "CallToActionView";

    private TextView textView;
    private View view;
    Runnable playRunnable;

    public CallToActionView(Context context) {
        super(context);

        // With no parent, the layout root's own layout params are ignored, and addView supplies
        // FrameLayout defaults.
        view = LayoutInflater.from(context).inflate(R.layout.call_to_action_view, null, false);
        textView = view.findViewById(R.id.call_to_action_text);
        addView(view);
    }

    public CallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        view = LayoutInflater.from(context).inflate(R.layout.call_to_action_view, null, false);
        textView = view.findViewById(R.id.call_to_action_text);
        addView(view);
    }

    @Override
    public void setPlayRunnable(Runnable runnable) {
        this.playRunnable = runnable;
    }

    @Override
    public void setProduct(final ContentItem product, final HTTPTask progressReporter,
                           final String playFocus, final ContentItem vodAction) {
        if (product == null) {
            // super is called because this class's setVisibility always throws.
            super.setVisibility(GONE);
        } else {
            super.setVisibility(VISIBLE);
            if (product.getVodAction() == null) {
                textView.setText(product.mCallToAction);
                view.setOnClickListener(new ViewClickListener(this));
            } else {
                textView.setText(product.getVodAction().mText);
                view.setOnClickListener(v -> {
                    com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(v);
                    // The click is reported to the Conviva view instrumentation before access is
                    // requested with the captured product, reporter, focus and vodAction.
                    Request.requestAccess(product, progressReporter, playFocus, -1, vodAction);
                });
            }

           // This check runs after either branch, so null or empty text from either source hides
           // the view; the click listener set above stays attached.
           if (textView.getText().length() == 0 ) {
                Log.w(getClass().getSimpleName(), "Missing text on CallToActionButton:" + product);
                super.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        throw new UnsupportedOperationException("Don't directly control visibility - use setProduct");
    }
}
