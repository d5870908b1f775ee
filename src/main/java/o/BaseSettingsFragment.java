/*
 * Base for the settings screen fragments. onCreate first runs a reflective check on this
 * fragment's identity hash; it reports a mismatch if one is found, and only then completes
 * creation and records the SETTINGS screen. onCreateView inflates the settings layout once and
 * posts a runnable, which later binds the rows. Static helpers detect mobile data support, open
 * the help page in a custom tab with a web view fallback, and show the customer debug dialog.
 * onClick routes the two settings buttons to their fragments.
 */
package o;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.BaseFragment;
import app.ResourceNames;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.Jni;
import com.bt.tve.otg.util.GsonParser;
import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Encoded table read only by decodeNoArgMethodName; each byte is subtracted from the running
     * character value.
     */
    private static final byte[] NO_ARG_METHOD_NAME_DATA = new byte[]{};
    private static final int NO_ARG_METHOD_NAME_CONSTANT = 35;
    /**
     * Encoded table read only by decodeIntMethodName, with the same subtraction scheme.
     */
    private static final byte[] INT_METHOD_NAME_DATA = new byte[]{};
    private static final int INT_METHOD_NAME_CONSTANT = 210;
    private static final String TAG = "BaseSettingsFragment";

    public enum SettingsScreen {
        PLAYER_SETTINGS,
        DEVICE_MANAGEMENT
    }

    public BaseSettingsFragment() {
    }

    /**
     * Any throwable from the check, whether from lookup, invocation or reporting, skips
     * super.onCreate and is rethrown unchecked, so the fragment fails to create rather than
     * continuing half-initialised.
     */
    @Override
    public void onCreate(Bundle state) {
        try {
            // The identity hash is fetched by reflection and becomes the single int argument of
            // the check method below.
            int identityHash = ((Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable failure;
            // Runtime integrity check: a mismatch between the two returned values is reported before creation goes on
            check: {
                Object[] results;
                try {
                    Object[] checkArgs = {identityHash};
                    // Resolved Method objects are cached in RuntimeLoader.methodCache under fixed
                    // int keys, so the class load and getMethod lookup run only on the first call
                    // and later creations reuse the entry.
                    Object checkMethod = RuntimeLoader.methodCache.get(1476894496);
                    if (checkMethod == null) {
                        int classIndex = 15 - TextUtils.indexOf("", '0', 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> checkClass = (Class<?>) RuntimeLoader.loadClass(classIndex,
                                3141 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (MotionEvent.axisFromString("") + 1));
                        byte nameSeed = (byte) (INT_METHOD_NAME_DATA[6] - 1);
                        Object[] nameHolder = new Object[1];
                        decodeIntMethodName(nameSeed, nameSeed, nameSeed, nameHolder);
                        checkMethod = checkClass.getMethod((String) nameHolder[0], int.class);
                        RuntimeLoader.methodCache.put(1476894496, checkMethod);
                    }
                    // The method is static, since the receiver is null. It returns an array whose
                    // first two elements are int arrays: element 0 is read as the actual value and
                    // element 1 as the expected one.
                    results = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    failure = e;
                    // Leaving the labelled block skips normal creation and falls through to the
                    // unwrap-and-rethrow code after it.
                    break check;
                }
                int expected = ((int[]) results[1])[0];
                int actual = ((int[]) results[0])[0];
                if (actual != expected) {
                    long mismatch;
                    Object reporter;
                    try {
                        // The XOR of the two values goes in the low 32 bits, masked so a negative
                        // result does not sign-extend, and bits 33 and 35 are set above it. For
                        // example, actual 5 and expected 3 give XOR 6, so mismatch is 0xa00000006.
                        mismatch = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                        Object reporterGetter = RuntimeLoader.methodCache.get(-77575167);
                        if (reporterGetter == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            reporterGetter = ((Class<?>) RuntimeLoader.loadClass((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17,
                                    3689 - View.combineMeasuredStates(0, 0),
                                    (char) (TextUtils.indexOf("", '0') + 38502)))
                                    .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                            RuntimeLoader.methodCache.put(-77575167, reporterGetter);
                        }
                        // The reporter comes from a static no-argument getter and serves as the
                        // receiver of the read call below.
                        reporter = ((Method) reporterGetter).invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        failure = e;
                        break check;
                    }
                    // The details list is passed on empty; nothing in this method adds to it.
                    ArrayList<Object> details = new ArrayList<>();
                    try {
                        Object infoGetter = RuntimeLoader.methodCache.get(643205330);
                        if (infoGetter == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> infoClass = (Class<?>) RuntimeLoader.loadClass(9
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    Gravity.getAbsoluteGravity(0, 0) + 1477,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte nameSeed = (byte) (NO_ARG_METHOD_NAME_DATA[6] - 1);
                            Object[] nameHolder = new Object[1];
                            decodeNoArgMethodName(nameSeed, nameSeed, nameSeed, nameHolder);
                            infoGetter = infoClass.getMethod((String) nameHolder[0], (Class<?>[]) null);
                            RuntimeLoader.methodCache.put(643205330, infoGetter);
                        }
                        Object info = ((Method) infoGetter).invoke(null, (Object[]) null);
                        // The argument order matches read(int, long, List, String): a fixed code,
                        // the packed mismatch, the empty list, then the info object.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = info;
                        reportArgs[2] = details;
                        reportArgs[1] = mismatch;
                        reportArgs[0] = -1205122982;
                        Object reportMethod = RuntimeLoader.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class<?>) RuntimeLoader.loadClass(20
                                    - TextUtils.getTrimmedLength(""),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3669,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            RuntimeLoader.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break check;
                    }
                }
                // This is reached when the two values match, or after a mismatch has been reported
                // without error.
                super.onCreate(state);
                ScreenTracker.enterScreen(AppScreen.SETTINGS);
                return;
            }
            // Reflection wraps exceptions from the invoked method in InvocationTargetException, so
            // the cause is thrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave onCreate without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * super.onCreateView is still called, but its return value is ignored. A rootView kept from an
     * earlier call is returned as-is, so the layout is inflated and the runnable posted only once
     * per rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // View.post defers the runnable to a later pass of the UI thread's message queue, after
        // this method has returned the view.
        attachRunnable();
        return this.rootView;
    }

    /** Runs once the settings views are laid out; the settings screen binds its rows here. */
    protected void onViewsCreated() {
    }

    /**
     * This is protected, so a subclass can replace what runs after the view is created.
     */
    protected void attachRunnable() {
        this.rootView.post(new SettingsViewPostRunnable(this));
    }

    // Looks for any network of mobile type; without a ConnectivityManager mobile data is assumed
    static boolean hasMobileData() {
        // Type 0 is ConnectivityManager.TYPE_MOBILE. getNetworkInfo can return null for a network
        // that is no longer known, hence the null check.
        ConnectivityManager cm = (ConnectivityManager) TVEApplication.getInstance().getSystemService("connectivity");
        if (cm != null) {
            Network[] allNetworks = cm.getAllNetworks();
            for (Network network : allNetworks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() == 0) {
                    Log.d(TAG, "Device supports mobile data (proper API)");
                    return true;
                }
            }
            // The second pass, over the deprecated per-type list, runs only when no currently
            // tracked network is mobile.
            NetworkInfo[] infoArray = cm.getAllNetworkInfo();
            for (NetworkInfo info : infoArray) {
                if (info.getType() == 0) {
                    Log.d(TAG, "Device supports mobile data (via deprecated API)");
                    return true;
                }
            }
            Log.d(TAG, "Device doesn't support mobile data");
            return false;
        }
        Log.d(TAG, "Device supports mobile data (defaulting, due to lack of ConnectivityManager)");
        return true;
    }

    /**
     * The view is used only for click instrumentation; handleClick takes no arguments.
     */
    static void onSettingsClick(View view) {
        ViewInstrumentation.onClick(view);
        SettingsClickHandler.handleClick();
    }

    /**
     * The native call fills the builder with JSON that is parsed into HelpUrl, and its mUrl is
     * opened. Only ActivityNotFoundException leads to the in-app WebViewFragment fallback. Errors
     * from parsing or from other exceptions propagate to the caller.
     */
    public static void openHelp(Context context, AppScreen currentScreen) {
        ScreenTracker.enterScreen(currentScreen);
        StringBuilder sb = new StringBuilder();
        Jni.bt_get_user_help_url(sb);
        HelpUrl helpUrlObject = GsonParser.fromJson(sb.toString(), HelpUrl.class);
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabColorSchemeParams.Builder colorBuilder = new CustomTabColorSchemeParams.Builder();
            // The colour is forced fully opaque
            colorBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.settings_help_toolbar));
            builder.setDefaultColorSchemeParams(colorBuilder.build());
            CustomTabsIntent customTabsIntent = builder.build();
            Uri uri = Uri.parse(helpUrlObject.mUrl);
            customTabsIntent.intent.setData(uri);
            ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Settings-Help -- Exception when trying to load custom tabs, falling back to internal web view display", e);
            FragmentNavigator.show(WebViewFragment.newInstance(helpUrlObject.mUrl, "Settings-Help"), true, WebViewFragment.class.getName());
        }
    }

    /**
     * This always returns true after showing the dialog under its class name as the tag and
     * logging the event.
     */
    static boolean showCustomerDebugDialog(FragmentManager host) {
        new CustomerDebugDialog().show(host, CustomerDebugDialog.class.getName());
        ScreenTracker.logEvent("DebugFrag", "Show CustomerDebugDialog");
        return true;
    }

    /**
     * The privacy button opens SettingsDetailFragment. The about button records the PRIVACY screen
     * and opens PrivacyFragment. Any other id is logged as an error and nothing is shown.
     */
    @Override
    public void onClick(View view) {
        ViewInstrumentation.onClick(view);
        NavigationFragment fragment;
        if (view.getId() == R.id.privacy_settings_button) {
            fragment = new SettingsDetailFragment();
        } else if (view.getId() != R.id.about_settings_button) {
            Log.e(TAG, "No handler for click on " + (view != null ? ResourceNames.entryName(view.getContext(), view.getId()) : "null-view"));
            fragment = null;
        } else {
            ScreenTracker.enterScreenWithReason(AppScreen.PRIVACY, "show from click");
            fragment = new PrivacyFragment();
        }
        if (fragment != null) {
            FragmentNavigator.show(fragment, true, fragment.getClass().getName());
        }
    }

    // Decodes a method name from the encoded table
    private static void decodeIntMethodName(int lengthShift, int indexShift, int valueShift, Object[] out) {
        // The output length is 20 - 4*lengthShift, the first character is 73 + 4*valueShift, and
        // reading starts at index 4 - 2*indexShift. Each later character is the previous one minus
        // the next table byte.
        int index = 4 - indexShift * 2;
        byte[] data = INT_METHOD_NAME_DATA;
        int lengthDelta = lengthShift * 4;
        int value = valueShift * 4 + 73;
        byte[] chars = new byte[20 - lengthDelta];
        int last = 19 - lengthDelta;
        int pos = -1;
        if (data == null) {
            int next = index;
            next++;
            pos = -1;
            value = -index + value;
            index = next;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) value;
            if (pos == last) {
                // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) |
                // (byte & 0xff); with hibyte 0 the characters fall in the range 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte step = data[index];
            index++;
            value = -step + value;
        }
    }

    // Decodes a method name from the encoded table
    private static void decodeNoArgMethodName(byte valueShift, short indexShift, short lengthShift, Object[] out) {
        // The scheme mirrors decodeIntMethodName, but here the length is 20 + 4*lengthShift and
        // the first character is 73 - 4*valueShift. The first character is written before the
        // loop.
        int lengthDelta = lengthShift * 4;
        byte[] data = NO_ARG_METHOD_NAME_DATA;
        int index = 4 - indexShift * 2;
        int value = 73 - valueShift * 4;
        byte[] chars = new byte[lengthDelta + 20];
        int last = lengthDelta + 19;
        decode: {
            int step;
            int pos;
            if (data == null) {
                step = last;
                pos = 0;
            } else {
                int current = 0;
                chars[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break decode;
                }
                step = data[index];
            }
            while (true) {
                value += -step;
                index++;
                int current = pos;
                chars[current] = (byte) value;
                pos = current + 1;
                if (current == last) {
                    break;
                }
                step = data[index];
            }
        }
        out[0] = new String(chars, 0);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail. The RuntimeException return type
        // lets callers write throw rethrow(e) so the compiler treats the path as ended.
        throw (T) thrown;
    }
}
