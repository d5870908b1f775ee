/*
 * Exposes a file as a channel by opening a FileInputStream in the constructor and forwarding
 * reads, writes and open checks to that stream's FileChannel; the file stays open from
 * construction until close.
 */
package o;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileByteChannel implements updateCDNIpAddress
{
    FileChannel channel;
    File file;
    FileInputStream inputStream;
    
    public FileByteChannel(final File file) throws FileNotFoundException {
        this.file = file;
        // Throws FileNotFoundException at once if the file cannot be opened, so no half-built
        // instance exists.
        this.channel = (this.inputStream = new FileInputStream(this.file)).getChannel();
    }
    
    @Override
    public final void close() throws IOException {
        // Closing the stream also closes its channel, which isOpen then reports.
        this.inputStream.close();
    }
    
    @Override
    public final boolean isOpen() {
        return this.channel.isOpen();
    }
    
    @Override
    public final int read(final ByteBuffer byteBuffer) throws IOException {
        return this.channel.read(byteBuffer);
    }
    
    @Override
    public final int RemoteActionCompatParcelizer(final ByteBuffer byteBuffer, final long n) throws IOException {
        // Reads at an absolute position without moving the channel's own position; returns -1 at
        // or past the end.
        return this.channel.read(byteBuffer, n);
    }
    
    @Override
    public final int write(final ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }
}
