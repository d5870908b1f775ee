/*
 * Converts a BundleableList into a Bundle whose KEY_ITEMS entry holds each item turned into its
 * own Bundle by toBundle.
 */
package o;

import android.os.Bundle;

public final class RotationBundleFunction implements BeginSignInRequestBuilder {
    public final Object apply(Object obj) {
        BundleableList list = (BundleableList) obj;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BundleableList.KEY_ITEMS, BundleLists.toBundleArrayList(list.items, BundleableItem::toBundle));
        return bundle;
    }
}
