/*
 * Decides from a policy and a MIME type whether image orientation data should be applied. It also
 * reads rotation facts from an ExifInfo.
 */
package app;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class ImageTypes {
    private static final Set<String> supportedMimeTypes;

    static {
        String[] strArr = {"image/jpeg", "image/webp", "image/heic", "image/heif"};
        supportedMimeTypes = ArrayUtil.toSet(strArr);
    }

    public static final boolean shouldApply(OrientationPolicy policy, String str) {
        switch (policy) {
            case RESPECT_PERFORMANCE:
                // Under RESPECT_PERFORMANCE only the four listed types qualify; a null type or any
                // other type, such as image/png, returns false.
                if (str == null || !supportedMimeTypes.contains(str)) {
                    return false;
                }
                return true;
            case IGNORE:
                return false;
            case RESPECT_ALL:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final boolean isRotated(ExifInfo exifInfo) {
        // Any positive rotation counts, while zero or a negative value means not rotated.
        if (exifInfo.rotationDegrees > 0) {
            return true;
        }
        return false;
    }

    public static final boolean isSwapped(ExifInfo exifInfo) {
        // Only quarter turns swap width and height; 180 counts as rotated but not swapped.
        if (exifInfo.rotationDegrees == 90 || exifInfo.rotationDegrees == 270) {
            return true;
        }
        return false;
    }
}
