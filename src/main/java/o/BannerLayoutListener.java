package o;

import android.view.View;

/** Caps the height of an app banner's dialog once its content grows past the cap. */
final class BannerLayoutListener implements View.OnLayoutChangeListener {
    private final float maxHeight;
    private final AppBannerDialog dialog;

    BannerLayoutListener(float maxHeight, AppBannerDialog dialog) {
        this.maxHeight = maxHeight;
        this.dialog = dialog;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AppBannerDialog.setDialogLayout(maxHeight, dialog, bottom - top);
    }
}
