/*
 * Declares a buffered byte reader that is at once an InputSource and a ReadableByteChannel, adding
 * typed reads in both byte orders, lookahead, search and option matching over its bytes.
 */
package o;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedInput extends InputSource, ReadableByteChannel {

    InputStream inputStream();

    /**
     * Returns another BufferedInput rather than a stream, so lookahead keeps the same typed read
     * methods.
     */
    BufferedInput peek();

    Response readResponse(long byteCount) throws EOFException;

    long transferTo(Response response);

    byte readByte() throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    String readUtf8() ;

    String readUtf8(long byteCount) throws EOFException;

    long indexOf(BaseImplementation baseImplementation);

    int readInt() throws EOFException;

    int readIntLe() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    String readString(Charset charset);

    /**
     * request answers with a boolean, while require and skip declare EOFException for the same
     * byte count.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    void skip(long byteCount) throws EOFException;

    String readString(long byteCount);

    boolean exhausted();

    Releasable timeout();

    int select(SelectOptions options);
}
