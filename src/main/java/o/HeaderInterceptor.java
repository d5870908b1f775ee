/*
 * Fills in default HTTP headers on an outgoing request, passes it down the chain, then reshapes
 * the response. It sets body framing from the body, then Host, Connection, Accept-Encoding,
 * cookies from the jar and User-Agent. Host, Connection, Accept-Encoding and User-Agent are only
 * added when the caller's request lacks them. After the call, the response headers go to the
 * cookie jar and the response is tied to the rewritten request. A gzip body is unwrapped only when
 * this interceptor asked for gzip itself.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HeaderInterceptor implements Interceptor {
    private final CookieJar cookieJar;

    public HeaderInterceptor(CookieJar cookieJar) {
        Intrinsics.checkNotNullParameter(cookieJar, "");
        this.cookieJar = cookieJar;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "");
        Request request = chain.request();
        // The builder starts from the caller's request, so headers set below replace same-named
        // ones and every other header carries over.
        Request.Builder builder = new Request.Builder(request);
        RequestBody requestBody = request.body;
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                String mediaType = contentType.toString();
                builder.headers.set("Content-Type", mediaType);
            }
            long contentLength = requestBody.contentLength();
            // A length of -1 means unknown, and then the body is sent chunked. Each branch sets
            // one framing header and removes the other, so a request never carries both.
            if (contentLength != -1) {
                builder.headers.set("Content-Length", String.valueOf(contentLength));
                builder.removeHeader("Transfer-Encoding");
            } else {
                builder.headers.set("Transfer-Encoding", "chunked");
                builder.removeHeader("Content-Length");
            }
        }
        if (request.header("Host") == null) {
            builder.headers.set("Host", HostHeaders.hostHeader(request.url));
        }
        if (request.header("Connection") == null) {
            builder.headers.set("Connection", "Keep-Alive");
        }
        boolean gzipRequested = false;
        // Gzip is requested only when the caller chose no encoding and asked for no byte Range,
        // since a range refers to the plain bytes. gzipRequested records that decoding belongs to
        // this interceptor and not to the caller.
        if (request.header("Accept-Encoding") == null && request.header("Range") == null) {
            builder.headers.set("Accept-Encoding", "gzip");
            gzipRequested = true;
        }
        // Cookies are joined as name=value pairs split by "; ", so a jar holding sid=1 and lang=en
        // gives "sid=1; lang=en". An empty list leaves any Cookie header the caller set in place.
        List<Cookie> loadForRequest = this.cookieJar.loadForRequest(request.url);
        if (!loadForRequest.isEmpty()) {
            int i = 0;
            StringBuilder sb = new StringBuilder();

            for (Cookie cookie : loadForRequest) {
                if (i < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                if (i > 0) {
                    sb.append("; ");
                }
                sb.append(cookie.name);
                sb.append('=');
                sb.append(cookie.value);
                i++;
            }
            String cookies = sb.toString();
            Intrinsics.checkNotNullExpressionValue(cookies, "");
            builder.headers.set("Cookie", cookies);
        }
        if (request.header("User-Agent") == null) {
            String userAgent = "okhttp/5.0.0-alpha.14";
            builder.headers.set("User-Agent", userAgent);
        }
        Request networkRequest = new Request(builder);
        Response proceed = chain.proceed(networkRequest);
        // The response headers are handed to the jar against the URL the request was actually sent
        // to.
        HttpHeaders.receiveHeaders(this.cookieJar, networkRequest.url, proceed.headers);
        Intrinsics.checkNotNullParameter(proceed, "");
        Response.Builder responseBuilder = new Response.Builder(proceed);
        Intrinsics.checkNotNullParameter(networkRequest, "");
        Intrinsics.checkNotNullParameter(responseBuilder, "");
        Intrinsics.checkNotNullParameter(networkRequest, "");
        // The built response points at the rewritten request carrying the added headers, not at
        // the caller's original.
        responseBuilder.request = networkRequest;
        // Unzip the body only when gzip was requested here and the server answered with it
        if (gzipRequested && "gzip".equalsIgnoreCase(Response.header(proceed, "Content-Encoding")) && HttpHeaders.hasBody(proceed)) {
            ResponseBody responseBody = proceed.body;
            // If the response has no body object, its headers are kept as they came.
            if (responseBody != null) {
                BufferedSource bufferedSource = (BufferedSource) responseBody.source();
                GzipSource gzipSource = new GzipSource(bufferedSource);
                // Content-Encoding and Content-Length describe the compressed bytes, so both are
                // dropped. The new body streams decompressed data with length -1, meaning unknown,
                // and keeps the original Content-Type.
                Headers.Builder headersBuilder = proceed.headers.newBuilder();
                Headers.Builder removeAll = HeaderUtils.removeAll(headersBuilder, "Content-Encoding");
                Headers build = HeaderUtils.build(HeaderUtils.removeAll(removeAll, "Content-Length"));
                responseBuilder.headers(build);
                responseBuilder.body(new RealResponseBody(Response.header(proceed, "Content-Type"), -1L, (BufferedInput) new BufferedInputSource((BufferedSource) gzipSource)));
            }
        }
        return responseBuilder.build();
    }
}
