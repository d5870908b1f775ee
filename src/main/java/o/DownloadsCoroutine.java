package o;

public final class DownloadsCoroutine extends CoroutineLabel {
    public DownloadsCoroutine() {
        super("DownloadsCoroutine");
        NullChecks.checkValue("DownloadsCoroutine", "");
    }

    /**
     * The JSON key "locked" fills total, and "errored" is read as a boolean flag.
     */
    public static final class DownloadCounts {
        @JsonField(name = "completed")
        private int completed;
        @JsonField(name = "errored")
        private boolean hasErrors;
        @JsonField(name = "queued")
        private int queued;
        @JsonField(name = "locked")
        public int total;
    }
}
