package o;

/**
 * Something that tells its observers that it has changed.
 */
public interface ChangeNotifier {
    void notifyChange();
}
