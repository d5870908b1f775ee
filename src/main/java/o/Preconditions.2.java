package o;

/**
 * Static argument checks.
 */
public final class Preconditions {
  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference  an object reference
   * @param errorMessage the name put before " may not be null" in the exception message
   * @return the non-null reference that was validated
   * @throws IllegalArgumentException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    // For example, checkNotNull(null, "assetId") throws IllegalArgumentException("assetId may not
    // be null"), not NullPointerException.
    if (reference == null) {
      StringBuilder builder = new StringBuilder();
      throw new IllegalArgumentException(builder.append(errorMessage).append(" may not be null").toString());
    }
    return reference;
  }
}
