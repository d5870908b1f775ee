package o;

import android.content.Intent;
import android.provider.Settings;

import com.bt.tve.otg.TVEApplication;

/** The device's network connection as the user sees it: a tap on it opens the network settings. */
public class BaseConnection {
    public void handleClick() {
        TVEApplication.getInstance().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
