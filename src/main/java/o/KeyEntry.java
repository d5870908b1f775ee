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

    KeyEntry(String str, String str2, long j, int i, int i2, int i3, int[] iArr, TreeMap<java.lang.Integer, java.lang.Integer> treeMap) {
        this.name = str;
        this.alias = str2;
        this.timestamp = j;
        this.lastAccess = 0;
        this.count = i;
        this.width = i2;
        this.height = i3;
        this.values = iArr;
        this.index = treeMap;
    }
}
