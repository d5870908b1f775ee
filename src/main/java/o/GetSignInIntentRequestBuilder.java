/*
 * Abstract base that passes its map of value collections straight to getRequestJson.
 */
package o;

import java.util.Collection;
import java.util.Map;

abstract class GetSignInIntentRequestBuilder<K, V> extends getRequestJson<K, V> {
    GetSignInIntentRequestBuilder(Map<K, Collection<V>> map) {
        super(map);
    }
}
