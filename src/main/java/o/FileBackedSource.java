/*
 * Lazily opens one resource and keeps it behind a closed flag, with every access and the close
 * guarded by the object's own monitor. AudioAttributesCompatParcelizer returns the stored
 * resource. On first use it builds one from cachedState through Scope, wraps it in a
 * BackgroundDetector and stores it, so later calls reuse the same instance. Once close() has run,
 * any further access throws IllegalStateException.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;
import kotlin.jvm.functions.Function0;

public final class FileBackedSource extends lambdasendFragmentNotification0 {
    private boolean closed;
    private readCurrentStateIfPossible cachedState;
    private final lambdasendFragmentNotification0.write mode;
    private getResult resource;
    private Function0<? extends File> file;

    public FileBackedSource(getResult resource, Function0<? extends File> file, lambdasendFragmentNotification0.write mode) {
        super((byte) 0);
        this.mode = mode;
        this.resource = resource;
        this.file = file;
    }

    @Override
    public final lambdasendFragmentNotification0.write RemoteActionCompatParcelizer() {
        return this.mode;
    }

    @Override
    public final getResult AudioAttributesCompatParcelizer() {
        getResult toClose;
        // Holding the lock makes the null check and the store of the new resource one step, so two
        // threads cannot each open their own copy.
        synchronized (this) {
            if (!this.closed) {
                toClose = this.resource;
                if (toClose == null) {
                    Scope scope = Scope.RemoteActionCompatParcelizer;
                    Intrinsics.checkNotNull(this.cachedState);
                    onBackgroundStateChanged opened = scope.IconCompatParcelizer(this.cachedState);
                    Intrinsics.checkNotNullParameter(opened, "");
                    toClose = new BackgroundDetector(opened);
                    this.resource = toClose;
                }
            } else {
                throw new IllegalStateException("closed".toString());
            }
        }
        return toClose;
    }

    @Override
    public final void close() {
        synchronized (this) {
            // The flag is set under the same lock that access takes, so once close() has run no
            // access can open a new resource that would then never be closed.
            this.closed = true;
            getResult result = this.resource;
            if (result != null) {
                getEmitterController.AudioAttributesCompatParcelizer((Closeable) (getResult) result);
            }
        }
    }
}
