/*
 * Signals a credential data error by passing a fixed credential type string to its exception
 * superclass, and the static initializer creates one Companion when the class loads.
 */
package app;

public final class CredentialDataError extends CredentialTypeException {
    static {
        new Companion((byte) 0);
    }

    public CredentialDataError() {
        super("androidx.credentials.TYPE_DATA_ERROR");
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored and only gives outside code a way to reach the private
         * constructor.
         */
        public Companion(byte b) {
            this();
        }
    }
}
