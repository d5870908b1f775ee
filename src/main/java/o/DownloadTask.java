package o;

import app.DownloadItem;

import com.bt.tve.otg.data.MenuEntry;

/** Opens the downloads page of My TV for a download notification, with its action and download. */
final class DownloadTask implements Runnable {
    private final int position;
    private final MenuEntry page;
    private final String action;
    private final DownloadItem item;

    DownloadTask(int position, MenuEntry page, String action, DownloadItem item) {
        this.position = position;
        this.page = page;
        this.action = action;
        this.item = item;
    }

    @Override
    public final void run() {
        MyTvMenuFragment.Companion.showTab(position, page.getContextId(), page.getName(), action, item);
    }
}
