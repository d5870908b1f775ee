/*
 * Holds one shared five-element byte array as a public constant.
 */
package app;

public final class ByteConstants {
    public static final byte[] BYTES = {-96, 0, 0, 3, 8};
}
