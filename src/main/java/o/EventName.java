package o;

/**
 * Names of the app's own events that EventTracker passes on.
 */
public enum EventName {
    BACKUP_RESTORED
}
