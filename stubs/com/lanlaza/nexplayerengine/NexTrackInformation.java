// Stand-in for the NexPlayer engine (vendor, not served): one track of a stream, as fields.
package com.lanlaza.nexplayerengine;

public class NexTrackInformation {
    public int mTrackID;
    public int mCustomAttribID;
    public int mBandWidth;
    public int mType;
    public int mValid;
    public int mReason;
}
