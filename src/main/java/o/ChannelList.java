/*
 * Marker type for a List whose elements are TvChannel objects; it adds no methods of its own.
 */
package o;

import java.util.List;

public interface ChannelList extends List<TvChannel> {
}
