package app;

import com.google.gson.annotations.SerializedName;

/**
 * What a cloud pairing with a set-top box (bttv_yv_cloud_pair) returns: the credentials the box
 * made for this app, the box's TV region and its recordings list.
 */
public final class CloudPairingResult {
    @SerializedName("username")
    public String mUsername;
    @SerializedName("password")
    public String mPassword;
    @SerializedName("region")
    public String mRegion;
    @SerializedName("recordingsListId")
    public String mRecordingsListId;
}
