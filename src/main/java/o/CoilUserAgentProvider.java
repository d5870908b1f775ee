package o;

import com.bt.tve.otg.Jni;

final class CoilUserAgentProvider extends getStopLiveStreamDrawableResId implements getItem {
    public static final CoilUserAgentProvider INSTANCE = new CoilUserAgentProvider();

    CoilUserAgentProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        StringBuilder value = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        Jni.bt_get_user_agent(stringBuilder);
        value.append(stringBuilder.toString());
        // The native user agent with " coil" appended, e.g. native "A" gives "A coil".
        value.append(" coil");
        return value.toString();
    }
}
