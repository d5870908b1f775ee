package o;

import android.content.Intent;

/** Opens the My TV tab at a position of its menu, for a notification's action. */
final class MenuPositionTask implements Runnable {
    private final int position;
    private final Intent intent;

    MenuPositionTask(int position, Intent intent) {
        this.position = position;
        this.intent = intent;
    }

    @Override
    public final void run() {
        MyTvMenuFragment.Companion.showTab(position, null, null, intent.getAction(), null);
    }
}
