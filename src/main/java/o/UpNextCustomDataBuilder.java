/*
 * Builds the JSON custom data sent with a cast load request. It starts from sender and request
 * info. It adds an up-next entry only when a load request exists and the current content is a VOD
 * asset whose next item is found in the catalog. It then fills media info from either a VOD asset
 * or a channel. The result goes through Gson to a JSONObject, and null is returned when that
 * conversion fails.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpNextCustomDataBuilder {
    private static final String TAG;
    private final ContentCatalog catalog;
    private final String sourceId;
    private final PlayableContent tracker;
    private final boolean flag;

    static {
        TAG = "CastMediaInformation";
    }

    public UpNextCustomDataBuilder(ContentCatalog catalog, String str, PlayableContent tracker, boolean z) {
        this.catalog = catalog;
        this.sourceId = str;
        this.tracker = tracker;
        this.flag = z;
    }

    /**
     * A null responseBody marks a preload, which gets no up-next entry but still gets media info.
     */
    public final JSONObject build(CastSender sender, LoadRequest responseBody) {
        JSONObject jSONObject = null;
        CustomDataHeader header = new CustomDataHeader(CastInfoFactory.createSenderInfo(), CastInfoFactory.createRequestInfo(responseBody, sender));
        CastCustomData customData = new CastCustomData(sender, responseBody, header);
        if (responseBody == null) {
            Log.v(TAG, "Preload request - don't add UpNext info");
        } else if (this.tracker == null) {
            Log.d(TAG, "No upnext for this asset");
        } else if (!PlayableContent.ContentType.VOD.equals(this.tracker.getContentType())) {
            Log.v(TAG, "UpNext not available for non-VOD content");
            Log.d(TAG, "No upnext for this asset");
        } else {
            VodAsset vodAsset = (VodAsset) this.tracker;
            if (vodAsset != null && this.catalog != null) {
                NavigationInfo.UpNext upNext;
                if (vodAsset.getNavigationInfo() != null) {
                    upNext = vodAsset.getNavigationInfo().mUpNext;
                } else {
                    upNext = null;
                }
                // Up-next counts as available only when an entry exists, its id is not MLT
                // (compared case-insensitively), and the catalog finds that id.
                boolean available = (upNext != null && !"MLT".equalsIgnoreCase(upNext.mId)
                        ? this.catalog.findById(upNext.mId) : null) != null;
                Log.v(TAG, "UpNext " + (available ? "" : "NOT ") + "available");
                if (available) {
                    // The entry and the catalog item are fetched a second time rather than reused
                    // from the check above, and the item is cast to PlayableContent.
                    NavigationInfo.UpNext nextEntry = ((VodAsset) this.tracker).getNavigationInfo().mUpNext;
                    ContentCatalog.Item item = this.catalog.findById(nextEntry.mId);
                    customData.upNext = new CastCustomData.UpNext((PlayableContent) item, this.sourceId, nextEntry.mDisplayPosition);
                } else {
                    Log.d(TAG, "No upnext for this asset");
                }
            } else {
                Log.w(TAG, "UpNext not available as no current content");
                Log.d(TAG, "No upnext for this asset");
            }
        }
        // Media info is filled whenever content is present, including for preloads that skipped
        // up-next.
        if (this.tracker != null) {
            PlayableContent content = this.tracker;
            boolean z = this.flag;
            CastCustomData.MediaInfo mediaInfo = customData.mediaInfo;
            if (content instanceof VodAsset) {
                VodAsset vodAsset = (VodAsset) content;
                AssetLevel level = vodAsset.getAssetLevel();
                if (level != null) {
                    // The asset level picks which guids are set: case 1 sets all three, case 2
                    // moves the season guid into the asset slot, and case 3 keeps only the asset's
                    // own guid. Any other level leaves them untouched.
                    switch (CastCustomData.MediaInfo.write.$SwitchMap$o$getBytesWritten[level.ordinal()]) {
                        case 1:
                            mediaInfo.assetGuid = vodAsset.assetGuid;
                            mediaInfo.groupItemGuid = vodAsset.getGuid();
                            mediaInfo.seasonGuid = vodAsset.seasonGuid;
                            break;
                        case 2:
                            mediaInfo.assetGuid = vodAsset.seasonGuid;
                            mediaInfo.groupItemGuid = vodAsset.getGuid();
                            mediaInfo.seasonGuid = null;
                            break;
                        case 3:
                            mediaInfo.assetGuid = vodAsset.getGuid();
                            mediaInfo.groupItemGuid = null;
                            mediaInfo.seasonGuid = null;
                            break;
                    }
                }
                // A null level still sets the certificate and description, with the asset type
                // left null.
                mediaInfo.assetType = level != null ? level.name() : null;
                mediaInfo.certificate = content.getCertificate();
                mediaInfo.bbfcDescription = vodAsset.mBBFCDescription;
            } else if (content instanceof Channel) {
                Channel channel = (Channel) content;
                mediaInfo.channelId = channel.contentId;
                ImageRef.Companion companion = ImageRef.Companion;
                ImageRef image = new ImageRef(ImageRef.Kind.CHANNEL, channel.logo, channel.title, false, false, (byte) 0);
                // The logo is resolved only for a non-empty path, so an empty path leaves
                // channelLogo unchanged rather than null.
                if (!(image.path == null || image.path.length() == 0)) {
                    ImageConfig.Companion configCompanion = ImageConfig.Companion;
                    ImageRef.Resolved resolved = image.resolve(image.path, 203, false);
                    String channelLogo;
                    if (resolved != null) {
                        channelLogo = resolved.url;
                    } else {
                        channelLogo = null;
                    }
                    mediaInfo.channelLogo = channelLogo;
                }
                ScheduleSlot slot = channel.getCurrentSlot("CastCustomData - setMediaInfo");
                // With no current slot, the start, end and progress fields stay unset.
                if (slot != null) {
                    // Once a time is missing, the slot is flagged and no further times are formatted
                    Date start = slot.mStart;
                    String startTime;
                    if (!slot.timesUnavailable && start != null) {
                        startTime = DateFormatter.format(start, DateFormatter.Style.TIME);
                    } else {
                        // The flag is written on the slot itself, so it also blanks the times on
                        // later builds that get the same slot object.
                        slot.timesUnavailable = true;
                        startTime = "";
                    }
                    mediaInfo.startTime = startTime;
                    Date end = slot.mEnd;
                    String endTime = "";
                    if (!slot.timesUnavailable && end != null) {
                        endTime = DateFormatter.format(end, DateFormatter.Style.TIME);
                    } else {
                        slot.timesUnavailable = true;
                    }
                    mediaInfo.endTime = endTime;
                    mediaInfo.progress = slot.getProgress();
                }
            }
            // The playback guid is taken for both asset and channel content, using the flag passed
            // at construction.
            mediaInfo.playbackGuid = content.getPlaybackGuid(z);
        }
        try {
            String json = GsonParser.toJson(customData);
            Log.v(TAG, "Sending custom data " + json);
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e(TAG, "Unable to convert castCustomData to json", e);
            // jSONObject is never reassigned, so a failed conversion returns null.
            return jSONObject;
        }
    }
}
