/*
 * Deletes everything inside a directory through a FileStore but leaves the directory itself in
 * place. It recurses into subdirectories so that each one is emptied before it is deleted. A
 * directory that reports not found is treated as having nothing to delete. Failures on single
 * children do not stop the walk, and the first one is thrown after every child has been tried.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public final class DirectoryCleaner {
    public static final void deleteContents(FileStore fileStore, StoragePath directory) {
        try {
            List<StoragePath> children;
            try {
                // Keeps the catch clause below valid for the checked exception
                if (false) {
                    throw (FileNotFoundException) null;
                }
                children = fileStore.listChildren(directory);
            } catch (FileNotFoundException e) {
                // The directory's contents are treated as already gone, so nothing is thrown.
                return;
            }
            IOException firstFailure = null;
            for (StoragePath child : children) {
                try {
                    // Keeps the catch clause below valid for the checked exception
                    if (false) {
                        throw (IOException) null;
                    }
                    // A null child raises an exception that is not an IOException, so it ends the
                    // loop at once instead of being collected.
                    Intrinsics.checkNotNull(child, "");
                    if (FileStores.metadata(fileStore, child).isDirectory) {
                        // The subdirectory is emptied first so that the delete call below finds it
                        // empty.
                        deleteContents(fileStore, child);
                    }
                    Intrinsics.checkNotNull(child, "");
                    fileStore.delete(child, false);
                } catch (IOException e) {
                    // Only the first failure is kept; any later ones are dropped.
                    if (firstFailure == null) {
                        firstFailure = e;
                    }
                }
            }
            if (firstFailure != null) {
                throw firstFailure;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including the first recorded IOException,
            // even though the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
