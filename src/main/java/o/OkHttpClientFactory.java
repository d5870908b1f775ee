/*
 * Creates the image network client: a fresh builder gets an interceptor setting "user-agent" to
 * CoilHelper's string, and the built client is wrapped by Conviva's OkHttp instrumentation.
 */
package o;

import com.conviva.instrumentation.tracker.OkHttp3Instrumentation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OkHttpClientFactory extends Lambda implements Function0 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    OkHttpClientFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        NonNullApi.AudioAttributesCompatParcelizer builder = new NonNullApi.AudioAttributesCompatParcelizer();
        String s = CoilHelper.getUserAgent();
        ApiAnyClientKey interceptor = new CoilHelper.UserAgentInterceptor("user-agent", s);
        // The interceptor must be added to the builder's list before the client is constructed
        // from it.
        builder.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver.add(interceptor);
        return OkHttp3Instrumentation.instrumentOkHttpClient(new NonNullApi(builder));
    }
}
