package analytics;

/**
 * An error that ends a Conviva session, with the correlation id of the request that failed.
 */
public final class ErrorInfo {
  public final String message;
  public final String correlationId;

  public ErrorInfo(String message, String correlationId) {
    this.message = message;
    this.correlationId = correlationId;
  }

  @Override
  public String toString() {
    return "ErrorInfo[" + message + "," + correlationId + "]";
  }
}
