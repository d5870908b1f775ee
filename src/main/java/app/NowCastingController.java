/*
 * Holds the state of what is being cast and derives titles, subtitles, artwork and the playback
 * request from it. setCast sets the cast item and, for an episode with a named next item, starts a
 * group load whose callback fills groupDetails. getUpNext and formatTitle then look up the next
 * episode in that group. playUpNext switches the cast item to that episode, closes a shown player
 * or up-next overlay activity, and runs the parental check with this object as callback. Its
 * onResult then tells the notification observer to pause or play.
 */
package app;

import o.NotificationCenterFunctionalObserver;
import com.bt.tve.otg.cast.CastUpNextOverlayActivity;
import com.bt.tve.otg.PlayerActivity;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.model.ImageSource;

import o.AssetGroupAsyncTask;
import o.ParentalPromptHelper;
import o.Playable;
import o.PlaybackContext;
import o.ProductType;
import o.TrackerEvent;
import o.VodPlayable;

import core.Carousel;

import android.content.Context;


import com.bt.tv.common.reporting.Log;

import java.util.Objects;

public final class NowCastingController implements ParentalPromptHelper.Callback {
    /**
     * Group load started by setCast; the load's callback sets this back to null on both success
     * and failure.
     */
    AssetGroupAsyncTask upNextRequest;
    /**
     * Cached up next built by getUpNext from the loaded group; setCast clears it, and playUpNext
     * gives up while it is null.
     */
    PlaybackPayload.UpNext upNextDetails;
    Playable currentPlayable;
    /**
     * Group holding the cast episode, filled by the load callback; it is null until then and after
     * each setCast, which makes matchesLocalData return false.
     */
    Carousel groupDetails;
    String groupTitle;

    String playableKey;

    /**
     * UPNEXT only after playUpNext has moved to the next episode; setCast resets it to null.
     */
    PlaybackContext.ContentType playableSource;
    boolean upNextPlayPending;

    boolean upNextLoading;
    /**
     * Start position in whole seconds, handed to the playback request.
     */
    int startPosition;
    boolean isTrailer;
    final String TAG = "NowCasting";

