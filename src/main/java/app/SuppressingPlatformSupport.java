/*
 * Attaches t2 as a suppressed exception of t. It chooses between the inherited fallback and
 * Throwable.addSuppressed by a platform SDK level that is read once by reflection. A known level
 * below 19 goes to the superclass. An unknown level, as on a JVM without android.os.Build, or a
 * level of 19 or higher calls Throwable.addSuppressed directly.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public class SuppressingPlatformSupport extends PlatformSupport {
    @Override
    public final void addSuppressed(final Throwable t, final Throwable t2) {
        Intrinsics.checkNotNullParameter(t, "");
        Intrinsics.checkNotNullParameter(t2, "");
        // For example, SDK 18 takes the superclass path, while SDK 19 or a null level calls
        // Throwable.addSuppressed.
        if (SdkInt.SDK_INT != null && SdkInt.SDK_INT < 19) {
            super.addSuppressed(t, t2);
        }
        else {
            t.addSuppressed(t2);
        }
    }

    // Platform SDK level read by reflection; null when unavailable or not positive
    static final class SdkInt
    {
        public static final java.lang.Integer SDK_INT;
        
        static {
            new SdkInt();
            java.lang.Integer sdk_INT = null;
            try {
                final Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                java.lang.Integer value2;
                if (value instanceof java.lang.Integer) {
                    value2 = (java.lang.Integer)value;
                }
                else {
                    value2 = null;
                }
                sdk_INT = value2;
            }
            catch (final Throwable t) {}
            if (sdk_INT != null && sdk_INT > 0) {
                SDK_INT = sdk_INT;
            }
            else {
                SDK_INT = null;
            }
        }

        private SdkInt() {
        }
    }
}
