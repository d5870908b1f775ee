/*
 * Captures the generic type List<ICacheRecord> so that Gson can deserialize a JSON array into
 * cache records.
 */
package o;

import com.microsoft.identity.common.java.cache.ICacheRecord;

import java.util.List;

public final class CacheRecordsResult extends com.google.gson.reflect.TypeToken<List<ICacheRecord>> {
}
