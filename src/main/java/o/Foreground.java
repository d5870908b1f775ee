package o;

import java.util.List;

/**
 * What is in the foreground: items are added to it with the list that they go with.
 */
public interface Foreground {
    void add(Object item, List list);
}
