/*
 * Lets the parse run as a Callable, for example on an executor: call() hands the whole byte array
 * and the parser's parseOptions to BytesParser.parse and returns its result.
 */
package app;

import androidx.media3.common.ParserException;

import java.util.concurrent.Callable;

public final class ParseCallable implements Callable
{
    public final byte[] data;
    public final ContentParser parser;
    
    @Override
    public final Object call() throws ParserException {
        final ContentParser parser = this.parser;
        final byte[] data = this.data;
        return BytesParser.parse(data, data.length, parser.parseOptions);
    }

    public ParseCallable(final ContentParser parser, final byte[] data) {
        this.parser = parser;
        this.data = data;
    }
}
