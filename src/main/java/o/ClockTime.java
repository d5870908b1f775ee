/*
 * Parcelable clock time that keeps the hour in 24-hour form alongside a minute, a period flag (0
 * before noon, 1 from noon), a selection value and a format, where format 1 means 24-hour display
 * and any other value means 12-hour. setPosition and setHalf write the hour back in 24-hour form,
 * and getDisplayHour maps it to the number shown. Equality and hashing ignore period.
 */
package o;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

final class ClockTime implements Parcelable {
    public static final Creator<ClockTime> CREATOR = new Creator<ClockTime>() {

        @Override // android.os.Parcelable.Creator
        public final ClockTime createFromParcel(Parcel parcel) {
            return new ClockTime(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ClockTime[] newArray(int i) {
            return new ClockTime[i];
        }
    };
    final CredentialBuilder minuteBound;
    final CredentialBuilder hourBound;
    int hour;
    final int format;
    int selection;
    int period;
    int minute;

    public ClockTime() {
        // Goes through the four-int constructor, giving 0:00 with selection 10 and the 12-hour
        // format.
        this((byte) 0);
    }

    private ClockTime(byte b) {
        this(0, 0, 10, 0);
    }

    private ClockTime(int i, int i2, int i3, int i4) {
        this.hour = i;
        this.minute = i2;
        this.selection = i3;
        this.format = i4;
        // Period is derived from the hour: 13 gives 1 and 11 gives 0.
        this.period = i >= 12 ? 1 : 0;
        this.minuteBound = new CredentialBuilder(59);
        // The 24-hour format passes 23 and the 12-hour format passes 12.
        this.hourBound = new CredentialBuilder(this.format == 1 ? 23 : 12);
    }

    protected ClockTime(Parcel parcel) {
        this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    public final void setPosition(int i) {
        if (this.format == 1) {
            this.hour = i;
            return;
        }
        // In 12-hour format the picked position is folded into the current period: period 1 with 3
        // gives 15, and period 0 with 12 gives 0.
        this.hour = ((this.period == 1 ? 12 : 0) + (i % 12));
    }

    public final int getDisplayHour() {
        if (this.format == 1) {
            return this.hour % 24;
        }
        int i = this.hour;
        // Hours 0 and 12 both display as 12.
        if (i % 12 == 0) {
            return 12;
        }
        // Hour 15 with period 1 displays as 3.
        return this.period == 1 ? i - 12 : i;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{java.lang.Integer.valueOf(this.format), java.lang.Integer.valueOf(this.hour), java.lang.Integer.valueOf(this.minute), java.lang.Integer.valueOf(this.selection)});
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClockTime)) {
            return false;
        }
        ClockTime other = (ClockTime) obj;
        return this.hour == other.hour && this.minute == other.minute && this.format == other.format && this.selection == other.selection;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the order the Parcel constructor reads: hour, minute,
        // selection, format.
        parcel.writeInt(this.hour);
        parcel.writeInt(this.minute);
        parcel.writeInt(this.selection);
        parcel.writeInt(this.format);
    }

    public final void setHalf(int i) {
        // The hour moves only when the period really changes: 9 becomes 21 for period 1, and 21
        // becomes 9 for period 0.
        if (i != this.period) {
            this.period = i;
            int i2 = this.hour;
            if (i2 < 12 && i == 1) {
                this.hour = i2 + 12;
            } else if (i2 >= 12 && i == 0) {
                this.hour = i2 - 12;
            }
        }
    }

    public static String formatNumber(Resources resources, CharSequence charSequence, String str) {
        try {
            // Parses the text as an int and formats it with the pattern in the configuration
            // locale, so "7" with "%02d" gives "07". Non-numeric text gives null.
            return String.format(resources.getConfiguration().locale, str, java.lang.Integer.valueOf(java.lang.Integer.parseInt(String.valueOf(charSequence))));
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
