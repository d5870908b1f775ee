package o;

import android.net.Uri;

public final class ResourceUriKeyGenerator implements KeyGenerator {
    public ResourceUriKeyGenerator() {
    }

    // Resource URIs depend on the current configuration, so it becomes part of the key.
    @Override
    public final String generateKey(Object obj, KeyOptions options) {
        Uri uri = (Uri) obj;
        // Other URIs are keyed by their string alone, so configuration changes never split their
        // entries.
        if (!ObjectUtils.areEqual((Object) uri.getScheme(), (Object) "android.resource")) {
            return uri.toString();
        }
        // Key becomes the URI, a dash, then the configuration description.
        return new StringBuilder().append(uri).append('-').append(ConfigurationUtils.describe(options.context.getResources().getConfiguration())).toString();
    }
}
