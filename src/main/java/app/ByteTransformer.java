/*
 * Declares a byte-array transform step, with a readiness check and an accessor for its info
 * builder.
 */
package app;

import java.io.IOException;

public interface ByteTransformer extends TransformerBase {
    InfoBuilder getInfoBuilder();

    boolean isReady();

    byte[] transform(byte[] data) throws IOException;
}
