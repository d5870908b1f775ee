package app;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.widgets.BTDraweeView;

/** The views of a View All grid's header: its promo with the trailer icon, its icon, title and description. */
public final class HeaderViews {
    final View promoView;
    final View infoView;
    final BTDraweeView promoImage;
    final View trailerIcon;
    final BTDraweeView iconImage;
    final TextView titleText;
    final TextView descriptionText;

    public HeaderViews(View view) {
        this.promoView = view.findViewById(R.id.view_all_promo);
        this.infoView = view.findViewById(R.id.view_all_info);
        this.promoImage = view.findViewById(R.id.view_all_promo_image);
        this.trailerIcon = view.findViewById(R.id.view_all_trailer_icon);
        this.iconImage = view.findViewById(R.id.view_all_icon);
        this.titleText = view.findViewById(R.id.view_all_title);
        this.descriptionText = view.findViewById(R.id.view_all_description);
    }
}
