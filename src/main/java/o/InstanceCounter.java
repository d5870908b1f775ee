/*
 * Holds a private name-to-count map that starts empty; the class has no other members.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class InstanceCounter {
    private final Map<String, java.lang.Integer> counts = new HashMap();
}
