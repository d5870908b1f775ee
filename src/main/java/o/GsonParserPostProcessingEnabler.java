/*
 * Stores one string fixed at construction and returns it from toString. The other methods are
 * empty defaults that do nothing or return zero or null, which subclasses may override.
 */
package o;

public abstract class GsonParserPostProcessingEnabler implements r8lambdaCACpOq66L91F0lQtuSOLzOdwRnI.read {
    public final String value;

    public GsonParserPostProcessingEnabler(String str) {
        this.value = str;
    }

    public void RemoteActionCompatParcelizer(CredentialProviderGetSignInIntentControllerhandleResponse2.AudioAttributesCompatParcelizer audioAttributesCompatParcelizer) {
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return this.value;
    }

    /**
     * Returns null, so code using this default must handle a null result.
     */
    public cancelOrCallbackExceptionOrResult RemoteActionCompatParcelizer() {
        return null;
    }

    public byte[] AudioAttributesCompatParcelizer() {
        return null;
    }
}
