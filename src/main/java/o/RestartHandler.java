package o;

import android.content.Intent;

/** A screen that a restart can start from: its intent goes to the restarted app (BaseActivity). */
public interface RestartHandler {
    Intent getIntent();
}
