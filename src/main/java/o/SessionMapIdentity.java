package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its argument unchanged after the parameter check; this is the default provider
 * transform.
 */
final class SessionMapIdentity extends Lambda implements UnaryFunction {
    public static final SessionMapIdentity INSTANCE = new SessionMapIdentity();

    SessionMapIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SessionMapProvider sessionMapProvider = (SessionMapProvider) obj;
        Intrinsics.checkNotNullParameter(sessionMapProvider, "");
        return sessionMapProvider;
    }
}
