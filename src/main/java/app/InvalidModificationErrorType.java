package app;

/**
 * Credential DOM error type whose type string is
 * androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR; instances hold no other state.
 */
public final class InvalidModificationErrorType extends DomErrorType {
    static {
        new Marker((byte) 0);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }

    public InvalidModificationErrorType() {
        super("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR");
    }
}
