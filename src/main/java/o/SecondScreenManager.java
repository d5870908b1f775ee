/*
 * Detects external presentation displays and decides whether playback may continue on them.
 * Construction registers this object with the media router and the display manager and runs a
 * check at once. Each route selection, route unselection, presentation-display change and display
 * add, remove or change re-runs the same check. A check fills a fresh MirrorState from the router
 * and, if needed, from the display manager. It then asks the native layer whether the described
 * screen is allowed. A refusal, or an insecure display, produces a ConnectivityProvider result
 * that is handed to the activity through notifySecondScreen. Otherwise a connected analytics event
 * is reported.
 */
package o;

import com.bt.tve.otg.PlayerActivity;

import com.bt.tve.otg.reporting.Analytics;

import o.ConnectivityProvider;

import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.util.GsonParser;

import java.lang.ref.WeakReference;

public final class SecondScreenManager extends MediaRouter.Callback implements DisplayManager.DisplayListener {
    private static final String TAG = "SecondScreenManager";
    /**
     * Held weakly so this manager does not keep the activity alive. get() returns null once the
     * activity has been collected.
     */
    public WeakReference<PlayerActivity> activityRef;
    private final boolean started;
    /**
     * Both service fields are null-checked before use, and a null value makes the matching check
     * report that nothing was found.
     */
    public DisplayManager displayManager;
    public MediaRouter mediaRouter;

    public SecondScreenManager(PlayerActivity playerActivity) {
        this(playerActivity, (byte) 0);
    }

    private SecondScreenManager(PlayerActivity playerActivity, byte b) {
        this.started = false;
        this.activityRef = new WeakReference<>(playerActivity);
        this.mediaRouter = (MediaRouter) playerActivity.getSystemService("media_router");
        // Route type 2 is live video, so only video routes trigger the route callbacks.
        this.mediaRouter.addCallback(2, this);
        this.displayManager = (DisplayManager) playerActivity.getSystemService("display");
        // A null handler delivers display events on the calling thread's looper.
        this.displayManager.registerDisplayListener(this, null);
        // Checking right away reports a display that is already attached without waiting for an
        // event.
        updateMirroring();
    }

    private void updateMirroring() {
        MirrorState mirrorState = new MirrorState((byte) 0);
        // The or short-circuits: when the router finds a presentation display, the display manager
        // is not queried, so screenInfo then describes only the router's route.
        if (checkMediaRouter(mirrorState) || checkDisplayManager(mirrorState)) {
            StringBuilder sb = new StringBuilder();
            // The native check reads the screen description. When it returns false, it may write
            // an error JSON into sb.
            boolean bttv_external_display_allowed = Jni.bttv_external_display_allowed(mirrorState.screenInfo.toString(), sb);
            if (!bttv_external_display_allowed) {
                if (sb.length() > 0) {
                    mirrorState.result = GsonParser.fromJson(sb.toString(), ConnectivityProvider.class);
                } else {
                    Analytics.reportError("APP_ERROR", "Mirroring not allowed, but no error JSON returned");
                    // With no JSON from the native side, a fallback result with code S026 is built
                    // from the same source and screen text.
                    mirrorState.result = ConnectivityProvider.create("S026", mirrorState.source, mirrorState.screenInfo.toString(), "");
                }
            } else if (mirrorState.insecure) {
                Log.d(TAG, "Not allowing mirroring to insecure display " + ((Object) mirrorState.screenInfo));
                mirrorState.result = ConnectivityProvider.create("VC585", mirrorState.source, mirrorState.screenInfo.toString(), "");
            }
            // A null result means the display is allowed and secure. That case is only tracked in
            // analytics, and the activity is not notified.
            if (mirrorState.result == null) {
                Analytics.trackEvent(AnalyticsEvent.SECOND_SCREEN_CONNECTED, mirrorState.screenInfo.toString());
                return;
            }
            Log.e(TAG, "Notifying of second screen");
            WeakReference<PlayerActivity> reference = this.activityRef;
            // The activity may have been collected, in which case the result is dropped after an
            // error log.
            if (reference != null) {
                PlayerActivity playerActivity = reference.get();
                if (playerActivity != null) {
                    playerActivity.notifySecondScreen(mirrorState.result);
                    return;
                }
            }
            Log.e(TAG, "Failed to find activity to notify");
            return;
        }
        Log.d(TAG, "No screen mirror detected");
    }

