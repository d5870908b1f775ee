/*
 * Adapts an android.os.Parcel to the VersionedParcel read and write contract, storing each field
 * as a size int, a field id int and then the field's data. A writer calls setOutputField to open a
 * field and closeField to back-fill its size. A reader calls readField, which hops from header to
 * header until it reaches the id. Sub-parcels share the same Parcel and caches but are bounded to
 * a slice of it.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

import o.setMenuCallbacks;

public final class ParcelBackedVersionedParcel extends VersionedParcel {

    /**
     * Data position of each field's header, keyed by field id, so that closeField can return to
     * it.
     */
    private final SparseIntArray positions = new SparseIntArray();
    /**
     * Bounds of the slice this instance reads; readField stops once position reaches endPosition.
     */
    private final int startPosition;

    private final int endPosition;

    private final String prefix;
    private final Parcel parcel;
    /**
     * Offset of the next field header that readField will look at.
     */
    private int position;
    /**
     * Id of the field being written, or -1 before the first setOutputField.
     */
    private int currentTag = -1;
    /**
     * Id in the header most recently read, or -1 before any is read.
     */
    private int currentValue = -1;

    private ParcelBackedVersionedParcel(Parcel parcel, int position, int endPosition, String prefix,
            setMenuCallbacks<String, Method> readCache, setMenuCallbacks<String, Method> writeCache,
            setMenuCallbacks<String, Class> readParcelableCreatorCache) {
        super(readCache, writeCache, readParcelableCreatorCache);
        this.parcel = parcel;
        this.startPosition = position;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    public ParcelBackedVersionedParcel(Parcel parcel) {
        // Covers the Parcel from its current data position to its end, with fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new setMenuCallbacks<>(), new setMenuCallbacks<>(),
                new setMenuCallbacks<>());
    }

    @Override
    public final boolean readField(int fieldId) {
        int nextField;
        while (position < endPosition) {
            if (currentValue == fieldId) {
                return true;
            } else if (String.valueOf(currentValue).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            } else {
                // Each header holds the field's total size, including its own 8 bytes, followed by
                // its id, so adding the size lands on the next header; a field holding one int has
                // size 12, so from position 100 the next header is at 112.
                parcel.setDataPosition(position);
                nextField = parcel.readInt();
                currentValue = parcel.readInt();
                position += nextField;
            }
        }
        // Once the slice is used up, the last header read decides the result.
        return currentValue == fieldId;
    }

    @Override
    public final void setOutputField(int length) {
        // Back-fills the previous field first, so that field's size ends where this header begins.
        closeField();
        currentTag = length;
        positions.put(length, parcel.dataPosition());
        // A zero is written in the size slot until closeField overwrites it.
        parcel.writeInt(0);
        parcel.writeInt(length);
    }

    @Override
    public final void closeField() {
        int index = currentTag;
        if (index >= 0) {
            int markPosition = positions.get(index);
            int currentPosition = parcel.dataPosition();

            // Back-fill the size of the field that was just written.
            parcel.setDataPosition(markPosition);
            parcel.writeInt(currentPosition - markPosition);

            parcel.setDataPosition(currentPosition);
        }
    }

    @Override
    public final VersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int nextPosition;
        // Until readField has read a header, the sub-parcel may run to the end of this slice;
        // after that it stops at the end of the field just found.
        if (this.position == this.startPosition) {
            nextPosition = this.endPosition;
        } else {
            nextPosition = this.position;
        }
        return new ParcelBackedVersionedParcel(parcel, dataPosition, nextPosition,
                this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final void writeByteArray(byte[] parcelable) {
        if (parcelable != null) {
            // A length of -1 marks null, and readByteArray maps any negative length back to null.
            parcel.writeInt(parcelable.length);
            parcel.writeByteArray(parcelable);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public final void writeString(String parcelable) {
        parcel.writeString(parcelable);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final int readInt() {
        return parcel.readInt();
    }

    @Override
    public final String readString() {
        return parcel.readString();
    }

    @Override
    public final byte[] readByteArray() {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        } else {
            byte[] bytes = new byte[size];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public final boolean readBoolean() {
        return parcel.readInt() != 0;
    }
}
