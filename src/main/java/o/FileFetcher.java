/*
 * Wraps one File and, when fetched, returns a disk-sourced result describing that file's contents
 * and guessed MIME type. The fetch turns the file's path string into a path with
 * zan.IconCompatParcelizer, wraps it in an onDestinationChanged source under
 * Scope.RemoteActionCompatParcelizer, then pairs that source with a MIME type looked up from the
 * file name. The nested Factory is the only way shown to build one from untyped data.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.MimeTypeMap;

import java.io.File;
import kotlin.coroutines.Continuation;

public final class FileFetcher implements subscribedEventSchemasForTransitions {
    private final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Continuation<? super payloadValues> continuation) {
        // The file's path string, not the File object, feeds the path lookup, so the same path
        // text always yields an equivalent source.
        readCurrentStateIfPossible.read companion = readCurrentStateIfPossible.AudioAttributesCompatParcelizer;
        File file = this.file;
        Intrinsics.checkNotNullParameter(file, "");
        String pathString = file.toString();
        Intrinsics.checkNotNullExpressionValue(pathString, "");
        Intrinsics.checkNotNullParameter((Object) pathString, "");
        readCurrentStateIfPossible path = zan.IconCompatParcelizer(pathString, false);
        Scope scope = Scope.RemoteActionCompatParcelizer;
        // The source is built lazily around the path; reading happens later through the returned
        // transition, not here.
        lambdasendFragmentNotification0 source = (lambdasendFragmentNotification0) new onDestinationChanged(path, scope, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        File currentFile = this.file;
        Intrinsics.checkNotNullParameter(currentFile, "");
        String name = currentFile.getName();
        Intrinsics.checkNotNullExpressionValue(name, "");
        // The MIME type is looked up from the part of the name after the last '.'.
        return new transition(source, singleton.getMimeTypeFromExtension(bindTextViewToSmartSubtitle.write(name, '.', "")), getIntentJSON.DISK);
    }

    public static final class Factory implements subscribedEventSchemasForTransitions.read {
        @Override
        public final subscribedEventSchemasForTransitions IconCompatParcelizer(Object data, validateVendor options) {
            // Any data that is not a File fails here with ClassCastException.
            File file = (File) data;
            return new FileFetcher(file);
        }
    }
}
