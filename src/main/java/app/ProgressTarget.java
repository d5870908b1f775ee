package app;

/** What app.ProgressUpdateListener hands each animated progress value to. */
public interface ProgressTarget {
    void setProgress(float progress);
}
