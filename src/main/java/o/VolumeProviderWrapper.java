/*
 * Lazily builds one android.media.VolumeProvider from the constructor's settings and routes its
 * onSetVolumeTo and onAdjustVolume requests to this class's overridable hooks, which do nothing by
 * default. setCurrentVolume stores the new volume and pushes it into the provider, creating the
 * provider first if needed. After that it notifies the Callback field when that field is non-null.
 */
package o;

public abstract class VolumeProviderWrapper {
    private VolumeProviderWrapper.Callback callback;
    private int currentVolume;
    private final int maxVolume;
    private final java.lang.String volumeId;
    private android.media.VolumeProvider volumeProvider;
    private final int volumeControl;

    public static abstract class Callback {
        public abstract void onChanged(VolumeProviderWrapper provider);
    }

    static class VolumeProviderHelper {
        static void setProviderVolume(android.media.VolumeProvider volumeProvider, int volume) {
            volumeProvider.setCurrentVolume(volume);
        }
    }

    /**
     * Hook for relative volume requests from the provider; does nothing unless a subclass
     * overrides it.
     */
    public void onAdjustVolume(int direction) {
    }

    /**
     * Hook for absolute volume requests from the provider; does nothing unless a subclass
     * overrides it.
     */
    public void onSetVolumeTo(int volume) {
    }

    public VolumeProviderWrapper(int volumeControl, int maxVolume, int currentVolume, java.lang.String volumeId) {
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
        this.volumeId = volumeId;
    }

    public final void setCurrentVolume(int volume) {
        this.currentVolume = volume;
        // currentVolume is stored before the provider is fetched, so a provider created by this
        // call starts at the new volume and then has the same value set on it again.
        VolumeProviderHelper.setProviderVolume((android.media.VolumeProvider) getVolumeProvider(), volume);
        VolumeProviderWrapper.Callback volumeCallback = this.callback;
        if (volumeCallback != null) {
            volumeCallback.onChanged(this);
        }
    }

    /**
     * The provider is created once and cached, and the currentVolume held at that moment becomes
     * its starting volume.
     */
    public java.lang.Object getVolumeProvider() {
        if (this.volumeProvider == null) {
            // The constructor taking a volume id is only available from API 30
            if (!(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R)) {
                this.volumeProvider = new android.media.VolumeProvider(this.volumeControl, this.maxVolume, this.currentVolume, this.volumeId) {
                    @Override
                    public void onSetVolumeTo(int volume) {
                        VolumeProviderWrapper.this.onSetVolumeTo(volume);
                    }

                    @Override
                    public void onAdjustVolume(int direction) {
                        VolumeProviderWrapper.this.onAdjustVolume(direction);
                    }
                };
            } else {
                // Below API 30 the three-argument constructor is used and volumeId is not passed
                // on.
                this.volumeProvider = new android.media.VolumeProvider(this.volumeControl, this.maxVolume, this.currentVolume) {
                    @Override
                    public void onSetVolumeTo(int volume) {
                        VolumeProviderWrapper.this.onSetVolumeTo(volume);
                    }

                    @Override
                    public void onAdjustVolume(int direction) {
                        VolumeProviderWrapper.this.onAdjustVolume(direction);
                    }
                };
            }
        }
        return this.volumeProvider;
    }
}
