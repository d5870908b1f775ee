/*
 * Sparse map from int keys to Parcelables that can be flattened into a Parcel and rebuilt from it.
 * The parcel layout is the entry count, then the key array, then the value array. The constructor
 * reads these in the same order and pairs them back up by position.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class NoBaseApkException extends SparseArray<Parcelable> implements Parcelable {
    /**
     * The class-loader variant lets nested Parcelables be loaded; the plain variant passes a null
     * loader.
     */
    public static final Parcelable.Creator<NoBaseApkException> CREATOR = new Parcelable.ClassLoaderCreator<NoBaseApkException>() {
        @Override
        public final NoBaseApkException createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new NoBaseApkException(parcel, classLoader);
        }

        @Override
        public final NoBaseApkException createFromParcel(Parcel parcel) {
            return new NoBaseApkException(parcel, null);
        }

        @Override
        public final NoBaseApkException[] newArray(int i) {
            return new NoBaseApkException[i];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    public NoBaseApkException() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int size = size();
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = keyAt(index);
            values[index] = valueAt(index);
        }
        // Order must match the constructor's reads. For entries {3→a, 7→b} this writes 2, then [3,
        // 7], then [a, b].
        parcel.writeInt(size);
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, i);
    }

    public NoBaseApkException(Parcel parcel, ClassLoader classLoader) {
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        // readIntArray fills an array sized from the leading count, which must equal the length
        // stored with the keys.
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        for (int i = 0; i < readInt; i++) {
            // Keys and values are paired by index; SparseArray keeps keys sorted, so the rebuilt
            // map has the same order.
            put(keys[i], values[i]);
        }
    }
}
