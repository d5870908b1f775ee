/*
 * Splash screen content read from JSON and passed between Android components in a Parcel;
 * getSplashImage wraps its image URL and title as a splash-screen image source.
 */
package o;

import com.bt.tve.otg.model.ImageSource;
import android.os.Parcel;
import android.os.Parcelable;
import com.bt.tve.otg.model.ImageSource;
import com.google.gson.annotations.SerializedName;

public class SplashScreen implements Parcelable {
  @SerializedName("page_title")
  public String mPageTitle;

  @SerializedName("available")
  public boolean mAvailable;

  @SerializedName("image_url")
  protected String mImageUrl;

  @SerializedName("title")
  public String mTitle;

  @SerializedName("description")
  public String mDescription;

  @SerializedName("button_label")
  public String mButtonLabel;

  protected SplashScreen() {
  }

  protected SplashScreen(Parcel in) {
    // Reads fields in the exact order writeToParcel writes them; changing one order without the
    // other shifts every later field.
    mAvailable = in.readInt() == 1;
    mImageUrl = in.readString();
    mTitle = in.readString();
    mDescription = in.readString();
    mButtonLabel = in.readString();
    mPageTitle = in.readString();
  }


  public final String getImageUrl() {
    return mImageUrl;
  }

  public final ImageSource getSplashImage() {
    return ImageSource.create(ImageSource.Source.SPLASHSCREEN, mImageUrl, mTitle, true);
  }

  public static final Creator<SplashScreen> CREATOR = new Creator<SplashScreen>() {
    @Override
    public SplashScreen createFromParcel(Parcel source) {
      return new SplashScreen(source);
    }

    @Override
    public SplashScreen[] newArray(int size) {
      return new SplashScreen[size];
    }
  };

  @Override
  public int describeContents() {
    // No field holds a file descriptor, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The boolean travels as an int, 1 for true and 0 for false, matching the readInt check in the
    // Parcel constructor.
    dest.writeInt(mAvailable ? 1 : 0);
    dest.writeString(mImageUrl);
    dest.writeString(mTitle);
    dest.writeString(mDescription);
    dest.writeString(mButtonLabel);
    dest.writeString(mPageTitle);
  }
}
