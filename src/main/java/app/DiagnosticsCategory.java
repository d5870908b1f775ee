package app;

/** The subjects that DiagnosticsLog records. */
public enum DiagnosticsCategory {
    CAPABILITIES,
    YOUVIEW_PAIR
}
