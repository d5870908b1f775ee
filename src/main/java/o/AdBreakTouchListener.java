package o;

import android.view.MotionEvent;
import android.view.View;

public final class AdBreakTouchListener implements View.OnTouchListener {
	private TouchHandler monitor;
	private TouchTarget firstStream;
	private TouchTarget secondStream;

	public AdBreakTouchListener(TouchHandler monitor, TouchTarget firstStream,
                                TouchTarget secondStream) {
		this.monitor = monitor;
		this.firstStream = firstStream;
		this.secondStream = secondStream;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The handler's result decides whether the touch is consumed.
		return TouchHandler.handleTouch(monitor, firstStream, secondStream, event);
	}
}
