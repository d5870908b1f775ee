package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the side menu: its type (a SideMenuType name), the title shown and, for links, the
 * page it opens.
 */
public class Panel {
    @SerializedName("type")
    public String mType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("url")
    public String mUrl;
}
