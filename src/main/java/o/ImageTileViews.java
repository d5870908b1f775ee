/*
 * Looks up a tile layout's child views once by resource id and keeps them in final fields for
 * later binding. A view missing from the layout leaves its field null. A view of another type
 * makes the cast throw.
 */
package o;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.widgets.BTDraweeView;

public final class ImageTileViews {
    public final View container;
    public final BTDraweeView secondaryImage;
    public final View imageFrame;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final BTDraweeView primaryImage;

    public ImageTileViews(View view) {
        this.container = view.findViewById(2131362850);
        this.imageFrame = view.findViewById(2131362461);
        this.primaryImage = (BTDraweeView) view.findViewById(2131362459);
        this.divider = view.findViewById(2131362889);
        this.secondaryImage = (BTDraweeView) view.findViewById(2131362458);
        this.titleText = (TextView) view.findViewById(2131362460);
        this.subtitleText = (TextView) view.findViewById(2131362456);
    }
}
