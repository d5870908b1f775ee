/*
 * Holds one keyed record: a name, an alias, a creation timestamp, width and height, an int array
 * of values with a TreeMap index, and a count. The constructor starts lastAccess at 0. Of the
 * fields, only lastAccess, count and values can be reassigned.
 */
package o;

import java.util.TreeMap;

final class KeyEntry {
    long lastAccess;
    final String alias;
    final String name;
    final TreeMap<java.lang.Integer, java.lang.Integer> index;
    int count;
    final int height;
    final int width;
    final long timestamp;
    int[] values;

    KeyEntry(String name, String alias, long timestamp, int count, int width, int height, int[] values, TreeMap<java.lang.Integer, java.lang.Integer> index) {
        this.name = name;
        this.alias = alias;
        this.timestamp = timestamp;
        this.lastAccess = 0;
        this.count = count;
        this.width = width;
        this.height = height;
        this.values = values;
        this.index = index;
    }
}
