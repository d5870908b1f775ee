/*
 * A Parcelable with no state: writing to a parcel writes nothing, and reading back builds a fresh
 * empty instance without reading anything from the parcel.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class DownloadPackshot extends BaseParcelable {
    public static final Parcelable.Creator<DownloadPackshot> CREATOR = new Parcelable.Creator<DownloadPackshot>() {
        @Override
        public final DownloadPackshot createFromParcel(Parcel parcel) {
            return new DownloadPackshot();
        }

        @Override
        public final DownloadPackshot[] newArray(int i) {
            return new DownloadPackshot[i];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
