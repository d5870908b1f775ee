// Stand-in for the DRM agent SDK (vendor, native underneath, not served): argument checks.
package com.obmelia.drmagent.utils;

import android.util.Pair;

import com.obmelia.drmagent.DRMScheme;
import com.obmelia.drmagent.PKIType;

import java.io.InputStream;
import java.util.List;

public final class Utils {
    private Utils() {
    }

    /** Throws IllegalArgumentException naming the argument when it is null. */
    public static void DEFENSE(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    /** The runtime activation data must be given and not empty. */
    public static void VALIDATE_RAD(byte[] runtimeActivationData) {
        if (runtimeActivationData == null || runtimeActivationData.length == 0) {
            throw new IllegalArgumentException("runtimeActivationData must not be empty");
        }
    }

    /** Each PKI entry needs its type and data, and at least one DRM scheme must be named. */
    public static void VALIDATE_DRM_DATA(List<Pair<PKIType, InputStream>> pkiInformation, DRMScheme[] drmTechnologies) {
        if (pkiInformation != null) {
            for (Pair<PKIType, InputStream> entry : pkiInformation) {
                if (entry == null || entry.first == null || entry.second == null) {
                    throw new IllegalArgumentException("pkiInformation holds an incomplete entry");
                }
            }
        }
        if (drmTechnologies == null || drmTechnologies.length == 0) {
            throw new IllegalArgumentException("drmTechnologies must name at least one DRM scheme");
        }
    }

    /** The media player must be named. */
    public static void VALIDATE_MEDIA_PLAYER(String mediaPlayer) {
        if (mediaPlayer == null || mediaPlayer.isEmpty()) {
            throw new IllegalArgumentException("mediaPlayer must not be empty");
        }
    }
}
