/*
 * Shared empty instance of setTokenType, built on signOut.EMPTY with size 0. Both map views return
 * the parent's IconCompatParcelizer result, and readResolve swaps in the shared instance after
 * deserialization.
 */
package o;

import java.util.Collection;
import java.util.Map;

final class GetSignInIntentRequest extends setTokenType<Object, Object> {
    static final GetSignInIntentRequest read = new GetSignInIntentRequest();

    @Override
    public final Map write() {
        return super.IconCompatParcelizer();
    }

    @Override
    public final getServiceId<Object, Collection<Object>> IconCompatParcelizer() {
        return super.IconCompatParcelizer();
    }

    private GetSignInIntentRequest() {
        super((getServiceId<Object, getScopes<Object>>) (getServiceId) signOut.EMPTY, 0, null);
    }

    // Keeps the singleton unique across serialization.
    private Object readResolve() {
        return read;
    }
}
