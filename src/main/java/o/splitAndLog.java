/*
 * Supplies a comparator for lists of elements, built by chaining comparisons of their largest
 * elements and their sizes.
 */
package o;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class splitAndLog implements Comparator<List<? extends enabled.AudioAttributesImplApi26Parcelizer>> {
    // Compares by the greatest element of each list, then by list size, then by the greatest element under the second ordering.
    @Override // java.util.Comparator
    public final int compare(List<? extends enabled.AudioAttributesImplApi26Parcelizer> list, List<? extends enabled.AudioAttributesImplApi26Parcelizer> list2) {
        List<? extends enabled.AudioAttributesImplApi26Parcelizer> list3 = list;
        List<? extends enabled.AudioAttributesImplApi26Parcelizer> list4 = list2;
        // Collections.max throws NoSuchElementException on an empty list, so both lists must be
        // non-empty. A fresh comparator instance is created for each max call and each comparison
        // step.
        return CredentialSavingClient.IconCompatParcelizer().IconCompatParcelizer((enabled.AudioAttributesImplApi26Parcelizer) Collections.max(list3, new TVDownloadException()), (enabled.AudioAttributesImplApi26Parcelizer) Collections.max(list4, new TVDownloadException()), new TVDownloadException()).AudioAttributesCompatParcelizer(list3.size(), list4.size()).IconCompatParcelizer((enabled.AudioAttributesImplApi26Parcelizer) Collections.max(list3, new stopLoggingToFile()), (enabled.AudioAttributesImplApi26Parcelizer) Collections.max(list4, new stopLoggingToFile()), new stopLoggingToFile()).write();
    }
}
