/*
 * Stores string-keyed Java objects through five native calls. Values go in as Java-serialized
 * bytes and come back out through deserialization. Keys are passed as the string's bytes in the
 * platform default charset. put and remove read the previous value before they write, so they can
 * return it; this costs an extra native lookup and a deserialization. containsValue, entrySet,
 * isEmpty, keySet, size and values all throw UnsupportedOperationException. A failed
 * serialization, deserialization or native store is reported as DRMAgentException with IO_ERROR.
 */
package com.obmelia.drmagent.internal;

import com.obmelia.drmagent.DRMAgentException;
import com.obmelia.drmagent.DRMError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import o.KeyValueMap;

public class DRMSecureStoreImpl implements KeyValueMap<String, Object> {
    private native int nativeStoreEntry(byte[] key, byte[] value);
    private native byte[] nativeRetrieveEntry(byte[] key); // returns null if not stored
    private native boolean nativeIsEntryStored(byte[] key);
    private native boolean nativeRemoveEntry(byte[] key);
    private native boolean nativeClearAllEntries();

    private Object putEntry(String key, Object value) {
        AgentHelper.checkNotNull("key", key);
        AgentHelper.checkNotNull("value", value);

        // The previous value is fetched before the native store so it can be returned. Both steps
        // are separate native calls.
        Object prevEntry = containsKey(key) ? get(key) : null;

        // A native status of -1 means the entry was not stored.
        if (nativeStoreEntry(key.getBytes(), serialize(value)) == -1) {
            throw new DRMAgentException("Could not store entry", DRMError.IO_ERROR);
        }

        return prevEntry;
    }

    private static Object deserialize(byte[] buf) {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(buf);
            ObjectInputStream ois = new ObjectInputStream(bis);

            // readObject rebuilds whatever class the bytes encode, and callers receive a plain
            // Object.
            return ois.readObject();
        } catch (Exception e) {
            // Any failure is rethrown as DRMAgentException with IO_ERROR and the original
            // exception as its cause. This includes a corrupt stream and a class that cannot be
            // found.
            throw new DRMAgentException("Could not deserialize object: " + e.getMessage(), DRMError.IO_ERROR, e);
        }
    }

    private static byte[] serialize(Object data) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);

            oos.writeObject(data);
            oos.flush();
            // The object stream is closed before toByteArray so its buffered block data reaches
            // bos. A closed ByteArrayOutputStream can still be read.
            oos.close();

            bos.flush();
            bos.close();

            return bos.toByteArray();
        } catch (Exception e) {
            throw new DRMAgentException("Could not serialize object: " + e.getMessage(), DRMError.IO_ERROR, e);
        }
    }

    @Override
    public void clear() {
        // The native result is ignored, so a clear that fails is not reported.
        nativeClearAllEntries();
    }

    @Override
    public boolean containsKey(Object key) {
        AgentHelper.checkNotNull("key", key);
        
        // A key that is not a String throws ClassCastException here. Lookups match only when the
        // key string yields the same bytes as it did at store time.
        return nativeIsEntryStored(((String) key).getBytes());
    }

    @Override
    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException("Not supported by API");
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        throw new UnsupportedOperationException("Not supported by API");
    }

    @Override
    public Object get(Object key) {
        AgentHelper.checkNotNull("key", key);

        byte[] serialized = nativeRetrieveEntry(((String) key).getBytes());
        // putEntry rejects null values, so null here always means the key is absent.
        return serialized == null ? null : deserialize(serialized);
    }

    @Override
    public boolean isEmpty() {
        throw new UnsupportedOperationException("Not supported by API");
    }

    @Override
    public Set<String> keySet() {
        throw new UnsupportedOperationException("Not supported by API");
    }

    @Override
    public Object put(String key, Object value) {
        return putEntry(key, value);
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> otherMap) {
        for (Entry<? extends String, ? extends Object> e : otherMap.entrySet()) {
            // Entries are stored one by one; a null, unserializable or unstored entry stops the loop
            // and leaves earlier entries stored.
            putEntry(e.getKey(), e.getValue());
        } // end for each entry in otherMap
    }

    @Override
    public Object remove(Object key) {
        AgentHelper.checkNotNull("key", key);

        // The previous value is read first so it can be returned.
        Object prevEntry = containsKey(key) ? get(key) : null;

        // The native result is ignored; callers learn only whether a value existed beforehand.
        nativeRemoveEntry(((String) key).getBytes());

        return prevEntry;
    }

    @Override
    public int size() {
        throw new UnsupportedOperationException("Not supported by API");
    }

    @Override
    public Collection<Object> values() {
        throw new UnsupportedOperationException("Not supported by API");
    }
}
