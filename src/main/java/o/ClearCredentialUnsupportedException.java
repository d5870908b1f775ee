/*
 * An error type whose only constructor fixes its type string. Loading the class builds one nested
 * tag instance.
 */
package o;

public final class ClearCredentialUnsupportedException extends TypedError {
    static {
        new ConstructorTag((byte) 0);
    }

    public ClearCredentialUnsupportedException() {
        super("androidx.credentials.TYPE_UNKNOWN_ERROR");
    }

    public static final class ConstructorTag {
        private ConstructorTag() {
        }

        public ConstructorTag(byte b) {
            this();
        }
    }
}
