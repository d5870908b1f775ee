package o;

import android.view.View;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

public final class TrailerClickListener implements View.OnClickListener {
    private InstrumentedHttpsURLConnection content;

    @Override
    public final void onClick(View view) {
        InstrumentedHttpsURLConnection content = this.content;
        ViewInstrumentation.onClick(view);
        // getTrailer must not return null. The play request pairs the content id with the trailer
        // id and passes the content's source info along.
        InstrumentedHttpsURLConnection.Trailer trailer = content.getTrailer();
        String contentId = content.getContentId();
        TrailerPlayer.play(new InstrumentedHttpsURLConnection.Trailer.PlayRequest(contentId, trailer.mTrailerId, (byte) 0), content.getSourceInfo());
    }

    public TrailerClickListener(InstrumentedHttpsURLConnection instrumentedHttpsURLConnection) {
        this.content = instrumentedHttpsURLConnection;
    }
}
