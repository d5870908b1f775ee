// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the SDK's Base64 (Android's, without line breaks).
package com.obmelia.drmagent.utils;

public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
