package app;

/** Loads the synopsis's image into its header once the header has its size. */
final class PostLayoutRunnable implements Runnable {
    private final AssetSynopsisOverlayDialog dialog;
    private final SynopsisData data;

    PostLayoutRunnable(AssetSynopsisOverlayDialog dialog, SynopsisData data) {
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void run() {
        dialog.headerView.setImage(data.image);
    }
}
