/*
 * Packshot tile that shows watch progress kept by ProgressTracker under the packshot's ID.
 * setPackshot loads the stored value and moves the listener registration to the new ID. Attaching
 * re-registers and refreshes, and detaching unregisters, so only attached tiles receive updates.
 * The progress bar and play icon share the frame: the highlight drawable is set when either shows,
 * and the plain color returns only when the other is hidden too. Visibility arguments use the View
 * codes 0 for VISIBLE and 8 for GONE.
 */
package app;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.bt.tve.otg.data.PackshotData;
import com.bt.tve.otg.widgets.PackshotView;

public class ProgressPackshotView extends PackshotView implements ProgressTracker.ProgressListener {
    /**
     * Packshot ID used as the ProgressTracker key; it stays null until setPackshot, which makes
     * register and unregister do nothing.
     */
    private String key;
    protected boolean nowPlaying = false;
    private final int sidePadding = getResources().getDimensionPixelSize(2131166168);
    private final int topPadding = getResources().getDimensionPixelSize(2131166184);
    private int pendingIndex = 0;
    private boolean hasPending = false;

    public ProgressPackshotView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only this constructor sets the bar tint, background and initial visibility; the
        // one-argument constructor leaves them to PackshotView.
        applyColors(context);
    }

    public ProgressPackshotView(Context context) {
        super(context);
    }

    protected final void applyColors(final Context context) {
        this.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.MULTIPLY);
        this.packshotFrame.setBackgroundColor(ContextCompat.getColor(context, 2131100601));
        setPlayIconVisibility((this.playable && this.playAllowed) ? 0 : 8);
        setProgress(0);
    }

    @Override
    public void setPackshot(PackshotData packshot, String text) {
        super.setPackshot(packshot, text);
        Number stored = ProgressTracker.getProgress(packshot.getId());
        // No stored entry counts as 0, which hides the bar unless progress is forced.
        setProgress(stored != null ? stored.intValue() : 0);
        setPlayIconVisibility((this.playable && this.playAllowed) ? 0 : 8);
        // Unregister must run before key changes, since it removes the listener under the old key.
        unregister();
        this.key = packshot.getId();
        register();
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.key != null) {
            // Updates sent while detached were missed because onDetachedFromWindow unregistered,
            // so the stored value is read again here.
            register();
            Number number = ProgressTracker.getProgress(this.key);
            if (number != null) {
                setProgress(number.intValue());
            }
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregister();
    }

    protected void register() {
        if (this.key != null) {
            ProgressTracker.addListener(this.key, this);
        }
    }

    protected void unregister() {
        if (this.key != null) {
            ProgressTracker.removeListener(this.key, this);
        }
    }

    public void setProgress(int progress) {
        // Example: 0 hides the bar unless isProgressForced returns true; 40 shows the bar and sets
        // it to 40.
        if (progress != 0 || isProgressForced()) {
            setProgressBarVisibility(0);
            progressBar.setProgress(progress);
            return;
        }
        setProgressBarVisibility(8);
    }

    @Override
    public void setNowPlaying(boolean playing) {
        this.nowPlaying = playing;
        if (playing) {
            // Only hides the icon; passing false does not show it again.
            setPlayIconVisibility(8);
        }
        super.setNowPlaying(playing);
    }

    @Override
    public void onProgressUpdate(String deviceId, int progress, int index) {
        // Negative progress is ignored, and so are updates whose deviceId differs from key.
        if (progress < 0) {
            return;
        }

        if (key != null && key.equals(deviceId)) {
            this.hasPending = true;
            this.pendingIndex = index;

            setProgress(progress);
        }
    }

    public void setProgressBarVisibility(int i) {
        // Any value other than 0, such as 4 for INVISIBLE, takes the hide path and sets GONE.
        if (i == 0) {
            this.packshotFrame.setBackground(ContextCompat.getDrawable(getContext(), 2131231551));
            this.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        if (this.playIcon.getVisibility() != View.VISIBLE) {
            this.packshotFrame.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100601));
        }
        this.progressBar.setVisibility(View.GONE);
    }

    public void setPlayIconVisibility(int i) {
        if (i == 0) {
            // The play icon stays hidden while the options popup is showing.
            if (this.optionsMenu == null || !this.optionsMenu.popup.isShowing()) {
                this.packshotFrame.setBackground(ContextCompat.getDrawable(getContext(), 2131231551));
                this.playIcon.setVisibility(View.VISIBLE);
                View view = this.packshotFrame;
                int i2 = this.sidePadding;
                // With the icon visible the top padding is 0 and the sides and bottom use
                // sidePadding; hiding the icon restores topPadding above.
                view.setPadding(i2, 0, i2, i2);
                return;
            }
            return;
        }
        if (this.progressBar.getVisibility() != View.VISIBLE) {
            this.packshotFrame.setBackgroundColor(ContextCompat.getColor(getContext(), 2131100601));
        }
        View view2 = this.packshotFrame;
        int i3 = this.sidePadding;
        view2.setPadding(i3, this.topPadding, i3, i3);
        this.playIcon.setVisibility(View.GONE);
    }

    /**
     * Hook for subclasses; returning true keeps the bar visible at 0.
     */
    protected boolean isProgressForced() {
        return false;
    }

    public void showAllLines() {
        // Fixes both views at their maximum line count; collapseLines undoes this by lowering the
        // minimum to one line.
        this.titleView.setLines(this.titleView.getMaxLines());
        this.descriptionView.setLines(this.descriptionView.getMaxLines());
    }

    public void collapseLines() {
        this.titleView.setMinLines(1);
        this.descriptionView.setMinLines(1);
    }

    protected final boolean isActive() {
        return this.playable && this.playAllowed;
    }
}
