/*
 * Holds an HTTP client, a sign-up request provider and a response handler, plus a fixed name
 * string. The constructor throws NullPointerException if any of the three collaborators is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;

public final class SignUpInteractor {
    private final UrlConnectionHttpClient client;
    private final SignUpRequestProvider requestProvider;
    private final SignUpResponseHandler responseHandler;
    private final String interactorName;

    public SignUpInteractor(UrlConnectionHttpClient client, SignUpRequestProvider requestProvider, SignUpResponseHandler responseHandler) {
        Intrinsics.checkNotNullParameter(client, "");
        Intrinsics.checkNotNullParameter(requestProvider, "");
        Intrinsics.checkNotNullParameter(responseHandler, "");
        this.client = client;
        this.requestProvider = requestProvider;
        this.responseHandler = responseHandler;
        // The check runs on a string literal, so it can never fail.
        Intrinsics.checkNotNullExpressionValue("SignUpInteractor", "");
        this.interactorName = "SignUpInteractor";
    }
}
