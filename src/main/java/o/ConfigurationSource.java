/*
 * Extractor factory whose flag and parser setters, and whose URI-aware creation, all defer to
 * shared default helpers, passing only itself.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class ConfigurationSource implements ExtractorFactory {
    @Override // o.ExtractorFactory
    public final ExtractorFactory setExperimentalFlag(boolean z) {
        return ExtractorFactoryDefaults.setExperimentalFlag(this);
    }

    @Override // o.ExtractorFactory
    public final ExtractorFactory setParserFactory(ParserSupport.Factory factory) {
        return ExtractorFactoryDefaults.setParserFactory(this);
    }

    @Override // o.ExtractorFactory
    public final Extractor[] createExtractors() {
        // The plain overload takes its extractor array from the registry accessor, while the URI
        // and header overload goes through the default helper instead.
        return ExtractorRegistry.access$3700();
    }

    @Override // o.ExtractorFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this);
    }
}
