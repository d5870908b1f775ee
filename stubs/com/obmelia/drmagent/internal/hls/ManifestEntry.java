// Stand-in for the DRM agent SDK (vendor, native underneath, not served): an entry of an HLS playlist (a tag line) with its attributes.
package com.obmelia.drmagent.internal.hls;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public final class ManifestEntry {
    private final String id;
    private final Map<String, Object> attributes = new HashMap<>();

    public ManifestEntry(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /** The data that the entry's URI carries inline (a base64 data URI), or null. */
    public byte[] getData() {
        Object uri = attributes.get("URI");
        if (uri == null) {
            return null;
        }
        String text = uri.toString().replace("\"", "");
        int comma = text.indexOf("base64,");
        return comma < 0 ? null : Base64.decode(text.substring(comma + 7), Base64.DEFAULT);
    }
}
