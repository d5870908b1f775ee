// Stand-in for the DRM agent SDK (vendor, native underneath, not served): a connection the agent opens: its URL, headers and proxy.
package com.obmelia.drmagent.internal.http.connection;

import com.obmelia.drmagent.internal.http.ConnectionSettings;

import java.net.URL;
import java.util.List;
import java.util.Map;

public final class ConnectionRequest {
    public final URL url;
    public Map<String, List<String>> headers;
    public ConnectionSettings.Proxy proxy;

    public ConnectionRequest(URL url) {
        this.url = url;
    }
}
