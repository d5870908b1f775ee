/*
 * Interface that joins BaseImplementation with a writable byte channel; most of its methods return
 * this same interface type, so calls can be chained one after another.
 */
package o;

import java.nio.channels.WritableByteChannel;

public interface ResolvingResultCallbacks extends BaseImplementation, WritableByteChannel {
    @Override // o.BaseImplementation
    void flush();

    ResolvingResultCallbacks read(int value);

    ResolvingResultCallbacks read(String string);

    ResolvingResultCallbacks read(byte[] data);

    /**
     * Returns a long rather than this interface, so a chain ends here.
     */
    long write(onBackgroundStateChanged source);

    /**
     * The no-argument write gives back a Releasable instead of this interface.
     */
    Releasable write();

    ResolvingResultCallbacks write(int value);

    ResolvingResultCallbacks write(byte[] data, int offset, int length);

    ResolvingResultCallbacks AudioAttributesCompatParcelizer();

    ResolvingResultCallbacks AudioAttributesImplApi21Parcelizer(int value);

    ResolvingResultCallbacks MediaBrowserCompatCustomActionResultReceiver(int value);

    ResolvingResultCallbacks MediaBrowserCompatItemReceiver(long value);

    ResolvingResultCallbacks MediaMetadataCompat(long value);

    ResolvingResultCallbacks AudioAttributesCompatParcelizer(Response response);

    ResolvingResultCallbacks AudioAttributesCompatParcelizer(String string, int start, int end);
}
