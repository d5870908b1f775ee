/*
 * Abstract Parcelable base with no members of its own; subclasses supply the parceling.
 */
package o;

import android.os.Parcelable;

public abstract class PlaybackWarning implements Parcelable {
}
