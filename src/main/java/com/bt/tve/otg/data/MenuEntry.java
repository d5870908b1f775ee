package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the menu that the app config sends: its id, type, title and the context that
 * names the page it opens.
 */
public class MenuEntry {
    @SerializedName("id")
    public int mId;

    @SerializedName("type")
    public String mType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("context")
    public String mContext;

    public int getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public String getName() {
        return mTitle;
    }

    public String getContextId() {
        return mContext;
    }
}
