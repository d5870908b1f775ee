/*
 * Screen region, a location point plus width and height, that Gson can fill from the JSON keys
 * screenLocation, width and height, and that can pass between Android components as a Parcelable
 * through CREATOR.
 */
package app;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class HighlightView implements Parcelable
{
    @SerializedName("screenLocation")
    private Point mScreenLocation;

    @SerializedName("width")
    private int mWidth;

    @SerializedName("height")
    private int mHeight;

    /**
     * Fields are read in the order writeToParcel writes them, point then width then height;
     * changing one order without the other corrupts the values.
     */
    protected HighlightView(Parcel in)
    {
        // Point's class loader is passed so the nested parcelable can be rebuilt.
        mScreenLocation = in.readParcelable(Point.class.getClassLoader());
        mWidth = in.readInt();
        mHeight = in.readInt();
    }

    public static final Creator<HighlightView> CREATOR = new Creator<HighlightView>()
    {
        @Override
        public final HighlightView createFromParcel(Parcel in)
        {
            return new HighlightView(in);
        }

        @Override
        public final HighlightView[] newArray(int size)
        {
            return new HighlightView[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(mScreenLocation, flags);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("HighlightView{");
        sb.append("mScreenLocation=").append(mScreenLocation);
        sb.append(", mWidth=").append(mWidth);
        sb.append(", mHeight=").append(mHeight);
        sb.append('}');
        return sb.toString();
    }
}
