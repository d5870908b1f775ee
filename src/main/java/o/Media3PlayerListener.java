package o;

import kotlin.jvm.internal.Intrinsics;

/** CVMediaExoPlayerListener for Media3 that reports player errors as warnings. */
public final class Media3PlayerListener
    extends com.conviva.playerinterface.CVMediaExoPlayerListener {
  private final java.lang.Object player;

  public Media3PlayerListener(java.lang.Object player,
                     com.conviva.sdk.ConvivaVideoAnalytics analytics) {
    super(player, analytics);
    // The player is kept in a field of this class as well as being passed to the superclass.
    this.player = player;
  }

  // Reports the error message with warning severity instead of the default handling.
  @Override
  public final void onPlayerError(androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime eventTime,
                            androidx.media3.common.PlaybackException error) {
    Intrinsics.checkNotNull(eventTime, "");
    Intrinsics.checkNotNull(error, "");
    com.bt.tv.common.reporting.Log.d("ConvivaMedia3PlayerListener", "Overriding default onPlayerError handler");
    // Only the message text is sent, with WARNING severity. A null message is sent as "Player
    // Error: null".
    sendPlayerError("Player Error: " + error.getMessage(),
        com.conviva.api.ConvivaConstants.ErrorSeverity.WARNING);
  }
}
