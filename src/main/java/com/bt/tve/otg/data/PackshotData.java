package com.bt.tve.otg.data;

import com.google.gson.annotations.SerializedName;

/** A packshot that only shows: title, strapline and image, with no content behind it. */
public class PackshotData {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("strapline")
    public String mStrapline;
    @SerializedName("packshot")
    public String mPackshot;
}
