/*
 * Static one-line wrappers that each pass their arguments to a single platform or library
 * constructor, method or field, except beginSection and endSection, which are empty.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class PlatformApis {
    /**
     * The queue and comparator are raw types, so element types are not checked at compile time; a
     * null comparator gives natural ordering.
     */
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue<>(comparator);
    }

    public static void endSection() {
        // Intentionally empty.
    }

    /**
     * DelegateLastClassLoader looks in its own dexPath before delegating most lookups to parent,
     * the reverse of the usual parent-first order.
     */
    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /**
     * Uses Context.getSystemService(Class), which returns null when the class is not a supported
     * system service.
     */
    public static Object getSystemService(CastRemoteDisplayLocalService context, Class serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * flags holds Context receiver flags such as RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED; the
     * result is the current sticky Intent that matches filter, or null.
     */
    public static Intent registerReceiver(CastRemoteDisplayLocalService context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static Drawable getForeground(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    /**
     * Only a hint to decoding; it applies to later BitmapFactory decodes that use these options.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void beginSection() {
        // Intentionally empty.
    }

    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean enabled) {
        appBarLayout.setKeyboardNavigationCluster(enabled);
    }
}
