/*
 * Builds and registers a Session for a context. getSession uses the configuration
 * SessionBase.Companion already holds and derives one from the context through
 * ANRDetector.IconCompatParcelizer.read only when none is set. The new Session uses
 * SessionStores.DEFAULT, and the method returns what the registry's register call returns.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class SessionProvider {
    static {
        SessionBase.Companion companion = SessionBase.Companion;
    }

    public static SessionBase getSession(Context context) {
        SessionBase.Companion companion = SessionBase.Companion;
        Intrinsics.checkNotNullParameter(context, "");
        SessionConfig config = SessionBase.Companion.getConfig();
        if (config == null) {
            ANRDetector.IconCompatParcelizer detector = ANRDetector.write;
            config = (SessionConfig) ANRDetector.IconCompatParcelizer.read(context);
        }
        return SessionBase.Companion.registry.register((SessionBase) new Session((SessionStorage) SessionStores.DEFAULT, config));
    }
}
