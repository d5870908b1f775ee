/*
 * On click, reports the click, then builds a play request from the carousel's feed id and its
 * details' trailer id and plays it under the carousel's context id. The details must not be null,
 * because the trailer id is read from them directly.
 */
package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import app.CarouselData;

public final class PromoClickListener implements View.OnClickListener {
    private CarouselData content;

    @Override
    public final void onClick(View view) {
        CarouselData content = this.content;
        ViewInstrumentation.onClick(view);
        CarouselData.Details trailer = content.getDetails();
        String contentId = content.getFeedId();
        TrailerPlayer.play(new CarouselData.Details.PlayRequest(contentId, trailer.mTrailerId, (byte) 0), content.getContextId());
    }

    public PromoClickListener(CarouselData instrumentedHttpsURLConnection) {
        this.content = instrumentedHttpsURLConnection;
    }
}
