/*
 * Holds the HTTP client, request provider and response handler used for a password-reset
 * interaction, along with a fixed log tag.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;

public final class InteractorState {

    private final ResponseHandler items;

    private final UrlConnectionHttpClient httpClient;

    private final String tag = "ResetPasswordInteractor";

    private final RequestProvider index;

    public InteractorState(
            UrlConnectionHttpClient httpClient, RequestProvider requestProvider, ResponseHandler responseHandler) {
        // Each check throws at construction time, so none of the three fields can be null
        // afterwards. The parameter name passed to each check is empty.
        Intrinsics.checkNotNullParameter(httpClient, "");
        Intrinsics.checkNotNullParameter(requestProvider, "");
        Intrinsics.checkNotNullParameter(responseHandler, "");
        this.httpClient = httpClient;
        this.index = requestProvider;
        this.items = responseHandler;
    }
}
