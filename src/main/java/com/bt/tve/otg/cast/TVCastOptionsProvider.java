/*
 * Supplies the configuration that the Cast framework reads through OptionsProvider. getCastOptions
 * builds three layers, innermost first: the media notification options, then the media options
 * that wrap them with an image picker and an expanded controller, then the cast options that add
 * the receiver application ID.
 */
package com.bt.tve.otg.cast;

import android.content.Context;

import com.bt.tve.otg.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import o.CastImagePicker;

public class TVCastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(final Context context) {
        NotificationOptions.Builder mediaOptionsbuilder = new NotificationOptions.Builder();
        mediaOptionsbuilder.setSmallIconDrawableResId(R.drawable.ic_cast);
        mediaOptionsbuilder.setDisconnectDrawableResId(R.drawable.ic_cast_close);
        mediaOptionsbuilder.setPauseDrawableResId(R.drawable.ic_cast_pause);
        mediaOptionsbuilder.setPlayDrawableResId(R.drawable.ic_cast_play);
        mediaOptionsbuilder.setStopLiveStreamDrawableResId(R.drawable.ic_cast_stop);
        // Tapping the media notification opens BTExpandedControllerActivity, the same class
        // registered below as the expanded controller.
        mediaOptionsbuilder.setTargetActivityClassName(BTExpandedControllerActivity.class.getName());

        NotificationOptions mediaOptions = mediaOptionsbuilder.build();

        CastMediaOptions.Builder builder = new CastMediaOptions.Builder();
        builder.setNotificationOptions(mediaOptions);
        // CastImagePicker chooses the images the framework shows in its media UI, and
        // BTExpandedControllerActivity reads its first size as the background width.
        builder.setImagePicker(new CastImagePicker());
        builder.setExpandedControllerActivityClassName(BTExpandedControllerActivity.class.getName());
        CastMediaOptions mediaManager = builder.build();

        CastOptions.Builder ccfoBuilder = new CastOptions.Builder();
        ccfoBuilder.setReceiverApplicationId("CAST_APP_ID");
        ccfoBuilder.setCastMediaOptions(mediaManager);

        return ccfoBuilder.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(final Context context) {
        // Null means no additional session providers are registered.
        return null;
    }
}
