package o;

import android.content.Context;

public interface SessionMapProvider {
    public static final Factory FACTORY = Factory.INSTANCE;

    SessionTracker createTracker(Context context);

    public static final class Factory {
        static final Factory INSTANCE = new Factory();
        /**
         * With the identity default, create() returns DefaultSessionMap.INSTANCE unless creator is
         * reassigned.
         */
        private static UnaryFunction<? super SessionMapProvider, ? extends SessionMapProvider> creator = (UnaryFunction) SessionMapIdentity.INSTANCE;

        private Factory() {
        }

        public static SessionMapProvider create() {
            return creator.invoke(DefaultSessionMap.INSTANCE);
        }
    }
}
