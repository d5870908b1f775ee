package o;

import app.CarouselData;

import com.google.gson.annotations.SerializedName;

/** A My TV feed of one of the user's own lists, named by its subtype; its empty list says which. */
public class SubtypedFeed extends CarouselData {
    @SerializedName("subtype")
    public String mSubtype;

    public enum Subtype {
        FAVOURITES,
        RENTALS,
        WATCHING,
        PURCHASES
    }
}
