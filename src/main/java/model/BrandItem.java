/*
 * A brand content item that Gson fills from JSON or that is rebuilt from a Parcel, carrying its
 * genres, a list of series and the anchored series as a Carousel. Parcel data is the base
 * ContentItem fields followed by the series list, the genres and the anchor, in the same order on
 * write and read. Once Gson finishes, onDeserialized runs the base fix-ups and then copies brand
 * and series details onto every episode of the anchor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import core.Carousel;
import o.ProductType;

import com.google.gson.annotations.SerializedName;
import java.util.Iterator;
import java.util.List;

public class BrandItem extends ContentItem {
   public static final Creator<BrandItem> CREATOR = new Creator() {
      @Override
      public final Object createFromParcel(Parcel parcel) {
         // The byte argument is not used; it only picks the package-private constructor, which
         // hands over to the private one.
         return new BrandItem(parcel, (byte)0);
      }

      @Override
      public final Object[] newArray(int size) {
         return new BrandItem[size];
      }
   };
   @SerializedName("anchor")
   public Carousel mAnchoredSeries;
   @SerializedName("genres")
   private String mGenres;
   @SerializedName("series")
   public List<BrandItem.Series> mSeries;

   BrandItem(Parcel parcel, byte ignored) {
      this(parcel);
   }

   private BrandItem(Parcel parcel) {
      // The base fields come first in the parcel, so they must be read before the brand's own
      // ones.
      super(parcel);
      this.mSeries = parcel.createTypedArrayList(BrandItem.Series.CREATOR);
      this.mGenres = parcel.readString();
      this.mAnchoredSeries = (Carousel)parcel.readParcelable(Carousel.class.getClassLoader());
   }

   @Override
   public final int getRank() {
      return 0;
   }

   @Override
   public final String getGenres() {
      return this.mGenres;
   }

   @Override
   public final int getType() {
      return 0;
   }

   // Tags each episode of the anchored series with this brand and the title of the matching series.
   @Override
   public final void onDeserialized() {
      // Runs the base step first, which records the favourite flag and sets the call-to-action
      // type.
      super.onDeserialized();
      Iterator<BrandItem.Series> iterator = this.mSeries.iterator();

      BrandItem.Series series;
      while(true) {
         if (!iterator.hasNext()) {
            series = null;
            break;
         }

         series = iterator.next();
         // Expects the series list, the anchor and each series id to be non-null; the first series
         // whose id equals the anchor's id wins, e.g. ids a, b with anchor b stops at b.
         if (series.mId.equals(this.mAnchoredSeries.getId())) {
            break;
         }
      }

      String seriesTitle;
      // With no match, every episode gets a null series title.
      if (series == null) {
         seriesTitle = null;
      } else {
         seriesTitle = series.mTitle;
      }

      Iterator<Carousel.Item> episodes = this.mAnchoredSeries.getItems().iterator();

      while(episodes.hasNext()) {
         Carousel.Item episode = episodes.next();
         episode.setTracking(ProductType.BRAND);
         episode.mBrandId = this.getId();
         episode.mSeriesId = this.mAnchoredSeries.getId();
         episode.setBrandTitle(this.getTitle());
         episode.mSeriesTitle = seriesTitle;
      }

   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Must write in the order the parcel constructor reads: base fields, series, genres, anchor.
      super.writeToParcel(parcel, flags);
      parcel.writeTypedList(this.mSeries);
      parcel.writeString(this.mGenres);
      parcel.writeParcelable(this.mAnchoredSeries, flags);
   }

   public static class Series implements Parcelable {
      public static final Creator<BrandItem.Series> CREATOR = new Creator() {
         @Override
         public final Object createFromParcel(Parcel parcel) {
            return new BrandItem.Series(parcel);
         }

         @Override
         public final Object[] newArray(int size) {
            return new BrandItem.Series[size];
         }
      };
      @SerializedName("id")
      public String mId;
      @SerializedName("seriesNumber")
      private int mSeriesNumber;
      @SerializedName("title")
      public String mTitle;

      public Series() {
      }

      @Override
      public int describeContents() {
         return 0;
      }

      protected Series(Parcel parcel) {
         this.mId = parcel.readString();
         this.mTitle = parcel.readString();
         this.mSeriesNumber = parcel.readInt();
      }

      @Override
      public void writeToParcel(Parcel parcel, int flags) {
         // The order id, title, series number matches the parcel constructor.
         parcel.writeString(this.mId);
         parcel.writeString(this.mTitle);
         parcel.writeInt(this.mSeriesNumber);
      }
   }
}
