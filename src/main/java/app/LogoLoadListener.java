package app;

import com.bt.tve.otg.widgets.BTDraweeView;

/** Shows a channel row's name in place of its logo when the logo fails to load. */
final class LogoLoadListener implements BTDraweeView.ImageLoadedListener {
    private final ChannelHeaderView view;

    LogoLoadListener(ChannelHeaderView view) {
        this.view = view;
    }

    @Override
    public final void onImageLoaded(boolean success) {
        if (!success && this.view.channel != null) {
            this.view.title.setText(this.view.channel.getTitle());
        }
    }
}
