/*
 * Builds the Cast framework options, which name the receiver application, the launch behaviour,
 * and the media notification and expanded controller the sender shows. getCastOptions creates
 * launch options, then notification options, then media options. Each later builder takes the
 * earlier result, so the final CastOptions combines all three. No extra session providers are
 * added.
 */
package com.bt.tve.otg.cast;

import android.content.Context;

import com.bt.tve.otg.R;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import o.CastImagePicker;

public final class BTCastOptionsProvider implements OptionsProvider {
    /**
     * The literal is passed unchanged to setReceiverApplicationId as the receiver application id.
     */
    public static final String RECEIVER_ID = "CAST_RECEIVER_APP_ID";

    /**
     * Companion has no members; its public constructor ignores the byte argument and delegates to
     * the private one.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    @Override
    public final CastOptions getCastOptions(Context context) {
        // Android receiver compatibility is the only launch option set here.
        LaunchOptions launchOptions = new LaunchOptions.Builder().setAndroidReceiverCompatible(true).build();
        // Tapping the notification and opening the expanded controller both lead to
        // BTExpandedControllerActivity.
        NotificationOptions.Builder mNotificationOptionsBuilder = new NotificationOptions.Builder().setSmallIconDrawableResId(R.drawable.ic_cast).setDisconnectDrawableResId(R.drawable.ic_cast_close).setPauseDrawableResId(R.drawable.ic_cast_pause).setPlayDrawableResId(R.drawable.ic_cast_play).setStopLiveStreamDrawableResId(R.drawable.ic_cast_stop).setTargetActivityClassName(BTExpandedControllerActivity.class.getName());

        // The notification options must be built before this line, because CastMediaOptions takes
        // the finished NotificationOptions object.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder().setNotificationOptions(mNotificationOptionsBuilder.build()).setImagePicker(new CastImagePicker()).setExpandedControllerActivityClassName(BTExpandedControllerActivity.class.getName()).build();

        // Session transfer is turned off explicitly rather than left at the builder's default.
        return new CastOptions.Builder().setReceiverApplicationId(RECEIVER_ID).setCastMediaOptions(mediaOptions).setLaunchOptions(launchOptions).setSessionTransferEnabled(false).build();
    }

    @Override
    public final List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null adds no session providers beyond the framework's own Cast provider.
        return null;
    }
}
