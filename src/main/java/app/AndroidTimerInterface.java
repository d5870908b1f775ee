package app;

import model.ContentItem;

import o.PlayerData;
import o.VodPlayable;

/** Starts the player screen with a playback request: the player reads it as its PlayerData. */
public final class AndroidTimerInterface {
    private AndroidTimerInterface() {
    }

    public static void launch(InstrumentedOutputStream request) {
        PlayerData data = new PlayerData((VodPlayable) request.content, request.series,
                request.item instanceof ContentItem ? (ContentItem) request.item : null, request.kind);
        data.launchSource = request.source;
        VodPlayerFragment.launch(data);
    }
}
