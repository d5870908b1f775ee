/*
 * Supplies media readers by passing each ReaderFactory call on to shared default helpers.
 */
package app;

import android.net.Uri;

import java.util.Map;

public final class DefaultReaderFactory implements ReaderFactory {
    @Override
    public final ReaderFactory setOptionEnabled(boolean z) {
        return ReaderFactoryDefaults.defaultSetOptionEnabled(this);
    }

    @Override
    public final ReaderFactory setParserFactory(Parser.Factory parserFactory) {
        return ReaderFactoryDefaults.defaultSetParserFactory(this);
    }

    @Override
    public final MediaReader[] createReaders() {
        return ReaderArrays.defaultReaders();
    }

    /**
     * The uri and map arguments are not passed on; the default helper gets only this factory, and
     * the setters likewise ignore their arguments.
     */
    @Override
    public final MediaReader[] getItemsForUri(Uri uri, Map map) {
        return ReaderFactoryDefaults.defaultGetItemsForUri(this);
    }
}
