/*
 * Inflates an entire gzip byte array in memory and logs the input and output sizes at debug level.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipDecompressor {
    private static final LogTag logTag = LogTags.forClass(GzipDecompressor.class);

    static byte[] decompress(byte[] data) throws IOException {
        AppLogger.log(LogLevel2.DEBUG, logTag, "Decompressing {} bytes", Integer.valueOf(data.length));
        // Reads in chunks of up to 512 bytes until read returns -1; a chunk may be shorter, so
        // only byteCount bytes are copied each time.
        byte[] buffer = new byte[512];
        // Try-with-resources closes all three streams even when GZIPInputStream throws an
        // IOException on a bad header or truncated data.
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
             InputStream inputStream = new ByteArrayInputStream(data);
             InputStream gzipIs = new GZIPInputStream(inputStream)) {
            while (true) {
                int byteCount = gzipIs.read(buffer, 0, 512);
                if (byteCount != -1) {
                    outputStream.write(buffer, 0, byteCount);
                } else {
                    AppLogger.log(LogLevel2.DEBUG, logTag, "Decompressed to {} bytes", Integer.valueOf(outputStream.size()));
                    return outputStream.toByteArray();
                }
            }
        }
    }
}
