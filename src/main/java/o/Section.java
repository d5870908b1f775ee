package o;

/** The sections an asset is opened from, by the source they are reported as. */
public final class Section {
    public static final HTTPTask DOWNLOADS = HTTPTask.DOWNLOADS;

    private Section() {
    }
}
