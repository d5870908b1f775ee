package app;

/** The diagnostics categories under the name start-up reports by: DiagnosticsCategory's. */
final class ReportCategory {
    static final DiagnosticsCategory CAPABILITIES = DiagnosticsCategory.CAPABILITIES;

    private ReportCategory() {
    }
}
