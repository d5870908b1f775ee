/*
 * Stores a position in milliseconds; when applied to a target, it casts the target to Foreground
 * and passes that position to its read method.
 */
package o;

public final class SeekAction implements onFindViewById {

  public final long positionMs;

  @Override
  public final void RemoteActionCompatParcelizer(Object target) {
    long positionMs = this.positionMs;

    ((Foreground)target).read(positionMs);
  }

  public SeekAction(long positionMs) {
    this.positionMs = positionMs;
  }
}
