package o;

import com.google.gson.annotations.SerializedName;

/** A grid menu's entry (downloads, recordings, or one of the account's lists by its subtype). */
public abstract class GridMenuItem extends Component {
    @SerializedName("subtype")
    public String mSubtype;

    public enum Subtype {
        WATCHING, FAVOURITES, PURCHASES, RENTALS
    }
}
