/*
 * Runs later to clear the target ToggleableListener's disabled flag, logging under that listener's
 * own tag first.
 */
package o;

import com.bt.tv.common.reporting.Log;

public final class EnableListenerRunnable implements Runnable {
	private ToggleableListener listenerAttach;

	public EnableListenerRunnable(ToggleableListener listenerAttach) {
		this.listenerAttach = listenerAttach;
	}

	@Override
	public final void run() {
		ToggleableListener target = listenerAttach;
		Log.d(target.logTag(), "Enabling listener");
		target.listenerDisabled = false;
	}
}
