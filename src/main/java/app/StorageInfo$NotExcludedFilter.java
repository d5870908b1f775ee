/*
 * A single shared predicate that keeps a file only when its canonical path differs from the path
 * StorageInfo reports as excluded, and returns a boxed Boolean.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StorageInfo$NotExcludedFilter extends Lambda implements Function1 {
    public static final StorageInfo$NotExcludedFilter INSTANCE;

    // Passes files whose canonical path differs from the excluded path.
    @Override
    public final Object invoke(Object item) {
        try {
            File file = (File) item;
            Intrinsics.checkNotNull(file, "");
            // Resolving the canonical path can throw IOException. The catch passes it, or a failed
            // null check, on unchanged through sneakyThrow, so invoke keeps Function1's signature.
            String canonicalPath = file.getCanonicalPath();
            StorageInfo session = StorageInfo.INSTANCE;
            return !Intrinsics.areEqual(canonicalPath, StorageInfo.getExcludedPath());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    StorageInfo$NotExcludedFilter() {
        super(1);
    }

    static {
        StorageInfo$NotExcludedFilter filter = new StorageInfo$NotExcludedFilter();
        INSTANCE = filter;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
