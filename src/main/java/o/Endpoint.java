/*
 * Gives the host and the path of an endpoint.
 */
package o;

public interface Endpoint {

  String getPath();

  String getHost();
}
