package app;

/**
 * Credential DOM error type whose type string is androidx.credentials.TYPE_OPT_OUT_ERROR;
 * instances hold no other state.
 */
public final class OptOutErrorType extends DomErrorType {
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

    public OptOutErrorType() {
        super("androidx.credentials.TYPE_OPT_OUT_ERROR");
    }

}
