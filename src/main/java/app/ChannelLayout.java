package app;

/** The column count of the card grids (watch-live channels, View All): one column for each 180dp of screen width. */
public final class ChannelLayout {
    private static final int COLUMN_WIDTH_DP = 180;

    public static int spanCount() {
        int widthDp = ContextProvider.get().getResources().getConfiguration().screenWidthDp;
        return Math.max(1, widthDp / COLUMN_WIDTH_DP);
    }
}