    private boolean checkDisplayManager(MirrorState mirrorState) {
        DisplayManager displayManager = this.displayManager;
        if (displayManager == null) {
            Log.d(TAG, "No DisplayManager - activity stopping");
            return false;
        } else if (this.activityRef.get() == null) {
            Log.d(TAG, "No context available to check DisplayManager");
            return mirrorState.found;
        } else {
            try {
                // Only displays in the presentation category are examined.
                Display[] displays = displayManager.getDisplays("android.hardware.display.category.PRESENTATION");
                if (displays.length > 0) {
                    for (Display display : displays) {
                        mirrorState.found = true;
                        // The insecure flag is sticky here, so one insecure display marks the
                        // whole state insecure even if others are secure.
                        if (isInsecureDisplay(display)) {
                            mirrorState.insecure = true;
                        }
                        mirrorState.screenInfo.append("n:").append(display.getName());
                        mirrorState.screenInfo.append(",f:").append(describeFlags(display));
                        appendScreenSize(mirrorState.screenInfo, display);
                    }
                    mirrorState.source = "DisplayManager";
                }
            } catch (Exception e) {
                // Any exception is reported with code VC586. Displays already appended before the
                // failure still count, because found keeps its value.
                ConnectivityProvider.report("VC586", "Screen is possibly being mirrored - error", e.toString(), "");
            }
            return mirrorState.found;
        }
    }

