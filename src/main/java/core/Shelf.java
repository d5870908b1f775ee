/*
 * Shelf is a content node configured from JSON: a column count, a raw data block, an optional
 * view-all description and a coming-soon flag. After Gson fills it, onDeserialized inspects the
 * data block and sets a private invalid flag that isInvalid reports; subclasses may replace that
 * check. ViewAll holds the view-all page details. Its ViewAllEntry is a light program-tracked item
 * carrying only a title and a subtitle.
 */
package core;

import model.ContentItem;

import o.ProductType;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.GsonParser;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Shelf extends ContentNode implements GsonParser.PostProcessable {

    @SerializedName("maxColumns")
    protected int mMaxColumns;

    /**
     * Kept as a raw JsonElement. getDataString returns its JSON text, or "" when it is absent.
     */
    @SerializedName("data")
    protected JsonElement mData;

    @SerializedName("viewAll")
    protected ViewAll mViewAll;

    @SerializedName("comingSoon")
    protected boolean mIsComingSoon;

    /**
     * Set only by onDeserialized and false until then.
     */
    private boolean mIsInvalid;

    /**
     * An ExpandedShelf gets one extra column, so a maxColumns of 3 gives 4.
     */
    public final int getMaxColumns() {

        int columns;
        if (this instanceof ExpandedShelf) {
            columns = mMaxColumns + 1;
        } else {
            columns = mMaxColumns;
        }

        return columns;
    }

    /**
     * A shelf is a leaf node: it returns null rather than an empty list.
     */
    @Override
    public List<ContentNode> getChildren() {
        return null;
    }

    public final String getDataString() {
        return mData != null ? mData.toString() : "";
    }

    public final ViewAll getViewAll() {
        return mViewAll;
    }

    public final boolean isComingSoon() {
        return mIsComingSoon;
    }

    public boolean isInvalid() {
        return mIsInvalid;
    }

    /**
     * The shelf is invalid when there is no data block, when the block is not a JSON object, or
     * when it has no url and its byGuids array is missing or empty.
     */
    @Override
    public void onDeserialized() {
        if (mData == null) {
            mIsInvalid = true;
        } else {
            try {
                // The block is re-parsed with org.json. A block that is an array or a primitive
                // throws JSONException, which marks the shelf invalid and logs the error.
                JSONObject dataObject = new JSONObject(mData.toString());

                // For example, {"url":""} with no byGuids is invalid and {"byGuids":["a"]} is
                // valid. A non-empty url is valid whatever byGuids holds.
                if (TextUtils.isEmpty(dataObject.optString("url"))) {

                    // Without a url, the byGuids array must not be empty
                    JSONArray jsonArray = dataObject.optJSONArray("byGuids");

                    if (jsonArray == null || jsonArray.length() == 0) {
                        mIsInvalid = true;
                    }
                }
            } catch (JSONException ex) {
                mIsInvalid = true;
                Log.e("BaseCarousel", ex.toString());
            }
        }
    }

    public static class ViewAll {

        @SerializedName("iconImagePath")
        public String mIconImagePath;
        @SerializedName("promoPackshotImagePath")
        public String mPromoPackshotImagePath;
        @SerializedName("trailerId")
        public String mTrailerId;
        @SerializedName("description")
        public String mDescription;
        @SerializedName("isSortOrderEnabled")
        public boolean mIsSortOrderEnabled;

        /**
         * A view-all list entry that carries only a title and a subtitle. It has no download
         * metadata and is always tracked as a program.
         */
        public static final class ViewAllEntry extends ContentItem {

            public static final Parcelable.Creator<ViewAllEntry> CREATOR =
                    new Parcelable.Creator<ViewAllEntry>() {
                        public ViewAllEntry createFromParcel(Parcel source) {
                            return new ViewAllEntry(source);
                        }

                        public ViewAllEntry[] newArray(int size) {
                            return new ViewAllEntry[size];
                        }
                    };

            private String mSubtitle;

            /**
             * The public constructor; the byte marker is ignored and construction is passed on to
             * the private one.
             */
            public ViewAllEntry(String title, String subtitle, byte marker) {
                this(title, subtitle);
            }

            private ViewAllEntry(String title, String subtitle) {
                mTitle = title;
                mSubtitle = subtitle;
            }

            /**
             * Only ContentItem's state comes from the parcel; mSubtitle is not read here.
             */
            protected ViewAllEntry(Parcel in) {
                super(in);
            }

            /**
             * Returns the same subtitle whatever longFormat is.
             */
            @Override
            public final String getDisplaySubtitle(boolean longFormat) {
                return mSubtitle;
            }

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

            @Override
            public final ProductType getTracking() {
                return ProductType.PROGRAM;
            }

        }
    }

}
