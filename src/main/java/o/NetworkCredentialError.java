/*
 * Credential error for the network-failure case, passing the fixed
 * androidx.credentials.TYPE_NETWORK_ERROR type string to its superclass.
 */
package o;

public final class NetworkCredentialError extends CredentialError {
    static {
        new Companion((byte) 0);
    }

    public NetworkCredentialError() {
        super("androidx.credentials.TYPE_NETWORK_ERROR");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
