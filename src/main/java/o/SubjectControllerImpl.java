/*
 * Runs the platform logcat tool to capture the device log into the core log file. run clears the
 * log buffer, then starts a logcat process that writes thread-time formatted lines to that file,
 * rotating at 50,000 KB over up to 20 files. stopLogcat destroys whichever of the two processes
 * the static instance holds.
 */
package o;

import java.io.File;
import java.io.IOException;

public final class SubjectControllerImpl implements Runnable {
    static SubjectControllerImpl instance;
    private File logFile;
    private Process dumpProcess = null;
    private Process clearProcess = null;

    SubjectControllerImpl() {
        this.logFile = new File(LoggingManager.getCoreLogPath());
    }

    // Clears the log buffer, then streams the log into the log file.
    @Override // java.lang.Runnable
    public final void run() {
        try {
            // exec does not wait, so the clear runs alongside the capture started next; if either
            // process fails to start, the error is ignored and its field keeps its earlier value.
            this.clearProcess = Runtime.getRuntime().exec("logcat -c");
        } catch (IOException unused) {
        }
        try {
            this.logFile.getAbsolutePath();
            this.dumpProcess = Runtime.getRuntime().exec("logcat -v threadtime -r 50000 -n 20 -f " + this.logFile.getAbsolutePath());
        } catch (IOException unused2) {
        }
    }

    @Override // java.lang.Object
    protected final void finalize() throws Throwable {
        // Acts on the static instance rather than on this object.
        stopLogcat();
        super.finalize();
    }

    public static void stopLogcat() {
        if (instance == null) {
            return;
        }
        if (instance.dumpProcess != null) {
            instance.logFile.getAbsolutePath();
            instance.dumpProcess.destroy();
        }
        if (instance.clearProcess != null) {
            instance.clearProcess.destroy();
        }
    }
}
