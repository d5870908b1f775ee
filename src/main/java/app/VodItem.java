package app;

public final class VodItem extends PlayableItem {
    public VodItem(String id, String name, String path, int value, int unusedValue) {
        NullChecks.requireParam((Object) id, "");
        NullChecks.requireParam((Object) name, "");
        NullChecks.requireParam((Object) path, "");
        // The last argument is always 0, so unusedValue is ignored.
        super(id, name, path, ContentType.Vod, PlaybackMode.Standard, value, 0);
    }
}
