/*
 * Binds the base rail views plus start, end and overlay views by resource id. The constructor
 * calls updateViews only after bindViews has looked them up.
 */
package o;

import android.view.View;
import com.bt.tve.otg.R;

public final class OverlayRailViewHelper extends RailViewHelper {
    public View overlayView;
    private View startView;
    private View endView;

    public OverlayRailViewHelper(View view) {
        super(view);
        bindViews();
        updateViews();
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        this.startView = this.containerView.findViewById(2131362039);
        this.overlayView = this.containerView.findViewById(R.id.genre_header_divider);
        this.endView = this.containerView.findViewById(2131362040);
    }
}
