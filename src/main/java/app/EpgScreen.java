package app;

/** Marks the TV guide among the hosts of a date picker: its date choices go to the analytics. */
public interface EpgScreen {
}
