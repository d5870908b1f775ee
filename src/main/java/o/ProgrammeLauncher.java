package o;

/** Opens a channel's programme overlay, as a channel packshot's View synopsis does (app/PackshotOnTapMenuHelper) */
public final class ProgrammeLauncher {
    private ProgrammeLauncher() {
    }

    public static void launch(String title, int channelNumber, String channelId, boolean isWatchable) {
        EpgOverlayDialogFragment.newInstance(title, channelNumber, null, isWatchable);
    }
}
