/*
 * Presents one DownloadItem through the AssetDetails and Downloadable getters, mostly by returning
 * its fields unchanged. A few getters derive values: nullable season and episode numbers become 0,
 * the episode label joins the number and the title, and isDownloaded resolves the raw status code.
 * Members with no matching item field return null or a fixed value.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import o.DownloadStatus;
import o.Downloadable;


/**
 * Read-only view over one DownloadItem. Every getter delegates to it, and the item is never
 * reassigned after construction. As a Downloadable (DownloadItem.DownloadableAdapter) it binds a
 * downloads row's app/DownloadButton.
 */
public class DownloadItemDetails implements AssetDetails, Downloadable {

   /**
    * Must be non-null, because every getter dereferences it.
    */
   private DownloadItem item;


   public DownloadItemDetails(DownloadItem item) {
      this.item = item;
   }

   /**
    * Throws when the item has no download id. It does not fall back to the asset GUID as
    * DownloadItem.getDownloadKey does.
    */
   public final String getDownloadId() {
      String id = this.item.downloadId;
      Intrinsics.checkNotNull(id);
      return id;
   }

   public final String getDisplayTitle() {
      return this.item.getTitle();
   }

   public final String getStrapline() {
      return this.item.strapline;
   }

   public final String getPackshotPath() {
      return this.item.packshotPath;
   }

   public final String getAssetGuid() {
      return this.item.assetGuid;
   }

   public final String getAssetType() {
      return this.item.assetType;
   }

   public final String getGroupItemGuid() {
      return this.item.groupItemGuid;
   }

   public final String getSeasonGuid() {
      return this.item.seasonGuid;
   }

   public final int getRuntimeSec() {
      return this.item.runtimeSec;
   }

   public final int getWatchedTimeSec() {
      return this.item.getWatchedTimeSec();
   }

   public final String getDescription() {
      return this.item.description;
   }

   public final String getGenres() {
      return this.item.genres;
   }

   public final String getCertificateLabel() {
      return this.item.certificate;
   }

   public final String getYear() {
      return this.item.year;
   }

   public final String getCast() {
      return this.item.cast;
   }

   public final String getCrew() {
      return this.item.crew;
   }

   /**
    * Goes through DownloadItem's static accessor because the field is private there.
    */
   public final String getBackgroundPackshotUrl() {
      return DownloadItem.getBackgroundPackshotUrl(this.item);
   }

   public final String getErrorCode() {
      return this.item.errorCode;
   }

   public final String getSeasonTitle() {
      return this.item.seasonTitle;
   }

   // Prefixes the episode title with its number when the number is positive.
   public final String getEpisodeLabel() {
      DownloadItemDetails details = this;
      DownloadItem current;
      java.lang.Integer episode;
      String label;
      StringBuilder builder;
      int number;
      // Example: episode number 3 with title Pilot gives 3.Pilot. A null, 0 or negative number
      // returns just the title, and a null title with a positive number gives 3.null.
      if(details.item.episodeNumber != null) {
         number = details.item.episodeNumber.intValue();
         if(number > 0) {
            episode = details.item.episodeNumber;
         } else {
            episode = null;
         }

         if(episode != null) {
            current = details.item;
            builder = new StringBuilder();
            int episodeValue = current.episodeNumber.intValue();
            builder.append(episodeValue);
            builder.append('.');
            label = current.episodeTitle;
            builder.append(label);
            label = builder.toString();
            if(label != null) {
               return label;
            }
         }
      }

      current = details.item;
      label = current.episodeTitle;
      return label;
   }

   public final boolean hasSubtitles() {
      return this.item.subtitlesAvailable;
   }

   public final boolean hasAds() {
      return this.item.adAvailable;
   }

   /**
    * 0 stands for no number here and in getSeasonNumber, which matches the 0 a parcelled item
    * carries.
    */
   public final int getEpisodeNumber() {
      java.lang.Integer episode = this.item.episodeNumber;
      int number;
      if(episode != null) {
         number = episode.intValue();
      } else {
         number = 0;
      }

      return number;
   }

   public final int getSeasonNumber() {
      java.lang.Integer season = this.item.seasonNumber;
      int number;
      if(season != null) {
         number = season.intValue();
      } else {
         number = 0;
      }

      return number;
   }

   public final boolean containsFlashingImages() {
      return this.item.containsFlashingImages;
   }

   public final String getLanguages() {
      return this.item.languages;
   }

   public final String getOptionalNote() {
      return null;
   }

   /**
    * Fixed at true for every item, as are isStoredLocally and isDownloadable.
    */
   public final boolean isOfflineAvailable() {
      return true;
   }

   public final boolean isStoredLocally() {
      return true;
   }

   // The Downloadable members that the class above does not hold: a finished or running download
   // of the device, with no server links left to fetch it by.
   public final String getCertificate() {
      return this.item.getCertificate();
   }

   /**
    * Returns the item's watched percentage, not a type code.
    */
   public final int getType() {
      return this.item.percentageWatched;
   }

   /**
    * Resolves the raw status first, so any code that DownloadStatus.fromValue maps to DOWNLOADED
    * counts as downloaded.
    */
   public final boolean isDownloaded() {
      return DownloadStatus.fromValue(this.item.status) == DownloadStatus.DOWNLOADED;
   }

   public final boolean isDownloadable() {
      return true;
   }

   /**
    * The item's content URL. The token, license, file name and variant getters return null.
    */
   public final String getDownloadUrl() {
      return this.item.contentUrl;
   }

   public final String getDownloadToken() {
      return null;
   }

   public final String getArtworkUrl() {
      return this.item.packshotPath;
   }

   public final String getTrackingName() {
      return this.item.assetType;
   }

   public final String getDownloadLicense() {
      return null;
   }

   public final String getDownloadFileName() {
      return null;
   }

   public final String getDownloadVariant() {
      return null;
   }

   public final String getLongDescription() {
      return this.item.description;
   }

   public final String getChannelName() {
      return null;
   }
}
