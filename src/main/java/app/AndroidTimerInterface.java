package app;

import model.ContentItem;

import o.Channel;
import o.PlayerData;
import o.VodPlayable;
import player.LivePlayerFragment;

/** Starts the player screen with a playback request: the player (the live one for a channel) reads it as its PlayerData. */
public final class AndroidTimerInterface {
    private AndroidTimerInterface() {
    }

    public static void launch(InstrumentedOutputStream request) {
        if (request.content instanceof Channel) {
            // A channel plays live in the live player
            PlayerData data = new PlayerData((Channel) request.content);
            data.launchSource = request.source;
            LivePlayerFragment.launch(data);
            return;
        }
        // The player plays the item as its series holds it (an episode), else the content
        PlayerData data = new PlayerData((VodPlayable) (request.item instanceof VodPlayable ? request.item : request.content),
                request.series, request.item instanceof ContentItem ? (ContentItem) request.item : null, request.kind);
        data.launchSource = request.source;
        data.title = request.title;
        data.startOptions = request.startOptions;
        VodPlayerFragment.launch(data);
    }
}
