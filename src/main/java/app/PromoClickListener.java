package app;

import android.view.View;

import com.bt.tve.otg.util.GsonParser;
import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.google.gson.JsonObject;

import o.ProductType;
import o.VodPlayable;

/**
 * Plays the trailer of a View All grid's promo: the carousel's details name it by its id, and it
 * plays as a programme under the carousel's title, reported with the carousel's context.
 */
public final class PromoClickListener implements View.OnClickListener {
    private final CarouselData section;

    public PromoClickListener(CarouselData section) {
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        String trailerId = section.getDetails().mTrailerId;
        JsonObject vod = new JsonObject();
        vod.addProperty("trailerId", trailerId);
        vod.addProperty("hasTrailer", true);
        JsonObject json = new JsonObject();
        json.addProperty("id", trailerId);
        json.addProperty("title", section.getName());
        json.add("vod", vod);
        VodPlayable trailer = GsonParser.fromJson(json.toString(), VodPlayable.class);
        trailer.setTracking(ProductType.PROGRAM);
        PlaybackLauncher.playTrailer(trailer, section.getContextId());
    }
}
