/*
 * Deferred action that stores a bundle as the session's extras and posts a play-from-media-id task
 * for it.
 */
package o;

import android.os.Bundle;

public final class PlayFromBundleAction implements BackgroundTimeout.Action {
  public final Bundle bundle;

  public PlayFromBundleAction(Bundle bundle) {
    this.bundle = bundle;
  }

  @Override
  public void apply(PlaybackSession session) {
    Bundle bundle = this.bundle;
    // Without a media controller, nothing is stored or posted.
    if (session.mediaController != null) {
      session.extras = bundle;
      session.getHandler().post(new PlayFromMediaIdTask(session, bundle));
    }
  }
}
