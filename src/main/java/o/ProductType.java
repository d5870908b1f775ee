package o;

/**
 * Kind of an on-demand product, as the backend names it in the "type" field.
 */
public enum ProductType {
    BRAND,
    COLLECTION,
    PROGRAM;

    /**
     * True when the name is one of the constants, so that valueOf will not throw.
     */
    public static boolean isValid(String name) {
        for (ProductType type : values()) {
            if (type.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
