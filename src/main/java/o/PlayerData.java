package o;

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
  public ContentItem source;

  public PlaybackContext.ContentType type;

  public ContentItem message;
  public ContentItem certificates;
  public Carousel fallback;
  public AssetInfo id;
  public String streamUrl;
  public long duration;
  public long playPosition;
  public String description;
  public boolean isLive;
  public String sessionId;
  public String assetId;

  /**
   * Live source: position -1 marks it unset and type defaults to FEATURE. The message,
   * certificates and fallback fields stay null.
   */
  public PlayerData(Channel tracker) {
    playPosition = -1;
    duration = 0;
    isLive = false;
    streamUrl = null;
    source = tracker;
    type = PlaybackContext.ContentType.FEATURE;
  }

  /**
   * VOD source: keeps the details and asset and sets fallback to null explicitly.
   */
  public PlayerData(VodPlayable tracker, ContentItem src, ContentItem model, PlaybackContext.ContentType type) {
    playPosition = -1;
    duration = 0;
    isLive = false;
    streamUrl = null;
    source = tracker;
    message = src;
    certificates = model;
    fallback = null;
    this.type = type;
  }

  /**
   * @return best available background image for player source
   */
  public final ImageSource getBackgroundImage() {
    ImageSource background = null;
    if (this.source instanceof VodPlayable) {
      VodPlayable tracker = (VodPlayable)this.source;
      // The URL is null when the VOD source has no images.
      background = ImageSource.create(ImageSource.Source.CATALOGUE,
          tracker.mImages != null ? ContentItem.Images.getBackground(tracker.mImages) : null, null, false);
    } else if (this.source instanceof Channel && this.source instanceof Channel) {
      Channel task = (Channel)this.source;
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
    if (this.source instanceof Channel) {
      // For live sources this is the current epoch time in seconds, not an offset into the stream.
      return (int) (System.currentTimeMillis() / 1000);
    } else if (this.source instanceof VodPlayable) {
      // A continue-watching override wins over every content type, including trailers.
      Number override = CWUpdateManager.getOverridePosition(((VodPlayable)this.source).getId());
      if (override != null) {
        Log.d(TAG, "Overriding play position from CWUpdateManager");
        return override.intValue();
      }
      switch (this.type) {
        case TRAILER:
        case PROMO:
        case UPNEXT:
          return 0;
        default:
          return ((VodPlayable)this.source).getWatchedTimeSec();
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
    return this.type.ordinal() == PlaybackContext.ContentType.TRAILER.ordinal() || this.type == PlaybackContext.ContentType.PROMO;
  }

  /**
   * @return the artwork of {@link PlayerData#message} if allowed and it has a url, else the artwork of a VOD source
   */
  public final ImageSource getArtwork(boolean allowFallbackToParent) {
    ImageSource artwork = null;
    if (allowFallbackToParent) {
      // With fallback allowed, a null message returns null even for a VOD source.
      if (this.message == null) {
        return null;
      }
      artwork = ImageSource.create(ImageSource.Source.CATALOGUE, message.mImages != null ? ContentItem.Images.getBackground(message.mImages) : null, null, false);
      CharSequence url = artwork.url;
      if (url != null && url.length() != 0) {
        return artwork;
      }
    }
    ContentItem ready = null;
    if (this.source instanceof VodPlayable) {
      ready = (VodPlayable)this.source;
    }
    // If the source is not VOD, this returns null when fallback is off. With fallback on, it
    // returns the message artwork that has the empty URL.
    if (ready != null) {
      artwork = ImageSource.create(ImageSource.Source.CATALOGUE, ready.mImages != null ? ContentItem.Images.getBackground(ready.mImages) : null, null, false);
    }
    return artwork;
  }
}
