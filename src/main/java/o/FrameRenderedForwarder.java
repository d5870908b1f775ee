/*
 * Adapts MediaCodec's frame-rendered callback to a CodecCallbacks listener, passing both
 * timestamps through unchanged and swapping the codec argument for the stored CodecWrapper.
 */
package o;

import android.media.MediaCodec;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
    public final CodecWrapper layoutManager;
    public final CodecCallbacks.FrameRenderedListener emitter;

    public FrameRenderedForwarder(CodecWrapper layoutManager, CodecCallbacks.FrameRenderedListener emitter) {
        this.layoutManager = layoutManager;
        this.emitter = emitter;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        // The raw mediaCodec argument is dropped, so the listener only ever receives the wrapper
        // given at construction.
        emitter.onFrameRendered(layoutManager, j, j2);
    }
}
