/*
 * Base for linear cast items that fixes error code 0, a null label and the LINEAR kind, and leaves
 * the name and number to subclasses.
 */
package o;

import android.os.Parcel;
import com.google.gson.annotations.SerializedName;

public abstract class LinearCastItem implements CastItem {
    /**
     * Gson maps this field from the JSON key "castId".
     */
    @SerializedName("castId")
    private String castEntityId;

    public abstract String getName();

    public abstract int getNumber();

    @Override
    public final int getErrorCode() {
        return 0;
    }

    @Override
    public final String getLabel() {
        return null;
    }

    @Override
    public final CastItem.Kind getKind() {
        return CastItem.Kind.LINEAR;
    }

    public LinearCastItem() {
    }

    /**
     * Reads fields in the order writeToParcel writes them, which is just the id string, so both
     * must change together.
     */
    public LinearCastItem(Parcel parcel) {
        this.castEntityId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.castEntityId);
    }
}
