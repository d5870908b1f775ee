package o;

/** An entry of a feed that a packshot shows. */
public interface PackshotItem {
}
