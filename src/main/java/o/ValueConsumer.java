package o;

/** Interface for objects that consume values. */
public interface ValueConsumer<T> {
  /**
   * Callback to accept the item.
   *
   * @param item The item to be accepted.
   */
  void accept(T item);
}
