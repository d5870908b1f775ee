package o;

import app.Broadcast;

/** Opens the link of a channel packshot's static item (ChannelPackshotView.setData): its programme's overlay. */
final class ItemLinks {
    private ItemLinks() {
    }

    static void open(Broadcast item) {
        ProgrammeLauncher.launch(item.getTitle(), item.mChannelNumber, item.getChannelId(), item.mWatchable);
    }
}
