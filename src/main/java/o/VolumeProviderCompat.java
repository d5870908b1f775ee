/*
 * Adapts the platform VolumeProvider: subclasses override onSetVolumeTo and onAdjustVolume, and a
 * lazily built platform provider forwards its callbacks to them. The constructor only stores the
 * settings. The platform object is created on the first getVolumeProvider() call, using the
 * current volume at that moment. setCurrentVolume updates the stored value, pushes it to the
 * platform provider, then calls mCallback if it is non-null.
 */
package o;

import android.media.VolumeProvider;
import android.os.Build;

public abstract class VolumeProviderCompat {
    private Callback mCallback;
    private final int mMaxVolume;
    private final int mVolumeControl;
    private final String mControlId;
    private VolumeProvider mVolumeProvider;
    /**
     * Passed to the platform constructor only once; later changes reach the platform object
     * through setCurrentVolume.
     */
    private int mCurrentVolume;

    public VolumeProviderCompat(int volumeControl, int maxVolume, int currentVolume, String controlId) {
        mVolumeControl = volumeControl;
        mMaxVolume = maxVolume;
        mCurrentVolume = currentVolume;
        mControlId = controlId;
    }

    public final void setCurrentVolume(int currentVolume) {
        mCurrentVolume = currentVolume;
        // Going through getVolumeProvider guarantees the platform object exists before its volume
        // is set.
        Api30Impl.setVolume((VolumeProvider) getVolumeProvider(), currentVolume);
        if (mCallback != null) {
            mCallback.onVolumeChanged(this);
        }
    }

    public Object getVolumeProvider() {
        if (mVolumeProvider == null) {
            // From Android R (API 30) the platform constructor accepts the controlId string; on
            // older releases the three-argument form is used and the id is not passed on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mVolumeProvider = new VolumeProvider(mVolumeControl, mMaxVolume, mCurrentVolume, mControlId) {
                    @Override
                    public void onSetVolumeTo(int volume) {
                        VolumeProviderCompat.this.onSetVolumeTo(volume);
                    }

                    @Override
                    public void onAdjustVolume(int direction) {
                        VolumeProviderCompat.this.onAdjustVolume(direction);
                    }
                };
            } else {
                mVolumeProvider = new VolumeProvider(mVolumeControl, mMaxVolume, mCurrentVolume) {
                    @Override
                    public void onSetVolumeTo(int volume) {
                        VolumeProviderCompat.this.onSetVolumeTo(volume);
                    }

                    @Override
                    public void onAdjustVolume(int direction) {
                        VolumeProviderCompat.this.onAdjustVolume(direction);
                    }
                };
            }
        }
        return mVolumeProvider;
    }

    /**
     * Default implementations do nothing, so a subclass overrides only the callbacks it needs.
     */
    public void onSetVolumeTo(int volume) {
    }

    public void onAdjustVolume(int direction) {
    }

    public static abstract class Callback {

        public abstract void onVolumeChanged(VolumeProviderCompat volumeProvider);
    }

    static class Api30Impl {
        static void setVolume(VolumeProvider volumeProvider, int volume) {
            volumeProvider.setCurrentVolume(volume);
        }
    }
}
