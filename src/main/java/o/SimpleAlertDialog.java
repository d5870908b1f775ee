package o;

import android.content.Context;

/** SettingsFragment's name for the app's alert dialog: its Builder is o.AppAlertDialog's. */
public final class SimpleAlertDialog {
    private SimpleAlertDialog() {
    }

    public static final class Builder extends AppAlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
