/*
 * On each invoke, looks up the "Content-Type" value in the held object's message.read and converts
 * it through getEndpointPackageName.RemoteActionCompatParcelizer, or returns null when the lookup
 * finds nothing.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ContentTypeSupplier implements Function0
{
    private getMessage request;
    
    public ContentTypeSupplier(final getMessage request) {
        this.request = request;
    }
    
    @Override
    public final Object invoke() {
        final KeepForSdk message = this.request.RemoteActionCompatParcelizer;
        Intrinsics.checkNotNullParameter((Object)"Content-Type", "");
        final String contentType = ApiApiOptionsNoOptions.IconCompatParcelizer(message.read, "Content-Type");
        ApiAbstractClientBuilder parsedType;
        if (contentType != null) {
            final ApiAbstractClientBuilder.IconCompatParcelizer companion = ApiAbstractClientBuilder.read;
            Intrinsics.checkNotNullParameter((Object)contentType, "");
            parsedType = getEndpointPackageName.RemoteActionCompatParcelizer(contentType);
        }
        else {
            // A missing value yields null rather than an exception, so callers of invoke must
            // accept null.
            parsedType = null;
        }
        return parsedType;
    }
}
