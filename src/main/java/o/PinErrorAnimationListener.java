/*
 * Shows a PinView's error state around an animation: when it starts, all four boxes get the error
 * background, and when it ends the boxes are emptied, focus returns to the first box and the
 * entered code is cleared.
 */
package o;

import androidx.core.content.ContextCompat;

import android.view.animation.Animation;
import com.bt.tve.otg.R;

public final class PinErrorAnimationListener implements Animation.AnimationListener
{
    private PinView pinView;
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.pinView.setPinDrawable(R.drawable.pin_box_empty);
        (this.pinView.focusedBox = this.pinView.pinBox1).setBackground(ContextCompat.getDrawable(this.pinView.getContext(), R.drawable.pin_box_focused));
        final PinView pinView = this.pinView;
        final String s = "";
        pinView.accessCode = s;
        // Focus goes back to the hidden text field so typing can start over.
        this.pinView.pinEditText.requestFocus();
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
        this.pinView.setPinDrawable(R.drawable.pin_box_error);
    }
    
    public PinErrorAnimationListener(final PinView pinView) {
        this.pinView = pinView;
    }
}
