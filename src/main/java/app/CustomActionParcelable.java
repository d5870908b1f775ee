/*
 * A Parcelable that also returns a string for a custom action.
 */
package app;

import android.os.Parcelable;

public interface CustomActionParcelable extends Parcelable {
    String onCustomAction();
}
