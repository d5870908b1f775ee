/*
 * Adapts MediaDrm event callbacks to a DrmProvider.EventListener. The MediaDrm argument is
 * replaced with the stored DrmInstance, and the session id, event, extra and data pass through
 * unchanged.
 */
package app;

import android.media.MediaDrm;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
  public final DrmInstance target;

  public final DrmProvider.EventListener listener;

  @Override
  public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
    DrmInstance drm = target;

    DrmProvider.EventListener eventListener = listener;

    eventListener.onEvent(drm, sessionId, event, extra, data);
  }
  public DrmEventForwarder(DrmInstance target,
      DrmProvider.EventListener listener) {
    this.target = target;
    this.listener = listener;
  }
}
