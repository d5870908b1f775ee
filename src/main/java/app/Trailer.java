package app;

/**
 * A trailer as a packshot shows it. A packshot's item that gives its own title for the packshot is
 * a TitleProvider.
 */
public final class Trailer {
    private Trailer() {
    }

    public interface TitleProvider {
        String getTitle();
    }
}
