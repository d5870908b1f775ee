package o;

import java.nio.ByteBuffer;

/**
 * Base decoder for input buffers whose data is array-backed and starts at position zero.
 */
public abstract class BufferDecoder implements onClick {

    @Override
    public final r8lambdaCACpOq66L91F0lQtuSOLzOdwRnI read(final btLogoutNotification interceptorEncoder) {
        final ByteBuffer buf = interceptorEncoder.IconCompatParcelizer;

        // Only array-backed buffers at position 0 with array offset 0 pass. Any other buffer is
        // rejected before decodeBuffer is called.
        if (buf.position() != 0 || !buf.hasArray() || buf.arrayOffset() != 0) {
            throw new IllegalArgumentException();
        }

        return decodeBuffer(interceptorEncoder, buf);
    }

    protected abstract r8lambdaCACpOq66L91F0lQtuSOLzOdwRnI decodeBuffer(btLogoutNotification interceptorEncoder, ByteBuffer buf);
}
