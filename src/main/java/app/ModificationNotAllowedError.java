/*
 * Credential error whose type is always the fixed no-modification-allowed string passed to the
 * superclass.
 */
package app;

public final class ModificationNotAllowedError extends CredentialTypeError {
  static {
    new Marker((byte) 0);
  }

  public ModificationNotAllowedError() {
    super("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR");

  }
  public static final class Marker {
    private Marker() {
    }

    /**
     * The byte is ignored; this constructor only delegates to the private one.
     */
    public Marker(byte b) {
      this();
    }
  }
}
