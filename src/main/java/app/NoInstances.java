/*
 * Final class with only a private constructor, so other classes cannot instantiate it.
 */
package app;

public final class NoInstances {

  private NoInstances() {
  }

}
