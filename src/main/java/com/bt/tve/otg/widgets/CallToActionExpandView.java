/*
 * Draws a pill-shaped lozenge that widens from a circle to fit a call-to-action text, with a
 * ticket icon at its right end unless collapsed. Its measured size is always circleWidth by
 * circleHeight, so the animations change those fields and call requestLayout, onLayout places the
 * icon and label, and onDraw paints the shape. An animated show either slides the margins in and
 * then widens, or widens at once; when widening ends, the label fades in if a show is still
 * pending. reset cancels both animations, clears the text and either hides the view or slides the
 * margins back.
 */
package com.bt.tve.otg.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.login.LoginManager;
import com.bt.tve.otg.util.FontUtils;

public class CallToActionExpandView extends ViewGroup {

    private static final int colorPink;
    private static final int colorBlue;
    private static final int colorPurple;
    private static final String loginText;

    static {
        // Resolved once at class load from the application instance, so every view shares them,
        // and the application must exist before this class is first used.
        final Context context = TVEApplication.getInstance();
        colorPink = ContextCompat.getColor(context, R.color.primary_pink);
        colorBlue = ContextCompat.getColor(context, R.color.primary_blue);
        colorPurple = ContextCompat.getColor(context, R.color.primary_purple);
        loginText = context.getString(R.string.log_in_to_watch);
    }

    TextView label;
    BTIconView iconView;
    /**
     * Bounds of a capital "A" in the label's paint; onLayout uses its height to place the label
     * vertically.
     */
    private Rect textBounds;

    /**
     * getTargetWidth measures this text, so setText must run before show.
     */
    private String text;
    private Path path;
    private Paint paint;
    private RectF bounds;

    private int circleWidth;
    private int circleHeight;

    private Animation expandAnimation; // Keep track of this animation so that it can be cancelled if necessary
    private Animation collapseAnimation; // Keep track of this animation so that it can be cancelled if necessary

    /**
     * Being entitled, or being logged out, makes the view collapsed.
     */
    private boolean entitled = false;
    /**
     * Set by an animated show and cleared by reset; the end callbacks check it so that a reset
     * stops the chain before it widens the view or fades in the label.
     */
    private boolean showRequested = false;

    public CallToActionExpandView(final Context context) {
        super(context);
        initView();
    }

    public CallToActionExpandView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CallToActionExpandView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CallToActionExpandView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Casts the current layout params, so the parent must supply MarginLayoutParams.
     */
    private void applyMargins(final int top, final int right) {
        ((MarginLayoutParams) this.getLayoutParams()).topMargin = top;
        ((MarginLayoutParams) this.getLayoutParams()).rightMargin = right;
    }

    private void initView() {
        // A ViewGroup skips onDraw by default; this flag lets the background shape be painted.
        setWillNotDraw(false);

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL);
        // Purple when logged out, pink when logged in; setEntitled can later switch to blue.
        this.paint.setColor(LoginManager.isLoggedIn() ? colorPink : colorPurple);

        this.bounds = new RectF();
        this.path = new Path();

