/*
 * Java front end to a native library. The constructor rejects a null context, then configures and
 * loads the library. secureDeviceCheck unpacks a native bitmask into result flags, and
 * collectReport and version return native values unchanged. safetyNetCheck builds a
 * SafetyNetChecker on first use and reuses it after that.
 */
package com.obmelia.dasland;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class Dasland {

    /**
     * Compared exactly, case included, with Build.MODEL; a listed model never gets a
     * SafetyNetChecker.
     */
    private final static List<String> unsupportedModels = Arrays.asList("SHIELD Android TV");

    private Context context;
    /**
     * Stays null until safetyNetCheck first creates it; if creation fails it stays null, so the
     * next call tries again.
     */
    private SafetyNetChecker safetyNetChecker;

    public Dasland(Context ctx) {
        this(ctx, true);
    }

    public Dasland(Context ctx, boolean flag) {
        if (ctx == null) {
            throw new NullPointerException("Dasland: Context is null!");
        }

        // configure runs before load; the one-argument constructor passes true, so configure
        // receives false.
        NativeLibrary.configure(!flag);
        NativeLibrary.load();

        context = ctx;
    }

    private native int nativeIsSecureDevice();
    private native byte[] nativeReport();
    private native String nativeVersion();

    public byte[] collectReport() {
        return nativeReport();
    }

    public SecureDeviceCheckResult.SafetyNetStatus safetyNetCheck(String nonce) {
        SecureDeviceCheckResult.SafetyNetStatus status = SecureDeviceCheckResult.SafetyNetStatus.UNKNOWN;

        final boolean isUnsupportedModel = unsupportedModels.contains(Build.MODEL);

        if (safetyNetChecker == null && !isUnsupportedModel) {
            try {
                safetyNetChecker = new SafetyNetChecker(context);
            } catch (SafetyNetChecker.SafetyNetException e) {
                // do nothing
            }
        }

        // Run the check only if a SafetyNetChecker could be created
        if (safetyNetChecker != null) {
            status = safetyNetChecker.check(nonce);
        }

        // Stays UNKNOWN when the model is listed or the checker could not be built.
        return status;
    }

    public SecureDeviceCheckResult secureDeviceCheck() {
        // Only bits 0 to 6 are read: a status of 5 sets bit0 and bit2, and bits from 128 up are
        // ignored.
        int status = nativeIsSecureDevice();

        SecureDeviceCheckResult result = new SecureDeviceCheckResult();

        // Each bit of the native status sets one flag of the result
        if ((status & 1) != 0) {
            result.bit0 = true;
        }
        if ((status & 2) != 0) {
            result.bit1 = true;
        }
        if ((status & 4) != 0) {
            result.bit2 = true;
        }
        if ((status & 8) != 0) {
            result.bit3 = true;
        }
        if ((status & 16) != 0) {
            result.bit4 = true;
        }
        if ((status & 32) != 0) {
            result.bit5 = true;
        }
        if ((status & 64) != 0) {
            result.bit6 = true;
        }

        return result;
    }

    public String version() {
        return nativeVersion();
    }
}
