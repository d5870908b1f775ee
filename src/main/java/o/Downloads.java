package o;

import com.google.gson.annotations.SerializedName;

/** The downloads of this device as a whole. */
public final class Downloads {
    private Downloads() {
    }

    /** The download database's counts (bttv_download_get_all_counts); total is every download it holds. */
    public static final class Summary {
        @SerializedName("total")
        public int total;
    }
}
