package o;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of a page's menu as the app config gives it (a Component, picked by its "type"): the
 * title it is known and shown by, and the context of the page that it opens or belongs to.
 */
public abstract class MenuItem {
    @SerializedName("title")
    public String mTitle;

    @SerializedName("context")
    public String mContext;

    /** The name the entry is known by in the menu: its title */
    public String getId() {
        return mTitle;
    }

    public String getTitle() {
        return mTitle;
    }
}
