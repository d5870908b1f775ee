package o;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;

/** The number of the channel that plays, in the live overlay's header. */
public final class ChannelNumberPresenter {
    private final TextView numberView;

    public ChannelNumberPresenter(View rootView, BaseOverlayController controller) {
        this.numberView = rootView.findViewById(R.id.overlay_channel_number);
    }

    public void reset() {
        numberView.setText(null);
    }

    public void updateChannelNumber(int channelNumber) {
        numberView.setText(String.valueOf(channelNumber));
    }
}
