package app;

/**
 * Credential DOM error type whose type string is androidx.credentials.TYPE_OPERATION_ERROR;
 * instances hold no other state.
 */
public final class OperationErrorType extends DomErrorType {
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

    public OperationErrorType() {
        super("androidx.credentials.TYPE_OPERATION_ERROR");
    }

}
