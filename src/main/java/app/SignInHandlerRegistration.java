/*
 * Consumer that registers the held SignInResponseHandler with the Foreground object it receives;
 * any other argument type fails the cast.
 */
package app;

public final class SignInHandlerRegistration implements Consumer {
    public final SignInResponseHandler handler;

    @Override
    public final void accept(Object obj) {
        ((Foreground) obj).register(this.handler);
    }

    public SignInHandlerRegistration(SignInResponseHandler signInResponseHandler) {
        this.handler = signInResponseHandler;
    }
}
