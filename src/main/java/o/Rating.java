/*
 * Rebuilds ratings from a Bundle by reading an integer type code and dispatching to the subclass
 * factory for codes 0 through 3.
 */
package o;

import android.os.Bundle;

public abstract class Rating {
    static final String KEY_RATING_TYPE = StringPool.get(0);

    public abstract boolean isRated();

    public abstract Bundle toBundle();

    Rating() {
    }

    public static Rating fromBundle(Bundle bundle) {
        // A missing key gives -1, which, like any code outside 0 to 3, ends in the
        // IllegalArgumentException.
        int i = bundle.getInt(KEY_RATING_TYPE, -1);
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return TypeThreeRating.fromBundle(bundle);
                    }
                    throw new IllegalArgumentException("Unknown RatingType: " + i);
                }
                return TypeTwoRating.fromBundle(bundle);
            }
            return TypeOneRating.fromBundle(bundle);
        }
        return TypeZeroRating.fromBundle2(bundle);
    }
}
