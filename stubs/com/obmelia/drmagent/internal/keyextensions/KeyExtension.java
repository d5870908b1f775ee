// Stand-in for the DRM agent SDK (vendor, native underneath, not served): an HLS key extension: the key entry it uses, its encryption and seed.
package com.obmelia.drmagent.internal.keyextensions;

import com.obmelia.drmagent.DRMContent;

public final class KeyExtension {
    public KeyEntry entry;
    public String encryptionMethod;
    public KeyExtensionManager.HeadlessType headlessType = KeyExtensionManager.HeadlessType.NONE;
    public byte[] seed;

    /** A key of a playlist's key extensions: its DRM header, and the content opened for it. */
    public static final class KeyEntry {
        public KeyExtensionManager.HeadlessType headlessType = KeyExtensionManager.HeadlessType.NONE;
        public byte[] drmHeader;
        public DRMContent drmContent;
    }

    /** The key information tag of a segment: its extension and counter. */
    public static final class KeyTagInfo {
        public KeyExtension extension;
        public int counter;
    }
}
