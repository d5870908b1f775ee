/*
 * Parcelable holder of five public ints, rebuilt by CREATOR through the Parcel constructor. The
 * constructor reads the ints in the same order writeToParcel writes them: first, second, third,
 * fourth, fifth.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntQuintet implements Parcelable {
    public static final Parcelable.Creator<IntQuintet> CREATOR = new Parcelable.Creator<IntQuintet>() {
        @Override // android.os.Parcelable.Creator
        public final IntQuintet createFromParcel(Parcel parcel) {
            return new IntQuintet(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final IntQuintet[] newArray(int size) {
            return new IntQuintet[size];
        }
    };
    public int fifth;
    public int first;
    public int fourth;
    public int second;
    public int third;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads must follow the write order exactly, because the parcel holds bare ints with no field
     * tags; swapping two lines would swap the values.
     */
    public IntQuintet(Parcel parcel) {
        this.first = parcel.readInt();
        this.second = parcel.readInt();
        this.third = parcel.readInt();
        this.fourth = parcel.readInt();
        this.fifth = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.first);
        parcel.writeInt(this.second);
        parcel.writeInt(this.third);
        parcel.writeInt(this.fourth);
        parcel.writeInt(this.fifth);
    }
}
