/*
 * Draws a pill-shaped coloured badge that holds an icon glyph, an upper-case label, or both,
 * depending on a call-to-action state. setText picks a layout mode from the state, sets colours,
 * and works out a fixed size from the icon's glyph bounds and the label's text bounds. onMeasure
 * reports that size, onLayout places the two child views for the current mode, and onDraw fills
 * the rounded outline with fillPaint. reset returns to the icon-only mode, and setEntitled
 * recolours the badge, relying on setFillColor to derive a colour when it is passed 0.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.util.FontUtils;

public class CallToActionOverlayView extends ViewGroup {
    private static final String TAG = "CallToActionOverlayView";
    /**
     * These sizes are read from resources during field initialisation, before the constructor body
     * runs. defaultTextSize is the icon size outside mode 1 and the fallback for textSize;
     * iconOnlyTextSize is the icon size in mode 1.
     */
    private final int defaultTextSize = this.getResources().getDimensionPixelSize(R.dimen.cta_overlay_text_size);
    private final int iconOnlyTextSize = this.getResources().getDimensionPixelSize(R.dimen.cta_overlay_icon_text_size);
    private final int padding = this.getResources().getDimensionPixelSize(R.dimen.cta_overlay_padding);
    private final int unentitledColor;
    private final int collectionColor;
    private final int entitledColor;
    private IconTextView iconView;
    private TextView labelView;

    private String text;
    private CallToActionType state;
    private Rect iconTextBounds;
    private Rect labelBounds;
    private boolean entitled = false;

    /**
     * Selects the arrangement in onLayout: 1 is icon only, 2 is label only, 3 puts the label left
     * of the icon, and 4 puts the icon left of the label. The value is -1 until the constructor
     * finishes.
     */
    private int layoutMode = -1;

    /**
     * textSize stays fixed and drives the label and its vertical placement. currentTextSize
     * switches between the two resource sizes and drives the icon and the badge height.
     */
    private int textSize;
    private int currentTextSize;

    /**
     * onMeasure reports this fixed size. updateSize makes it square, and setText may then widen
     * measuredWidth to fit the label.
     */
    private int measuredWidth;
    private int measuredHeight;

    private RectF rect;
    private Paint fillPaint;
    private Path path;

    public CallToActionOverlayView(Context context) {
        this(context, null, 0);
    }

    public CallToActionOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallToActionOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        unentitledColor = ContextCompat.getColor(context, R.color.cta_overlay_unentitled);
        collectionColor = ContextCompat.getColor(context, R.color.cta_overlay_unentitled);
        entitledColor = ContextCompat.getColor(context, R.color.cta_overlay_entitled);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.bt.tve.otg.R.styleable.CallToActionOverlayView);
            // Index 0 is the first attribute of the styleable. A value of -1 marks it absent, and
            // any non-positive result falls back to the resource default below.
            textSize = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
        if (textSize <= 0) {
            textSize = defaultTextSize;
        }
        currentTextSize = textSize;

        com.bt.tv.common.reporting.Log.d(TAG, "init");

        // ViewGroup skips onDraw by default, so this flag must be cleared for the pill background
        // to be drawn.
        setWillNotDraw(false);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(unentitledColor);

        rect = new RectF();
        path = new Path();

        iconView = new IconTextView(getContext());
        iconView.setIcon(IconTextView.Icon.LOCKLARGE);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        iconView.setTextColor(collectionColor);
        iconView.setGravity(Gravity.CENTER);
        addView(iconView);

        labelView = new TextView(getContext());
        labelView.setAllCaps(true);
        FontUtils.applyDefault(labelView);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        labelView.setTextColor(Color.WHITE);
        // The label starts hidden until setText gives it text; onLayout in mode 1 makes it GONE.
        labelView.setVisibility(View.INVISIBLE);
        addView(labelView);

        // This must run after iconView exists, because it measures the icon's glyph (the lock, at
        // start).
        updateSize();

        layoutMode = 1;
    }

    /**
     * Measures the icon glyph at currentTextSize and sets a square size from four parts: the gap
     * between font size and glyph height, 2 px, padding on both sides, and the font size. For
     * example, size 30, glyph height 22 and padding 8 give (30-22)+2+16+30 = 56 by 56. Any label
     * width set earlier is overwritten.
     */
    private void updateSize() {
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        iconTextBounds = new Rect();
        iconView.getPaint().getTextBounds(iconView.getText().toString(), 0, iconView.getText().length(), iconTextBounds);

        measuredWidth = measuredHeight =
                (currentTextSize - iconTextBounds.height()) + 2 + (padding << 1) + currentTextSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This replaces the dimensions from the super call, so the parent's measure specs do not
        // change the badge size.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int iconL = 0;
        int iconR = 0;
        int iconVAdjust = 0;
        int iconGravity = Gravity.CENTER;

        int label_l = 0;
        int label_r = 0;
        int labelGravity = Gravity.CENTER;
        // Half the badge height is the radius of the rounded ends, and it keeps the children clear
        // of the curves.
        int indicatorRadius = measuredHeight / 2;

        switch (layoutMode) {
            case 1: {
                iconView.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.GONE);

                iconR = getWidth();
                iconGravity = Gravity.CENTER_HORIZONTAL;
                break;
            }
            case 2: {
                iconView.setVisibility(View.GONE);
                labelView.setVisibility(View.VISIBLE);

                label_r = getWidth();
                labelGravity = Gravity.CENTER;
                break;
            }
            case 3:
            case 4: {
                iconView.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.VISIBLE);

                iconVAdjust = 1;
                // Mode 3 example: width 150, height 56 and glyph width 20 give radius 28 and iconL
                // 150-28-20 = 102, so the label spans 28 to 102. Mode 4 with the same numbers
                // places the icon from 0 to 48 and the label from 48 to 122.
                if (layoutMode == 3) {
                    // icon on the right, label to its left
                    iconL = getWidth() - indicatorRadius - iconTextBounds.width();
                    iconR = getWidth();
                    iconGravity = Gravity.LEFT;
                    label_l = indicatorRadius;
                    label_r = iconL;
                    labelGravity = Gravity.LEFT;
                }
                else {
                    // icon on the left, label to its right
                    iconL = 0;
                    iconR = iconL + iconTextBounds.width() + indicatorRadius;
                    iconGravity = Gravity.TOP | Gravity.RIGHT;
                    label_l = iconR;
                    label_r = getWidth() - indicatorRadius;
                    labelGravity = Gravity.RIGHT;
                }
                break;
            }
            default: {
                com.bt.tv.common.reporting.Log.d(TAG, "onLayout: default");
            }
        }

        if (iconView.getVisibility() == View.VISIBLE) {
            // The icon's top is the padding, raised 1 px when it sits beside a label, and it
            // always extends to the bottom of the badge.
            iconView.layout(iconL, padding  - iconVAdjust, iconR, measuredHeight);
            iconView.setGravity(iconGravity);
        }

        if (labelView.getVisibility() == View.VISIBLE) {
            // Centres the label's glyph box vertically using bounds measured in setText. For
            // example, height 56, textSize 30, bounds top -22 and bottom 0 give (56-30-0-8)/2 = 9,
            // and the view is then placed one pixel higher, at 8.
            int labelTop = (measuredHeight - textSize - labelBounds.bottom - (textSize + labelBounds.top)) / 2;
            labelView.layout(label_l, labelTop - 1, label_r, measuredHeight);
            labelView.setGravity(labelGravity);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingBottom() - getPaddingTop();

        // The outline has four parts: a half circle across the full height on the left, a straight
        // top edge, a half circle on the right, and a bottom edge drawn by close. With width 120
        // and height 40, the end circles cover x 0 to 40 and 80 to 120.
        rect.set(0, 0, innerHeight, innerHeight);
        path.reset();
        // Angles start at the rightmost point and run clockwise, so 90 sweeping 180 goes from the
        // bottom through the left to the top.
        path.arcTo(rect, 90, 180);
        path.lineTo(innerWidth - innerHeight, 0);
        rect.set(innerWidth - innerHeight, 0, innerWidth, innerHeight);
        // arcTo first joins the current point to the top of this right half circle, then sweeps
        // down to the bottom, where close returns to the start.
        path.arcTo(rect, 270, 180);
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    /**
     * The view is hidden only if it was showing a label-only badge; in other modes it stays
     * visible.
     */
    public final void reset() {

        if (layoutMode == 2) {
            setVisibility(View.INVISIBLE);
        }
        state = null;
        layoutMode = 1;

        text = "";
        labelView.setText("");
        updateSize();
        requestLayout();
    }

    /**
     * Passing 0 makes setFillColor derive the colour from the current state, or from login status
     * and this flag when no state is set.
     */
    public void setEntitled(boolean e) {
        entitled = e;
        setFillColor(0);
        requestLayout();
    }

    /**
     * Chooses the layout mode, icon and colours from the state, then resizes. The view is made
     * visible only for non-empty text; null or empty text never hides it.
     */
    public void setText(String t, CallToActionType s) {
        if (t != null) {
            if (t.length() != 0) {
               setVisibility(View.VISIBLE);
            }
        }
        text = t;
        setContentDescription(t);
        state = s;
        int labelColor = unentitledColor;
        int iconColor = collectionColor;
        IconTextView.Icon icon = null;
        switch (state) {
            case UNENTITLED_LOGIN:
            case UNENTITLED_PURCHASE: {
                layoutMode = 1;
                break;
            }
            case ENTITLED_NOT_WATCHABLE:
            case ENTITLED_TEXT: {
                layoutMode = 2;
                labelColor = entitledColor;
                // An entitled text of exactly "Live" gets a play icon on its left instead of the
                // label-only layout.
                if (text.equals("Live")) {
                    layoutMode = 4;
                    icon = IconTextView.Icon.PLAY;
                }
                break;
            }
            case ENTITLED_DURATION: {
                layoutMode = 4;
                icon = IconTextView.Icon.PLAY;
                labelColor = entitledColor;
                // Replaces the description set from the text a few lines above.
                setContentDescription("Play");
                break;
            }
            case ENTITLED_COLLECTION: {
                layoutMode = 1;
                icon = IconTextView.Icon.OTHER_APPS;
                iconColor = unentitledColor;
                // For a collection, the fill takes collectionColor and the icon takes
                // unentitledColor.
                labelColor = collectionColor;
                break;
            }
            default: {
                com.bt.tv.common.reporting.Log.d(TAG, "setText() default case, should not have reached this block!");
                break;
            }
        }

        // With no new icon, the glyph and colour from an earlier call stay in place, so unentitled
        // states keep whichever icon was last set.
        if (icon != null) {
            iconView.setIcon(icon);
            iconView.setTextColor(iconColor);
        }

        // A non-zero colour is applied directly; only 0 makes setFillColor derive one.
        setFillColor(labelColor);
        float labelWidth;
        if (layoutMode == 1) {
            currentTextSize = iconOnlyTextSize;
            updateSize();
        } else { // 2 or 4
            currentTextSize = defaultTextSize;
            // updateSize must run first, because it resets measuredWidth and supplies the
            // measuredHeight used below.
            updateSize();
            labelWidth = layoutMode == 2?0.0F:(float)this.iconTextBounds.width();
            float scaleValue;
            if(labelWidth == 0.0F) {
                scaleValue = 1.0F;
            } else {
                scaleValue = 1.3F;
            }

            // Width is label width plus icon width plus the height scaled by 1.3 with an icon, or
            // by 1 without. For example, label 60, icon 20 and height 56 give 60+20+72.8,
            // truncated to 152; without an icon the width is 60+56 = 116.
            float scale = scaleValue;
            labelBounds = new Rect();
            // The text is measured in upper case to match labelView's all-caps rendering.
            labelView.getPaint().getTextBounds(text.toUpperCase(), 0, text.length(), labelBounds);
            measuredWidth = (int)(labelBounds.width() + labelWidth + (float)measuredHeight * scale);
            labelView.setText(text);
            labelView.setVisibility(View.VISIBLE);
            requestLayout();
        }
        requestLayout();
    }

    /**
     * A value of 0 means derive the colour: from the state when one is set, otherwise from login
     * status and the entitled flag. In edit mode, the unentitled colour is used without querying
     * login. If derivation still yields 0, as in the default branch, the paint keeps its previous
     * colour.
     */
    private void setFillColor(int c) {
        if (c != 0) {
            fillPaint.setColor(c);
        } else {
            if (state != null) {
                switch (state) {
                    case UNENTITLED_LOGIN:
                    case UNENTITLED_PURCHASE: {
                        c = unentitledColor;
                        break;
                    }
                    case ENTITLED_NOT_WATCHABLE:
                    case ENTITLED_TEXT:
                    case ENTITLED_DURATION: {
                        c = entitledColor;
                        break;
                    }
                    case ENTITLED_COLLECTION: {
                        c = collectionColor;
                        break;
                    }
                    default: {
                        com.bt.tv.common.reporting.Log.d(TAG, "setFillColor() default case, should not have reached this block!");
                    }
                }
            } else {
                if(!super.isInEditMode()) {
                    if(com.bt.tve.otg.login.LoginRepository.isLoggedIn() && entitled) {
                        c = entitledColor;
                    } else {
                        c = unentitledColor;
                    }
                } else {
                    c = unentitledColor;
                }
            }

            if (c != 0) {
                fillPaint.setColor(c);
            }
        }
    }
}
