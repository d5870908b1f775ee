/*
 * Error type carrying a fixed namespace-error type string; the static block only constructs a
 * Companion instance.
 */
package app;

final public class NamespaceErrorType extends ErrorType {

    static {
        new Companion((byte) 0);
    }

    public NamespaceErrorType() {
        super("androidx.credentials.TYPE_NAMESPACE_ERROR");
    }
    public final static class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
