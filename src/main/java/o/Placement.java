/*
 * Parcelable record of a content item shown in a given placement type with a label, optionally as
 * its trailer. Parceling writes and reads the same four fields in the same order. Equality and
 * hashing look only at the item and the trailer flag, so two placements that differ only in type
 * or label are equal.
 */
package o;

import model.ContentItem;

import android.os.Parcel;
import android.os.Parcelable;

public final class Placement implements Parcelable {
    public static final Creator<Placement> CREATOR = new Creator<Placement>() {
        public final Placement createFromParcel(Parcel parcel) {
            return new Placement(parcel);
        }

        public final Placement[] newArray(int size) {
            return new Placement[size];
        }
    };
    public final ContentItem tracker;
    public final boolean trailer;
    public final PlacementType type;
    private final String label;

    /**
     * toString gives the display name, so UPNEXT prints as UpNext.
     */
    public enum PlacementType {
        FEATURE("Feature"),
        PROMO("Promo"),
        HERO("Hero"),
        TRAILER("Trailer"),
        UPNEXT("UpNext");
        
        private final String displayName;

        private PlacementType(String displayName) {
            this.displayName = displayName;
        }

        public final String toString() {
            return this.displayName;
        }
    }

    public final int describeContents() {
        return 0;
    }

    public Placement(ContentItem item, boolean trailer, PlacementType placementType, String label) {
        this.tracker = item;
        this.trailer = trailer;
        this.type = placementType;
        this.label = label;
    }

    /**
     * Reads the tracker, the trailer byte, the type and the label in the order writeToParcel
     * writes them; changing one side without the other corrupts the parcel.
     */
    protected Placement(Parcel parcel) {
        this.tracker = (ContentItem) parcel.readParcelable(ContentItem.class.getClassLoader());
        this.trailer = parcel.readByte() != 0;
        this.type = (PlacementType) parcel.readSerializable();
        this.label = parcel.readString();
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Placement)) {
            return false;
        }
        Placement placement = (Placement) obj;
        ContentItem item = this.tracker;
        // A null item on either side always yields false, even when both items are null.
        if (item == null || placement.tracker == null || !placement.tracker.equals(item) || placement.trailer != this.trailer) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.tracker != null ? this.tracker.hashCode() : 0;
        // An item whose hash is 10 gives 310, or 311 when trailer is set.
        return (result * 31) + (this.trailer ? 1 : 0);
    }

    public final String toString() {
        Object obj;
        // Trailers print as "Trailer for " followed by the item's text; this needs a non-null
        // item.
        if (this.trailer) {
            StringBuilder sb = new StringBuilder("Trailer for ");
            sb.append(this.tracker.toString());
            obj = sb;
        } else {
            obj = this.tracker;
        }
        return obj.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.tracker, flags);
        parcel.writeByte(this.trailer ? (byte) 1 : 0);
        parcel.writeSerializable(this.type);
        parcel.writeString(this.label);
    }
}
