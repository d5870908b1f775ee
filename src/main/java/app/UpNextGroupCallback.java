/*
 * Receives the result of the group load started by NowCastingController.setCast and writes it into
 * that controller. A loaded group is stored with its title, and the cast item is replaced by the
 * group's entry matching the request's group item id. An error is only logged. Both outcomes clear
 * the controller's upNextRequest.
 */
package app;

import core.Carousel;

import o.AssetGroupAsyncTask;
import o.ConnectivityProvider;

import o.Playable;

import com.bt.tv.common.reporting.Log;

public final class UpNextGroupCallback implements AssetGroupAsyncTask.Callback {
    private NowCastingController controller;
    private PlaybackPayload.UpNext details;
    private PlaybackRequest assetInfo;
    UpNextGroupCallback(NowCastingController nowCastingController, PlaybackPayload.UpNext upNextInfo, PlaybackRequest assetInfo) {
        this.controller = nowCastingController;
        this.details = upNextInfo;
        this.assetInfo = assetInfo;
    }
    @Override
    public final void onSeriesError(ConnectivityProvider connectivityProvider) {
        Log.e(this.controller.TAG, new StringBuilder("Unable to load UpNext as failed to get group details: ").append(connectivityProvider).toString());
        this.controller.upNextRequest = null;
    }
    @Override
    public final void onSeriesLoaded(Carousel groupItem)
    {
        Log.d(this.controller.TAG, new StringBuilder("Loaded group details for UpNext asset: ").append(groupItem).toString());
        NowCastingController nowCastingController = this.controller;
        PlaybackPayload.UpNext upNextInfo = this.details;
        // setCast passes no up-next info, so on that path groupTitle becomes null.
        nowCastingController.groupTitle = upNextInfo != null ? upNextInfo.mGroupTitle : null;
        this.controller.groupDetails = groupItem;
        NowCastingController target = this.controller;
        Carousel groupDetails = target.groupDetails;
        // groupDetails is set first because this lookup reads it; the item becomes null when the
        // group lacks that id.
        target.currentPlayable = (Playable) (groupDetails != null ? groupDetails.findItem(this.assetInfo.groupItemGuid) : null);
        Log.d(this.controller.TAG, new StringBuilder("Set currently playing to ").append(this.controller.currentPlayable).toString());
        this.controller.upNextRequest = null;
    }
}
