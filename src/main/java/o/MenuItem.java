package o;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * An entry of a page's menu as the app config gives it (a Component, picked by its "type"): the
 * title it is known and shown by, and the context of the page that it opens or belongs to.
 */
public abstract class MenuItem implements MenuModel {
    @SerializedName("title")
    public String mTitle;

    @SerializedName("context")
    public String mContext;

    /** The entries beneath it, as a tile menu has them */
    @SerializedName("items")
    public List<Component> mChildList;

    /** The name the entry is known by in the menu: its title */
    public String getId() {
        return mTitle;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getMenuContext() {
        return mContext;
    }

    @Override
    public List<? extends MenuItem> getChildren() {
        return mChildList != null ? mChildList : Collections.emptyList();
    }
}
