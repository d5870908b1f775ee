/*
 * Declares lookups that map a time to a list or an int, and an index to a long.
 */
package o;

import java.util.List;

public interface AndroidSystemInterfaceFactory {
    List<UninitializedMessageException> AudioAttributesCompatParcelizer(long time);

    int read();

    int read(long time);

    long read(int index);
}
