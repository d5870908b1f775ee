/*
 * Builds a playable item typed as video on demand with standard playback; the last constructor
 * argument is ignored and zero is passed instead.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class VodItem extends PlayableItem {
    public VodItem(String id, String name, String path, int value, int unusedValue) {
        super(id, name, path, ContentType.Vod, PlaybackMode.Standard, value, 0);
        Intrinsics.checkNotNullParameter((Object) id, "");
        Intrinsics.checkNotNullParameter((Object) name, "");
        Intrinsics.checkNotNullParameter((Object) path, "");
    }
}
