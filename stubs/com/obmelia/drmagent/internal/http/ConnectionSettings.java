// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's HTTP connection settings.
package com.obmelia.drmagent.internal.http;

import com.obmelia.drmagent.HTTPConnectionHelper;

public final class ConnectionSettings {
    public int timeout;
    public int dataTimeout;
    public int targetSdkVersion;
    public boolean flag;
    public HTTPConnectionHelper httpConnectionHelper;

    public static final class Proxy {
        public final String host;
        public final int port;

        public Proxy(String host, Integer port) {
            this.host = host;
            this.port = port;
        }
    }
}
