/*
 * A bar that shows a selected-item count with cancel and confirm areas and passes their clicks to
 * one Listener. Cancel tells the listener, then detaches it, hides the bar and resets the count to
 * 0. Confirm reaches the listener only while the count is above zero and changes nothing else.
 * With no listener set, clicks do nothing.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class BadgeView extends RelativeLayout implements View.OnClickListener {
    private int count;
    private Listener listener;
    private final TextView textView;

    /**
     * Bit 2 of the mask drops the attribute set, and the style is always 0. For example,
     * BadgeView(context) passes 6, and 6 & 2 is 2, so the attributes are null. BadgeView(context,
     * attrs) passes 4, and 4 & 2 is 0, so attrs is kept.
     */
    private BadgeView(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Any int is accepted and formatted into the text as it is, with no range check.
     */
    public final void setCount(int i) {
        this.count = i;
        this.textView.setText((CharSequence) getContext().getString(R.string.badge_selected_count, new Object[]{Integer.valueOf(this.count)}));
    }

    public final void setListener(Listener listener2) {
        this.listener = listener2;
    }

    public BadgeView(Context context) {
        this(context, null, 6, (byte) 0);
        Intrinsics.checkNotNullParameter(context, "");
    }

    public BadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
        Intrinsics.checkNotNullParameter(context, "");
    }

    public BadgeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "");
        // Inflating with this as the root adds the badge_view children directly to this
        // RelativeLayout. The findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.badge_view, (ViewGroup) this);
        View.OnClickListener clickListener = this;
        findViewById(com.bt.tve.otg.R.id.badge_cancel_container).setOnClickListener(clickListener);
        findViewById(com.bt.tve.otg.R.id.badge_confirm_container).setOnClickListener(clickListener);
        View findViewById = findViewById(com.bt.tve.otg.R.id.badge_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        this.textView = (TextView) findViewById;
        // The count is still 0 here, so the bar shows the zero-count text from the start.
        setCount(this.count);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.badge_background));
        setClickable(true);
        setFocusable(true);
    }

    public interface Listener {
        void onCancel();

        void onConfirm();
    }

    public final void onClick(View view) {
        // The instrumentation tracker is told about every click, even one that is ignored below.
        com.conviva.instrumentation.tracker.ViewInstrumentation.onClick(view);
        Intrinsics.checkNotNullParameter(view, "");
        if (this.listener != null) {
            int id = view.getId();
            if (id == com.bt.tve.otg.R.id.badge_cancel_container) {
                Listener listener2 = this.listener;
                if (listener2 != null) {
                    listener2.onCancel();
                }
                // The listener is cleared after onCancel, so later clicks are ignored until
                // setListener is called again.
                this.listener = null;
                setVisibility(View.GONE);
                setCount(0);
            } else if (id == com.bt.tve.otg.R.id.badge_confirm_container && this.count > 0) {
                Listener listener3 = this.listener;
                if (listener3 != null) {
                    listener3.onConfirm();
                }
            }
        }
    }
}
