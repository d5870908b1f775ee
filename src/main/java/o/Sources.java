package o;

/**
 * The sources that a request's writer stands for.
 */
public final class Sources {
    private Sources() {
    }

    /** One source. */
    public interface Source {
    }
}
