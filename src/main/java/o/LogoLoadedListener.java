package o;

import com.bt.tve.otg.widgets.BTDraweeView;

/** Shows the channel's name in the programme overlay's header in place of its logo when the logo fails to load. */
final class LogoLoadedListener implements BTDraweeView.ImageLoadedListener {
    private final EpgOverlayDialogFragment fragment;
    private final String title;

    LogoLoadedListener(EpgOverlayDialogFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public final void onImageLoaded(boolean success) {
        if (!success) {
            this.fragment.headerTitle.setText(this.title);
        }
    }
}
