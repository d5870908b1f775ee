package o;

import com.bt.tve.otg.util.GsonParser;
import com.google.gson.JsonObject;

import app.CarouselData;
import app.PlaybackLauncher;

/**
 * Plays a trailer that a carousel names by its id, as a programme, reported with the carousel's
 * context.
 */
public final class TrailerPlayer {
    private TrailerPlayer() {
    }

    public static void play(CarouselData.Details.PlayRequest request, String source) {
        JsonObject vod = new JsonObject();
        vod.addProperty("trailerId", request.trailerId);
        vod.addProperty("hasTrailer", true);
        JsonObject json = new JsonObject();
        json.addProperty("id", request.trailerId);
        json.add("vod", vod);
        VodPlayable trailer = GsonParser.fromJson(json.toString(), VodPlayable.class);
        trailer.setTracking(ProductType.PROGRAM);
        PlaybackLauncher.playTrailer(trailer, source);
    }
}
