package app;

import java.io.File;

import o.LoggingManager;

/** The log files as the share-logs dialog lists them: LoggingManager's, each named by its type. */
final class LogStore {
    private LogStore() {
    }

    static final class LogFile {
        final File file;
        final String name;
        final long timestamp;

        LogFile(LoggingManager.LogFile log) {
            this.file = log.file;
            this.name = log.type;
            this.timestamp = log.timestamp;
        }
    }

    static LogFile[] listLogs() {
        LoggingManager.LogFile[] logs = LoggingManager.getLogFiles();
        LogFile[] files = new LogFile[logs.length];
        for (int i = 0; i < logs.length; i++) {
            files[i] = logs[i] == null ? null : new LogFile(logs[i]);
        }
        return files;
    }

    /** True when logs go without asking which (LoggingManager's send-silent setting) */
    static boolean onCustomAction() {
        return LoggingManager.isSendSilent();
    }
}
