/*
 * Translates three Priority constants to the integers 0, 1 and 2 and back, using a HashMap in one
 * direction and a SparseArray built from it in the other.
 */
package o;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;

public final class PriorityMapping {
    private static SparseArray<Priority> PRIORITIES_BY_VALUE = new SparseArray();
    private static HashMap<Priority, java.lang.Integer> VALUES_BY_PRIORITY = new HashMap();

    static {
        VALUES_BY_PRIORITY.put(Priority.DEFAULT, java.lang.Integer.valueOf(0));
        VALUES_BY_PRIORITY.put(Priority.VERY_LOW, java.lang.Integer.valueOf(1));
        VALUES_BY_PRIORITY.put(Priority.HIGHEST, java.lang.Integer.valueOf(2));
        // HashMap iteration order is unspecified, so keys may reach append out of order;
        // SparseArray.append then falls back to an ordered insert, which keeps lookups correct.
        Iterator it = VALUES_BY_PRIORITY.keySet().iterator();
        while (it.hasNext()) {
            Priority readVal = (Priority) it.next();
            PRIORITIES_BY_VALUE.append(((java.lang.Integer) VALUES_BY_PRIORITY.get(readVal)).intValue(), readVal);
        }
    }

    public static int toValue(Priority priority) {
        java.lang.Integer readInt = VALUES_BY_PRIORITY.get(priority);
        if (readInt != null) {
            return readInt.intValue();
        }
        // Any Priority outside the three mapped ones, or null, ends up here.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority readVal = PRIORITIES_BY_VALUE.get(value);
        if (readVal != null) {
            return readVal;
        }
        // For example, fromValue(2) returns HIGHEST, while fromValue(3) or fromValue(-1) throws.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
