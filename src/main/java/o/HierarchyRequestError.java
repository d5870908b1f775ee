/*
 * Credential error type that hands the fixed type string
 * androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR to its hashCode superclass.
 */
package o;

public final class HierarchyRequestError extends hashCode {

    public static final class AudioAttributesCompatParcelizer {
        private AudioAttributesCompatParcelizer() {
        }

        public AudioAttributesCompatParcelizer(byte b) {
            this();
        }
    }

    static {
        // Built once when the class loads and then discarded.
        new AudioAttributesCompatParcelizer((byte) 0);
    }

    public HierarchyRequestError() {
        super("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR");
    }
}
