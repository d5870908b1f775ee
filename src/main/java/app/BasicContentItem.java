/*
 * A content item that shows only its title, with an empty subtitle and no thumbnail or logo URL.
 * Its CREATOR rebuilds instances from a Parcel by passing the parcel to the parent constructor.
 */
package app;

import model.ContentItem;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicContentItem extends ContentItem {
  @Override
  public final String getDisplayName() {
    return this.getTitle();
  }

  @Override
  public final String getSubtitle() {
    return "";
  }

  public final void setStrapline(String strapline) {
    // Writes the inherited mStrapline field directly.
    this.mStrapline = strapline;
  }

  @Override
  public final String getThumbnailUrl() {
    return null;
  }

  @Override
  public final String getLogoUrl() {
    return null;
  }

  public static final Parcelable.Creator<BasicContentItem> CREATOR = new Parcelable.Creator<BasicContentItem>() {
    @Override
    public final BasicContentItem createFromParcel(Parcel parcel) {
      return new BasicContentItem(parcel);
    }

    @Override
    public final BasicContentItem[] newArray(int size) {
      return new BasicContentItem[size];
    }
  };

  protected BasicContentItem(Parcel parcel) {
    super(parcel);
  }

  @Override
  public String toString() {
    // Joins getLabel(false) and the title with a hyphen, for example label A and title B give A-B.
    return this.getLabel(false) + "-" + this.getTitle();
  }
}
