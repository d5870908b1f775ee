/*
 * Supplies stream readers as a StreamReaderFactory: createReaders returns the array from
 * StreamReaders.access$3700(), while the flag, provider and URI variants pass only this instance
 * to StreamReaderFactoryDefaults and ignore their own arguments.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class DownloadCounts implements StreamReaderFactory {
    @Override // o.StreamReaderFactory
    public final StreamReaderFactory withFlag(boolean urlEncode) {
        return StreamReaderFactoryDefaults.withFlag(this);
    }

    @Override // o.StreamReaderFactory
    public final StreamReaderFactory withProvider(ParserSupport.Provider allowNewConnector) {
        return StreamReaderFactoryDefaults.withProvider(this);
    }

    @Override // o.StreamReaderFactory
    public final StreamReader[] createReaders() {
        return StreamReaders.access$3700();
    }

    @Override // o.StreamReaderFactory
    public final StreamReader[] createReadersForUri(Uri uri, Map responseHeaders) {
        return StreamReaderFactoryDefaults.createReadersForUri(this);
    }
}
