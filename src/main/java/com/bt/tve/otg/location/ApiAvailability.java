package com.bt.tve.otg.location;

/** Whether the device can use Google Play services, as BaseActivity.checkApiAvailability tells it. */
public interface ApiAvailability {
    /** Told once: available, unavailable, or not supported on the device (an Amazon one, with no Play services). */
    interface Callback {
        void onAvailable();

        void onUnavailable();

        void onUnsupported();
    }
}
