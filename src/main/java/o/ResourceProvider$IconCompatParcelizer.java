package o;

final class ResourceProvider$IconCompatParcelizer extends getStopLiveStreamDrawableResId implements getCount {
    public static final ResourceProvider$IconCompatParcelizer write = new ResourceProvider$IconCompatParcelizer();

    @Override // o.getCount
    public final Object invoke(Object obj) {
        // True only for null: invoke(null) is true, invoke("a") false.
        return Boolean.valueOf(obj == null);
    }

    ResourceProvider$IconCompatParcelizer() {
        super(1);
    }
}
