// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the key entries that a playlist's key extensions carry.
package com.obmelia.drmagent.internal.keyextensions;

import java.util.HashMap;
import java.util.Map;

public final class KeyExtensionData {
    private Map<String, KeyExtension.KeyEntry> entries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public void setEntries(Map entries) {
        this.entries = entries;
    }

    public boolean hasKeyEntries() {
        return !entries.isEmpty();
    }

    public Map<String, KeyExtension.KeyEntry> getKeyEntries() {
        return entries;
    }
}
