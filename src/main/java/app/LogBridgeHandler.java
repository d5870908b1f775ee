package app;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogBridgeHandler extends Handler {
    public static final LogBridgeHandler INSTANCE = new LogBridgeHandler();

    /**
     * Nothing is buffered or held, so close and flush have no work.
     */
    public final void close() {
    }

    public final void flush() {
    }

    private LogBridgeHandler() {
    }

    public final void publish(LogRecord logRecord) {
        NullChecks.checkParameter(logRecord, "");
        LogSink logSink = LogSink.INSTANCE;
        String loggerName = logRecord.getLoggerName();
        NullChecks.checkExpression(loggerName, "");
        String message = logRecord.getMessage();
        NullChecks.checkExpression(message, "");
        // Maps logging levels to three priorities: above INFO gives 5, INFO gives 4, anything
        // lower such as FINE gives 3.
        LogSink.log(loggerName, logRecord.getLevel().intValue() > Level.INFO.intValue() ? 5 : logRecord.getLevel().intValue() == Level.INFO.intValue() ? 4 : 3, message, logRecord.getThrown());
    }
}
