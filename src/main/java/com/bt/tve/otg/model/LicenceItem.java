package com.bt.tve.otg.model;

import com.google.gson.annotations.SerializedName;

/** A downloaded asset whose licence the download service is to fetch again. */
public final class LicenceItem {
    @SerializedName("id")
    public String mId;
    @SerializedName("contentUrl")
    public String mContentUrl;
    @SerializedName("licenseUrl")
    public String mLicenceUrl;
}
