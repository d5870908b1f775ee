package app;

/** The device's capabilities as start-up reports them: DiagnosticsLog's records. */
final class CapabilityReport {
    private CapabilityReport() {
    }

    static void add(DiagnosticsCategory category, String message) {
        DiagnosticsLog.record(category, message);
    }
}
