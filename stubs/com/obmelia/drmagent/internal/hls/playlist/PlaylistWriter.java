// Stand-in for the DRM agent SDK (vendor, native underneath, not served): writes an HLS master playlist from the playlists it is given.
package com.obmelia.drmagent.internal.hls.playlist;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaylistWriter {
    private URL base;
    private int version = 3;
    private final List<String> lines = new ArrayList<>();
    private HlsPlaylist main;

    public void load(URL base, int capacity) {
        this.base = base;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void addPlaylist(HlsPlaylist playlist) {
        lines.add(playlist.tagLine);
    }

    public void setMainPlaylist(HlsPlaylist playlist) {
        this.main = playlist;
    }

    public byte[] toBytes() {
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:").append(version).append('\n');
        for (String line : lines) {
            text.append(line).append('\n');
        }
        if (main != null) {
            text.append(main.tagLine).append('\n').append(main.getUrl()).append('\n');
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
