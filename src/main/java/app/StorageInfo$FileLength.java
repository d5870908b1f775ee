/*
 * A single shared function object that maps a File to its length in bytes, boxed as a Long. A null
 * argument fails the non-null check before the length is read.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StorageInfo$FileLength extends Lambda implements Function1 {
    public static final StorageInfo$FileLength INSTANCE;

    @Override
    public final Object invoke(Object item) {
        File file = (File) item;
        Intrinsics.checkNotNull(file, "");
        return file.length();
    }

    StorageInfo$FileLength() {
        super(1);
    }

    static {
        StorageInfo$FileLength fileLength = new StorageInfo$FileLength();
        INSTANCE = fileLength;
    }
}
