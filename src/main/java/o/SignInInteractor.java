/*
 * Bundles an HTTP client, an account repository and a sign-in listener into one immutable holder.
 * Each argument goes through Diagnostics.requireNonNull before it is stored.
 */
package o;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;

/** Holds the HTTP client, repository and listener used for signing in. */
public final class SignInInteractor {
    private final String tag;
    private final UrlConnectionHttpClient httpClient;
    private final AccountRepository repository;

    private final SignInListener listener;

    /** Creates a new `SignInInteractor` */
    public SignInInteractor(
            UrlConnectionHttpClient httpClient,
            AccountRepository repository,
            SignInListener listener){
        Diagnostics.requireNonNull(httpClient, "");
        Diagnostics.requireNonNull(repository, "");
        Diagnostics.requireNonNull(listener, "");

        this.httpClient = httpClient;
        this.repository = repository;
        this.listener = listener;

        // Construction is logged under "SignInInteractor", the same string kept in tag.
        Diagnostics.log("SignInInteractor", "");
        this.tag = "SignInInteractor";
    }
}
