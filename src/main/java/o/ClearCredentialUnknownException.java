/*
 * An error type whose only constructor fixes its type string. Loading the class builds one nested
 * tag instance.
 */
package o;

public final class ClearCredentialUnknownException extends TypedError {
    static {
        new ConstructorTag((byte) 0);
    }

    public ClearCredentialUnknownException() {
        super("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR");
    }

    public static final class ConstructorTag {
        private ConstructorTag() {
        }

        public ConstructorTag(byte b) {
            this();
        }
    }
}
