/*
 * Bundles a listener context, a media3 Format and decoder reuse info, then passes all three to a
 * listener's onVideoInputFormatChanged.
 */
package app;

import androidx.media3.common.Format;

public final class VideoInputFormatChangedEvent implements ListenerNotifier.Event {
    public final PlaybackEventListener.EventContext listener;
    public final Format result;
    public final DecoderReuseInfo info;

    public VideoInputFormatChangedEvent(PlaybackEventListener.EventContext eventContext, Format trackFormat, DecoderReuseInfo decoderReuseInfo) {
        this.listener = eventContext;
        this.result = trackFormat;
        this.info = decoderReuseInfo;
    }

    @Override // app.ListenerNotifier.Event
    public final void sendTo(Object obj) {
        PlaybackEventListener.EventContext eventContext = this.listener;
        // The Format and reuse info go through exactly as stored, so every listener getting this
        // event sees the same objects, and any receiver of another type fails the cast.
        Format trackFormat = this.result;
        DecoderReuseInfo decoderReuseInfo = this.info;
        PlaybackEventListener.EventContext context = eventContext;
        ((PlaybackEventListener) obj).onVideoInputFormatChanged(context, trackFormat, decoderReuseInfo);
    }
}