    private boolean checkMediaRouter(MirrorState mirrorState) {
        MediaRouter mediaRouter = this.mediaRouter;
        if (mediaRouter == null) {
            Log.d(TAG, "No MediaRouter - activity stopping");
            return false;
        }
        // Looks only at the currently selected live video route.
        MediaRouter.RouteInfo selectedRoute = mediaRouter.getSelectedRoute(2);
        if (selectedRoute == null) {
            Log.d(TAG, "No route found");
            return mirrorState.found;
        }
        Display presentationDisplay = selectedRoute.getPresentationDisplay();
        if (presentationDisplay != null) {
            mirrorState.found = true;
            // Assigned rather than or-ed, because this path inspects exactly one display.
            mirrorState.insecure = isInsecureDisplay(presentationDisplay);
            mirrorState.screenInfo.append("n:").append(selectedRoute.getName());
            mirrorState.screenInfo.append(",d:").append(selectedRoute.getDescription());
            mirrorState.screenInfo.append(",t:");
            // getDeviceType needs API level N. Older devices get NA in the t: field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int deviceType = selectedRoute.getDeviceType();
                if (deviceType == 0) {
                    mirrorState.screenInfo.append("Unknown");
                } else if (deviceType == 1) {
                    mirrorState.screenInfo.append("TV");
                } else if (deviceType == 2) {
                    mirrorState.screenInfo.append("Speaker");
                } else if (deviceType == 3) {
                    mirrorState.screenInfo.append("Bluetooth");
                } else {
                    // Unrecognised types keep their raw number, for example Unknown:7.
                    mirrorState.screenInfo.append("Unknown:").append(selectedRoute.getDeviceType());
                }
            } else {
                mirrorState.screenInfo.append("NA");
            }
            mirrorState.screenInfo.append(",f:").append(describeFlags(presentationDisplay));
            appendScreenSize(mirrorState.screenInfo, presentationDisplay);
            mirrorState.source = "MediaRouter";
        } else {
            Log.d(TAG, "No PresentationDisplay found");
        }
        return mirrorState.found;
    }

    // A display counts as secure only when it is both PROTECTED and SECURE.
    private static boolean isInsecureDisplay(Display display) {
        // For example, flags 3 (both bits set) give false, while flags 2 (SECURE only) give true
        // because bit 1 is missing.
        return (display.getFlags() & 1) != 1 || (display.getFlags() & 2) != 2;
    }

    /**
     * Joins the names of bits 1, 2, 4, 8 and 16 with a pipe, in that order, and ignores other
     * bits. For example, flags 11 give PROTECTED|SECURE|PRESENTATION, and flags 0 give an empty
     * builder.
     */
    private static StringBuilder describeFlags(Display display) {
        StringBuilder sb = new StringBuilder();
        if ((display.getFlags() & 1) == 1) {
            sb.append("PROTECTED");
        }
        if ((display.getFlags() & 2) == 2) {
            // A separator is added only when an earlier name is present, so the result never
            // starts with a pipe.
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append("SECURE");
        }
        if ((display.getFlags() & 4) == 4) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append("PRIVATE");
        }
        if ((display.getFlags() & 8) == 8) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append("PRESENTATION");
        }
        if ((display.getFlags() & 16) == 16) {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append("ROUND");
        }
        return sb;
    }

    /**
     * Appends the size as width by height, for example ,s:1920x1080, taken from the display's
     * reported metrics.
     */
    private static void appendScreenSize(StringBuilder sb, Display display) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        sb.append(",s:");
        sb.append(displayMetrics.widthPixels);
        sb.append("x");
        sb.append(displayMetrics.heightPixels);
    }

    /**
     * Adding, changing, grouping, ungrouping, volume and removal events on routes do not re-run
     * the check. Only selection, unselection and presentation-display changes do.
     */
    @Override // android.media.MediaRouter.Callback
    public final void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteGrouped(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteGroup routeGroup, int index) {
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteSelected(MediaRouter mediaRouter, int type, MediaRouter.RouteInfo routeInfo) {
        Log.v(TAG, "onRouteSelected: type=" + type + ", info=" + routeInfo);
        updateMirroring();
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteUnselected(MediaRouter mediaRouter, int type, MediaRouter.RouteInfo routeInfo) {
        Log.v(TAG, "onRouteUnselected: type=" + type + ", info=" + routeInfo);
        updateMirroring();
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteUngrouped(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteGroup routeGroup) {
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRouteVolumeChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override // android.media.MediaRouter.Callback
    public final void onRoutePresentationDisplayChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        Log.v(TAG, "onRoutePresentationDisplayChanged: info=" + routeInfo);
        updateMirroring();
    }

    /**
     * Every display event re-runs the full check, so one attached display can be reported or
     * tracked more than once.
     */
    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
        Log.v(TAG, "onDisplayAdded: id=" + displayId);
        updateMirroring();
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
        Log.v(TAG, "onDisplayRemoved: id=" + displayId);
        updateMirroring();
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        Log.v(TAG, "onDisplayChanged: id=" + displayId);
        updateMirroring();
    }

    /**
     * A mutable accumulator that one check pass shares between the router check and the display
     * manager check before updateMirroring reads it.
     */
    public static final class MirrorState {
        boolean found;
        boolean insecure;
        /**
         * Stays null when the display is allowed and secure. A non-null value is what gets sent to
         * the activity.
         */
        ConnectivityProvider result;
        /**
         * Names the check that found the display, either MediaRouter or DisplayManager. It stays
         * null if nothing was found.
         */
        String source;
        final StringBuilder screenInfo = new StringBuilder();

        private MirrorState() {
        }

        MirrorState(byte b) {
            this();
        }

        @Override
        public final String toString() {
            if (this.found) {
                return "MirrorResult{ displaySource='" + this.source + "', screenInfo=" + ((Object) this.screenInfo) + ", insecureDisplayConnected=" + this.insecure + '}';
            }
            return "MirrorResult{ No display detected }";
        }
    }
}
