/*
 * Draws a horizontal storage bar: a gradient background with a thin outline, then either filled
 * usage segments, a "No Storage Usage" message, or a small highlight sliding back and forth. The
 * usages list picks the mode: null keeps the sliding highlight, empty shows the message, and a
 * non-empty list stops the slider and paints segments whose right edge is animatedUsageWidth minus
 * each segment's offset. onSizeChanged builds the sliding animator from the current size, the
 * attach and detach hooks start and stop it, and updateUsageWidth writes the segment width and
 * asks for a redraw. Paints for the background and text are created lazily on first draw.
 */
package app;

import com.bt.tve.otg.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageUsageBarView extends View {
    /**
     * Not started here; updateUsageWidth is the static callback shape that copies an animated
     * float into animatedUsageWidth.
     */
    public ValueAnimator usageAnimator;
    private ValueAnimator animator;
    public List<UsageSegment> usages;
    /**
     * Left edge of the sliding highlight, written by the animator built in onSizeChanged.
     */
    private float animatedX;
    /**
     * Zero until updateUsageWidth runs, so before that every segment's right edge is at or left of
     * zero.
     */
    private float animatedUsageWidth;
    /**
     * Vertical inset of the bar is barPadding; with a 60px height the bar spans 12.75 to 47.25,
     * which is 34.5 tall.
     */
    private final float barHeight;
    private final float barPadding;
    /**
     * Both lazies run on first getValue in onDraw, when the view has resources and a laid-out
     * height.
     */
    private final Lazy textPaint;
    private final Lazy backgroundPaint;
    private final Paint barPaint;
    private final Paint highlightPaint;
    private final Paint outlinePaint;

    public StorageUsageBarView(Context context) {
        // Mask 6 has bit 2 set, so the delegating constructor replaces the attribute set with null
        // and uses style 0.
        this(context, null, 6, (byte) 0);
    }

    private StorageUsageBarView(Context context, AttributeSet attributeSet, int defaultsMask, byte marker) {
        // Only bit 2 of the mask is read; the byte argument just separates this signature from the
        // public one.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    public StorageUsageBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.barHeight = 25.5f;
        this.barPadding = 12.75f;
        this.barPaint = new Paint();
        final class ShaderPaintSupplier extends Lambda implements Function0 {
            private StorageUsageBarView view;

            @Override // app.ValueFactory
            public final Object invoke() {
                Paint paint = new Paint();
                StorageUsageBarView view = this.view;
                // The background gradient uses getHeight() at the first draw only, because the
                // lazy keeps that Paint, so a later resize does not stretch it.
                paint.setShader(StorageUsageBarView.createBarShader(view, R.color.storage_usage_bar_start, R.color.storage_usage_bar_end));
                return paint;
            }

            ShaderPaintSupplier(StorageUsageBarView view) {
                super(0);
                this.view = view;
            }
        }

        Function0 shaderPaintSupplier = new ShaderPaintSupplier(this);
        // The lazy holds the supplier until first use and then caches the Paint it returns for the
        // view's lifetime.
        Intrinsics.checkNotNullParameter(shaderPaintSupplier, "");
        this.backgroundPaint = LazyKt.lazy(shaderPaintSupplier);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // A SOLID blur keeps the shape opaque and adds a soft glow of radius 5 outside it.
        paint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.SOLID));
        paint.setColor(-256);
        this.highlightPaint = paint;
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(0.5f);
        // The 0.5 stroke with no fill draws only the bar's edge over the background rectangle.
        paint1.setColor(-1);
        this.outlinePaint = paint1;
        final class TextPaintFactory extends Lambda implements Function0 {
            private StorageUsageBarView view;

            @Override // app.ValueFactory
            public final Object invoke() {
                Paint paint = new Paint();
                StorageUsageBarView view = this.view;
                // The text color comes from a resource color, and the size comes from a dimension
                // resource, both read once on first draw.
                paint.setColor(StorageUsageBarView.getTextColor(view, R.color.storage_usage_bar_text));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(view.getResources().getDimension(R.dimen.device_details_message_text_size));
                return paint;
            }

            TextPaintFactory(StorageUsageBarView view) {
                super(0);
                this.view = view;
            }
        }

        Function0 textPaintFactory = new TextPaintFactory(this);
        Intrinsics.checkNotNullParameter(textPaintFactory, "");
        this.textPaint = LazyKt.lazy(textPaintFactory);
        // Layout editors get a blue background so the view's bounds are visible without data.
        if (isInEditMode()) {
            setBackgroundColor(Color.BLUE);
        }
    }

    public StorageUsageBarView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Division binds first, so this is height minus 12.75; with height 60 and width 300 the
        // highlight moves between 47.25 and 252.75.
        float inset = getHeight() - this.barHeight / 2.0f;
        // Only one slider may run at a time, so the old animator is cancelled before its
        // replacement is built.
        if (this.animator != null) {
            this.animator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(inset, getWidth() - inset);
        final StorageUsageBarView view = this;
        // Each frame stores the new x and schedules a redraw on the next animation frame rather
        // than drawing at once.
        animator.addUpdateListener(animation -> {
            Intrinsics.checkNotNullParameter(view, "");
            Intrinsics.checkNotNullParameter(animation, "");
            Object animatedValue = animation.getAnimatedValue();
            Intrinsics.checkNotNull(animatedValue, "");
            view.animatedX = ((Float) animatedValue).floatValue();
            view.postInvalidateOnAnimation();
        });
        animator.setDuration(700L);
        // REVERSE with INFINITE repeats makes the highlight bounce, taking 700 ms each way, until
        // something cancels it.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        this.animator = animator;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the slider after reattachment only when no usage list is set, since a set list
        // means onDraw paints segments and cancels the slider.
        if (this.animator != null && this.usages == null && !this.animator.isStarted()) {
            this.animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the infinite animator from posting redraws for a view no longer on
        // screen.
        if (this.animator != null) {
            this.animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "");
        super.onDraw(canvas);
        // Both rectangles span the full width and are inset by barPadding at top and bottom, with
        // the outline drawn over the gradient.
        canvas.drawRect(0.0f, this.barPadding, getWidth(), getHeight() - this.barPadding, (Paint) this.backgroundPaint.getValue());
        canvas.drawRect(0.0f, this.barPadding, getWidth(), getHeight() - this.barPadding, this.outlinePaint);
        // Stays null only while no usage list is set, which keeps the moving indicator visible.
        Unit result = null;
        List<UsageSegment> usages = this.usages;
        if (usages != null) {
            // An empty list is turned into null so it falls through to the message branch below
            // instead of the segment loop.
            if (((Collection) usages).isEmpty()) {
                usages = null;
            }
            if (usages != null) {
                // Once segments are shown the slider is cancelled, and onAttachedToWindow will not
                // restart it while usages is non-null.
                ValueAnimator valueAnimator = this.animator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                int index = 0;
                for (Object item : usages) {
                    // The index only guards against the counter wrapping past Integer.MAX_VALUE;
                    // it is not used for drawing.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    UsageSegment segment = (UsageSegment) item;
                    // A new gradient shader is built for every segment on every draw, using that
                    // segment's own color pair.
                    this.barPaint.setShader(this.createGradientShader(segment.startColorRes, segment.endColorRes));
                    Paint paint = this.barPaint;
                    paint.setAntiAlias(true);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // Every segment starts at x 0, so a later one paints over an earlier one; with
                    // width 200 and offsets 0 then 50, the second covers 0 to 150 of the first.
                    canvas.drawRect(0.0f, this.barPadding, this.animatedUsageWidth - segment.offset, getHeight() - this.barPadding, this.barPaint);
                    index++;
                }
                result = Unit.INSTANCE;
            }
            // Reached only for an empty list, because result is still null after the segment
            // branch was skipped.
            if (result == null) {
                ValueAnimator valueAnimator2 = this.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.cancel();
                }
                // The baseline sits barPadding/2 below the vertical center, and getHeight()/2 is
                // integer division before the float add.
                canvas.drawText(" No Storage Usage ", getWidth() / 2.0f, getHeight() / 2 + this.barPadding / 2.0f, (Paint) this.textPaint.getValue());
            }
            // Setting result here for both empty and non-empty lists keeps the highlight below
            // from drawing once any list is set.
            result = Unit.INSTANCE;
        }
        if (result == null) {
            float animatedX = this.animatedX;
            // The highlight is barHeight/2, 12.75 wide, with 10px rounded corners, and spans the
            // same vertical range as the bar.
            canvas.drawRoundRect(animatedX, this.barPadding, animatedX + this.barHeight / 2.0f, getHeight() - this.barPadding, 10.0f, 10.0f, this.highlightPaint);
        }
    }

    private final Shader createGradientShader(int startColor, int endColor) {
        // The gradient runs from (0,0) to (5,height) with CLAMP, so color changes mostly from top
        // to bottom with a slight slant.
        float height = getHeight();
        int[] colors = new int[] { ContextCompat.getColor(getContext(), startColor), ContextCompat.getColor(getContext(), endColor) };
        return new LinearGradient(0.0f, 0.0f, 5.0f, height, colors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Copies the animator's current float into animatedUsageWidth and posts a redraw, so segment
     * widths follow that animator frame by frame.
     */
    public static void updateUsageWidth(StorageUsageBarView view, ValueAnimator updated) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(updated, "");
        Object animatedValue = updated.getAnimatedValue();
        Intrinsics.checkNotNull(animatedValue, "");
        view.animatedUsageWidth = ((Float) animatedValue).floatValue();
        view.postInvalidateOnAnimation();
    }

    public static final int getTextColor(StorageUsageBarView view, int id) {
        // The id argument is not read; the color always comes from the bar text resource.
        return ContextCompat.getColor(view.getContext(), R.color.storage_usage_bar_text);
    }

    public static final Shader createBarShader(StorageUsageBarView view, int startColorRes, int endColorRes) {
        // The two color arguments are not read; the shader always uses the bar start and end
        // colors.
        return view.createGradientShader(R.color.storage_usage_bar_start, R.color.storage_usage_bar_end);
    }
}
