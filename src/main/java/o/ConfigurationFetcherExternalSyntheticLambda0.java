/*
 * Abstract base whose subclasses report a count and whether data is present. Change notifications
 * go through a shared DataSetObservable and one stored observer. Static helpers return fixed
 * defaults: no saved state, a scale of 1 and no text.
 */
package o;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;

public abstract class ConfigurationFetcherExternalSyntheticLambda0 {
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    DataSetObserver observer;

    public abstract int getCount();

    public abstract boolean hasData();

    public static Parcelable getParcelableState() {
        return null;
    }

    public static float getDefaultScale() {
        return 1.0f;
    }

    public static CharSequence getDefaultText() {
        return null;
    }
}