        initChildViews();
        updateCircleSize();
    }

    /**
     * Over 200 ms, expanding moves the margins from zero up to the small and medium spacings, and
     * collapsing moves them back down to zero. With spacings of 8 and 16 px, time 1.0 gives 8 and
     * 16 when expanding and 0 and 0 when collapsing.
     */
    private void animateMargins(final boolean expanding) {

        final int smallSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_s);
        final int mediumSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_m);

        collapseAnimation = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
                final int topMargin = (int) (smallSpacing * interpolatedTime);
                final int rightMargin = (int) (mediumSpacing * interpolatedTime);

                if (expanding)
                    applyMargins(topMargin, rightMargin);
                else
                    applyMargins(smallSpacing - topMargin, mediumSpacing - rightMargin);

                // Margins only take effect on a new layout pass.
                requestLayout();
            }
        };

        collapseAnimation.setDuration(200);
        collapseAnimation.setInterpolator(new DecelerateInterpolator());
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public final void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                if (expanding) {
                    if (showRequested)
                        startWidthAnimation();
                }
            }
        });

        this.setAnimation(collapseAnimation);

    }

    private void initChildViews() {
        initIconView();
        initLabel();
    }

    private void initIconView() {
        iconView = new BTIconView(getContext());
        iconView.setIcon(BTIconView.Icon.TICKET);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TVEApplication.getPixelDimension(R.dimen.text_xm));
        iconView.setTextColor(Color.WHITE);
        iconView.setGravity(Gravity.CENTER);
        addView(iconView);
    }

    private void initLabel() {
        label = new TextView(getContext());
        label.setTypeface(FontUtils.getTypeface());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, TVEApplication.getPixelDimension(R.dimen.text_xs));
        label.setTextColor(Color.WHITE);
        label.setVisibility(INVISIBLE);
        addView(label);

        this.textBounds = new Rect();
        // Measures one capital letter to get the cap height used for vertical placement.
        label.getPaint().getTextBounds("A", 0, 1, textBounds);
    }

    private boolean isCollapsed() {
        return entitled || !LoginManager.isLoggedIn();
    }

    /**
     * Text width plus 1.5 circle heights when collapsed, or 2 with the icon; a 100 px text and a
     * 40 px circle give 160 or 180.
     */
    private int getTargetWidth() {
        float multiplier = isCollapsed() ? 1.5f : 2f;
        Rect rect = new Rect();
        label.getPaint().getTextBounds(text, 0, text.length(), rect);

        return (int) (rect.width() + circleHeight * multiplier);
    }

    /**
     * Grows circleWidth toward the target over 500 ms, skipping frames below the starting width so
     * the shape never shrinks; from 40 px toward 180 px, nothing changes until time passes about
     * 0.22.
     */
    private void startWidthAnimation() {

        final int viewWidth = getWidth();

        final int targetWidth = getTargetWidth();
        expandAnimation = new Animation() {
            @Override
            protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
                int width = (int) (targetWidth * interpolatedTime);
                if (width < viewWidth) return;
                circleWidth = width;
                if (circleWidth > circleHeight)
                    requestLayout();
            }

            @Override
            public final boolean willChangeBounds() {
                return true;
            }
        };

        expandAnimation.setDuration(500);
        expandAnimation.setInterpolator(new DecelerateInterpolator());
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public final void onAnimationStart(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
                // Do nothing
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                if (showRequested) {
                    label.setText(text);
                    AlphaAnimation alpha = new AlphaAnimation(0, 1);
                    alpha.setDuration(300);
                    // Keeps the label opaque after the fade ends.
                    alpha.setFillAfter(true);
                    label.startAnimation(alpha);
                }

            }
        });

        this.setAnimation(expandAnimation);
    }

    /** Measures the label's capital height and the circle again, after the text size changed */
    public final void updateLayout() {
        label.getPaint().getTextBounds("A", 0, 1, textBounds);
        updateCircleSize();
    }

    /**
     * The circle is 1.6 times the icon glyph's height, so a 25 px glyph gives 40 by 40; this also
     * undoes any widening.
     */
    final void updateCircleSize() {
        Rect rect = new Rect();
        iconView.getPaint().getTextBounds(iconView.getText().toString(), 0, iconView.getText().length(), rect);
        circleHeight = circleWidth = (int) (rect.height() * 1.6);
    }

    /** Closed again at once (o/PackshotView's lock) */
    public final void reset() {
        reset(false);
    }

    /**
     * Resets the view to the initial state and clears its text.
     */
    public final void reset(boolean animate) {

        // Cleared first so that end callbacks fired by the cancels below do not go on to the next
        // step.
        showRequested = false;

        if (expandAnimation != null) expandAnimation.cancel();
        if (collapseAnimation != null) collapseAnimation.cancel();

        this.clearAnimation();

        this.text = "";
        label.setText(text);

        updateCircleSize();

        // Collapsed views are hidden outright, and expanded ones can slide their margins back.
        if (isCollapsed()) {
            this.setVisibility(GONE);
        } else {
            if (animate)
                animateMargins(false);
        }

        requestLayout();
    }

    public final void applyDefaultMargins() {
        applyMargins(getResources().getDimensionPixelSize(R.dimen.spacing_s), getResources().getDimensionPixelSize(R.dimen.spacing_m));
    }

    /**
     * Without animation, it jumps to the target width with the label visible. With animation,
     * collapsed views and phones widen at once, and the others slide their margins in first.
     */
    public final void show(final boolean animate) {

        if (!animate) {
            applyDefaultMargins();
            circleWidth = getTargetWidth();
            label.setText(text);
            label.setVisibility(VISIBLE);
            requestLayout();
            return;
        }

        showRequested = true;
        if (isCollapsed() || TVEApplication.getInstance().isPhone()) {
            applyDefaultMargins();
            startWidthAnimation();
        } else {
            animateMargins(true);
        }

    }

    public int getCircleWidth() {
        return circleWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Forms a stadium: a left half-circle, a top edge, a right half-circle, and close adds the
        // bottom edge; in a 160 by 40 area the arcs span 0 to 40 and 120 to 160.
        int width = this.getWidth() - getPaddingLeft() - getPaddingRight();
        int height = this.getHeight() - getPaddingBottom() - getPaddingTop();

        bounds.set(0, 0, height, height);
        path.reset();
        path.arcTo(bounds, 90, 180);

        path.lineTo(width - height, 0);

        bounds.set(width - height, 0, width, height);
        path.arcTo(bounds, 270, 180);

        path.close();

        canvas.drawPath(path, paint);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int labelStart;
        int w = getWidth();
        // When collapsed the label runs to the right edge; otherwise the icon takes a circleHeight
        // square at the right end.
        if (isCollapsed()) {
            iconView.setVisibility(GONE);
            labelStart = w;
        } else {
            labelStart = w - circleHeight;
            iconView.layout(labelStart, 0, labelStart + circleHeight, circleHeight);
            iconView.setGravity(Gravity.CENTER);
            iconView.setVisibility(VISIBLE);
        }

        // A quarter of the space around the cap height, e.g. (40 - 12) / 4 = 7; the label starts
        // at circleHeight / 1.5 to clear the left curve.
        int topMargin = (circleHeight - textBounds.height()) / 4;
        label.layout((int) (circleHeight / 1.5), topMargin, labelStart, circleHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(circleWidth, circleHeight);
    }

    public void setEntitled(final boolean val) {
        this.entitled = val;

        // Logged out stays purple whatever val is; logged in is blue when entitled and pink
        // otherwise.
        paint.setColor(LoginManager.isLoggedIn() ? val ? colorBlue : colorPink : colorPurple);

        this.requestLayout();
    }

    /** The lozenge's text as o/PackshotView sets it; its kind (the call to action's state) shows no icon here */
    public void setText(final String text, final o.CallToActionType type) {
        setText(text);
    }

    public void setText(final String text) {
        // Null or empty text leaves visibility unchanged.
        if (text != null && text.length() != 0)
            this.setVisibility(VISIBLE);

        if (LoginManager.isLoggedIn()) {
            this.text = text;
        } else {
            // Logged-out users see the login prompt, whatever text was passed.
            this.text = loginText;
            paint.setColor(colorPurple);
        }

        setContentDescription(this.text);
        requestLayout();
    }

}
