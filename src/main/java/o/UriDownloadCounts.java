/*
 * A ReaderFactory that gets new readers from ReaderSupplier and hands fromUri, withOption and
 * withParserFactory to ReaderFactoryDefaults, passing only itself. The uri, map, flag and parser
 * factory arguments are not forwarded.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class UriDownloadCounts implements ReaderFactory {
    @Override
    public final Reader[] createReaders() {
        return ReaderSupplier.newReaders();
    }

    @Override
    public final Reader[] fromUri(Uri uri, Map map) {
        return ReaderFactoryDefaults.fromUri(this);
    }

    @Override
    public final ReaderFactory withOption(boolean z) {
        return ReaderFactoryDefaults.withOption(this);
    }

    @Override
    public final ReaderFactory withParserFactory(ParserConfig.Factory factory) {
        return ReaderFactoryDefaults.withParserFactory(this);
    }
}
