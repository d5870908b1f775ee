// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the listener of an asynchronous media player lookup.
package com.obmelia.drmagent.async;

import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.mediaplayer.MediaPlayer;

public interface DRMContentRetrievingPlayerListener {
    void onMediaPlayerRetrieved(DRMContent drmContent, MediaPlayer mediaPlayer);

    void onError(DRMContent drmContent, Exception e);
}
