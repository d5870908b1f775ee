package o;

/** The poster orientation and shape that grid pages lay out; landscape and square unless set. */
public class PosterSettings {
    private static PosterSettings current = new PosterSettings();

    public PosterOrientation orientation = PosterOrientation.LANDSCAPE;
    public String shape = FetchedConfigurationBundle.SQUARE;

    public static PosterSettings current() {
        return current;
    }
}
