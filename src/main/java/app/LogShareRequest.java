package app;

import java.io.File;
import java.util.ArrayList;

/** The log upload as ShareLogsDialog names it: a ZipLogsAsyncTask of the chosen log files. */
final class LogShareRequest extends ZipLogsAsyncTask {
    LogShareRequest(String trigger, ArrayList<File> files) {
        super(trigger, files);
    }
}
