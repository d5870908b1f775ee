/*
 * Defines a credential error type whose constructor passes the fixed type string
 * "androidx.credentials.TYPE_CONSTRAINT_ERROR" to its superclass.
 */
package o;

public final class ConstraintError extends hashCode {
    static {
        new Companion((byte) 0);
    }

    public ConstraintError() {
        super("androidx.credentials.TYPE_CONSTRAINT_ERROR");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
