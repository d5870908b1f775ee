/*
 * Deep-copies Parcelables by writing each one to a fresh Parcel and reading it back through a
 * caller-supplied Creator, either singly or across a list. Before writing and after reading, each
 * object passes through adjustForCompat, which on API 21 and 22 replaces media items and
 * descriptions with rebuilt instances. The Parcel is recycled in a finally block, so it is
 * released even when writing or reading throws.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableUtils {
    /**
     * Returns null for null input. The Creator's type may differ from the input's type, since only
     * the parceled bytes link them.
     */
    public static <T extends Parcelable, U extends Parcelable> T copyParcelable(U input, Parcelable.Creator<T> creator) {
        if (input == null) {
            return null;
        }
        Parcelable adjusted = adjustForCompat(input);
        Parcel parcel = Parcel.obtain();
        try {
            adjusted.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to 0 or
            // the Creator would read past what was written.
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            copy = adjustForCompat(copy);
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Returns null for a null list; otherwise it builds a new list in the same order, where null
     * elements stay null through copyParcelable.
     */
    public static <T extends Parcelable, U extends Parcelable> ArrayList<T> copyParcelableList(List<U> list, Parcelable.Creator<T> creator) {
        if (list == null) {
            return null;
        }
        ArrayList<T> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            result.add(copyParcelable(list.get(i), creator));
        }
        return result;
    }

    // On API 21 and 22, media items and descriptions are rebuilt around parceling.
    private static <T> T adjustForCompat(T obj) {
        if (CommonUtil.SDK_INT >= 21 && CommonUtil.SDK_INT < 23) {
            if (obj instanceof MediaBrowserCompat.MediaItem) {
                MediaBrowserCompat.MediaItem mediaItem = (MediaBrowserCompat.MediaItem) obj;
                obj = (T) new MediaBrowserCompat.MediaItem(copyDescription(mediaItem.getDescription()), mediaItem.getFlags());
            } else if (obj instanceof MediaDescriptionCompat) {
                obj = (T) copyDescription((MediaDescriptionCompat) obj);
            }
        }
        return obj;
    }

    /**
     * Builds a new description from the old one's values through MediaDescriptionCompat.Builder
     * rather than reusing the instance.
     */
    private static MediaDescriptionCompat copyDescription(MediaDescriptionCompat description) {
        return new MediaDescriptionCompat.Builder().read(description.MediaBrowserCompatItemReceiver()).AudioAttributesCompatParcelizer(description.AudioAttributesImplBaseParcelizer()).write(description.AudioAttributesImplApi26Parcelizer()).RemoteActionCompatParcelizer(description.write()).bZ_(description.bC_()).ca_(description.bD_()).bY_(description.bB_()).cb_(description.bE_()).build();
    }
}
