package o;

/** How posters stand on a grid page. */
public enum PosterOrientation {
    LANDSCAPE,
    PORTRAIT
}
