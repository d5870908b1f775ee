/*
 * Creates a player's renderers from a handler and the video, audio, text and metadata outputs.
 */
package app;

import android.os.Handler;

public interface RendererFactory {
    MediaRenderer[] createPlayers(Handler handler, VideoEventListener videoListener, AudioEventListener audioListener, TextOutput textOutput, MetadataOutput metadataOutput);
}
