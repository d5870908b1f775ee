/*
 * Reports screen changes to one registered NavigationCallbacks, gated by two process-wide
 * switches. instrument attaches a destination listener to a NavController. On each change to a
 * destination whose navigator is "composable", and while compose navigation is enabled, the
 * listener builds a route string and passes it to onDestinationChanged. setUserVisibleHint
 * forwards fragment visibility only while fragment navigation is enabled. The static methods
 * delegate to the Companion instance, which reads and writes the shared static fields, so
 * callbacks and flags can be set before or after instrument runs.
 */
package com.conviva.instrumentation.tracker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.text.StringsKt;

public final class NavigationInstrumentation {
    public static final Companion Companion = new Companion(null);
    /**
     * Both switches start off, so nothing is reported until they are set to true.
     */
    private static AtomicBoolean composeNavigationEnabled = new AtomicBoolean(false);
    private static AtomicBoolean fragmentNavigationEnabled = new AtomicBoolean(false);
    /**
     * One callback for the whole process; setting it again replaces the previous one.
     */
    private static NavigationCallbacks navigationCallbacks;

    public static final void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        Companion.setUserVisibleHint(fragment, isVisibleToUser);
    }

    public static final void setNavigationCallbacks(NavigationCallbacks callbacks) {
        Companion.setNavigationCallbacks(callbacks);
    }

    public static final void setFragmentNavigationEnabled(boolean enabled) {
        Companion.setFragmentNavigationEnabled(enabled);
    }

    public static final void setComposeNavigationEnabled(boolean enabled) {
        Companion.setComposeNavigationEnabled(enabled);
    }

    public static final boolean isFragmentNavigationEnabled() {
        return Companion.isFragmentNavigationEnabled();
    }

    public static final void instrument(Object instance) {
        Companion.instrument(instance);
    }

    public interface NavigationCallbacks {
        void onDestinationChanged(String route);
        void onUserVisibleHint(Object fragment, boolean isVisibleToUser);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor takes an unused marker and delegates to the private one; the
         * Companion field is created with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void setComposeNavigationEnabled(boolean enabled) {
            composeNavigationEnabled.set(enabled);
        }

        public final void setFragmentNavigationEnabled(boolean enabled) {
            fragmentNavigationEnabled.set(enabled);
        }

        public final boolean isFragmentNavigationEnabled() {
            return fragmentNavigationEnabled.get();
        }


        public final void instrument(final Object instance) {
            // Any object that is not a NavController is ignored without error.
            if (instance instanceof NavController) {
                try {
                    NavController navController = (NavController) instance;

                    NavController.OnDestinationChangedListener listener = (controller, destination, arguments) -> {
                        Intrinsics.checkNotNullParameter(controller, "");
                        Intrinsics.checkNotNullParameter(destination, "");
                        // The flag is read on each event, not at registration, so toggling compose
                        // navigation also affects listeners already attached.
                        if (composeNavigationEnabled.get() && Intrinsics.areEqual("composable", (Object) destination.getNavigatorName())) {
                            String route = getRoute(destination, arguments);
                            // A null or empty route produces no callback.
                            if (route != null && route.length() > 0) {
                                NavigationCallbacks callbacks = navigationCallbacks;
                                if (callbacks != null) {
                                    callbacks.onDestinationChanged(route);
                                }
                            }
                        }
                    };
                    Intrinsics.checkNotNullParameter(listener, "");
                    // NavController hands the listener the current destination at once, then every
                    // later change.
                    navController.addOnDestinationChangedListener(listener);
                } catch (Exception e) {
                    // Registration failures are printed and swallowed, so instrument does not
                    // throw to its caller.
                    e.printStackTrace();
                }
            }
        }

        private final String getRoute(NavDestination destination, Bundle arguments) {
            String absoluteRoute = null;
            try {
                // First choice is the reflective route with placeholders filled from the
                // arguments, e.g. "detail/{id}" with id "42" becomes "detail/42".
                absoluteRoute = getAbsoluteRoute(getRouteFromMethod(destination), arguments);
                if (absoluteRoute == null || absoluteRoute.length() == 0) {
                    try {
                        String route = destination.getRoute();
                        // When no route was found, the numeric destination id is used as text,
                        // e.g. 7 becomes "7".
                        absoluteRoute = String.valueOf(destination.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If that fallback throws, the label is used instead; String.valueOf turns
                        // a null label into the text "null".
                        absoluteRoute = String.valueOf(destination.getLabel());
                    }
                }
            } catch (Exception e) {
                // On an outer failure the value reached so far, possibly null, is returned, and
                // the listener drops null.
                e.printStackTrace();
            }
            return absoluteRoute;
        }

        /**
         * Returns the route unchanged when it is null or none of its placeholders has a string
         * argument.
         */
        private final String getAbsoluteRoute(String route, Bundle arguments) {
            try {
                if (route != null) {
                    // Splits on "/" with no limit, so each path segment is checked on its own.
                    for (String part : StringsKt.split((CharSequence) route, new String[]{"/"}, false, 0)) {
                        // check for parameter
                        if (StringsKt.startsWith(part, "{", false) & StringsKt.endsWith(part, "}", false)) {
                            // extract key
                            String keyValue = StringsKt.replace(StringsKt.replace(part, "{", "", false), "}", "", false);
                            // find value
                            String paramValue = (arguments != null) ? arguments.getString(keyValue) : null;
                            // Bundle.getString gives null for a missing key or a non-string value,
                            // which leaves that placeholder as written.
                            if (paramValue != null) {
                                // Replaces every occurrence of the placeholder in the whole route,
                                // not only in this segment.
                                route = StringsKt.replace(route, "{" + keyValue + "}", paramValue, false);
                            }
                        }
                    }
                }
                return route;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return route;
        }

        private final String getRouteFromMethod(Object instance) {
            try {
                if (instance != null) {
                    // getMethod finds public methods only; without a public getRoute it throws
                    // NoSuchMethodException, which is printed, and null is returned.
                    Method method = instance.getClass().getMethod("getRoute");
                    Object result = method.invoke(instance);
                    if (result != null) {
                        return result.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public final void setNavigationCallbacks(NavigationCallbacks navigationCallbacks2) {
            // Null is rejected with an exception, so this cannot be used to clear the current
            // callbacks.
            Intrinsics.checkNotNullParameter(navigationCallbacks2, "");
            navigationCallbacks = navigationCallbacks2;
        }

        public final void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
            // Hints that arrive while disabled or before callbacks are set are dropped, not
            // queued.
            if (fragmentNavigationEnabled.get()) {
                NavigationCallbacks callbacks = navigationCallbacks;
                if (callbacks != null) {
                    callbacks.onUserVisibleHint(fragment, isVisibleToUser);
                }
            }
        }
    }
}
