/*
 * Builds a RemoteMediaClient as a SessionCallback over the given string and listener, using the
 * shared ContextMapper and a scope created from a combined coroutine context.
 */
package o;

import kotlin.coroutines.CoroutineContext;

public final class RemoteMediaClientFactory {
    public static RemoteMediaClient create(String str, SessionListener sessionListener) {
        Mapper mapper = ContextMapper.INSTANCE;
        zzaw dispatchers = zzaw.write;
        return (RemoteMediaClient) new SessionCallback(str, sessionListener, mapper, ScopeFactory.create(zzaw.AudioAttributesCompatParcelizer().plus((CoroutineContext) new MediaCommon(null))));
    }
}
