/*
 * Displays a trailer in the shared details layout with playback controls turned off. The title
 * gets a " - Trailer" suffix, and the artwork and description are shown. The metadata, status and
 * action areas are hidden. The play icon depends on LoginRepository.canPlay.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TrailerDetailsView extends reportAdEnded {
    public TrailerDetailsView(Context context) {
        super(context);
    }

    public TrailerDetailsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected final boolean shouldShowControls() {
        return false;
    }

    @Override
    public void setTrailer(InstrumentedHttpURLConnectionImplgetResponseMessage2 item) {
        this.titleText.setText(item.getTitle() + " - Trailer");
        this.packshotImage.setImage(item.getArtwork());
        this.metadataView.setVisibility(View.GONE);
        this.statusView.setVisibility(View.GONE);
        this.descriptionText.setText(item.getDescription());
        this.descriptionText.setVisibility(View.VISIBLE);
        this.actionsView.setVisibility(View.GONE);
        com.bt.tve.otg.login.LoginRepository unused = com.bt.tve.otg.login.LoginRepository.INSTANCE;
        // 0 and 8 are the values of View.VISIBLE and View.GONE.
        setPlayIconVisibility(com.bt.tve.otg.login.LoginRepository.canPlay() ? 0 : 8);
        // The trailer is marked as entitled whatever the login state.
        setEntitled(true);
    }
}
