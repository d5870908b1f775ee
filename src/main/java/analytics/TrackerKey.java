package analytics;

/**
 * The names of the tags that a Conviva session reports.
 */
public enum TrackerKey {
  CORRELATION_ID("correlationId");

  private final String key;

  TrackerKey(String key) {
    this.key = key;
  }

  @Override
  public String toString() {
    return key;
  }
}
