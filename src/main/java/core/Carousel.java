/*
 * Carousel is a playable node that holds a list of items and an optional anchor item, both
 * parcelled after the VodPlayable state. Item adds episode, image, tag and event data, plus
 * transient brand and series values filled in after loading. It derives download titles,
 * straplines and artwork from its ProductType tracking. AnchorItem extends Item with its own
 * subtitle, a strapline, a description and an EpisodeRef naming an episode and its remaining time;
 * its presence marks the carousel as highlighted. Each class reads its Parcel fields in exactly
 * the order its writeToParcel writes them, superclass first.
 */
package core;

import o.ProductType;
import o.VodPlayable;

import android.os.Parcel;
import android.os.Parcelable;

import com.bt.tv.common.reporting.Log;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;

public class Carousel extends VodPlayable {

    public static final Parcelable.Creator<Carousel> CREATOR =
            new Parcelable.Creator<Carousel>() {
                public Carousel createFromParcel(Parcel source) {
                    return new Carousel(source);
                }

                public Carousel[] newArray(int size) {
                    return new Carousel[size];
                }
            };
    @SerializedName("items")
    protected List<Item> mItems;
    @SerializedName("anchorItem")
    public AnchorItem mAnchorItem;

    protected Carousel(Parcel in) {
        super(in);
        // Rebuilt with Item.CREATOR to match writeTypedList in writeToParcel, so every element
        // comes back as a plain Item.
        mItems = in.createTypedArrayList(Item.CREATOR);
        // Uses AnchorItem's class loader; the result is null when a null anchor was written.
        mAnchorItem = in.readParcelable(AnchorItem.class.getClassLoader());
    }

    public final List<Item> getItems() {
        return mItems;
    }

    /** A carousel with a title shows it above its items, as the header of its list. */
    public final boolean hasHeader() {
        return getTitle() != null && !getTitle().isEmpty();
    }

    /** A series with an anchor item is the one the viewer is part way through. */
    public final boolean isHighlighted() {
        return mAnchorItem != null;
    }

