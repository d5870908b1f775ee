/*
 * Three content kinds, plus a null-tolerant check of whether a string is exactly one of their
 * names.
 */
package o;

public enum ContentItemType {
    BRAND,
    COLLECTION,
    PROGRAM;

    public static boolean isName(String typeName) {
        if (typeName == null) {
            return false;
        }
        for (ContentItemType type : values()) {
            // The match is case-sensitive, so "brand" returns false while "BRAND" returns true.
            if (type.name().equals(typeName)) {
                return true;
            }
        }
        return false;
    }
}
