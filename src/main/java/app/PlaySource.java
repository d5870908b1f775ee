package app;

import o.HTTPTask;

/** Where a play starts from: the sources are the ones the analytics report, HTTPTask's. */
public final class PlaySource {
    public static final HTTPTask EPG = HTTPTask.EPG;

    private PlaySource() {
    }
}
