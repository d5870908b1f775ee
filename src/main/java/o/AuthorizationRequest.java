/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only instance ever created.
 */
package o;

public final class AuthorizationRequest {

    public static final AuthorizationRequest INSTANCE = new AuthorizationRequest();

    private AuthorizationRequest() {
    }
}
