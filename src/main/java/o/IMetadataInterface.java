/*
 * Processor factory that takes its processors from a static method of IHttpInterface and passes
 * every other call to ProcessorFactoryDefaults, with only itself as the argument.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class IMetadataInterface implements ProcessorFactory {

    @Override
    public final Processor[] createProcessors() {
        return IHttpInterface.access$5200();
    }

    @Override
    public final ProcessorFactory setEnabled(boolean enabled) {
        // The enabled flag is not passed on; fetch and setCodecFactory likewise drop their
        // arguments.
        return ProcessorFactoryDefaults.setEnabled(this);
    }

    @Override
    public final Processor[] fetch(Uri uri, Map map) {
        return ProcessorFactoryDefaults.fetch(this);
    }

    @Override
    public final ProcessorFactory setCodecFactory(Codec.Factory factory) {
        return ProcessorFactoryDefaults.setCodecFactory(this);
    }
}
