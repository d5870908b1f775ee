// Stand-in for the DRM agent SDK (vendor, native underneath, not served): the agent's record of the app package it runs in.
package com.obmelia.drmagent.internal.utils;

import android.content.Context;

public final class PackageUtils {
    private PackageUtils() {
    }

    public static final class PackageInfo2 {
        public final String packageName;
        public final String storagePath;

        PackageInfo2(String packageName, String storagePath) {
            this.packageName = packageName;
            this.storagePath = storagePath;
        }
    }

    public static PackageInfo2 getPackageInfo(Context context, String storagePath, boolean checkPackage) {
        return new PackageInfo2(context.getPackageName(), storagePath);
    }

    public static String describePackageInfo(PackageInfo2 info) {
        return info.packageName;
    }

    public static void restorePackageInfo(Context context, PackageInfo2 info) {
    }
}
