package o;

/** An error that a feed's request gives: whether it speaks for the whole page, and its report. */
public interface ErrorReporter {
    boolean isCritical();

    String getReportedErrors();
}
