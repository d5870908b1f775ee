package o;

/** The sections an error is reported from, by the source they are reported as. */
public final class ErrorOrigin {
    public static final HTTPTask DOWNLOADS = HTTPTask.DOWNLOADS;

    private ErrorOrigin() {
    }
}
