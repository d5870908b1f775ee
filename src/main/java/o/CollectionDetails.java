package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import core.Carousel;

/**
 * A collection of on-demand items as bt_vod_collection returns it: a carousel of its items, with
 * the item its details screen opens on. Parcelled as the carousel, then the anchored item.
 */
public class CollectionDetails extends Carousel {
    public static final Parcelable.Creator<CollectionDetails> CREATOR =
            new Parcelable.Creator<CollectionDetails>() {
                public CollectionDetails createFromParcel(Parcel source) {
                    return new CollectionDetails(source);
                }

                public CollectionDetails[] newArray(int size) {
                    return new CollectionDetails[size];
                }
            };
    @SerializedName("anchor")
    public Carousel.Item mAnchoredItem;

    protected CollectionDetails(Parcel in) {
        super(in);
        mAnchoredItem = in.readParcelable(Carousel.Item.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mAnchoredItem, flags);
    }
}
