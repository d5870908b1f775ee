package app;

import com.bt.tve.otg.TVEApplication;

/** The server's clock: the device's time corrected by the offset that TVEApplication keeps (setTimeOffset). */
public final class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    /** Called before the clock is read; it needs no setup, as TVEApplication keeps the offset. */
    public void prepare() {
    }

    public static long currentTimeMillis() {
        return TVEApplication.getInstance().getAdjustedTime();
    }
}
