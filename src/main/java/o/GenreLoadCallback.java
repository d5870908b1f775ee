package o;

import java.util.ArrayList;
import java.util.Arrays;

import app.ChannelRequest;

/**
 * The genres of the live player's channel carousel have loaded: each genre's channels are asked
 * for, and the controller's ChannelLoadCallback takes each answer.
 */
public final class GenreLoadCallback implements ChannelRequest.Listener {
    private final LinearPlayerCarouselOverlayController controller;

    public GenreLoadCallback(LinearPlayerCarouselOverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onChannelsLoaded(String[] genres, ConnectivityProvider error) {
        if (!controller.isActive()) {
            return;
        }
        if (genres == null || genres.length == 0) {
            controller.overlay.hideLoading();
            return;
        }
        controller.genres = new ArrayList<>(Arrays.asList(genres));
        for (String genre : genres) {
            ChannelsByGenreAsyncRequest task = new ChannelsByGenreAsyncRequest(genre, true,
                    controller.new ChannelLoadCallback(genre));
            controller.channelTasks.put(genre, task);
            task.setExecutor(TrackerEvent.ExecutorType.EPG);
        }
    }
}
