/*
 * Rejects a parcel that still has unread bytes after reading by throwing BadParcelableException
 * with the leftover byte count. A parcel read to the end passes silently.
 */
package app;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelUtils {
    public static void enforceFullyConsumed(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        if (dataAvail > 0) {
            StringBuilder sb = new StringBuilder("Parcel data not fully consumed, unread size: ");
            sb.append(dataAvail);
            throw new BadParcelableException(sb.toString());
        }
    }
}
