/*
 * Abstract forwarding ConcurrentMap whose putIfAbsent, remove and both replace variants pass
 * straight to the map returned by RemoteActionCompatParcelizer. Both inherited delegate hooks
 * return that same map, so operations from the base class and the concurrent ones here act on one
 * backing map.
 */
package o;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public abstract class GetPhoneNumberHintIntentRequest<K, V> extends getHostedDomainFilter<K, V> implements ConcurrentMap<K, V> {
    @Override
    protected Object IconCompatParcelizer() {
        return RemoteActionCompatParcelizer();
    }

    @Override
    protected Map write() {
        return RemoteActionCompatParcelizer();
    }

    // The concurrent map that all calls are forwarded to.
    protected abstract ConcurrentMap<K, V> RemoteActionCompatParcelizer();

    protected GetPhoneNumberHintIntentRequest() {
    }

    public V putIfAbsent(K k, V v) {
        return RemoteActionCompatParcelizer().putIfAbsent(k, v);
    }

    public boolean remove(Object key, Object value) {
        return RemoteActionCompatParcelizer().remove(key, value);
    }

    public V replace(K k, V v) {
        return RemoteActionCompatParcelizer().replace(k, v);
    }

    public boolean replace(K k, V oldValue, V newValue) {
        return RemoteActionCompatParcelizer().replace(k, oldValue, newValue);
    }
}
