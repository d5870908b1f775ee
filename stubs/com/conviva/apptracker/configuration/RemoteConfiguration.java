// Stand-in for the Conviva app tracker (not served): where the tracker fetches its remote configuration.
package com.conviva.apptracker.configuration;

public class RemoteConfiguration {
    public final String endpoint;

    public RemoteConfiguration(String endpoint) {
        this.endpoint = endpoint;
    }
}
