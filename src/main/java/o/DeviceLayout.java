package o;

import android.content.res.Configuration;

import com.bt.tve.otg.TVEApplication;

/** The layout the device's screen takes: on a wide screen the call to action takes half its width. */
public final class DeviceLayout {
    /** A screen this wide, in dp, is laid out in two halves. */
    private static final int WIDE_SCREEN_DP = 840;
    public SetupFile widthFlag;

    public static DeviceLayout current() {
        Configuration configuration = TVEApplication.getInstance().getCurrentContext().getResources().getConfiguration();
        DeviceLayout layout = new DeviceLayout();
        layout.widthFlag = configuration.screenWidthDp >= WIDE_SCREEN_DP ? SetupFile.HALF : SetupFile.FULL;
        return layout;
    }
}
