/*
 * Forwards every touch on a view to PackshotImageHolder.handleTouch together with the holder and
 * the two image sources given at construction, returning that call's result as whether the touch
 * was consumed.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

import com.bt.tve.otg.model.ImageSource;

import app.PackshotImageHolder;

public final class AdBreakTouchListener implements View.OnTouchListener {
	private PackshotImageHolder monitor;
	private ImageSource firstStream;
	private ImageSource secondStream;

	public AdBreakTouchListener(PackshotImageHolder monitor, ImageSource firstStream,
                                ImageSource secondStream) {
		this.monitor = monitor;
		this.firstStream = firstStream;
		this.secondStream = secondStream;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return PackshotImageHolder.handleTouch(monitor, firstStream, secondStream, event);
	}
}
