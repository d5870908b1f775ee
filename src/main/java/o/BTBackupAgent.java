/*
 * Parcelable frame tagged "CHAP" that carries an id, an index, a position, start and end times and
 * an array of child frames. writeToParcel and the Parcel constructor must read and write the same
 * fields in the same order. CREATOR rebuilds instances through that constructor. Equality compares
 * every field, including the children element by element.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BTBackupAgent extends GsonParserPostProcessingEnabler
{
    /**
     * Parcelable requires this static CREATOR; it delegates to the Parcel constructor so that both
     * construction paths stay in one place.
     */
    public final static Parcelable.Creator<BTBackupAgent> CREATOR;
    public final String id;
    public final int index;
    public final int position;
    public final long startTime;
    public final long endTime;
    private final GsonParserPostProcessingEnabler[] subFrames;
    
    static {
        CREATOR = new Parcelable.Creator<BTBackupAgent>() {
            @Override
            public BTBackupAgent createFromParcel(final Parcel parcel) {
                return new BTBackupAgent(parcel);
            }
            
            @Override
            public BTBackupAgent[] newArray(final int n) {
                return new BTBackupAgent[n];
            }
        };
    }
    
    public BTBackupAgent(final String id, final int index, final int position, final long startTime, final long endTime, final GsonParserPostProcessingEnabler[] subFrames) {
        // The superclass receives the fixed tag "CHAP" from both constructors.
        super("CHAP");
        this.id = id;
        this.index = index;
        this.position = position;
        this.startTime = startTime;
        this.endTime = endTime;
        this.subFrames = subFrames;
    }
    
    BTBackupAgent(final Parcel parcel) {
        super("CHAP");
        // Fields are read in exactly writeToParcel's order; reordering either side would misread
        // every later value.
        this.id = (String)getAllowEnterTransitionOverlap.write((Object)parcel.readString());
        this.index = parcel.readInt();
        this.position = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        // The child count is read first to size the array, then that many parcelables are loaded
        // with the superclass's class loader.
        this.subFrames = new GsonParserPostProcessingEnabler[parcel.readInt()];
        for (int i = 0; i < this.subFrames.length; ++i) {
            this.subFrames[i] = parcel.readParcelable(GsonParserPostProcessingEnabler.class.getClassLoader());
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final BTBackupAgent btBackupAgent = (BTBackupAgent)o;
        // Arrays.equals compares children pairwise, so arrays of different length or order are
        // unequal.
        return this.index == btBackupAgent.index && this.position == btBackupAgent.position && this.startTime == btBackupAgent.startTime && this.endTime == btBackupAgent.endTime && getAllowEnterTransitionOverlap.RemoteActionCompatParcelizer((Object)this.id, (Object)btBackupAgent.id) && Arrays.equals(this.subFrames, btBackupAgent.subFrames) && b;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if (this.id != null) {
            hashCode = this.id.hashCode();
        }
        else {
            hashCode = 0;
        }
        // The hash starts at 527 (17*31). The (int) casts keep only the low 32 bits of each time,
        // and a null id contributes 0. Children are left out, which still gives equal objects
        // equal hashes. For example, index 1, position 2, zero times and a null id hash to
        // 487678670.
        return ((((527 + this.index) * 31 + this.position) * 31 + (int)this.startTime) * 31 + (int)this.endTime) * 31 + hashCode;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.id);
        parcel.writeInt(this.index);
        parcel.writeInt(this.position);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        // The length precedes the elements so that the reading constructor can size its array
        // before reading them.
        parcel.writeInt(this.subFrames.length);
        for (final GsonParserPostProcessingEnabler gsonParserPostProcessingEnabler : this.subFrames) {
            parcel.writeParcelable(gsonParserPostProcessingEnabler, 0);
        }
    }
    
    @Override
    public final int describeContents() {
        // Returning 0 declares no file descriptors or other special objects in the parcel.
        return 0;
    }
}
