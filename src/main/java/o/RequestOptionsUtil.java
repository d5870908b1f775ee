/*
 * Rebuilds qualifying requests that carry an api so they are sent as GET.
 */
package o;

import app.RuntimeChecks;

public final class RequestOptionsUtil {
    static final HttpRequest withApi(HttpRequest request) {
        Api api = request.api;
        // Only requests with an api whose method is GET or POST are rebuilt. For example, a POST
        // with an api becomes a GET with the same api and no tag. A PUT, or any request without an
        // api, is returned unchanged.
        if (api != null && (RuntimeChecks.areEqual((Object) request.method, (Object) "GET") || RuntimeChecks.areEqual((Object) request.method, (Object) "POST"))) {
            HttpRequest.Builder builder = new HttpRequest.Builder(request);
            RuntimeChecks.checkNotNull(builder, "");
            RuntimeChecks.checkNotNull((Object) "GET", "");
            HttpRequest.Builder getBuilder = RequestBuilders.withMethod(builder, "GET", null);
            RuntimeChecks.checkNotNull(api, "");
            getBuilder.api = api;
            getBuilder.tag = null;
            request = new HttpRequest(getBuilder);
        }
        return request;
    }
}
