/*
 * Credential DOM error fixed to the invalid-character type string. The static block builds a
 * Companion instance and keeps no reference to it.
 */
package o;

public final class InvalidCharacterError extends CredentialDomError {

    static {
        new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public InvalidCharacterError() {
        super("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR");
    }
}
