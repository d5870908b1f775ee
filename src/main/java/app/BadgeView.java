package app;

import android.content.Context;
import android.util.AttributeSet;

import com.bt.tve.otg.widgets.BTIconView;

/**
 * The badge of a channel row in the live player's carousel popup (ChannelOverlayTabItemView): the play
 * mark that an entitled channel other than the one playing shows, whose tap switches to it.
 */
public class BadgeView extends BTIconView {
    public BadgeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
