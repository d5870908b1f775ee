/*
 * A ProductView that wraps a full-size AppCompatButton and chooses its click action and label from
 * a ContentItem. Until setProduct runs, tapping the inner button reports a client error.
 * setProduct then wires the button to the play runnable (posted through
 * CallToActionClickListener), to a VOD access request, or to login for unentitled logged-out
 * users, and applyText may prefix an icon glyph. Taps on the outer frame are forwarded to the
 * inner button, and only setProduct may change visibility, because the public setVisibility
 * throws.
 */
package o;

import app.Fonts;
import app.ProductView;
import app.Request;

import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.BTIconView;

import model.ContentItem;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

public class CallToActionButton extends ProductView implements View.OnClickListener {
    private String tag = "AssetCallToActionButton";
    private AppCompatButton button;
    /**
     * Package-visible so CallToActionClickListener can post it; it is null until setPlayRunnable
     * is called.
     */
    Runnable playRunnable;

    /**
     * Moves text by 0.15 of the font ascent; since ascent is negative, the text moves up. For
     * example, an ascent of -40 gives a shift of -6 after the int cast truncates.
     */
    static final class BaselineShiftSpan extends MetricAffectingSpan {
        private double shiftFactor = 0.15000000596046448;

        public BaselineShiftSpan() {
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            textPaint.baselineShift = (int) (textPaint.baselineShift + textPaint.ascent() * this.shiftFactor);
        }

        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            // Applied identically for measuring and drawing so the laid-out size matches what is
            // drawn.
            textPaint.baselineShift = (int) (textPaint.baselineShift + textPaint.ascent() * this.shiftFactor);
        }
    }

    @Override
    public void setPlayRunnable( Runnable action) {
        this.playRunnable = action;
    }

    public CallToActionButton(Context context) {
        super(context);
        // Only this constructor uses the plain context; the others wrap it in the TaNoAd theme.
        button =  new AppCompatButton(context);
        setUp();
    }

    public CallToActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button =new AppCompatButton(new ContextThemeWrapper(context, R.style.TaNoAd), null);
        setUp();
    }

    public CallToActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        button =new AppCompatButton(new ContextThemeWrapper(context, R.style.TaNoAd), (AttributeSet) null, 0);
        setUp();
    }

    private final void setUp() {
        this.button.setGravity(Gravity.CENTER);
        this.button.setOnClickListener( view -> {
            ViewInstrumentation.onClick(view);
            // Placeholder listener: a tap before setProduct shows a client error rather than doing
            // nothing.
            ErrorHandler.showError(ConnectivityProvider.create(ConnectivityProvider.CLIENT_ERROR, "No action set yet", "setProduct/setCarousel not called on C2A button", null), new ErrorHandlerEvent(), false);
        });
            // -1 is MATCH_PARENT in both directions, so the inner button fills this frame.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            lp.gravity = Gravity.CENTER;
            button.setLayoutParams(lp);
            addView(button);
            // Taps on the outer frame go to onClick, which forwards them to the inner button.
            setOnClickListener(this);
    }

    @Override
    public void setProduct( ContentItem product,  HTTPTask interaction, String extra,  ContentItem carousel) {
        // The same button is reused across products, so its style, background and colour are reset
        // on every call.
        ButtonStyles.reset(this.button);
        this.button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bttve2_rounded_rect_blue_button));

        // -16777216 is opaque black as an ARGB int.
        this.button.setTextColor(-16777216);
        // A null product, or one whose call to action is hidden, hides the whole view through
        // super.setVisibility, which avoids the override that throws.
        if (product != null && !product.isCallToActionHidden()) {
            super.setVisibility(View.VISIBLE);
            // With no VOD action, a tap posts the play runnable and the label comes from
            // mCallToAction.
            if (product.getVodAction() == null) {
                this.button.setOnClickListener(new CallToActionClickListener(this));
                applyText(product.mCtaType, product.mCallToAction);
            } else {
                if (product.isCallToActionHidden()) {
                    applyText(product.mCtaType, product.getCallToAction());
                } else {
                    this.button.setOnClickListener( view -> {
                        ViewInstrumentation.onClick(view);
                        Request.requestAccess(product, interaction, extra, -1, carousel);
                    });
                    applyText(product.mCtaType, product.getVodAction().mText);
                }
            }
            // For an unentitled product while logged out, this replaces whichever listener was set
            // above with a login start; the label chosen above is kept. PROGRAM items report a
            // session before login starts.
            if (!product.isEntitled()) {
                if (!LoginRepository.isLoggedIn()) {
                    this.button.setOnClickListener( view -> {
                        ViewInstrumentation.onClick(view);
                        if (product.getTracking() == ProductType.PROGRAM) {
                            SessionReporter.report(product.getId(), extra, product.getId(), null, null, product.getTracking().name());
                        }
                        LoginRepository.INSTANCE.startLogin((Activity) null);
                    });
                }
            }
        } else {
            super.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick( View emphasis) {
        ViewInstrumentation.onClick(emphasis);
        // The parameter is reused to hold the inner button, so the click runs whichever listener
        // setProduct last installed.
        emphasis = this.button;
        if (emphasis != null) {
            emphasis.performClick();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        throw new UnsupportedOperationException("Don't directly control visibility - use setProduct");
    }

    /**
     * UNENTITLED_LOGIN, UNENTITLED_PURCHASE, ENTITLED_NOT_WATCHABLE and unknown types get plain
     * text; the entitled play and collection types get an icon prefix.
     */
    private final void applyText( CallToActionType state,  String text) {
        BTIconView.Icon icon;
        AppCompatButton button=this.button;
        switch (state) {
            case UNENTITLED_LOGIN:
            case UNENTITLED_PURCHASE:
            case ENTITLED_NOT_WATCHABLE:
                icon = null;
                break;
            case ENTITLED_TEXT:
            case ENTITLED_DURATION:

                icon = BTIconView.Icon.PLAY;
                break;
            case ENTITLED_COLLECTION:

                icon = BTIconView.Icon.OTHER_APPS;
                break;

            default:
                Log.d("CallToActionButton", "setText() default case, should not have reached this block!");

                icon = null;
                break;
        }
        if (icon == null) {
            button.setText(text);
        } else {

            // Icon glyph, spacing, then the label shifted to line up with the glyph.
            SpannableString styledText = new SpannableString(new StringBuilder().append(icon.getUnicodeString()).append("   ").append(text).toString());
            // Spans use fixed offsets. With a one-character glyph and the text "Play" (length 8),
            // index 0 is the glyph, indices 1 to 3 are the spaces and 4 to 7 are the label; this
            // span enlarges index 0 by 1.3.
            styledText.setSpan(new RelativeSizeSpan(1.3F), 0, 1, 0);
            // Indices 0 to 3 (the glyph and the three spaces) use the icon typeface, so the label
            // after them keeps the button's font.
            styledText.setSpan(new IconTypefaceSpan("", Fonts.getIconTypeface(this.getContext())), 0, 4, 0);
            // The shift runs from index 3, the last space, to the end, raising the label to line
            // up with the larger glyph.
            styledText.setSpan(new CallToActionButton.BaselineShiftSpan(), 3, styledText.length(), 0);
            button.setText((CharSequence) styledText);
        }
    }
}
