package com.bt.tve.otg.cast;

import android.content.Context;

import com.bt.tve.otg.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

/**
 * Supplies the Cast framework options: notification icons, the image selector and the activity
 * opened from media controls.
 */
public class TVCastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(final Context context) {
        NotificationOptions.Builder mediaOptionsbuilder = new NotificationOptions.Builder();
        mediaOptionsbuilder.b = R.drawable.ic_cast;
        mediaOptionsbuilder.f = R.drawable.ic_cast_close;
        mediaOptionsbuilder.d_3 = R.drawable.ic_cast_pause;
        mediaOptionsbuilder.e = R.drawable.ic_cast_play;
        mediaOptionsbuilder.c = R.drawable.ic_cast_stop;
        // The notification opens BTExpandedControllerActivity. That activity must be declared in
        // the manifest for the launch to work.
        mediaOptionsbuilder.a = BTExpandedControllerActivity.class.getName();

        NotificationOptions mediaOptions = mediaOptionsbuilder.build();

        CastMediaOptions.Builder builder = new CastMediaOptions.Builder();
        builder.c = mediaOptions;
        // The expanded controller also uses this selector's size for its background image.
        builder.b = new CastImageSelector();
        builder.a = BTExpandedControllerActivity.class.getName();
        CastMediaOptions mediaManager = builder.build();

        CastOptions.Builder ccfoBuilder = new CastOptions.Builder();
        ccfoBuilder.a = "CAST_APP_ID";
        ccfoBuilder.f = mediaManager;

        // Builder fields not set above keep their builder defaults.
        return new CastOptions(ccfoBuilder.a, ccfoBuilder.b, ccfoBuilder.c, ccfoBuilder.d, ccfoBuilder.e,
                ccfoBuilder.f, ccfoBuilder.g, ccfoBuilder.h, false);
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(final Context context) {
        // No extra session providers are added.
        return null;
    }
}
