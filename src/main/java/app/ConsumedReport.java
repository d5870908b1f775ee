package app;

/** What the player tells ContentConsumedReporter about the content it leaves. */
public interface ConsumedReport {
}
