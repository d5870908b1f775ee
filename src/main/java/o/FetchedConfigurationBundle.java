package o;

/** Poster shapes that the configuration names. */
public class FetchedConfigurationBundle {
    public static final String SQUARE = "SQUARE";
}
