package app;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

final class StorageInfo$FileLength extends BaseLambda implements OneArgFunction {
    public static final StorageInfo$FileLength INSTANCE;

    @Override
    public final Object invoke(Object item) {
        File file = (File) item;
        Intrinsics.checkNotNull(file, "");
        // File.length gives 0 for a missing file; the long comes back boxed as Object.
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
