/*
 * Reports whether the process has spare file descriptors by counting the entries in /proc/self/fd
 * against a limit of 800, caching the answer between counts.
 */
package o;

import android.os.SystemClock;

import java.io.File;

final class FileDescriptorGuard {
    public static final FileDescriptorGuard INSTANCE = new FileDescriptorGuard();
    private static final File PROC_SELF_FD = new File("/proc/self/fd");
    private static int checkCount = 30;
    private static long lastCheckTime = SystemClock.uptimeMillis();
    private static boolean underLimit = true;

    private FileDescriptorGuard() {
    }

    public final boolean hasFdHeadroom() {
        boolean hasHeadroom;
        synchronized (this) {
            int i = checkCount;
            checkCount = i + 1;
            // checkCount starts at 30, so the first call counts at once; after that a recount
            // happens every 30 calls or once 30000 ms have passed.
            if (i >= 30 || SystemClock.uptimeMillis() > lastCheckTime + 30000) {
                checkCount = 0;
                lastCheckTime = SystemClock.uptimeMillis();
                String[] list = PROC_SELF_FD.list();
                // A null listing counts as zero descriptors, so the guard then reports headroom.
                if (list == null) {
                    list = new String[0];
                }
                underLimit = list.length < 800;
            }
            hasHeadroom = underLimit;
        }
        return hasHeadroom;
    }
}
