// Stand-in for the Google Cast framework (not served): the metadata of a media item, here its images.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    private final List<WebImage> images = new ArrayList<>();

    public List<WebImage> getImages() {
        return images;
    }

    public void addImage(WebImage image) {
        images.add(image);
    }
}
