/*
 * Enumerates two connection kinds: USB and NFC.
 */
package o;

public enum ConnectionType {
    USB,
    NFC
}
