// Stand-in for the legacy Conviva client API (not in the served conviva-core-sdk 4.0.39): only its error severities.
package com.conviva.api;

public class Client {
    public enum ErrorSeverity {
        FATAL,
        WARNING
    }
}
