/*
 * Stand-in for the Google Cast framework's media intent receiver (the Cast SDK is not served): the
 * receiver of the Cast media notification's buttons. No Cast session starts here, so there is no
 * remote playback for an intent to act on and each is dropped.
 */
package com.google.android.gms.cast.framework.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MediaIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
