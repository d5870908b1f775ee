/*
 * Declares two accessors, one returning a listener and one an API key.
 */
package o;

public interface CommonStatusCodes {
    doRegisterEventListener listener();

    getApiKey apiKey();
}
