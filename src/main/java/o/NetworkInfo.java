/*
 * Maps the current window's size classes to a small integer category. getScreenSize reads the
 * window bounds for the current context and converts them to density-independent units. It then
 * asks the size class companion for a class pair. getNetworkType compares the width part of that
 * pair, then the height part, against fixed constants.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import com.bt.tve.otg.TVEApplication;

import android.content.Context;
import android.graphics.Rect;

/**
 * NetworkInfo
 * derives a device category from the current window size classes
 */
public final class NetworkInfo {

    /**
     * Get the device category for the current window size classes.
     *
     * @return 2, 3, 4 or 5 depending on the current window width and height size classes.
     */
    public static int getNetworkType() {
        // The size is recomputed in each branch below, so width and height classes come from
        // separate reads of the window bounds.
        deleteFile screenSize = getScreenSize().AudioAttributesCompatParcelizer;
        if (Intrinsics.areEqual(screenSize,
                deleteFile.RemoteActionCompatParcelizer)) {
            // The first width class compared gives 2, whatever the height.
            return 2;
        } else if (Intrinsics.areEqual(screenSize,
                deleteFile.write)) {
            final FetchedConfigurationBundle subtype = getScreenSize().IconCompatParcelizer;
            if (Intrinsics.areEqual(
                    subtype, FetchedConfigurationBundle.write) ||
                    Intrinsics.areEqual(
                            subtype, FetchedConfigurationBundle.read) ||
                    Intrinsics.areEqual(
                            subtype, FetchedConfigurationBundle.IconCompatParcelizer)) {
                // For the second width class, only the three listed height classes give 3; any
                // other height falls through to the final 2.
                return 3;
            }
        } else if (Intrinsics.areEqual(screenSize,
                deleteFile.AudioAttributesCompatParcelizer)) {
            final FetchedConfigurationBundle subtype = getScreenSize().IconCompatParcelizer;
            if (Intrinsics.areEqual(
                    subtype, FetchedConfigurationBundle.write)) {
                // For the third width class, the height class picks the category: one gives 5 and
                // another gives 4.
                return 5;
            } else if (Intrinsics.areEqual(
                    subtype, FetchedConfigurationBundle.read)) {
                return 4;
            } else if (Intrinsics.areEqual(
                    subtype, FetchedConfigurationBundle.IconCompatParcelizer)) {
                // For this height class the result depends on the device: 5 unless TVEApplication
                // reports a phone.
                if (!TVEApplication.getInstance().isPhone()) {
                    return 5;
                }
                return 3;
            }
        }
        // Every combination not matched above, including unlisted width classes, ends here with 2.
        return 2;

    }

    public static FileStore getScreenSize() {
        getSessionMapFromLegacyTrackerV3.IconCompatParcelizer calculatorCompanion =
                getSessionMapFromLegacyTrackerV3.write_3;
        final getSessionMapFromLegacyTrackerV3 activityLifecycleMonitor =
                getSessionMapFromLegacyTrackerV3.IconCompatParcelizer.read();
        final Context context = TVEApplication.getInstance().getCurrentContext();
        ProcessObserverExternalSyntheticLambda1 activity = activityLifecycleMonitor.write(context);
        // Width and height are pixel measurements taken from the four bounds read from the window
        // metrics.
        int width = new Rect(activity.AudioAttributesCompatParcelizer.IconCompatParcelizer,
                activity.AudioAttributesCompatParcelizer.read,
                activity.AudioAttributesCompatParcelizer.write,
                activity.AudioAttributesCompatParcelizer.AudioAttributesCompatParcelizer).width();
        int height = new Rect(activity.AudioAttributesCompatParcelizer.IconCompatParcelizer,
                activity.AudioAttributesCompatParcelizer.read,
                activity.AudioAttributesCompatParcelizer.write,
                activity.AudioAttributesCompatParcelizer.AudioAttributesCompatParcelizer).height();
        // Density comes from the application context's display metrics, while the bounds come from
        // the current context.
        float density =
                TVEApplication
                        .getInstance()
                        .getContext()
                        .getResources()
                        .getDisplayMetrics().density;
        FileStore.IconCompatParcelizer sizeClassCompanion = FileStore.write;

        // Dividing by density gives density-independent units; for example, 1080 by 2340 pixels at
        // density 2.625 becomes about 411.4 by 891.4.
        return sizeClassCompanion.read(width / density, height / density);
    }

}
