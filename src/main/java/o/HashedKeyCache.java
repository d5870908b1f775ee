/*
 * Keeps a store built from the size, directory, scope and context given to the constructor, and
 * files every entry under a SHA-256 digest of the caller's string instead of the string itself.
 * read(String) gets an editor from the store and RemoteActionCompatParcelizer(String) gets a
 * snapshot, each through hashKey. Any non-null result is wrapped in EditorHandle or
 * SnapshotHandle, and a null from the store is returned as null. The two handle types lead into
 * each other: an editor can yield a snapshot and a snapshot can yield an editor. Each handle gives
 * out the wrapped object's two paths, chosen by index 0 and 1.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class HashedKeyCache implements ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2 {
    static {
        // Builds a Companion when the class loads and keeps no reference to it.
        new HashedKeyCache.Companion((byte) 0);
    }

    // Entries are stored under the hex SHA-256 digest of the key's bytes
    private static String hashKey(String str) {
        Response.RemoteActionCompatParcelizer companion = Response.write;
        // Throws if str is null, so no hashing happens on null input.
        Intrinsics.checkNotNullParameter((Object) str, "");
        Intrinsics.checkNotNullParameter((Object) str, "");
        // The bytes depend on the charset held in onMediaStatusUpdated.IconCompatParcelizer, so
        // changing it changes every stored key and makes existing entries unreachable.
        byte[] bytes = str.getBytes(onMediaStatusUpdated.IconCompatParcelizer);
        Intrinsics.checkNotNullExpressionValue(bytes, "");
        Response response = new Response(bytes);
        response.read = str;
        // Digests with the named algorithm, then turns the result into the string passed to the
        // store.
        return response.read("SHA-256").IconCompatParcelizer();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    private final readCurrentStateIfPossible directory;
    private final long maxSize;
    private final Scope scope;
    private final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1 cache;

    @Override
    public final Scope write() {
        return this.scope;
    }

    public HashedKeyCache(long maxSize, readCurrentStateIfPossible directory, Scope scope, zzac cacheContext) {
        this.maxSize = maxSize;
        this.directory = directory;
        this.scope = scope;
        // The store gets the same scope object that write() returns, so callers and the store
        // share one scope.
        this.cache = new ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1(scope, directory, cacheContext, maxSize);
    }

    /**
     * Adapts a store editor to the handle interface, with index 0 and 1 picking which of the
     * editor's two paths is returned.
     */
    static final class EditorHandle implements ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.read {
        private final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.RemoteActionCompatParcelizer editor;

        @Override
        public final void read() {
            // Passes false to the editor; what the flag does is decided inside the editor.
            this.editor.RemoteActionCompatParcelizer(false);
        }

        @Override
        public final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.IconCompatParcelizer RemoteActionCompatParcelizer() {
            ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.AudioAttributesCompatParcelizer snapshot = this.editor.IconCompatParcelizer();
            // Null when the editor yields no snapshot, so callers must check before use.
            return snapshot != null ? new SnapshotHandle(snapshot) : null;
        }

        @Override
        public final readCurrentStateIfPossible IconCompatParcelizer() {
            return this.editor.write(0);
        }

        @Override
        public final readCurrentStateIfPossible AudioAttributesCompatParcelizer() {
            return this.editor.write(1);
        }

        public EditorHandle(ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.RemoteActionCompatParcelizer editor) {
            this.editor = editor;
        }
    }

    /**
     * Adapts a store snapshot to the handle interface, with the same index 0 and 1 mapping as
     * EditorHandle.
     */
    static final class SnapshotHandle implements ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.IconCompatParcelizer {
        private final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.AudioAttributesCompatParcelizer snapshot;

        @Override
        public final void close() {
            this.snapshot.close();
        }

        @Override
        public final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.read read() {
            ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.RemoteActionCompatParcelizer editor = this.snapshot.AudioAttributesCompatParcelizer();
            // Null when the snapshot yields no editor.
            return editor != null ? new EditorHandle(editor) : null;
        }

        @Override
        public final readCurrentStateIfPossible RemoteActionCompatParcelizer() {
            return this.snapshot.AudioAttributesCompatParcelizer(0);
        }

        @Override
        public final readCurrentStateIfPossible write() {
            return this.snapshot.AudioAttributesCompatParcelizer(1);
        }

        public SnapshotHandle(ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.AudioAttributesCompatParcelizer snapshot) {
            this.snapshot = snapshot;
        }
    }

    @Override
    public final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.read read(String str) {
        ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.RemoteActionCompatParcelizer editor = this.cache.AudioAttributesCompatParcelizer(hashKey(str));
        // The key is hashed before lookup, so two strings reach the same entry only when their
        // digests match.
        return editor != null ? new EditorHandle(editor) : null;
    }

    @Override
    public final ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda2.IconCompatParcelizer RemoteActionCompatParcelizer(String str) {
        ActivityLifecycleHandlerConvivaFragmentCallbacksExternalSyntheticLambda1.AudioAttributesCompatParcelizer snapshot = this.cache.read(hashKey(str));
        return snapshot != null ? new SnapshotHandle(snapshot) : null;
    }
}
