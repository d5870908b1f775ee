// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's HTTP request (a method, a URL and an offset) and the response it gets.
package com.obmelia.drmagent.internal.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class request {
    private request() {
    }

    public enum HttpMethod {
        GET,
        POST,
        HEAD
    }

    public static final class Params {
        public final HttpMethod method;
        public final URL url;
        public final long offset;

        public Params(HttpMethod method, URL url, long offset) {
            this.method = method;
            this.url = url;
            this.offset = offset;
        }
    }

    public static final class Response {
        public int responseCode;
        public URL url;
        public Map<String, List<String>> headers;
        /** The addresses that the request was redirected to, in order. */
        public final List<URL> redirectChain = new ArrayList<>();
    }

    public static void execute(Params params, Response response) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) params.url.openConnection();
        try {
            connection.setRequestMethod(params.method.name());
            if (params.offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + params.offset + "-");
            }
            response.responseCode = connection.getResponseCode();
            response.url = connection.getURL();
            if (!response.url.equals(params.url)) {
                response.redirectChain.add(response.url);
            }
            response.headers = connection.getHeaderFields();
        } finally {
            connection.disconnect();
        }
    }
}
