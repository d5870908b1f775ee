/*
 * Uses the Cast framework's MediaIntentReceiver behaviour unchanged, adding no overrides.
 */
package app;

import com.google.android.gms.cast.framework.media.MediaIntentReceiver;

public final class PlaybackToggleReceiver extends MediaIntentReceiver {
}
