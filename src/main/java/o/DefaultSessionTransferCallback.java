package o;

/**
 * Adds no members and behaves exactly as SessionTransferCallback.
 */
public class DefaultSessionTransferCallback extends SessionTransferCallback {
}
