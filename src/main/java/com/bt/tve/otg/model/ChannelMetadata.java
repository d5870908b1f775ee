package com.bt.tve.otg.model;

import com.google.gson.annotations.SerializedName;

/** A channel as a feed lists it: its name, logo, and the title and packshot that stand for it. */
public class ChannelMetadata {
    @SerializedName("channelName")
    public String mChannelName;
    @SerializedName("logo")
    public String mLogo;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("packshot")
    public String mPackshot;
}
