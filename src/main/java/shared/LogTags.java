package shared;

/**
 * Tags under which log lines go to the remote log.
 */
public enum LogTags {
    INTERNAL_INFO
}
