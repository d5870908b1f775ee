/*
 * Wraps a non-empty list of credential options, exposed through a public field. The public
 * one-argument constructor forwards to the private one, which throws IllegalArgumentException when
 * the list is empty.
 */
package o;

import android.content.ComponentName;

import java.util.List;

public final class CredentialRequest {
    public static final Sentinel SENTINEL = new Sentinel((byte) 0);
    public final List<CredentialOption> credentialOptions;
    final String requestType;
    final boolean alpha;
    final ComponentName componentName;
    final boolean beta;

    private CredentialRequest(List<? extends CredentialOption> list, String requestType, boolean alpha, ComponentName componentName, boolean beta) {
        this.credentialOptions = (List<CredentialOption>) list;
        this.requestType = null;
        this.alpha = false;
        this.componentName = null;
        this.beta = false;
        // The check runs after the fields are set, so an empty list fails construction; a null
        // list throws NullPointerException at isEmpty instead.
        if (this.credentialOptions.isEmpty()) {
            throw new IllegalArgumentException("credentialOptions should not be empty".toString());
        }
    }

    public CredentialRequest(List list) {
        this(list, null, false, null, false);
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        /**
         * Only forwards to the private constructor; the byte argument is ignored.
         */
        public Sentinel(byte b) {
            this();
        }
    }
}
