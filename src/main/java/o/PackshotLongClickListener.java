package o;

import android.view.View;

/** A long press on a packshot's image opens it; the press is consumed only when something opened */
public final class PackshotLongClickListener implements View.OnLongClickListener {
    private final PackshotView view;

    public PackshotLongClickListener(PackshotView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        return view.openPackshot();
    }
}
