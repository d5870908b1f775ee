// Stand-in for the Google Cast framework (not served): picks the image of a media item for one use; by default the first.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public class ImagePicker {
    public WebImage onPickImage(MediaMetadata metadata, ImageHints hints) {
        if (metadata == null || metadata.getImages().isEmpty()) {
            return null;
        }
        return metadata.getImages().get(0);
    }
}
