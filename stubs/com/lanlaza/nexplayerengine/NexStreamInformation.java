// Stand-in for the NexPlayer engine (vendor, not served): one stream of the content, as fields.
package com.lanlaza.nexplayerengine;

public class NexStreamInformation {
    public int mID;
    public int mType;
    public NexID3TagText mName;
    public NexID3TagText mLanguage;
    public int mTrackCount;
    public int mCurrTrackID = -1;
    public NexTrackInformation[] mArrTrackInformation;
}
