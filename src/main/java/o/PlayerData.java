package o;

import app.AssetProgressRegistry;
import app.PlaybackRequest;
import app.Programme;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tv.common.reporting.Log;
import core.Carousel;
import model.ContentItem;

/**
 * Provides access to the data of the different player sources.
 */
public final class PlayerData {

  private static final String TAG = PlayerData.class.getSimpleName();

  /**
   * Asset source is where the player data is coming from.
   */
  public ContentItem playable;

  public PlaybackContext.ContentType playType;

  public Carousel series;
  public ContentItem selectedPlayable;
  public Carousel fallback;
  public PlaybackRequest id;
  public String streamUrl;
  public long durationMs;
  public long positionMs;
  public String description;
  public String title;
  public boolean isLive;
  public boolean offline;
  /** How the player starts: the position that a resume asks for; null to start where the backend says. */
  public o.PlaybackRequest.StartOptions startOptions;
  public String sessionId;
  public String assetId;
  public String launchSource;
  /** Set when the player hands this content on to a cast device as it closes. */
  public boolean castRequested;
  /** Where, in ms, a hand-over to cast resumes the item: the player's last position as it hands over; -1 for where the item stands watched to. */
  public long resumePosition = -1;

  /**
   * Live source: position -1 marks it unset and type defaults to FEATURE. The series,
   * selected playable and fallback fields stay null.
   */
  public PlayerData(Channel tracker) {
    positionMs = -1;
    durationMs = 0;
    isLive = false;
    streamUrl = null;
    playable = tracker;
    playType = PlaybackContext.ContentType.FEATURE;
  }

  /**
   * VOD source: keeps the details and asset and sets fallback to null explicitly.
   */
  public PlayerData(VodPlayable tracker, Carousel src, ContentItem model, PlaybackContext.ContentType type) {
    positionMs = -1;
    durationMs = 0;
    isLive = false;
    streamUrl = null;
    playable = tracker;
    series = src;
    selectedPlayable = model;
    fallback = null;
    this.playType = type;
  }

  /**
   * @return best available background image for player source
   */
  public final ImageSource getBackgroundImage() {
    ImageSource background = null;
    if (this.playable instanceof VodPlayable) {
      VodPlayable tracker = (VodPlayable)this.playable;
      // The URL is null when the VOD source has no images.
      background = ImageSource.create(ImageSource.Source.CATALOGUE,
          tracker.mImages != null ? ContentItem.Images.getBackground(tracker.mImages) : null, null, false);
    } else if (this.playable instanceof Channel && this.playable instanceof Channel) {
      Channel task = (Channel)this.playable;
      Programme catchupProgram = task.getCurrentProgramme("PlayerData - getBackgroundImage");
      if (catchupProgram != null) {
        background = ImageSource.create(ImageSource.Source.METABROADCAST, catchupProgram.mPackshot == null ? catchupProgram.mWallpaper : catchupProgram.mPackshot, catchupProgram.mTitle, true);
      }
    }
    return background;
  }

  /**
   * @return the current time in seconds for a live source; for a VOD source the continue watching
   * override if there is one, zero for trailers, promos and up next, else the source's position;
   * -1 otherwise
   */
  public final int getPlayPosition() {
    if (this.playable instanceof Channel) {
      // For live sources this is the current epoch time in seconds, not an offset into the stream.
      return (int) (System.currentTimeMillis() / 1000);
    } else if (this.playable instanceof VodPlayable) {
      // A continue-watching override wins over every content type, including trailers.
      Number override = AssetProgressRegistry.getRemaining(((VodPlayable)this.playable).getId());
      if (override != null) {
        Log.d(TAG, "Overriding play position from CWUpdateManager");
        return override.intValue();
      }
      switch (this.playType) {
        case TRAILER:
        case PROMO:
        case UPNEXT:
          return 0;
        default:
          return ((VodPlayable)this.playable).getWatchedTimeSec();
      }
    }
    // Reached only for sources that are neither live nor VOD.
    return -1;
  }

  /**
   * @return if this is player source is for trailer or trailer like promo.
   */
  public final boolean isTrailerOrPromo() {
    // The ordinal and identity comparisons are equivalent for enum constants.
    return this.playType.ordinal() == PlaybackContext.ContentType.TRAILER.ordinal() || this.playType == PlaybackContext.ContentType.PROMO;
  }

  /**
   * @return the artwork of {@link PlayerData#series} if allowed and it has a url, else the artwork of a VOD source
   */
  public final boolean isOffline() {
    return this.offline;
  }

  public final String getLaunchSource() {
    return this.launchSource;
  }

  /**
   * @return the last known position in milliseconds, else the start position
   */
  public final long getResumePosition() {
    return this.positionMs >= 0 ? this.positionMs : getPlayPosition() * 1000L;
  }

  public final ImageSource getArtwork(boolean allowFallbackToParent) {
    ImageSource artwork = null;
    // With fallback allowed, a null series falls through to the VOD source's own artwork.
    if (allowFallbackToParent && this.series != null) {
      artwork = ImageSource.create(ImageSource.Source.CATALOGUE, series.mImages != null ? ContentItem.Images.getBackground(series.mImages) : null, null, false);
      CharSequence url = artwork.url;
      if (url != null && url.length() != 0) {
        return artwork;
      }
    }
    ContentItem ready = null;
    if (this.playable instanceof VodPlayable) {
      ready = (VodPlayable)this.playable;
    }
    // If the source is not VOD, this returns null, or the series artwork that has the empty URL.
    if (ready != null) {
      artwork = ImageSource.create(ImageSource.Source.CATALOGUE, ready.mImages != null ? ContentItem.Images.getBackground(ready.mImages) : null, null, false);
    }
    return artwork;
  }
}
