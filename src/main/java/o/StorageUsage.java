package o;

import android.content.Context;

import java.io.File;

final class StorageUsage {
    final Context context;

    // Size of a file, or the summed size of everything below a directory.
    static long sizeOf(File file) {
        // Anything that is not a directory, including a missing path, counts as its length.
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        long total = 0;
        // listFiles returns null on an I/O error; such a directory counts as 0.
        if (files != null) {
            for (File file2 : files) {
                total += sizeOf(file2);
            }
        }
        return total;
    }

    StorageUsage(Context context) {
        this.context = context;
    }
}
