package app;

/** The column count of the watch-live channel grid: one column for each 180dp of screen width. */
final class ChannelLayout {
    private static final int COLUMN_WIDTH_DP = 180;

    static int spanCount() {
        int widthDp = ContextProvider.get().getResources().getConfiguration().screenWidthDp;
        return Math.max(1, widthDp / COLUMN_WIDTH_DP);
    }
}
