// Stand-in for the Google Cast framework (not served): the shared Cast context, built from the OptionsProvider that the manifest names; its
// discovery finds the receiver stand-in (stubs/receiver) through the media router, and selecting that route starts a session.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import receiver.ReceiverStandIn;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new CopyOnWriteArrayList<>();

    final Context context;
    /** Kept: the media router holds its callbacks only while the router object lives */
    private final MediaRouter router;

    private CastContext(Context context, CastOptions castOptions) {
        this.context = context;
        this.castOptions = castOptions;
        router = MediaRouter.getInstance(context);
        // Discovery here finds only the ReceiverStandIn provider added to the media router, while
        // the Cast framework discovers real Cast devices through Google Play services.
        router.addProvider(new ReceiverStandIn(context));
        MediaRouteSelector selector = new MediaRouteSelector.Builder()
                .addControlCategory(CastButtonFactory.CATEGORY_CAST + "/" + castOptions.getReceiverApplicationId()).build();
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                sessionManager.onRouteSelected(route);
            }

            @Override
            public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
                sessionManager.onRouteUnselected(route);
            }
        }, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new instance replaces the shared one whenever the application context differs, whereas
        // the Cast framework builds a single instance for the process.
        if (sharedInstance == null || sharedInstance.context != app) { // one per application
            OptionsProvider provider = optionsProvider(app);
            sharedInstance = new CastContext(app, provider.getCastOptions(app));
        }
        return sharedInstance;
    }

    /** The shared instance once getSharedInstance(Context) built it, else null. */
    public static synchronized CastContext getSharedInstance() {
        return sharedInstance;
    }

    private static OptionsProvider optionsProvider(Context context) {
        String className = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                className = metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to read the application's meta-data", e);
        }
        if (className == null) {
            throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
        }
        try {
            return (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to create the OptionsProvider " + className, e);
        }
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * Listeners are only collected: nothing here calls onCastStateChanged, while the Cast
     * framework notifies them whenever the Cast state changes.
     */
    public void addCastStateListener(CastStateListener listener) {
        if (listener != null && !castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
