/*
 * Credential type with a fixed password type string. The public constructor passes a new empty
 * Bundle to the private one, and the static block only constructs a Companion.
 */
package app;

import android.os.Bundle;

final public class PasswordCredentialType extends CredentialType {

    static {
        new Companion((byte) 0);
    }

    private PasswordCredentialType(Bundle data) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", data);
    }

    public PasswordCredentialType() {
        this(new Bundle());
    }
    public final static class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

}
