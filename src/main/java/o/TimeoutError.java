/*
 * Credential error type that passes the fixed string androidx.credentials.TYPE_TIMEOUT_ERROR to
 * its hashCode superclass; the static block builds one unused nested instance.
 */
package o;

public final class TimeoutError extends hashCode {

    public static final class RemoteActionCompatParcelizer {
        private RemoteActionCompatParcelizer() {
        }

        public RemoteActionCompatParcelizer(byte b) {
            this();
        }
    }

    static {
        new RemoteActionCompatParcelizer((byte) 0);
    }

    public TimeoutError() {
        super("androidx.credentials.TYPE_TIMEOUT_ERROR");
    }
}
