/*
 * Turns an EventRecord into bytes in a fixed order: scheme and value as zero-terminated byte
 * strings, then duration and id as big-endian longs, then the raw data bytes.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ErrorEncoder {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    private final DataOutputStream stream = new DataOutputStream(buffer);

    public final byte[] encode(EventRecord record) {
        buffer.reset();
        try {
            stream.writeBytes(record.scheme);
            stream.writeByte(0);
            String str = record.value;
            // A null value is written as an empty string, which leaves only its zero terminator.
            if (str == null) {
                str = "";
            }
            stream.writeBytes(str);
            stream.writeByte(0);
            stream.writeLong(record.duration);
            stream.writeLong(record.id);
            stream.write(record.data);
            stream.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            // ByteArrayOutputStream does not throw IOException, so this wrapping only satisfies
            // the checked signature of the stream calls.
            throw new RuntimeException(e);
        }
    }
}
