/*
 * Adapts the platform MediaDrm key-status callback to a DrmInterface listener. Each
 * MediaDrm.KeyStatus becomes a KeyStatusInfo of its status code and key id, in list order, and the
 * listener gets the MediaDrmWrapper in place of the raw MediaDrm.
 */
package app;

import android.media.MediaDrm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class KeyStatusChangeAdapter implements MediaDrm.OnKeyStatusChangeListener {
    public final MediaDrmWrapper drm;
    public final DrmInterface.KeyStatusListener listener;

    public KeyStatusChangeAdapter(MediaDrmWrapper drm, DrmInterface.KeyStatusListener listener) {
        this.drm = drm;
        this.listener = listener;
    }

    @Override
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] sessionId, List list, boolean hasNewUsableKey) {
        MediaDrmWrapper wrapper = this.drm;
        DrmInterface.KeyStatusListener keyStatusListener = this.listener;
        ArrayList statuses = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaDrm.KeyStatus keyStatus = (MediaDrm.KeyStatus) it.next();
            statuses.add(new DrmInterface.KeyStatusInfo(keyStatus.getStatusCode(), keyStatus.getKeyId()));
        }
        // The listener is called once per event, even when the status list is empty.
        keyStatusListener.onKeyStatusChanged(wrapper, sessionId, statuses, hasNewUsableKey);
    }
}
