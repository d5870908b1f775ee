package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.tve.otg.R;

/** A grid menu's tile: its icon and label; a tap opens its page. */
public final class GridMenuViewHolder extends PackshotHolder {
    static final String LOG_TAG = "GridMenuViewHolder";
    final ImageView iconView;
    final TextView labelView;

    GridMenuViewHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.item_icon);
        labelView = view.findViewById(R.id.item_title);
    }
}
