// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the SDK's repackaged ExoPlayer: a listener to data transfers.
package com.obmelia.android.exoplayer.upstream;

public interface TransferListener {
}
