/*
 * Declares a source of SessionTracker instances and a factory whose create passes
 * DefaultSessionMap.INSTANCE through a creator function, which by default returns it unchanged via
 * SessionMapIdentity.
 */
package o;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public interface SessionMapProvider {
    public static final Factory FACTORY = Factory.INSTANCE;

    SessionTracker createTracker(Context context);

    public static final class Factory {
        static final Factory INSTANCE = new Factory();
        private static Function1<? super SessionMapProvider, ? extends SessionMapProvider> creator = (Function1) SessionMapIdentity.INSTANCE;

        private Factory() {
        }

        public static SessionMapProvider create() {
            return creator.invoke(DefaultSessionMap.INSTANCE);
        }
    }
}
