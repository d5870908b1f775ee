/*
 * Abstract generic base that subclasses build through a byte constructor that ignores its
 * argument.
 */
package app;

abstract class BindMarker<T> {
  private BindMarker() {
  }

  public BindMarker(byte b) {
    this();
  }
}
