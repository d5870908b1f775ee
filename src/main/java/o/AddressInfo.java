package o;

/**
 * The address that a tracker sends to.
 */
public interface AddressInfo {
    /** Is told the address once it is known. */
    interface Handler {
    }
}
