// Stand-in for the DRM agent SDK (vendor, native underneath, not served): opens the agent's HTTP connections with its settings (timeouts, headers, proxy).
package com.obmelia.drmagent.internal.http.connection;

import com.obmelia.drmagent.internal.http.ConnectionSettings;
import com.obmelia.drmagent.internal.http.request;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Map;

public final class ConnectionFactory {
    private final ConnectionSettings settings;

    public ConnectionFactory(ConnectionSettings settings) {
        this.settings = settings;
    }

    public HttpURLConnection open(request.HttpMethod method, ConnectionRequest connectionRequest) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (connectionRequest.proxy == null
                ? connectionRequest.url.openConnection()
                : connectionRequest.url.openConnection(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(connectionRequest.proxy.host, connectionRequest.proxy.port))));
        connection.setRequestMethod(method.name());
        connection.setConnectTimeout(settings.timeout * 1000);
        connection.setReadTimeout(settings.dataTimeout * 1000);
        connection.setDoOutput(method == request.HttpMethod.POST);
        if (connectionRequest.headers != null) {
            for (Map.Entry<String, List<String>> header : connectionRequest.headers.entrySet()) {
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
        }
        return connection;
    }
}
