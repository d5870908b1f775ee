// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the manager of subtitles loaded beside a content.
package com.obmelia.drmagent.subtitles;

public interface SideloadedSubtitleManager {
}
