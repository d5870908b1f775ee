package o;

public final class Separators {
  static final byte[] VALUE_015 = new byte[] {48, 49, 53, 0};
  static final byte[] VALUE_010 = new byte[] {48, 49, 48, 0};
  static final byte[] VALUE_009 = new byte[] {48, 48, 57, 0};
  static final byte[] VALUE_005 = new byte[] {48, 48, 53, 0};
  static final byte[] VALUE_001_A = new byte[] {48, 48, 49, 0};
  static final byte[] VALUE_001_B = new byte[] {48, 48, 49, 0};
  static final byte[] VALUE_002 = new byte[] {48, 48, 50, 0};

  /**
   * Returns ":" for the values 001 and 005, "!" for any other value.
   *
   * @param value The value to look up.
   * @return The separator.
   */
  static String separatorFor(final byte[] value) {
    if (java.util.Arrays.equals(value, VALUE_001_A)) {
      return ":";
    }

    if (java.util.Arrays.equals(value, VALUE_005)) {
      return ":";
    }

    return "!";
  }
}
