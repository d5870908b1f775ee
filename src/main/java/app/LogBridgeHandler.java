/*
 * java.util.logging handler, used as one shared instance, that forwards each record's logger name,
 * message and throwable to LogSink; close and flush do nothing.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogBridgeHandler extends Handler {
    public static final LogBridgeHandler INSTANCE = new LogBridgeHandler();

    public final void close() {
    }

    public final void flush() {
    }

    private LogBridgeHandler() {
    }

    public final void publish(LogRecord logRecord) {
        Intrinsics.checkNotNullParameter(logRecord, "");
        LogSink logSink = LogSink.INSTANCE;
        String loggerName = logRecord.getLoggerName();
        // A record with a null logger name or message fails these checks with an exception instead
        // of being forwarded.
        Intrinsics.checkNotNullExpressionValue(loggerName, "");
        String message = logRecord.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "");
        // Levels become numbers: above INFO, such as WARNING or SEVERE, gives 5; exactly INFO
        // gives 4; anything lower, such as FINE, gives 3.
        LogSink.log(loggerName, logRecord.getLevel().intValue() > Level.INFO.intValue() ? 5 : logRecord.getLevel().intValue() == Level.INFO.intValue() ? 4 : 3, message, logRecord.getThrown());
    }
}
