// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the SDK's repackaged ExoPlayer: the region of a resource to read.
package com.obmelia.android.exoplayer.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
