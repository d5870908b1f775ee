/*
 * Holds navigation options: single-top and restore-state flags, a pop-up target by id, route or
 * object, clear-task and inclusive flags, and four animation resources, plus an enabled flag and
 * an optional Configuration. Equality compares the navigation and animation fields but not enabled
 * or configuration. The hash uses a subset of those same fields, so equal objects still hash
 * equally. toString lists only the flags that are true and, when any animation is not -1, all four
 * animations in hex.
 */
package o;

import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationOptions {
    private int popExitAnim;
    private PopUpDestination<?> popUpTo;
    private String route;
    private boolean restoreState;
    private boolean launchSingleTop;
    private int popUpToId;
    private int popEnterAnim;
    private int enterAnim;
    private Object popUpToRoute;
    private boolean clearTask;
    private int exitAnim;
    private boolean popUpToInclusive;
    private Configuration configuration;
    /**
     * Only enabled and configuration are assigned in this class; every other option keeps its
     * default of false, 0 or null here.
     */
    public final boolean enabled;

    public NavigationOptions(boolean z) {
        enabled = z;
    }

    public NavigationOptions(boolean z, Configuration configuration) {
        this(z);
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Booleans and ints are compared directly, and the three object fields are compared with
        // null-tolerant areEqual; enabled and configuration take no part.
        if (obj != null && (obj instanceof NavigationOptions) && launchSingleTop == ((NavigationOptions) obj).launchSingleTop && restoreState == ((NavigationOptions) obj).restoreState && popUpToId == ((NavigationOptions) obj).popUpToId && Intrinsics.areEqual((Object) route, (Object) ((NavigationOptions) obj).route) && Intrinsics.areEqual(popUpTo, ((NavigationOptions) obj).popUpTo) && Intrinsics.areEqual(popUpToRoute, ((NavigationOptions) obj).popUpToRoute) && clearTask == ((NavigationOptions) obj).clearTask && popUpToInclusive == ((NavigationOptions) obj).popUpToInclusive && enterAnim == ((NavigationOptions) obj).enterAnim && exitAnim == ((NavigationOptions) obj).exitAnim && popEnterAnim == ((NavigationOptions) obj).popEnterAnim && popExitAnim == ((NavigationOptions) obj).popExitAnim) {
            return true;
        }
        return false;
    }

    /**
     * Multiplying by 31^4 after popUpToId skips the three omitted object slots while keeping the
     * 31-step layout; with every field false or 0 the result is 0.
     */
    @Override
    public final int hashCode() {
        // route, popUpTo and popUpToRoute add nothing to the hash (923521 = 31^4)
        return (((((((((launchSingleTop ? 1 : 0) * 31 + (restoreState ? 1 : 0)) * 31 + popUpToId) * 923521 + (clearTask ? 1 : 0)) * 31 + (popUpToInclusive ? 1 : 0)) * 31 + enterAnim) * 31 + exitAnim) * 31 + popEnterAnim) * 31) + popExitAnim;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("(");
        if (launchSingleTop) {
            sb.append("launchSingleTop ");
        }
        if (restoreState) {
            sb.append("restoreState ");
        }
        // The block prints whenever any animation is not -1; with the defaults of 0 it reads
        // anim(enterAnim=0x0 exitAnim=0x0 popEnterAnim=0x0 popExitAnim=0x0).
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            sb.append("anim(");
            sb.append("enterAnim=0x");
            sb.append(Integer.toHexString(enterAnim));
            sb.append(" exitAnim=0x");
            sb.append(Integer.toHexString(exitAnim));
            sb.append(" popEnterAnim=0x");
            sb.append(Integer.toHexString(popEnterAnim));
            sb.append(" popExitAnim=0x");
            sb.append(Integer.toHexString(popExitAnim));
            sb.append(")");
        }
        String sb2 = sb.toString();
        return sb2;
    }
}
