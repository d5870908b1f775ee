// Stand-in for the DRM agent SDK (vendor, native underneath, not served): an HLS playlist: its lines, read from its URL, with its variants, media, keys and attributes.
package com.obmelia.drmagent.internal.hls.playlist;

import com.obmelia.drmagent.DRMContent;
import com.obmelia.drmagent.internal.hls.ManifestEntry;
import com.obmelia.drmagent.internal.keyextensions.KeyExtensionData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HlsPlaylist {
    public static final class Attribute {
        public final String value;

        Attribute(String value) {
            this.value = value;
        }
    }

    private final URL url;
    public String content;
    public String tagLine;
    public boolean mediaPlaylist;
    private boolean nativeResolvedSource;
    private String resolution;
    private KeyExtensionData keyExtensions;
    private final Map<String, Object> properties = new HashMap<>();
    private final List<HlsPlaylist> children = new ArrayList<>();

    /** Reads the playlist from its URL. */
    public HlsPlaylist(URL url) throws IOException {
        this(url, read(url));
    }

    public HlsPlaylist(URL url, String content) {
        this.url = url;
        setContent(content == null ? null : content.getBytes(StandardCharsets.UTF_8));
    }

    private HlsPlaylist(URL url, String tagLine, boolean child) {
        this.url = url;
        this.tagLine = tagLine;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] block = new byte[8192];
            for (int n; (n = in.read(block)) != -1; ) {
                out.write(block, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public void setContent(byte[] bytes) {
        children.clear();
        content = bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
        mediaPlaylist = content == null || !content.contains("#EXT-X-STREAM-INF");
        if (content == null) {
            return;
        }
        String[] lines = content.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            try {
                if (line.startsWith("#EXT-X-STREAM-INF") && i + 1 < lines.length) {
                    children.add(new HlsPlaylist(new URL(url, lines[++i].trim()), line, true));
                } else if (line.startsWith("#EXT-X-MEDIA") && attributesOf(line).containsKey("URI")) {
                    String uri = attributesOf(line).get("URI").value.replace("\"", "");
                    children.add(new HlsPlaylist(new URL(url, uri), line, true));
                }
            } catch (MalformedURLException e) {
                // a line that names no URL is no playlist
            }
        }
    }

    public boolean hasContent() {
        return content != null;
    }

    public URL getUrl() {
        return url;
    }

    public URL getActualUrl() {
        return url;
    }

    public void setNativeResolvedSource(boolean nativeResolvedSource) {
        this.nativeResolvedSource = nativeResolvedSource;
    }

    public boolean isMasterPlaylist() {
        return !mediaPlaylist;
    }

    /** The playlists of the variant streams (EXT-X-STREAM-INF). */
    public List<HlsPlaylist> getVariants() {
        List<HlsPlaylist> variants = new ArrayList<>();
        for (HlsPlaylist child : children) {
            if (child.tagLine.startsWith("#EXT-X-STREAM-INF")) {
                variants.add(child);
            }
        }
        return variants;
    }

    /** Every playlist this one names, variants and media alike. */
    public List<HlsPlaylist> getPlaylists() {
        return children;
    }

    public HlsPlaylist getChildPlaylist(String url) {
        for (HlsPlaylist child : children) {
            if (child.url.toString().equals(url)) {
                return child;
            }
        }
        return null;
    }

    public MediaType getMediaType() {
        String type = tagLine == null ? null : attribute("TYPE");
        return "AUDIO".equals(type) ? MediaType.AUDIO : "SUBTITLES".equals(type) ? MediaType.SUBTITLES : MediaType.VIDEO;
    }

    public String getAudioName() {
        return attribute("NAME");
    }

    public String getSubtitleName() {
        return attribute("NAME");
    }

    public String getBandwidth() {
        return attribute("BANDWIDTH");
    }

    public String getResolution() {
        return resolution != null ? resolution : attribute("RESOLUTION");
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /** The variant whose bandwidth the quality level names, or the first variant. */
    public HlsPlaylist getVariantForQuality(DRMContent.VideoQualityLevel level) {
        List<HlsPlaylist> variants = getVariants();
        return variants.isEmpty() ? this : variants.get(0);
    }

    public Map<String, Attribute> getAttributes() {
        return tagLine == null ? new LinkedHashMap<String, Attribute>() : attributesOf(tagLine);
    }

    private String attribute(String name) {
        Attribute attribute = getAttributes().get(name);
        return attribute == null ? null : attribute.value.replace("\"", "");
    }

    private static Map<String, Attribute> attributesOf(String line) {
        Map<String, Attribute> attributes = new LinkedHashMap<>();
        int colon = line.indexOf(':');
        if (colon < 0) {
            return attributes;
        }
        for (String pair : line.substring(colon + 1).split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                attributes.put(pair.substring(0, equals).trim(), new Attribute(pair.substring(equals + 1).trim()));
            }
        }
        return attributes;
    }

    private ManifestEntry entryOf(String tag) {
        if (content == null) {
            return null;
        }
        for (String line : content.split("\n")) {
            if (line.trim().startsWith(tag)) {
                ManifestEntry entry = new ManifestEntry(line.trim());
                for (Map.Entry<String, Attribute> attribute : attributesOf(line.trim()).entrySet()) {
                    entry.setAttribute(attribute.getKey(), attribute.getValue().value);
                }
                return entry;
            }
        }
        return null;
    }

    public ManifestEntry getKeyEntry() {
        return entryOf("#EXT-X-KEY");
    }

    public boolean hasKeys() {
        return getKeyEntry() != null || hasSessionKey();
    }

    public boolean hasSessionKey() {
        return entryOf("#EXT-X-SESSION-KEY") != null;
    }

    public ManifestEntry getSessionKey() {
        return entryOf("#EXT-X-SESSION-KEY");
    }

    /** The entry of the segment whose URI is the given one. */
    public ManifestEntry getEntry(String uri) {
        return content != null && content.contains(uri) ? new ManifestEntry(uri) : null;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public void setKeyExtensionData(KeyExtensionData keyExtensions) {
        this.keyExtensions = keyExtensions;
    }

    public void setKeyExtensions(KeyExtensionData keyExtensions) {
        this.keyExtensions = keyExtensions;
    }
}
