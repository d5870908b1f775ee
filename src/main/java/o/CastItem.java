package o;

import android.os.Parcelable;

/** What a cast session plays, as the cast queue reads it: its kind, and its error and label. */
public interface CastItem extends Parcelable {
    enum Kind {
        LINEAR
    }

    int getErrorCode();

    String getLabel();

    Kind getKind();
}
