package o;

import com.bt.tve.otg.AppExtraDetector;

/** The "Finish later" button of the download notification: the downloads stop until resumed. */
public final class DownloadStaller {
    public static final DownloadStaller INSTANCE = new DownloadStaller();

    private DownloadStaller() {
    }

    public static void stallDownload() {
        AppExtraDetector.pauseAll();
    }
}
