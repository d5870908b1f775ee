/*
 * Credential DOM error fixed to the in-use-attribute type string. The static block builds a
 * Companion instance and keeps no reference to it.
 */
package o;

public final class InUseAttributeError extends CredentialDomError {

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

    public InUseAttributeError() {
        super("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR");
    }
}
