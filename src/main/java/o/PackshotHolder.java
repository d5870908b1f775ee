package o;

import android.view.View;

/** The views of a grid menu's tile. */
public abstract class PackshotHolder {
    final View itemView;

    PackshotHolder(View itemView) {
        this.itemView = itemView;
    }

    final void setOnPackshotClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
