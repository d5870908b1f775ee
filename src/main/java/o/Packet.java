/*
 * Holds final fields pairing a code, a byte payload and a completion flag with the timeout they
 * belong to.
 */
package o;

final class Packet {
    final int code;
    final boolean complete;
    final byte[] data;
    final emitTimeout timeout;

    Packet(emitTimeout timeout, int code, byte[] data, boolean complete) {
        this.timeout = timeout;
        this.code = code;
        this.data = data;
        this.complete = complete;
    }
}
