/*
 * Marker interface joining getRemoteResource's key-value write and context read with Duplex.
 */
package o;

public interface getRemoteContext extends getRemoteResource, Duplex {
}
