package app;

/** How much of an on-demand asset was watched: its title, summary and subtitle with the share watched. */
public final class ConsumedProgress implements ConsumedReport {
    public final String title;
    public final String summary;
    public final String subtitle;
    public final int percentWatched;
    public final int positionSec;

    public ConsumedProgress(String title, String summary, String subtitle, int percentWatched, int positionSec) {
        this.title = title;
        this.summary = summary;
        this.subtitle = subtitle;
        this.percentWatched = percentWatched;
        this.positionSec = positionSec;
    }

    @Override
    public String toString() {
        return title + " (" + subtitle + "): " + percentWatched + "% watched";
    }
}
