/*
 * Gives the reader factory its behaviour by delegating to shared helpers. The option and parser
 * setters and getFailuresFor pass only this factory to ReaderFactoryDefaults, and createReaders
 * builds its array through ReaderProviders.newReaders.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class DefaultReaderFactory implements ReaderFactory {
    @Override
	public final ReaderFactory setOptionEnabled(boolean enabled) {
        return ReaderFactoryDefaults.defaultSetOptionEnabled(this);
    }

    @Override
	public final ReaderFactory setParserFactory(ParserSupport.Factory factory) {
        return ReaderFactoryDefaults.defaultSetParserFactory(this);
    }

    @Override
	public final MediaReader[] createReaders() {
        return ReaderProviders.newReaders();
    }

    @Override
	public final MediaReader[] getFailuresFor(Uri uri, Map map) {
        return ReaderFactoryDefaults.defaultGetFailuresFor(this);
    }
}
