package o;

public final class DataCloneError extends hashCode {
    public DataCloneError() {
        // Every instance passes this same fixed type string to the superclass.
        super("androidx.credentials.TYPE_DATA_CLONE_ERROR");
    }

    static {
        new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        // The argument only selects this constructor and is ignored.
        public Companion(byte b) {
            this();
        }
    }
}
