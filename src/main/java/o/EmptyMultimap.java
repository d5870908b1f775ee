/*
 * Holds one shared instance, INSTANCE, built by passing signOut.write_3 to the parent constructor;
 * both write and IconCompatParcelizer return the parent's IconCompatParcelizer map.
 */
package o;

import java.util.Collection;
import java.util.Map;

final class EmptyMultimap extends SaveAccountLinkingTokenRequest<Object, Object> {
    static final EmptyMultimap INSTANCE = new EmptyMultimap();

    private EmptyMultimap() {
        super((getServiceId<Object, getConsentPendingIntent<Object>>) (getServiceId) signOut.write_3);
    }

    @Override
    public final getServiceId<Object, Collection<Object>> IconCompatParcelizer() {
        return super.IconCompatParcelizer();
    }

    // Keeps the single instance when deserialized.
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final Map write() {
        return super.IconCompatParcelizer();
    }
}
