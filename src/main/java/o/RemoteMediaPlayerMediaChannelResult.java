/*
 * Declares a tag-read request from an Activity, with detected NFC Tags reported through
 * TagListener, plus an onPause hook for that Activity.
 */
package o;

import android.app.Activity;
import android.nfc.Tag;

public interface RemoteMediaPlayerMediaChannelResult {

    interface TagListener {
        void onTagDetected(Tag tag);
    }

    void onRequest(Activity activity, TagReadRequest request, TagListener callback);

    void onPause(Activity activity);

}
