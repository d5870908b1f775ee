// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the SDK's repackaged ExoPlayer: a source of data read through a DataSpec.
package com.obmelia.android.exoplayer.upstream;

import java.io.IOException;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
