/*
 * A LinearLayout that inflates a single promo label into itself and chooses the label's background
 * from the showIcon attribute, defaulting to the icon variant. Both public convenience
 * constructors route through a private mask-based constructor to the three-argument one, which
 * drops attrs when mask bit 2 is set. The label text is set afterwards through the two fixed-text
 * setters.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;

public final class PromoLabelView extends LinearLayout {

    private final TextView label;
    private final View rootView;

    public final void setDealoftheWeekLabel() {
        label.setText("Deal of the week");
    }

    public final void setComingSoonLabel() {
        label.setText("Coming soon");
    }

    public PromoLabelView(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs is kept; the byte argument is ignored.
        this(context, attrs, 4, (byte) 0);
    }

    @SuppressWarnings("unused")
    public PromoLabelView(Context context) {
        // Mask 6 has bit 2 set, so attrs is null either way; both paths pass a defStyleAttr of 0.
        this(context, (AttributeSet) null, 6, (byte) 0);
    }

    // Bit 2 of the mask means attrs was not supplied
    private PromoLabelView(Context context, AttributeSet attrs, int defaultsMask, byte b) {
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet) null : attrs, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public PromoLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the returned view is this layout itself, so the label is found
        // among its children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.promo_label_view, this, true);
        label = (TextView) rootView.findViewById(R.id.promo_label);
        // Without attrs, no background is set here, and the label keeps whatever the inflated
        // layout gives it.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PromoLabelView);

            if (a.getBoolean(R.styleable.PromoLabelView_showIcon, true)) {
                label.setBackground(ContextCompat.getDrawable(context, R.drawable.promo_label_background_icon));
            } else {
                label.setBackground(ContextCompat.getDrawable(context, R.drawable.promo_label_background));
            }

            // Recycling returns the TypedArray to the pool, so it must not be read after this
            // call.
            a.recycle();
        }
    }


}
