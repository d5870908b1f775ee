/*
 * Finds native libraries in the app's nativeLibraryDir by handing resolution, preparation and path
 * collection to a DirectoryLibrarySource built over that directory. The constructor keeps its
 * flags so that refresh can rebuild the delegate from a new context's directory with bit 1 added.
 * Every call after a refresh goes to the new delegate.
 */
package app;

import android.content.Context;
import android.os.StrictMode;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public final class ApplicationLibrarySource extends LibrarySource implements RefreshableSource {
    private final int flags;
    /**
     * Not final because refresh swaps it out.
     */
    private DirectoryLibrarySource delegate;

    public ApplicationLibrarySource(Context context, int i) {
        this.flags = i;
        this.delegate = new DirectoryLibrarySource(new File(context.getApplicationInfo().nativeLibraryDir), i);
    }

    @Override
    public final int resolve(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        return this.delegate.resolveLibrary(str, i, threadPolicy);
    }

    @Override
    protected final void prepare(int i) throws IOException {
        this.delegate.prepareDirectory(i);
    }

    @Override
    public final void collectPaths(Collection<String> collection) {
        this.delegate.collectDirectoryPaths(collection);
    }

    @Override
    public final String getName() {
        return "ApplicationSoSource";
    }

    @Override
    public final String toString() {
        // Wraps the delegate's text in the fixed name that getName also returns.
        return "ApplicationSoSource" + "[" + this.delegate.toString() + "]";
    }

    @Override
    public final LibrarySource refresh(Context context) {
        // Rebuild the directory source with bit 1 added to the original flags
        this.delegate = new DirectoryLibrarySource(new File(context.getApplicationInfo().nativeLibraryDir), this.flags | 1);
        // Returns this same object, now backed by the new delegate, rather than a new source.
        return this;
    }
}