    final void playUpNext() {
        try {
            // Both flags are cleared before any check, so they end up false even on the early
            // returns below.
            upNextPlayPending = false;
            upNextLoading = false;

            Carousel groupDetails = this.groupDetails;
            // Each of the three failure paths logs and calls onPlay on the observer, leaving the
            // cast item unchanged.
            if (groupDetails == null) {
                Log.e(TAG, "Can't play up next as no group details");
                NotificationCenterFunctionalObserver.INSTANCE.onPlay();
                return;
            }
            PlaybackPayload.UpNext upNext = this.upNextDetails;
            if (upNext == null) {
                Log.e(TAG, "Can't play up next as no UpNext details");
                NotificationCenterFunctionalObserver.INSTANCE.onPlay();
                return;
            }
            // currentPlayable must be a VodPlayable or null here, or the cast throws. The item
            // being left is reset so it does not resume part-way later.
            VodPlayable asset = (VodPlayable) currentPlayable;
            Carousel groupDetails2 = this.groupDetails;
            Carousel.Item episode = null;
            if (groupDetails2 != null) {
                PlaybackPayload.UpNext upNext2 = this.upNextDetails;
                // The episode is looked up by the id of the cached up next, not by the current
                // item's recommendations.
                episode = groupDetails2.findItem(upNext2 != null ? upNext2.getId() : null);
            }
            // currentPlayable is replaced only once the episode is found, so a failed lookup
            // leaves the item being cast as it was.
            if (episode == null) {
                Log.e(TAG, "Unable to find next episode in programme details - can't trigger upnext");
                NotificationCenterFunctionalObserver.INSTANCE.onPlay();
                return;
            }
            if (asset != null) {
                asset.setWatchedTimeMs(0L);
            }
            currentPlayable = (Playable) episode;
            playableSource = PlaybackContext.ContentType.UPNEXT;
            Log.d(TAG, new StringBuilder("playUpNext: mCurrentPlayable set to ").append(currentPlayable).toString());
            // The next episode always starts from its beginning.
            startPosition = 0;
            // Look up the activity currently shown
            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                    + 602960815);
            // Only a player or up-next overlay activity is finished; any other shown activity
            // stays open.
            if (currentActivity instanceof PlayerActivity || currentActivity instanceof CastUpNextOverlayActivity) {
                Log.d(TAG, new StringBuilder("Closing ").append(currentActivity).append(" before launching parental prompt").toString());
                currentActivity.finish();
            }
            // The outcome of the check arrives through onResult on this object.
            ParentalPromptHelper.checkCertificate((VodPlayable) currentPlayable, false, this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null when nothing is selected or the item is not a VodPlayable. The main image is
     * null when the asset has no images.
     */
    public final ImageSource loadCatalogue() {
        Playable playable = currentPlayable;
        ImageSource castImage = null;
        if (playable == null) {
            return null;
        }
        // For a VodPlayable, the catalogue image is built from the artwork's url, which is passed
        // as null when there is no artwork.
        if (playable instanceof VodPlayable) {
            ImageSource images = ((VodPlayable) playable).getArtwork();
            castImage = ImageSource.create(ImageSource.Source.CATALOGUE,
                    images != null ? images.url : null, null, false);
        }
        return castImage;
    }

    public static String getDisplayTitle(RemoteMediaItem bitmapMetadata) {
        CustomData customData = bitmapMetadata.getCustomData("NowCasting - getDisplayTitle ");
        // Custom data wins over the item's own title, even when its title field is null.
        if (customData != null) {
            return customData.mTitle;
        }
        String title = bitmapMetadata.getTitle();
        return title;
    }

    public final String getDisplayTitle(VodPlayable asset) {
        // Only a brand that is not a trailer gets the numbered form; for example, season 2 episode
        // 5 gives "S2 E5".
        if (asset.getTracking() != ProductType.BRAND) {
            String title = asset.getTitle();
            return title;
        }
        if (isTrailer) {
            String title = asset.getTitle();
            return title;
        }
        String title = new StringBuilder("S").append(asset.mSeasonNumber).append(" E").append(asset.getEpisodeNumber()).toString();
        return title;
    }

    /**
     * With group "Show" and title "Pilot" the result is "Show - Pilot". For a brand whose up-next
     * episode is found it becomes "Show Season 1 Ep. 3 - Pilot", numbered from that up-next
     * episode, not from the current one.
     */
    final String formatTitle(String title) {
        if (groupTitle == null) {
            return title;
        }
        String grouped = new StringBuilder().append(groupTitle).append(" - ").append(title).toString();
        VodPlayable asset = (VodPlayable) currentPlayable;
        // A null current item counts as not a brand, so the plain grouped form is returned.
        if ((asset != null ? asset.getTracking() : null) != ProductType.BRAND) {
            return grouped;
        }
        Recommendations createNavController = asset.getRecommendations();
        Recommendations.UpNext mUpNext = createNavController != null ? createNavController.mUpNext : null;
        Carousel details = groupDetails;
        // The numbers come from the episode named by the current item's up-next recommendation in
        // the loaded group. With no group or no match, the plain grouped form is used.
        Carousel.Item episode = details != null ? details.findItem(mUpNext != null ? mUpNext.mId : null) : null;
        return episode != null ? new StringBuilder().append(groupTitle).append(" Season ").append(episode.mSeasonNumber).append(" Ep. ").append(episode.getEpisodeNumber()).append(" - ").append(title).toString() : new StringBuilder().append(groupTitle).append(" - ").append(title).toString();
    }

    public final String buildSubtitle(VodPlayable asset) {
        String subtitle = "";
        ProductType type = asset.getTracking();
        // Brands show the group title only when not a trailer, collections show it whenever it is
        // set, and other types never show it.
        if (type == ProductType.BRAND) {
            if (!isTrailer && groupTitle != null) {
                subtitle = groupTitle;
            }
        } else if (type == ProductType.COLLECTION) {
            if (groupTitle != null) {
                subtitle = groupTitle;
            }
        }
        // Trailers add a suffix: a collection in group "Show" gives "Show - Trailer", while a
        // brand trailer gives just "Trailer".
        if (isTrailer) {
            if (subtitle.length() > 0) {
                subtitle = new StringBuilder().append(subtitle).append(" - ").toString();
            }
            subtitle = new StringBuilder().append(subtitle).append("Trailer").toString();
        }
        return subtitle;
    }

    public final PlaybackRequest buildPlayable() {
        Playable playable = currentPlayable;
        // Null while nothing is being cast; otherwise the request carries the start position in
        // seconds and the current source, which is null unless playUpNext set UPNEXT.
        if (playable != null) {
            return new PlaybackRequest(playable, isTrailer, playableSource, playableKey, startPosition);
        }
        return null;
    }

    @Override
    public final void onResult(boolean z) {
        try {
            // A true result pauses through the observer and stops there; false resumes play and
            // closes a shown PlayerActivity.
            if (z) {
                NotificationCenterFunctionalObserver.INSTANCE.onPause();
                return;
            }
            NotificationCenterFunctionalObserver.INSTANCE.onPlay();
            // Look up the activity currently shown
            BaseActivity currentActivity = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                    + 602960815);
            if (currentActivity instanceof PlayerActivity) {
                ((PlayerActivity) currentActivity).finish();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    final boolean matchesLocalData(PlaybackPayload.MediaInfo assetInfo) {
        // With no group loaded there is nothing to compare against, so details must be loaded.
        if (groupDetails == null) {
            Log.d(TAG, new StringBuilder("Need to load details for this new asset initiated from a different device: ").append(assetInfo).toString());
            return false;
        }
        // Brand assets match the group's id against the season guid, and all others against the
        // asset guid. The "BRAND" test is case-sensitive, and Objects.equals lets either id be
        // null, with two nulls matching.
        if (Objects.equals((Object) assetInfo.assetType, (Object) "BRAND")) {
            Carousel details = groupDetails;
            if (!Objects.equals(details != null ? (Object) details.getId() : (Object) null, (Object) assetInfo.seasonGuid)) {
                StringBuilder sb = new StringBuilder("Need to load details for this different asset initiated from a different device: ");
                sb.append(assetInfo.seasonGuid);
                sb.append("(previously ");
                Carousel previousDetails = groupDetails;
                sb.append(previousDetails != null ? previousDetails.getId() : null);
                sb.append(')');
                Log.d(TAG, sb.toString());
                return false;
            }
        } else {
            Carousel details = groupDetails;
            if (!Objects.equals(details != null ? (Object) details.getId() : (Object) null, (Object) assetInfo.assetGuid)) {
                StringBuilder sb = new StringBuilder("Need to load details for this different asset initiated from a different device: ");
                sb.append(assetInfo.assetGuid);
                sb.append("(previously ");
                Carousel previousDetails = groupDetails;
                sb.append(previousDetails != null ? previousDetails.getId() : null);
                sb.append(')');
                Log.d(TAG, sb.toString());
                return false;
            }
        }
        Log.d(TAG, "Current product group matches local data");
        return true;
    }

    /**
     * A cast (CastManager): its item is the one cast, from its start; an episode whose
     * recommendations name another after it (not more like this) has its group loaded for that up
     * next.
     */
    public final void setCast(PlayAction action) {
        currentPlayable = action.asset;
        isTrailer = action.playTrailer;
        // The position is truncated to whole seconds; for example, 90500 ms gives 90.
        startPosition = (int) (action.positionMs / 1000);
        playableSource = null;
        groupDetails = null;
        upNextDetails = null;
        Recommendations.UpNext next = upNextOf(currentPlayable);
        // Trailers, items without an up next and the "MLT" entry (in any case) start no group
        // load.
        if (!isTrailer && next != null && !"MLT".equalsIgnoreCase(next.mId)) {
            // upNextOf returns non-null only for a Carousel.Item, so this cast holds.
            Carousel.Item episode = (Carousel.Item) currentPlayable;
            // The callback gets no up-next details, so a successful load leaves groupTitle null.
            // The request built from the action supplies the id used to find the cast item in the
            // loaded group.
            upNextRequest = new AssetGroupAsyncTask(new UpNextGroupCallback(this, null, new PlaybackRequest(action)),
                    episode.mSeriesId, "upnext-cast", episode.mBrandId, episode.getBrandTitle(), episode.mSeriesTitle);
            upNextRequest.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
        }
    }

    private static Recommendations.UpNext upNextOf(Playable playable) {
        // Null for any Playable that is not a Carousel.Item or that has no recommendations.
        Recommendations recommendations = playable instanceof Carousel.Item ? ((Carousel.Item) playable).getRecommendations() : null;
        return recommendations != null ? recommendations.mUpNext : null;
    }

    /** The up next of the item cast once its group has loaded, under its brand's title; else null. */
    public final PlaybackPayload.UpNext getUpNext() {
        Recommendations.UpNext next = upNextOf(currentPlayable);
        Carousel.Item episode = groupDetails != null && next != null ? groupDetails.findItem(next.mId) : null;
        // Built only once: later calls return the cached value until setCast clears it, even if
        // the group is replaced. The Carousel.Item cast holds because a non-null next implies one.
        if (upNextDetails == null && episode != null) {
            upNextDetails = new PlaybackPayload.UpNext(episode, ((Carousel.Item) currentPlayable).getBrandTitle(), next.mDisplayPosition);
        }
        return upNextDetails;
    }

    /** The up-next overlay's play now (CastManager). */
    public final void playUpNextNow() {
        playUpNext();
    }

    /** The episode that playUpNext moved on to, which is cast once its parental check passes; else null. */
    public final Playable getUpNextToCast() {
        // setCast resets the source, so this returns null again once a new cast starts.
        return playableSource == PlaybackContext.ContentType.UPNEXT ? currentPlayable : null;
    }

    // Rethrows checked exceptions from the reflective lookup without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler
        // sees the method end there.
        throw (T) thrown;
    }
}
