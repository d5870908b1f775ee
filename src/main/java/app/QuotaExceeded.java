/*
 * Credential error for an exceeded quota; the constructor passes the superclass a fixed type
 * string and takes no other data.
 */
package app;

public final class QuotaExceeded extends CredentialError {
    static {
        new Token((byte) 0);
    }

    public QuotaExceeded() {
        super("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR");
    }

    public static final class Token {
        private Token() {
        }

        public Token(byte b) {
            this();
        }
    }
}
