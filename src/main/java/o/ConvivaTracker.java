package o;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel as the player's analytics describe it: its content id, number, service and title.
 * It adds nothing of its own to a parcel.
 */
public abstract class ConvivaTracker implements Parcelable {
    protected ConvivaTracker() {
    }

    protected ConvivaTracker(Parcel in) {
    }

    public abstract String getContentId();

    public abstract int getChannelNumber();

    public abstract String getServiceId();

    public abstract String getServiceId(boolean variant);

    public abstract String getTitle();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
