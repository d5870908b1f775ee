package com.bt.tve.otg;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part (robolectric.properties names it for every test and the start): Google Play
 * services are installed on this device, as on a phone with the Play Store.
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesInstalled {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
