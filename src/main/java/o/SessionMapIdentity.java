package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns its argument unchanged after the parameter check; this is the default provider
 * transform.
 */
final class SessionMapIdentity extends LambdaBase implements UnaryFunction {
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
