// Stand-in for the DRM agent SDK (vendor, native underneath, not served): one subtitle cue handed to a player's timed text listener.
package com.obmelia.drmagent.subtitles;

public class Subtitle {
}
