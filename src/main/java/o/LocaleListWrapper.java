package o;

import java.util.Locale;

/**
 * Read-only view of a list of locales: indexed access, count, emptiness, a tag string and the
 * wrapped object.
 */
interface LocaleListWrapper {
    Object getWrapped();

    String toTagString();

    Locale get(int index);

    int size();

    boolean isEmpty();
}
