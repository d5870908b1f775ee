package o;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Something that tells its observers that it has changed.
 */
public interface ChangeNotifier {
    /** The lock setting's listeners (o/PackshotView's), told by EntitlementNotifier when the login changes */
    List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    void notifyChange();
}
