package analytics;

/**
 * Base of the analytics delegates: each instance logs under a tag of its own, the delegate's name
 * and its number.
 */
public abstract class BaseDelegate {
  private static int instances;
  private final String logTag;

  protected BaseDelegate(String name) {
    logTag = name + "-" + nextNumber();
  }

  private static synchronized int nextNumber() {
    return instances++;
  }

  public final String getLogTag() {
    return logTag;
  }
}
