/*
 * Error type that passes the fixed type string androidx.credentials.TYPE_ENCODING_ERROR to its
 * superclass; loading the class builds one marker object.
 */
package o;

public final class EncodingError extends hashCode {
    static {
        new ConstructorMarker((byte) 0);
    }

    public EncodingError() {
        super("androidx.credentials.TYPE_ENCODING_ERROR");
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
