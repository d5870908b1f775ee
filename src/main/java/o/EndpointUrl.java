/*
 * Holds a URL split into scheme, host, port and path, plus a resolved address, and can be cloned
 * and serialized.
 */
package o;

import java.io.Serializable;
import java.net.InetAddress;

public final class EndpointUrl implements Cloneable, Serializable {
  private String scheme;
  private String host;
  private int port;
  private String path;
  private InetAddress address;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof EndpointUrl) {
      EndpointUrl other = (EndpointUrl) obj;
      String otherPath = other.path;
      // Equality compares path, scheme, host and port; the address takes no part.
      return java.util.Objects.equals(this.path, otherPath)
          && java.util.Objects.equals(this.scheme, other.scheme)
          && java.util.Objects.equals(this.host, other.host)
          && this.port == other.port;
    }
    return false;
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same address object.
    return super.clone();
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    // Prints scheme, "://", host, ':' and port, leaving out the path and the address.
    buf.append(this.scheme).append("://").append(this.host).append(':').append(Integer.toString(this.port));
    return buf.toString();
  }

  @Override
  public final int hashCode() {
    return 861101;
  }
}
