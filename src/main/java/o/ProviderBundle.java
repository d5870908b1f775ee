/*
 * Static helpers that store a ConfigurationProvider in a Bundle by wrapping it in a ParcelImpl
 * inside a nested Bundle under the key "a", and that read it back.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

public class ProviderBundle {
    private ProviderBundle() {
    }

    public static void putProvider(Bundle bundle, String key, ConfigurationProvider configurationProvider) {
        // A null provider leaves the key unset, so getProvider later returns null.
        if (configurationProvider == null) {
            return;
        }
        Bundle wrapper = new Bundle();
        wrapper.putParcelable("a", new androidx.versionedparcelable.ParcelImpl(configurationProvider));
        bundle.putParcelable(key, wrapper);
    }

    public static <T extends ConfigurationProvider> T getProvider(Bundle bundle, String key) {
        try {
            Bundle wrapper = (Bundle) bundle.getParcelable(key);
            if (wrapper == null) {
                return null;
            }
            // Setting this class's loader lets the nested Bundle resolve ParcelImpl when it
            // unparcels.
            wrapper.setClassLoader(ProviderBundle.class.getClassLoader());
            Parcelable parcelable = wrapper.getParcelable("a");
            if (parcelable instanceof androidx.versionedparcelable.ParcelImpl) {
                return (T) ((androidx.versionedparcelable.ParcelImpl) parcelable).mParcel;
            }
            throw new IllegalArgumentException("Invalid parcel");
        } catch (RuntimeException e) {
            return null;
        }
    }
}
