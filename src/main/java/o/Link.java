package o;

import com.google.gson.annotations.SerializedName;

/** A link the user followed to content; its type is reported with the MIS events. */
public class Link {
    @SerializedName("type")
    public String type;
}
