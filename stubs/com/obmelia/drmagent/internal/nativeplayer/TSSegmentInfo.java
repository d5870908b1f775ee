// Stand-in for the DRM agent SDK (vendor, native underneath, not served): what the native MP4 layer reports of a transport stream segment.
package com.obmelia.drmagent.internal.nativeplayer;

public final class TSSegmentInfo {
}