    /**
     * A linear scan. A null id returns null without touching mItems, the first item with an equal
     * id wins among duplicates, and no match returns null.
     */
    public final Item findItem(final String id) {
        if (id != null) {
            for (final Item item : mItems) {
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state first, then items, then anchor, mirroring the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(mItems);
        dest.writeParcelable(mAnchorItem, flags);
    }

    @Override
    public String toString() {
        return getId() + "-" + getTitle();
    }

    /**
     * The carousel supplies no download metadata; all four download getters return null, and its
     * items provide their own.
     */
    @Override
    public final String getDownloadStrapline() {
        return null;
    }

    @Override
    public final String getDownloadTitle() {
        return null;
    }

    @Override
    public final String getDownloadImage() {
        return null;
    }

    @Override
    public final String getDownloadArtwork() {
        return null;
    }

    /**
     * A pair of an episode guid and the time remaining, both kept as strings and parcelled guid
     * first.
     */
    public static class EpisodeRef implements Parcelable {

        public static final Creator<EpisodeRef> CREATOR =
                new Creator<EpisodeRef>() {
                    public EpisodeRef createFromParcel(Parcel source) {
                        return new EpisodeRef(source);
                    }

                    public EpisodeRef[] newArray(int size) {
                        return new EpisodeRef[size];
                    }
                };
        @SerializedName("episodeGuid")
        public String mEpisodeGuid;
        @SerializedName("timeRemaining")
        public String mTimeRemaining;

        public EpisodeRef(Parcel in) {
            mEpisodeGuid = in.readString();
            mTimeRemaining = in.readString();
        }

        public EpisodeRef(String episodeGuid, String timeRemaining) {
            mTimeRemaining = timeRemaining;
            mEpisodeGuid= episodeGuid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mEpisodeGuid);
            dest.writeString(mTimeRemaining);
        }

        /**
         * For guid "g1" and remaining "300" this gives "g1-300".
         */
        @Override
        public String toString() {
            return mEpisodeGuid + "-" + mTimeRemaining;
        }
    }

    /**
     * The anchor of a carousel. It has its own subtitle and adds a strapline, a description and an
     * EpisodeRef to the Item fields.
     */
    public static class AnchorItem extends Item {

        public static final Creator<AnchorItem> CREATOR =
                new Creator<AnchorItem>() {
                    public AnchorItem createFromParcel(Parcel source) {
                        return new AnchorItem(source);
                    }

                    public AnchorItem[] newArray(int size) {
                        return new AnchorItem[size];
                    }
                };
        @SerializedName("AnchorStrapline")
        private String mAnchorStrapline;
        @SerializedName("anchorEpisode")
        public EpisodeRef mAnchorEpisode;
        /** The id of the collection that the anchor stands for, where it is one */
        public transient String collectionId;
        @SerializedName("anchorDescription")
        public String mDescription;

        /**
         * Separate from Item's private subtitle field. The getSubtitle and setSubtitle overrides
         * use this one, while Item's copy is still parcelled by Item's own code.
         */
        private transient String mSubtitle;

        /**
         * After Item's fields it reads subtitle, strapline, episode ref and description, in the
         * order writeToParcel below writes them.
         */
        protected AnchorItem(Parcel in) {
            super(in);
            mSubtitle = in.readString();
            mAnchorStrapline = in.readString();
            mAnchorEpisode = in.readParcelable(EpisodeRef.class.getClassLoader());
            mDescription = in.readString();
        }

        @Override
        public final String getSubtitle() {
            return mSubtitle;
        }

        @Override
        public final void setSubtitle(final String subtitle) {
            mSubtitle = subtitle;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(mSubtitle);
            dest.writeString(mAnchorStrapline);
            dest.writeParcelable(mAnchorEpisode, flags);
            dest.writeString(mDescription);
        }

        /**
         * A collection anchor is named by its title and a brand anchor by its subtitle. Any other
         * type logs a warning and yields "".
         */
        @Override
        public final String getDownloadTitle() {
            String title;
            switch (getTracking()) {
                case COLLECTION:
                    title = getTitle();
                    break;
                case BRAND:
                    title = mSubtitle;
                    break;
                default:
                    Log.w(Item.class.getSimpleName(),
                            "Attempt to getDownloadTitle of product type " + getTracking());
                    title = "";
                    break;
            }
            return title;
        }

    }

    /**
     * A single carousel entry. Gson fills its fields, brand and series context is set afterwards,
     * and download getters derive their text and images from the tracking type.
     */
    public static class Item extends VodPlayable implements Cloneable {

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @SerializedName("type")
        private final String mType;
        @SerializedName("url")
        private final String mUrl;
        @SerializedName("videoId")
        private final String mVideoId;
        @SerializedName("eventStartTime")
        private final Date mEventStartTime;
        @SerializedName("eventEndTime")
        private final Date mEventEndTime;
        @SerializedName("isLive")
        private final boolean mIsLive;
        @SerializedName("tags")
        private final String mTags;
        @SerializedName("episodeTitle")
        private String mEpisodeTitle;
        @SerializedName("image")
        protected String mImage;
        @SerializedName("artwork")
        protected String mArtwork;

        private transient String mSubtitle;
        /** Set from the brand or collection the item was loaded under. */
        public transient String mBrandId;
        /**
         * Transient for Gson but still carried in the parcel; mSeriesId is what getParentGuid
         * returns.
         */
        public transient String mSeriesId;
        public transient String mSeriesTitle;
        private transient String mBrandTitle;

        /**
         * Parcel order after the superclass is type, subtitle, url, videoId, start, end, live
         * flag, tags, then episode title, image, artwork, brand id, series id, series title and
         * brand title. writeToParcel must keep the same sequence.
         */
        protected Item(Parcel in) {
            super(in);
            mType = in.readString();
            mSubtitle = in.readString();
            mUrl = in.readString();
            mVideoId = in.readString();
            // Dates travel as Serializable objects, so a null date is restored as null.
            mEventStartTime = (Date) in.readSerializable();
            mEventEndTime = (Date) in.readSerializable();
            // The live flag is written as a single byte, 1 for true and 0 for false.
            mIsLive = in.readByte() == 1;

            mTags = in.readString();
            mEpisodeTitle = in.readString();
            mImage = in.readString();
            mArtwork = in.readString();
            mBrandId = in.readString();
            mSeriesId = in.readString();
            mSeriesTitle = in.readString();
            mBrandTitle = in.readString();
        }

        public String getSubtitle() {
            return mSubtitle;
        }

        public void setSubtitle(String subtitle) {
            mSubtitle = subtitle;
        }

        /** The series (or collection) the item was loaded under */
        public final String getParentGuid() {
            return mSeriesId;
        }

        public final String getEpisodeTitle() {
            return mEpisodeTitle;
        }

        public final String getBrandTitle() {
            return mBrandTitle;
        }

        public final void setBrandTitle(String brandTitle) {
            mBrandTitle = brandTitle;
        }

        /**
         * An item is never playable itself.
         */
        @Override
        public final boolean isPlayable() {
            return false;
        }

        /**
         * Uses VodPlayable's raw episode number, not the overriding getEpisodeNumber. Zero or
         * negative gives the bare episode title, so 0 with "Pilot" gives "Pilot", while 3 gives
         * "3.Pilot".
         */
        public final String getNumberedTitle() {

            int carouselIndex = super.getEpisodeNumber();
            if (carouselIndex == 0 || carouselIndex <= 0) {
                return getEpisodeTitle();
            } else {
                if (super.getEpisodeNumber() == 0) {
                    carouselIndex = -1;
                } else {
                    carouselIndex = super.getEpisodeNumber();
                }
                return carouselIndex + "." + getEpisodeTitle();
            }
        }

        /**
         * The summary is the tags string, with "" in place of null.
         */
        @Override
        public final String getSummary() {
            return mTags == null ? "" : mTags;
        }

        /**
         * Collections get "". A brand builds season and episode parts from positive numbers only:
         * season 2 episode 5 gives "S2 E5", season 0 episode 5 gives "E5", and season 2 episode 0
         * gives "S2". Other types log a warning and return "".
         */
        @Override
        public final String getDownloadStrapline() {
            String strapline = "";
            switch (getTracking()) {
                case COLLECTION:
                    break;
                case BRAND:
                    if (getSeasonNumber() > 0) {
                        strapline = "S" + getSeasonNumber();
                    }
                    if (super.getEpisodeNumber() != 0 && super.getEpisodeNumber() > 0) {
                        if (strapline.length() > 0) {
                            strapline += " ";
                        }
                        strapline += "E" + (super.getEpisodeNumber() == 0 ? -1 : super.getEpisodeNumber());
                    }
                    break;
                default:
                    Log.w(Item.class.getSimpleName(),
                            "Attempt to getDownloadStrapline of product type " + getTracking());
                    return "";
            }
            return strapline;
        }

        /**
         * Both collection and brand use getSubtitle. The method is not final, so AnchorItem
         * replaces it.
         */
        @Override
        public String getDownloadTitle() {
            String title;
            switch (getTracking()) {
                case COLLECTION:
                case BRAND:
                    title = getSubtitle();
                    break;
                default:
                    Log.w(Item.class.getSimpleName(),
                            "Attempt to getDownloadTitle of product type " + getTracking());
                    title = "";
                    break;
            }
            return title;
        }

        @Override
        public final String getDownloadImage() {
            return mImage;
        }

        /**
         * A collection reuses its image as artwork; every other type returns the artwork field.
         */
        @Override
        public final String getDownloadArtwork() {
            return ProductType.COLLECTION.equals(getTracking()) ? mImage : mArtwork;
        }

        /**
         * Maps a raw 0 to -1 and passes any other value through unchanged, so 4 stays 4 and 0
         * becomes -1.
         */
        @Override
        public final int getEpisodeNumber() {
            return (super.getEpisodeNumber() == 0) ? -1 : super.getEpisodeNumber();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(mType);

            dest.writeString(mSubtitle);
            dest.writeString(mUrl);
            dest.writeString(mVideoId);
            dest.writeSerializable(mEventStartTime);
            dest.writeSerializable(mEventEndTime);
            dest.writeByte((byte) (mIsLive ? 1 : 0));

            dest.writeString(mTags);
            dest.writeString(mEpisodeTitle);
            dest.writeString(mImage);
            dest.writeString(mArtwork);
            dest.writeString(mBrandId);
            dest.writeString(mSeriesId);
            dest.writeString(mSeriesTitle);
            dest.writeString(mBrandTitle);
        }

        @Override
        public String toString() {
            return getId() + "-" + getTitle();
        }

        /**
         * Item is Cloneable, so Object.clone makes a shallow copy: the strings and Date objects
         * are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

    }
}
