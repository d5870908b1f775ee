/*
 * Receives notification actions in a short-lived activity, picks the screen that should handle
 * each one, and forwards the original action and extras to that screen before finishing itself.
 * attachBaseContext, onCreate, onResume and onPause first make reflective calls whose class and
 * method names come from decodeString, decodeChars and the decodeTableA/B/C helpers. Each resolved
 * Method is cached in ReflectionCache.methods under an int id, so only the first call pays for the
 * lookup. onCreate then checks the intent and routes it, and openDownloadItem chooses the main,
 * offline or startup screen once an item lookup succeeds. The static flowCounter and
 * decoderCounter fields are read and written by nearly every method, including lambdas posted to
 * the main looper.
 */
package o;

import com.bt.tve.otg.R;
import kotlin.Unit;
import app.DownloadItem;
import com.bt.tve.otg.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bt.tve.otg.OfflineActivity;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.login.FunctionObserver;
import com.bt.tve.otg.util.ConnectivityUtils;

import app.PermissionHelper;
import app.PermissionListener;

import core.SessionState;

import common.StringDecodeState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NotificationHandlerActivity extends BaseActivity {
    /**
     * Selects the byteInput branch of decodeChars. It is tested before useCharInput, so while both
     * are true, as initDecoderKeys sets them, the byte branch returns first and the char branch is
     * not reached.
     */
    private static boolean useByteInput;
    /**
     * Source table for decodeString. Characters after the first are read from it backwards
     * starting at state.position, and it also supplies the length byte when the length helper
     * reports -1; when it is null, encodedShorts is read instead.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as the third argument of the reflected call that produces decodeString's first
     * character.
     */
    private static int appendKey;
    /**
     * Lookup table for decodeChars. Each entry is first passed through a reflected
     * int-to-Character mapping, and the input values then index that mapped copy.
     */
    private static char[] charTable;
    /**
     * Passed with lengthKey to the reflected length helper in decodeString, and, after an XOR with
     * the long constant, added to a length read from the tables.
     */
    private static int decodeSeedA;
    /**
     * Passed with start to the same helper to find the index of the length byte, and, after the
     * XOR, added to the start position of the backwards read.
     */
    private static int decodeSeedB;
    /**
     * Alternative source table for decodeString, read with the same positions as encodedBytes but
     * kept to 16 bits, and used whenever encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Passed to a reflected int method in decodeChars whose result is subtracted from every output
     * character.
     */
    private static int charOffsetKey;
    /**
     * Selects the charInput branch of decodeChars when useByteInput is false.
     */
    private static boolean useCharInput;
    /**
     * Delta table for decodeTableC, which subtracts one entry from the running value for each
     * output byte after the first.
     */
    private static final byte[] nameTableC = {};
    private static final int nameTableCSeed;
    /**
     * Decoder counters kept in 0..127 by % 128; each update adds a constant to the other counter,
     * and the parity of the sum picks between paired branches in decodeChars and decodeString.
     */
    private static int decoderCounterA;
    private static int decoderCounterB;
    /**
     * Delta table for decodeTableB; entries are added to the running byte value, and each
     * decodeTableB call site forms all three of its arguments from nameTableB[6] + 1.
     */
    private static final byte[] nameTableB;
    private static final int nameTableBSeed;
    /**
     * Delta table for decodeTableA; the call sites also read elements 17, 21, 24, 28 and 31 of it
     * to form their arguments.
     */
    private static final byte[] nameTableA;
    private static final int nameTableASeed;
    /**
     * Flow counters shared by the lifecycle, routing and dispatch code. Each update stores a small
     * constant plus the other counter, modulo 128, and the parity of the sum chooses between
     * paired branches.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Single instance built in the static block; its methods are static, so callers also reach
     * them through the class name.
     */
    public static final NotificationHandlerActivity.Companion Companion;
    /**
     * Log tag read by this class directly and by the Companion through getTag.
     */
    private static final String TAG;

    static {
        nameTableCSeed = 87;
        decoderCounterA = 0;
        decoderCounterB = 1;
        nameTableB = new byte[]{};
        nameTableBSeed = 141;
        nameTableA = new byte[]{};
        nameTableASeed = 76;
        flowCounterA = 0;
        flowCounterB = 1;
        // initDecoderKeys has to run here, before any instance method or dispatch can call
        // decodeString or decodeChars, because both read the tables and keys it assigns.
        initDecoderKeys();
        Companion = new NotificationHandlerActivity.Companion((byte) 0);
        TAG = "NotificationHandlerActivity";
        // On class load flowCounterB is still 1, so flow is 4, flowCounterA becomes 4, and the
        // even parity skips the branch below.
        int flow = flowCounterB + 3;
        flowCounterA = flow % 128;
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Runs the pause handling for one key combination and opens the startup screen for the other.
    public static Object dispatch(Object[] args, int keyA, int keyB, int keyC) {
        try {
            int maskA = ~(~keyA | keyB);
            int notC = ~keyC;
            int notB = ~keyB;
            int maskB = ~(notC | keyA);
            Object result;
            // The sum tested here is a bitwise-arithmetic form of keyA + keyB. Evaluated one bit
            // position at a time, every combination of the three inputs gives the number of set
            // bits among keyA and keyB, so keyC never changes the outcome. onPause passes
            // 1068216265 and -1068216265, whose sum 0 takes the pause branch; access$3700 passes
            // 9414083 and -9414082, whose sum 1 opens the startup screen.
            if (keyA * 595 + keyB * -1187 + (~(notC | keyB) | maskA) * -1188 + (~(keyC | notB) | maskA | maskB) * 594
                    + (~(keyA | notB) | ~(notB | notC) | maskB) * 594 != 1) {
                // args[0] is the activity. Callers wrap it in a one-element array so that this
                // static method can reach superOnPause and getBaseContext on it.
                NotificationHandlerActivity activity = (NotificationHandlerActivity) args[0];
                int zero = 2 % 2;
                Context baseContext = activity.getBaseContext();
                result = null;
                // Without a base context, a Context is taken from a static no-argument method
                // whose class name and method name are produced by two decodeString calls; the
                // parameters differ only by small offsets from platform calls.
                if (baseContext == null) {
                    int flow = flowCounterA + 3;
                    flowCounterB = flow % 128;
                    int flowParity = flow % 2;
                    int seed = 2095546467 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    short shift = (short) (TextUtils.indexOf("", "", 0) + 22);
                    byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int offset = ExpandableListView.getPackedPositionChild(0L) - 60;
                    int start = 1471586067 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] decodedName;
                    Object[] decodedNameAlias = decodedName = new Object[1];
                    decodeString(seed, shift, mask, offset, start, decodedName);
                    // Class.forName and getMethod throw for a name that does not resolve, and the
                    // outer catch passes that exception on unchanged.
                    Class<?> decodedClass = Class.forName((String) decodedNameAlias[0]);
                    int seed2 = (ViewConfiguration.getScrollBarSize() >> 8) + 2095546469;
                    short shift2 = (short) (-87 - TextUtils.indexOf("", ""));
                    byte mask2 = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset2 = -60 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int start2 = 1471586093 - TextUtils.indexOf("", '0');
                    Object[] methodName;
                    Object[] methodNameAlias = methodName = new Object[1];
                    decodeString(seed2, shift2, mask2, offset2, start2, methodName);
                    baseContext = (Context) decodedClass.getMethod((String) methodNameAlias[0]).invoke(null, null);
                    int flow2 = flowCounterB + 115;
                    flowCounterA = flow2 % 128;
                    int flowParity2 = flow2 % 2;
                }
                // Both the base context and the fallback are reduced to the application context,
                // so the reflected call below receives the application-wide context rather than
                // the activity.
                if (baseContext != null) {
                    baseContext = baseContext.getApplicationContext();
                }
                if (baseContext != null) {
                    int flow = flowCounterB + 123;
                    flowCounterA = flow % 128;
                    int flowParity = flow % 2;
                    try {
                        // Method id -77575167 caches a no-argument static getter. On the first
                        // call its class is loaded through ReflectionCache.loadClass and the
                        // Method is stored under the id, so later calls in any lifecycle method
                        // reuse it. Its result is the receiver of the next call.
                        Object getter = ReflectionCache.methods.get(-77575167);
                        if (getter == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int nameLength = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 3690;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            getter = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38500)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, getter);
                        }
                        Object instance = ((Method) getter).invoke(null, null);
                        Object[] callArgs = {baseContext};
                        // Id 588291861 caches a method taking one Context; it is invoked on the
                        // getter's result with the application context.
                        Object method = ReflectionCache.methods.get(588291861);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 3669,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("AudioAttributesCompatParcelizer", Context.class);
                            ReflectionCache.methods.put(588291861, method);
                        }
                        ((Method) method).invoke(instance, callArgs);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause, when present, is rethrown to
                        // surface the original exception instead of the wrapper.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // super.onPause runs only after the reflected call returns; an exception from that
                // call leaves through sneakyThrow before it is reached.
                activity.superOnPause();
            } else {
                // The startup branch returns null from openStartupAndFinish when its even-parity
                // path completes.
                result = openStartupAndFinish(args);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged, checked or not; the throw keyword only
            // tells the compiler that this statement ends the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds and posts the launch for a download item found from a notification. With the app
     * running, a connection and a ready session it opens the main or offline screen; otherwise it
     * cancels all of the app's notifications and opens the startup screen. Either intent ends with
     * CLEAR_TOP as its only flag, the original action, the notification id and the item as a
     * Parcelable extra. DownloadLookupCallback calls it when a lookup succeeds.
     */
    public static final void openDownloadItem(NotificationHandlerActivity activity, DownloadItem item, int notificationId,
            Intent intent) {
        try {
            int zero = 2 % 2;
            String tag = TAG;
            // The item is appended through its toString, so the log line shows whatever
            // DownloadItem prints for itself.
            com.bt.tv.common.reporting.Log.d(tag,
                    new StringBuilder("Received intent for notification ").append(notificationId).append(" and item ")
                    .append(item).toString());
            Intent launchIntent;
            buildIntent: {
                // When the application is not running, control skips the main/offline branch and
                // reaches the startup code after it.
                if (TVEApplication.getInstance().isRunning) {
                    int flow = flowCounterA + 89;
                    flowCounterB = flow % 128;
                    if (flow % 2 == 0) {
                        ConnectivityUtils.isConnected();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The connection is tested again when the target class is chosen, so a
                    // connection lost between the two calls sends the user to OfflineActivity
                    // instead of MainActivity.
                    if (ConnectivityUtils.isConnected()
                            && !!SessionState.isReady()) {
                        com.bt.tv.common.reporting.Log.d(tag, "Launching main/offline activity for intent");
                        // A current activity that is not already finishing is finished first, so
                        // the new screen does not open on top of it.
                        Activity current = TVEApplication.getInstance().getCurrentActivity();
                        if (current != null) {
                            int flow2 = flowCounterA + 65;
                            flowCounterB = flow2 % 128;
                            int flowParity2 = flow2 % 2;
                            if (!current.isFinishing()) {
                                int flow3 = flowCounterA + 75;
                                flowCounterB = flow3 % 128;
                                int flowParity3 = flow3 % 2;
                                current.finish();
                            }
                        }
                        Class targetClass;
                        if (ConnectivityUtils.isConnected()) {
                            int flow2 = flowCounterA + 5;
                            flowCounterB = flow2 % 128;
                            if (flow2 % 2 == 0) {
                                targetClass = com.bt.tve.otg.MainActivity.class;
                                int trap = 9 / 0;
                            } else {
                                targetClass = com.bt.tve.otg.MainActivity.class;
                            }
                        } else {
                            targetClass = OfflineActivity.class;
                        }
                        // TVEApplication.dispatch is called with the application and a key built
                        // from the target SDK version; when it returns an OfflineActivity,
                        // OfflineActivity overrides the class chosen above.
                        Class resolvedClass = (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                                -1991544025, 1991544027,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion
                                + 602960815) instanceof OfflineActivity ? OfflineActivity.class : targetClass;
                        launchIntent = new Intent((Context) activity, resolvedClass);
                        // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP; it is added to the
                        // incoming intent rather than to launchIntent.
                        intent.addFlags(536870912);
                        break buildIntent;
                    }
                    int flow2 = flowCounterA + 1;
                    flowCounterB = flow2 % 128;
                    int flowParity2 = flow2 % 2;
                }
                // Reached when the app is not running, or when there is no connection or no ready
                // session.
                com.bt.tv.common.reporting.Log.d(tag, "Launching startup activity for intent");
                DownloadNotificationManager notifications = DownloadNotificationManager.getInstance();
                Context context = (Context) activity;
                Intrinsics.checkNotNull(context, "");
                // cancelAll removes every notification this app has posted, the tapped one
                // included, before the startup screen opens.
                NotificationManagerCompat.from(context).cancelAll();
                StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                // The Companion field is read but not used; createIntent is static and only needs
                // the context.
                launchIntent = StartupActivity.Companion.createIntent(context);
            }
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. setFlags replaces any flags already on
            // launchIntent rather than adding to them.
            launchIntent.setFlags(67108864);
            launchIntent.setAction(intent.getAction());
            launchIntent.putExtra("com.bt.tve.otg.param.notification_id", notificationId);
            // The item is stored as a Parcelable extra, so the cast fails with ClassCastException
            // if DownloadItem does not implement Parcelable.
            launchIntent.putExtra("extra_download_current_item", (Parcelable) item);
            Intent postedIntent = launchIntent;
            // The launch is posted to the main looper, so startActivity and finish run after the
            // current callback returns. postedIntent is an effectively final copy that the lambda
            // can capture.
            new Handler(Looper.getMainLooper()).post(() -> {
                Intent target = postedIntent;
                int postZero = 2 % 2;
                int postStep = flowCounterA + 5;
                flowCounterB = postStep % 128;
                int postParity = postStep % 2;
                // The null checks stand for the non-null contracts of the captured values and
                // throw at once if either is null.
                Intrinsics.checkNotNull(activity, "");
                Intrinsics.checkNotNull(target, "");
                if (postParity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // A null target falls back to a fresh startup intent, so the handler still leaves
                // through some screen.
                if (target == null) {
                    int postStep2 = flowCounterB + 85;
                    flowCounterA = postStep2 % 128;
                    int postParity2 = postStep2 % 2;
                    StartupActivity.Companion postCompanion = StartupActivity.emptyWrite;
                    target = StartupActivity.Companion.createIntent((Context) activity);
                    int postStep3 = flowCounterA + 109;
                    flowCounterB = postStep3 % 128;
                    int postParity3 = postStep3 % 2;
                }
                // The handler finishes right after starting the target, so it does not stay on the
                // back stack.
                activity.startActivity(target);
                activity.finish();
            });
            int flow = flowCounterB + 51;
            flowCounterA = flow % 128;
            int flowParity = flow % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns TAG while advancing both flow counters; the Companion's permission logging gets its
     * tag through this method.
     */
    public static final String getTag() {
        int zero = 2 % 2;
        int step = flowCounterA + 17;
        int reduced = step % 128;
        flowCounterB = reduced;
        if (step % 2 == 0) {
            throw null;
        }
        String tag = TAG;
        reduced += 17;
        flowCounterA = reduced % 128;
        int parity = reduced % 2;
        return tag;
    }

    /**
     * Runs a reflective registration call and a comparison that reports mismatches, then calls
     * super.onCreate and routes the intent. A missing intent, a launch from recents or an unknown
     * action ends routing early. The three actions matched together post a launch to the main or
     * startup screen, stall_download stalls the current download, and an item key starts an
     * asynchronous lookup. When no item key is present the startup screen is opened, whichever
     * branch ran before.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            int charKey = 126 - TextUtils.lastIndexOf("", '0', 0);
            byte[] encoded = {};
            Object[] decoded = new Object[1];
            Unit session = null;
            decodeChars(charKey, null, encoded, null, decoded);
            // decodeChars yields the name of a class, and decodeString yields the name of a
            // declared static method on it that returns an int.
            Class<?> decodedClass = Class.forName((String) decoded[0]);
            int seed = 2095546479 - TextUtils.getOffsetAfter("", 0);
            short shift = (short) ((android.os.Process.myPid() >> 22) - 106);
            byte mask = (byte) Drawable.resolveOpacity(0, 0);
            int offset = TextUtils.getTrimmedLength("") - 61;
            float length = PointF.length(0.0F, 0.0F);
            int start = 1471586063 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] methodName;
            Object[] methodNameAlias = methodName = new Object[1];
            decodeString(seed, shift, mask, offset, start, methodName);
            // % 100000 keeps the last five decimal digits with the sign of the original value. For
            // example 1234599500 gives 99500, which skips the registration call, while any
            // negative value gives zero or less, which runs it.
            int checkValue = ((java.lang.Integer) decodedClass.getDeclaredMethod((String) methodNameAlias[0]).invoke(null))
                    .intValue() % 100000;
            Throwable failure;
            checks: {
                // Values outside 99000..99999 run the registration call below.
                if (checkValue < 99000 || checkValue > 99999) {
                    // The same base-context fallback as in dispatch: a decoded class and static
                    // method supply a Context when getBaseContext returns null.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int seed2 = TextUtils.getCapsMode("", 0, 0) + 2095546467;
                        short shift2 = (short) (22 - View.resolveSize(0, 0));
                        byte mask2 = (byte) (android.os.Process.myTid() >> 22);
                        float minVolume = AudioTrack.getMinVolume();
                        int offset2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 61;
                        int start2 = (ViewConfiguration.getEdgeSlop() >> 16) + 1471586068;
                        Object[] contextClassName = new Object[1];
                        decodeString(seed2, shift2, mask2, offset2, start2, contextClassName);
                        Class<?> contextClass = Class.forName((String) contextClassName[0]);
                        int seed3 = TextUtils.indexOf("", '0', 0) + 2095546470;
                        short shift3 = (short) (-87 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte mask3 = (byte) (android.os.Process.myTid() >> 22);
                        int offset3 = ExpandableListView.getPackedPositionGroup(0L) - 61;
                        int start3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1471586094;
                        Object[] contextMethodName = new Object[1];
                        decodeString(seed3, shift3, mask3, offset3, start3, contextMethodName);
                        baseContext = (Context) contextClass.getMethod((String) contextMethodName[0]).invoke(null, null);
                    }
                    // The call below always receives the application context rather than the
                    // activity itself.
                    if (baseContext != null) {
                        int flow = flowCounterA + 107;
                        flowCounterB = flow % 128;
                        int flowParity = flow % 2;
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        Object instance;
                        try {
                            // The cached getter id -77575167 is shared with dispatch, onResume and
                            // attachBaseContext, and its result is the receiver of the
                            // registration call.
                            Object getter = ReflectionCache.methods.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.loadClass(18
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        View.combineMeasuredStates(0, 0) + 3689,
                                        (char) (AndroidCharacter.getMirror('0') + 38453)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, getter);
                            }
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                        // Six strings are produced for the registration call, five by decodeChars
                        // calls that differ only in key and one by decodeString.
                        int keyA = 127 - Color.red(0);
                        byte[] encodedA = {};
                        Object[] outA = new Object[1];
                        decodeChars(keyA, null, encodedA, null, outA);
                        String textA = (String) outA[0];
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int keyB = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        byte[] encodedB = {};
                        Object[] outB = new Object[1];
                        decodeChars(keyB, null, encodedB, null, outB);
                        String textB = (String) outB[0];
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int seedC = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 2095546469;
                        short shiftC = (short) (View.resolveSizeAndState(0, 0, 0) + 90);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte maskC = (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        int offsetC = -61 - TextUtils.indexOf("", "", 0, 0);
                        int startC = 1471586112 - Color.alpha(0);
                        Object[] outC = new Object[1];
                        decodeString(seedC, shiftC, maskC, offsetC, startC, outC);
                        String textC = (String) outC[0];
                        int keyD = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                        byte[] encodedD = {};
                        Object[] outD = new Object[1];
                        decodeChars(keyD, null, encodedD, null, outD);
                        String textD = (String) outD[0];
                        int keyE = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte[] encodedE = {};
                        Object[] outE = new Object[1];
                        decodeChars(keyE, null, encodedE, null, outE);
                        String textE = (String) outE[0];
                        int keyF = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte[] encodedF = {};
                        Object[] outF = new Object[1];
                        decodeChars(keyF, null, encodedF, null, outF);
                        String textF = (String) outF[0];
                        try {
                            // The array matches the eight-parameter signature looked up below: the
                            // application context, four strings, true, then two more strings. true
                            // is autoboxed to Boolean, and Method.invoke unboxes it for the
                            // boolean parameter.
                            Object[] callArgs = new Object[8];
                            callArgs[7] = textF;
                            callArgs[6] = textE;
                            callArgs[5] = true;
                            callArgs[4] = textD;
                            callArgs[3] = textC;
                            callArgs[2] = textB;
                            callArgs[1] = textA;
                            callArgs[0] = baseContext;
                            // Id -1532937349 caches the eight-parameter method; attachBaseContext
                            // looks up the same id with the same signature, so whichever runs
                            // first stores it.
                            Object method = ReflectionCache.methods.get(-1532937349);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 20, 3669 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) (48 - AndroidCharacter.getMirror('0'))))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, method);
                            }
                            ((Method) method).invoke(instance, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                    }
                }
                // From here the code runs whatever checkValue was. A decoded class and method turn
                // this activity into an int code that feeds the comparison below.
                int seedD = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2095546476;
                short shiftD = (short) (36 - TextUtils.indexOf("", '0', 0, 0));
                byte maskD = (byte) TextUtils.getOffsetBefore("", 0);
                int offsetD = -61 - View.combineMeasuredStates(0, 0);
                int startD = 1471586176 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] helperClassName;
                Object[] helperClassNameAlias = helperClassName = new Object[1];
                decodeString(seedD, shiftD, maskD, offsetD, startD, helperClassName);
                Class<?> helperClass = Class.forName((String) helperClassNameAlias[0]);
                int keyG = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                byte[] encodedG = {};
                Object[] helperMethodName = new Object[1];
                decodeChars(keyG, null, encodedG, null, helperMethodName);
                // The method takes one Object and is invoked statically with this; its Integer
                // result is unboxed.
                int objectCode = ((java.lang.Integer) helperClass.getMethod((String) helperMethodName[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] pair;
                try {
                    Object[] callArgs = {objectCode};
                    // Id 1476894496 caches a static int-argument method that returns an Object[]
                    // whose first two elements are int arrays; its name comes from decodeTableA on
                    // first use.
                    Object method = ReflectionCache.methods.get(1476894496);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                - 32, 3140 - TextUtils.getCapsMode("", 0, 0), (char) (Color.rgb(0, 0, 0) + 16777216));
                        byte[] table = nameTableA;
                        byte first = (byte) table[31];
                        byte second = (byte) table[21];
                        byte third = (byte) table[17];
                        Object[] nameOut = new Object[1];
                        decodeTableA(first, second, third, nameOut);
                        method = helper.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(1476894496, method);
                    }
                    pair = (Object[]) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break checks;
                }
                // Element 1 holds the expected value and element 0 the actual one, and only the
                // first entry of each array is compared.
                int expected = ((int[]) pair[1])[0];
                int actual = ((int[]) pair[0])[0];
                if (actual != expected) {
                    // The int XOR is sign-extended to long, so & 0xffffffffL keeps only its low 32
                    // bits before the tag bits 33 and 35 are ORed in. For actual 6 and expected 3
                    // the XOR is 5 and the code is 0xa00000005.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object reporter;
                    try {
                        Object getter = ReflectionCache.methods.get(-77575167);
                        if (getter == null) {
                            getter = ((Class) ReflectionCache.loadClass(17
                                    - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 3690,
                                    (char) (38500 - TextUtils.indexOf("", '0'))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, getter);
                        }
                        reporter = ((Method) getter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    // The details list is passed to the report empty.
                    ArrayList details = new ArrayList<>();
                    try {
                        // Id 643205330 caches a no-argument static method whose result is passed
                        // as the report's String argument; its name comes from decodeTableB.
                        Object sourceGetter = ReflectionCache.methods.get(643205330);
                        if (sourceGetter == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class helper = (Class) ReflectionCache.loadClass(9
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "") + 1477, (char) View.resolveSizeAndState(0, 0, 0));
                            byte first = (byte) (nameTableB[6] + 1);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeTableB(first, second, (byte) second, nameOut);
                            sourceGetter = helper.getMethod((String) nameOut[0], null);
                            ReflectionCache.methods.put(643205330, sourceGetter);
                        }
                        Object source = ((Method) sourceGetter).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = details;
                        reportArgs[1] = code;
                        // The arguments are an int identifier, the long code, the details list and
                        // that String, in the order of the read(int, long, List, String) signature
                        // looked up below.
                        reportArgs[0] = -1001768373;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            int nameLength = 20 - View.resolveSize(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            reportMethod = ((Class) ReflectionCache.loadClass(nameLength,
                                    3670 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                }
                // super.onCreate runs only after the reflective calls return; an exception in any
                // of them is unwrapped and rethrown before the activity is created.
                super.onCreate(bundle);
                Intent intent = getIntent();
                // With no intent there is nothing to route, so the startup screen opens and this
                // activity finishes.
                if (intent == null) {
                    com.bt.tv.common.reporting.Log.e(TAG, "Missing intent");
                    StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                    startActivity(StartupActivity.Companion.createIntent((Context) this));
                    finish();
                    return;
                }
                // 0x100000 is Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY. A relaunch from recents
                // would replay the old notification intent, so the startup screen opens instead.
                if (1048576 == (intent.getFlags() & 0x100000)) {
                    com.bt.tv.common.reporting.Log.d(TAG,
                            "Not reusing intent when launching from recents");
                    StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                    startActivity(StartupActivity.Companion.createIntent((Context) this));
                    finish();
                    return;
                }
                // Actions rejected by Companion.isNotificationAction finish the activity without
                // opening any screen.
                if (!NotificationHandlerActivity.Companion.isNotificationAction(intent.getAction())) {
                    com.bt.tv.common.reporting.Log.e(TAG,
                            new StringBuilder("Missing/invalid intent action ").append(intent.getAction()).toString());
                    finish();
                    return;
                }
                // On phones the orientation is set to 1, portrait; elsewhere it is set to -1,
                // unspecified.
                setRequestedOrientation(!getResources().getBoolean(R.bool.isPhone) ? -1 : 1);
                // -1 stands for a missing notification id and is forwarded unchanged in the
                // extras.
                int notificationId = intent.getIntExtra("com.bt.tve.otg.param.notification_id", -1);
                // The double negation has no effect; the branch runs when the action equals any of
                // the three constants compared here.
                if (!!Intrinsics.areEqual((Object) intent.getAction(),
                        (Object) "")
                        || Intrinsics.areEqual((Object) intent.getAction(),
                        (Object) "")
                        || Intrinsics.areEqual((Object) intent.getAction(),
                        (Object) "")) {
                    String tag = TAG;
                    com.bt.tv.common.reporting.Log.d(tag, "Received intent for youview action");
                    // An ObjectRef holds the chosen intent so the posted lambda can read a value
                    // assigned in several branches. It stays null when the even-parity branch
                    // finds no connection on its second check.
                    Ref.ObjectRef<Intent> launchHolder = new Ref.ObjectRef<>();
                    if (TVEApplication.getInstance().isRunning) {
                        int flow = flowCounterA + 31;
                        flowCounterB = flow % 128;
                        int flowParity = flow % 2;
                        if (ConnectivityUtils.isConnected()) {
                            int flow2 = flowCounterA + 15;
                            flowCounterB = flow2 % 128;
                            int flowParity2 = flow2 % 2;
                            // Only with the app running, a connection and a ready session can the
                            // main screen be chosen; every other case builds a startup intent.
                            if (SessionState.isReady()) {
                                int flow3 = flowCounterB + 9;
                                flowCounterA = flow3 % 128;
                                // Even with all three conditions met, the parity of flow3 decides
                                // between the main-screen branch and a startup intent.
                                if (flow3 % 2 == 0) {
                                    if (ConnectivityUtils.isConnected()) {
                                        com.bt.tv.common.reporting.Log.d(tag, "Launching main activity for intent");
                                        Activity current = TVEApplication.getInstance().getCurrentActivity();
                                        if (current != null && !current.isFinishing()) {
                                            current.finish();
                                        }
                                        launchHolder.element = new Intent((Context) this,
                                                com.bt.tve.otg.MainActivity.class);
                                        // FLAG_ACTIVITY_SINGLE_TOP is added to the incoming
                                        // intent; the flags of launchHolder.element are replaced
                                        // by setFlags below.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    }
                                } else {
                                    com.bt.tv.common.reporting.Log.d(tag, "Launching startup activity for intent");
                                    StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                                    launchHolder.element = StartupActivity.Companion.createIntent((Context) this);
                                }
                            } else {
                                com.bt.tv.common.reporting.Log.d(tag, "Launching startup activity for intent");
                                StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                                launchHolder.element = StartupActivity.Companion.createIntent((Context) this);
                            }
                        } else {
                            com.bt.tv.common.reporting.Log.d(tag, "Launching startup activity for intent");
                            StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                            launchHolder.element = StartupActivity.Companion.createIntent((Context) this);
                        }
                    } else {
                        com.bt.tv.common.reporting.Log.d(tag, "Launching startup activity for intent");
                        StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                        launchHolder.element = StartupActivity.Companion.createIntent((Context) this);
                    }
                    Intent launchIntent = launchHolder.element;
                    // The chosen intent gets CLEAR_TOP as its only flag, the original action both
                    // as its action and as the settings_action extra, and the notification id. One
                    // string extra is copied when the incoming intent carries it.
                    if (launchIntent != null) {
                        int flow = flowCounterB + 75;
                        flowCounterA = flow % 128;
                        int flowParity = flow % 2;
                        launchIntent.setFlags(67108864);
                        launchIntent.setAction(intent.getAction());
                        launchIntent.putExtra("com.bt.tve.otg.param.settings_action", intent.getAction());
                        launchIntent.putExtra("com.bt.tve.otg.param.notification_id", notificationId);
                        if (intent.hasExtra("")) {
                            launchIntent.putExtra("",
                                    intent.getStringExtra(""));
                        }
                    }
                    // Only a non-null choice is posted. The lambda repeats the fallback to a
                    // startup intent, then starts the target and finishes the handler.
                    if (launchHolder.element != null) {
                        NotificationHandlerActivity self = this;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            int postZero = 2 % 2;
                            int postStep = flowCounterB + 115;
                            flowCounterA = postStep % 128;
                            int postParity = postStep % 2;
                            // The null checks stand for the non-null contracts of the captured
                            // activity and holder.
                            Intrinsics.checkNotNull(self, "");
                            Intrinsics.checkNotNull(launchHolder, "");
                            if (postParity != 0) {
                                Intent postIntent = launchHolder.element;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            Intent postIntent = launchHolder.element;
                            if (postIntent == null) {
                                StartupActivity.Companion postCompanion = StartupActivity.emptyWrite;
                                postIntent = StartupActivity.Companion.createIntent((Context) self);
                                int postStep2 = flowCounterA + 111;
                                flowCounterB = postStep2 % 128;
                                int postParity2 = postStep2 % 2;
                            }
                            self.startActivity(postIntent);
                            self.finish();
                        });
                    }
                }
                // stall_download calls DownloadStaller.stallDownload and then finish. finish does
                // not return, so the item-key lookup below still runs for this intent.
                if (Intrinsics.areEqual((Object) intent.getAction(),
                        (Object) "com.bt.tve.otg.action.stall_download")) {
                    DownloadStaller staller = DownloadStaller.INSTANCE;
                    DownloadStaller.stallDownload();
                    finish();
                }
                // The presence of the item key extra decides between an asynchronous lookup and an
                // immediate startup launch.
                String itemKey = intent.getStringExtra("");
                if (itemKey != null) {
                    // Kotlin-style lambda class that keeps the activity, notification id and
                    // intent until the lookup result arrives; the arity 1 passed to Lambda matches
                    // Function1.
                    final class DownloadLookupCallback extends Lambda implements Function1 {
                        private NotificationHandlerActivity activity;
                        private int notificationId;
                        private Intent sourceIntent;

                        @Override
                        public final Object invoke(Object value) {
                            // The value is the lookup result; success selects the routing below,
                            // and data holds the found DownloadItem.
                            DownloadResult result = (DownloadResult) value;
                            Intrinsics.checkNotNull(result, "");
                            // A failed lookup calls access$3700, whose keys send dispatch to the
                            // startup branch.
                            if (!result.success) {
                                NotificationHandlerActivity.access$3700(activity);
                            } else {
                                NotificationHandlerActivity owner = activity;
                                DownloadItem item = (DownloadItem) result.data;
                                int id = notificationId;
                                Intent original = sourceIntent;
                                Intrinsics.checkNotNullExpressionValue(original, "");
                                // A successful lookup passes the found item and the original
                                // intent to openDownloadItem, which builds and posts the launch.
                                NotificationHandlerActivity.openDownloadItem(owner, item, id, original);
                            }
                            return Unit.INSTANCE;
                        }

                        DownloadLookupCallback(NotificationHandlerActivity owner, int id, Intent original) {
                            super(1);
                            activity = owner;
                            notificationId = id;
                            sourceIntent = original;
                        }
                    }
                    // The view model comes from this activity's ViewModelStore, and
                    // FunctionObserver adapts the lambda class into an Observer so that each
                    // delivered value calls invoke.
                    new ViewModelProvider((ViewModelStoreOwner) this)
                            .get(DownloadsViewModel.class)
                            .getDownload(itemKey)
                            .observe((LifecycleOwner) this,
                            (Observer) new FunctionObserver((Function1) new DownloadLookupCallback(this, notificationId, intent)));
                    // session only marks that a lookup was started, so the startup fallback below
                    // is skipped while the result is pending.
                    session = Unit.INSTANCE;
                }
                // Runs whenever no item key was found, whichever branch ran above, and opens the
                // startup screen.
                if (session == null) {
                    NotificationHandlerActivity self = (NotificationHandlerActivity) this;
                    StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
                    startActivity(StartupActivity.Companion.createIntent((Context) this));
                    finish();
                    int flow = flowCounterA + 39;
                    flowCounterB = flow % 128;
                    if (flow % 2 == 0) {
                        int filler = 4 % 4;
                    }
                }
                return;
            }
            // Failures stored by break checks arrive here; the cause is rethrown when present so
            // that the exception from inside the reflected call surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the char table into out[0].
    private static void decodeChars(int key, int[] intInput, byte[] byteInput, char[] charInput, Object[] out) {
        try {
            int zero = 2 % 2;
            // The state object carries the loop index and length; it is also passed to the
            // reflected advance call.
            CharDecodeState state = new CharDecodeState();
            char[] table = charTable;
            Throwable failure;
            decode: {
                // When charTable is set, every entry is passed through a reflected
                // int-to-Character method. The mapped copy replaces only the local reference, so
                // charTable itself is left as it was.
                if (table != null) {
                    int counter = decoderCounterB + 45;
                    decoderCounterA = counter % 128;
                    int counterParity = counter % 2;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int loopCounter = decoderCounterB + 69;
                        decoderCounterA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) original};
                            Object method = ReflectionCache.methods.get(1807207967);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                        + 26, 2718 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (31001 - (byte) KeyEvent.getModifierMetaStateMask()));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                // The mapping method's name comes from decodeTableC, and the
                                // Method is cached under id 1807207967 after the first lookup.
                                decodeTableC(first, second, (byte) second, nameOut);
                                method = helper.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1807207967, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // charOffset is computed once per call from charOffsetKey by a reflected int
                // method cached as -1274444885, and is subtracted from every output char.
                int offsetKey = charOffsetKey;
                int charOffset;
                try {
                    Object[] callArgs = {offsetKey};
                    Object method = ReflectionCache.methods.get(-1274444885);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(14
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                1711 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 35260))).getMethod("", int.class);
                        ReflectionCache.methods.put(-1274444885, method);
                    }
                    charOffset = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The byte path reads its input from the end: output i uses byteInput[length - 1 -
                // i], so an input of length 3 fills positions 0, 1, 2 from elements 2, 1, 0. Each
                // element plus key indexes the mapped table.
                if (useByteInput) {
                    int counter = decoderCounterB + 43;
                    decoderCounterA = counter % 128;
                    int counterParity = counter % 2;
                    state.length = byteInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    // The loop body never changes state.index itself. The reflected call given the
                    // state twice, cached as 343389693, has to advance it, or the loop repeats the
                    // same position.
                    while (state.index < state.length) {
                        int loopCounter = decoderCounterB + 67;
                        decoderCounterA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // The char cast keeps the low 16 bits, so the subtraction of charOffset
                        // wraps modulo 65536.
                        result[state.index] = (char) (table[byteInput[state.length
                                - 1 - state.index] + key] - charOffset);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.methods.get(343389693);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 29,
                                        1725 - View.MeasureSpec.getMode(0),
                                        (char) (48 - AndroidCharacter.getMirror('0'))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(343389693, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    // The result holds exactly one char per input element.
                    out[0] = new String(result);
                    return;
                }
                // The char path differs from the byte path only in subtracting key from each input
                // char before indexing.
                if (useCharInput) {
                    state.length = charInput.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[charInput[state.length
                                - 1 - state.index] - key] - charOffset);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.methods.get(343389693);
                            if (method == null) {
                                int nameLength = View.combineMeasuredStates(0, 0) + 30;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = ((Class) ReflectionCache.loadClass(nameLength,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1725,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(343389693, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The int path is used when neither flag is set. Its odd-parity branch reads the
                // input in reverse like the other paths and advances the index by one.
                state.length = intInput.length;
                char[] result = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int counter = decoderCounterA + 83;
                    decoderCounterB = counter % 128;
                    int nextIndex;
                    if (counter % 2 == 0) {
                        result[state.index] = (char) (table[intInput[state.length
                                >>> 1 << state.index] - key] << charOffset);
                        nextIndex = state.index;
                    } else {
                        result[state.index] = (char) (table[intInput[state.length
                                - 1 - state.index] - key] - charOffset);
                        nextIndex = state.index + 1;
                    }
                    state.index = nextIndex;
                }
                out[0] = new String(result);
                return;
            }
            // A failure stored by break decode is rethrown here, unwrapped from the reflection
            // wrapper when it has a cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the byte or short table into out[0].
    private static void decodeString(int appendSeed, short shift, byte mask, int lengthKey, int start, Object[] out) {
        try {
            int zero = 2 % 2;
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            // seedA is read once and passed with lengthKey to the reflected two-int helper, cached
            // as -2115548015, whose result is the output length.
            int seedA = decodeSeedA;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = seedA;
                    callArgs[0] = lengthKey;
                    Object method = ReflectionCache.methods.get(-2115548015);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(57 - Color.green(0),
                                TextUtils.indexOf("", '0', 0, 0) + 821, (char) TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-2115548015, method);
                    }
                    length = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int lengthMissing;
                // A helper result of -1 means no length was given. lengthMissing then becomes 1,
                // the length is read from the tables, and the start position of the backwards read
                // moves one further.
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    // When encodedBytes is set, each byte is remapped through a reflected
                    // int-to-Byte method, and the mapped copy only decides which table supplies
                    // the length.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int counter = decoderCounterA + 119;
                        decoderCounterB = counter % 128;
                        int byteCount;
                        byte[] mapped;
                        int index;
                        if (counter % 2 == 0) {
                            byteCount = bytes.length;
                            mapped = new byte[byteCount];
                            index = 1;
                        } else {
                            byteCount = bytes.length;
                            mapped = new byte[byteCount];
                            index = 0;
                        }
                        // The even-parity branch starts the remapping at index 1, leaving element
                        // 0 of the copy as zero.
                        for (; index < byteCount; index++) {
                            byte original = bytes[index];
                            byte mappedByte;
                            try {
                                Object[] callArgs = {(int) original};
                                Object method = ReflectionCache.methods.get(-1072561936);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(42
                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 583,
                                            (char) (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-1072561936, method);
                                }
                                mappedByte = (Byte) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mapped[index] = mappedByte;
                        }
                        bytes = mapped;
                    }
                    if (bytes != null) {
                        // The index of the length byte comes from the same two-int helper given
                        // start and decodeSeedB. Only the low 32 bits of the long constant survive
                        // the int cast, and the byte cast keeps the low 8 of those, so the stored
                        // byte is XORed and then offset by the reduced decodeSeedA.
                        byte[] table = encodedBytes;
                        int seedB = decodeSeedB;
                        int tableIndex;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = seedB;
                            callArgs[0] = start;
                            Object method = ReflectionCache.methods.get(-2115548015);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
                                        + 57, ExpandableListView.getPackedPositionGroup(0L) + 820,
                                        (char) KeyEvent.keyCodeFromString(""))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-2115548015, method);
                            }
                            tableIndex = (java.lang.Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x8d6b7a4bf422c187L)
                                + (int) (decodeSeedA ^ 0x8d6b7a4bf422c187L));
                    } else {
                        // Without bytes, the length comes from encodedShorts at start plus the
                        // reduced decodeSeedB, XORed and offset the same way but kept to 16 bits.
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (decodeSeedB ^ 0x8d6b7a4bf422c187L)] ^ 0x8d6b7a4bf422c187L)
                                + (int) (decodeSeedA ^ 0x8d6b7a4bf422c187L));
                    }
                }
                // A length of zero or below leaves the builder empty, so out[0] becomes an empty
                // string.
                if (length > 0) {
                    // Characters are read backwards: position starts at start + length - 2 plus
                    // the reduced decodeSeedB and lengthMissing, and drops by one for each
                    // character after the first.
                    state.position = start + length - 2
                            + (int) (decodeSeedB ^ 0x8d6b7a4bf422c187L) + lengthMissing;
                    int key = appendKey;
                    Object appended;
                    try {
                        // The first character comes from a reflected four-argument call given the
                        // state, appendSeed, appendKey and the builder. It has to leave that char
                        // in state.current and return the builder, because both are used right
                        // after.
                        Object[] callArgs = new Object[4];
                        callArgs[3] = builder;
                        callArgs[2] = key;
                        callArgs[1] = appendSeed;
                        callArgs[0] = state;
                        Object method = ReflectionCache.methods.get(-7623884);
                        if (method == null) {
                            int nameLength = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
                            int nameOffset = TextUtils.indexOf("", "", 0, 0) + 2020;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helper = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeTableC(first, second, (byte) (second + 1), nameOut);
                            method = helper.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-7623884, method);
                        }
                        appended = ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // This remapped copy only decides hasBytes; the loop below reads encodedBytes
                    // directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int byteCount = bytes.length;
                        byte[] mapped = new byte[byteCount];
                        int index = 0;
                        while (index < byteCount) {
                            int counter = decoderCounterA + 107;
                            decoderCounterB = counter % 128;
                            if (counter % 2 == 0) {
                                mapped[index] = (byte) (int) (bytes[index] % -8256371025216618105L);
                                continue;
                            }
                            mapped[index] = (byte) (int) (bytes[index] ^ 0x8d6b7a4bf422c187L);
                            index++;
                        }
                        bytes = mapped;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    int counter = decoderCounterA + 121;
                    decoderCounterB = counter % 128;
                    if (counter % 2 == 0) {
                        int filler = 5 % 5;
                    }
                    // Each further char is the previous one plus a transformed delta: the stored
                    // value, XOR-reduced, plus shift, narrowed to a byte or short, then XORed with
                    // mask. For previous 100 and a transformed delta of 5 the next char is 105.
                    // count starts at 1 because the first char is already in the builder, so
                    // length chars come out in all.
                    while (state.count < length) {
                        int loopCounter = decoderCounterA + 51;
                        decoderCounterB = loopCounter % 128;
                        if (loopCounter % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (hasBytes != 0) {
                            // position-- reads the current element, then steps back one for the
                            // next character.
                            byte value = (byte) (int) (encodedBytes[state.position--]
                                    ^ 0x8d6b7a4bf422c187L);
                            state.current = (char) (state.previous
                                    + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--]
                                    ^ 0x8d6b7a4bf422c187L);
                            state.current = (char) (state.previous
                                    + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The builder holds length chars when length was positive, otherwise none.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens the startup screen and finishes the activity in args[0]. dispatch calls it when keyA +
     * keyB is 1, which access$3700 arranges after a failed download lookup.
     */
    private static Object openStartupAndFinish(Object[] args) {
        NotificationHandlerActivity activity = (NotificationHandlerActivity) args[0];
        int zero = 2 % 2;
        int flow = flowCounterB + 89;
        flowCounterA = flow % 128;
        if (flow % 2 == 0) {
            StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
            activity.startActivity(StartupActivity.Companion.createIntent((Context) activity));
            activity.finish();
            int flow2 = flowCounterA + 29;
            flowCounterB = flow2 % 128;
            int flowParity2 = flow2 % 2;
            return null;
        }
        StartupActivity.Companion startupCompanion = StartupActivity.emptyWrite;
        activity.startActivity(StartupActivity.Companion.createIntent((Context) activity));
        activity.finish();
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Resolves an application context the same way dispatch does and passes it to a reflected
     * write(Context) method on the cached getter's result. super.onResume runs only after that
     * call returns.
     */
    @Override
    public final void onResume() {
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int flow = flowCounterA + 107;
                flowCounterB = flow % 128;
                int flowParity = flow % 2;
                int seed = 2095546467 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float maxVolume = AudioTrack.getMaxVolume();
                short shift = (short) (23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                byte mask = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int offset = -61 - (KeyEvent.getMaxKeyCode() >> 16);
                int start = 1471586068 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] className;
                Object[] classNameAlias = className = new Object[1];
                decodeString(seed, shift, mask, offset, start, className);
                Class<?> contextClass = Class.forName((String) classNameAlias[0]);
                int seed2 = TextUtils.lastIndexOf("", '0', 0) + 2095546470;
                short shift2 = (short) (-88 - ExpandableListView.getPackedPositionChild(0L));
                byte mask2 = (byte) KeyEvent.keyCodeFromString("");
                int offset2 = (byte) KeyEvent.getModifierMetaStateMask() - 60;
                int start2 = (android.os.Process.myTid() >> 22) + 1471586094;
                Object[] methodName;
                Object[] methodNameAlias = methodName = new Object[1];
                decodeString(seed2, shift2, mask2, offset2, start2, methodName);
                baseContext = (Context) contextClass.getMethod((String) methodNameAlias[0]).invoke(null, null);
                int flow2 = flowCounterB + 69;
                flowCounterA = flow2 % 128;
                int flowParity2 = flow2 % 2;
            }
            // The application context replaces the base context before the reflected call, as in
            // onPause.
            if (baseContext != null) {
                int flow = flowCounterA + 49;
                flowCounterB = flow % 128;
                if (flow % 2 == 0) {
                    baseContext.getApplicationContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object getter = ReflectionCache.methods.get(-77575167);
                    if (getter == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        getter = ((Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 17,
                                3689 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38501)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, getter);
                    }
                    Object instance = ((Method) getter).invoke(null, null);
                    Object[] callArgs = {baseContext};
                    // Id -1725654292 caches write(Context); apart from the method name and id,
                    // this call matches the one made on pause.
                    Object method = ReflectionCache.methods.get(-1725654292);
                    if (method == null) {
                        int nameLength = 20 - TextUtils.getTrimmedLength("");
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(nameLength,
                                3669 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (char) KeyEvent.getDeadChar(0, 0)))
                                .getMethod("write", Context.class);
                        ReflectionCache.methods.put(-1725654292, method);
                    }
                    ((Method) method).invoke(instance, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            super.onResume();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attaches the base context first, because getApplicationContext and the reflected calls below
     * depend on it. The registration call runs unless checkValue falls in 99000..99999. Four
     * comparisons follow, each pairing an expected with an actual int and reporting a mismatch
     * with its own tag in bits 32 to 35; a null context skips registration and the last three.
     */
    @Override
    public final void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            super.attachBaseContext(context);
            int charKey = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte[] encoded = {};
            Object[] decoded = new Object[1];
            decodeChars(charKey, null, encoded, null, decoded);
            Class<?> decodedClass = Class.forName((String) decoded[0]);
            int seed = View.combineMeasuredStates(0, 0) + 2095546479;
            short shift = (short) (-107 - MotionEvent.axisFromString(""));
            byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) - 61;
            int start = 1471586063 + (android.os.Process.myPid() >> 22);
            Object[] methodName;
            Object[] methodNameAlias = methodName = new Object[1];
            decodeString(seed, shift, mask, offset, start, methodName);
            // checkValue is computed as in onCreate: a decoded class and declared static method
            // give an int, and % 100000 keeps its last five digits and its sign.
            int checkValue = ((java.lang.Integer) decodedClass.getDeclaredMethod((String) methodNameAlias[0]).invoke(null))
                    .intValue() % 100000;
            Throwable failure;
            checks: {
                registration: {
                    // Values inside 99000..99999 skip the registration call.
                    if (checkValue >= 99000) {
                        int flow = flowCounterA + 87;
                        flowCounterB = flow % 128;
                        int flowParity = flow % 2;
                        if (checkValue <= 99999) {
                            break registration;
                        }
                    }
                    Context applicationContext;
                    // A null context passes through unchanged, which skips the registration call.
                    if (context != null) {
                        int flow = flowCounterA + 19;
                        flowCounterB = flow % 128;
                        int flowParity = flow % 2;
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        Object instance;
                        try {
                            Object getter = ReflectionCache.methods.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                        '0') + 19, 3689 - Color.alpha(0),
                                        (char) (38501 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, getter);
                            }
                            instance = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                        int keyA = 127 - Gravity.getAbsoluteGravity(0, 0);
                        byte[] encodedA = {};
                        Object[] outA = new Object[1];
                        decodeChars(keyA, null, encodedA, null, outA);
                        String textA = (String) outA[0];
                        int keyB = 126 - ImageFormat.getBitsPerPixel(0);
                        byte[] encodedB = {};
                        Object[] outB = new Object[1];
                        decodeChars(keyB, null, encodedB, null, outB);
                        String textB = (String) outB[0];
                        // textC is the only registration string produced by decodeString; the
                        // other five come from decodeChars.
                        int seedC = 2095546469 - View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        short shiftC = (short) (91 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte maskC = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float scrollFriction2 = ViewConfiguration.getScrollFriction();
                        int offsetC = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) - 62;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int startC = 1471586113 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        Object[] outC = new Object[1];
                        decodeString(seedC, shiftC, maskC, offsetC, startC, outC);
                        String textC = (String) outC[0];
                        int keyD = 127 - TextUtils.indexOf("", "", 0, 0);
                        byte[] encodedD = {};
                        Object[] outD = new Object[1];
                        decodeChars(keyD, null, encodedD, null, outD);
                        String textD = (String) outD[0];
                        int keyE = 127 - View.getDefaultSize(0, 0);
                        byte[] encodedE = {};
                        Object[] outE = new Object[1];
                        decodeChars(keyE, null, encodedE, null, outE);
                        String textE = (String) outE[0];
                        int keyF = TextUtils.lastIndexOf("", '0', 0) + 128;
                        byte[] encodedF = {};
                        Object[] outF = new Object[1];
                        decodeChars(keyF, null, encodedF, null, outF);
                        String textF = (String) outF[0];
                        try {
                            Object[] callArgs = new Object[8];
                            callArgs[7] = textF;
                            callArgs[6] = textE;
                            callArgs[5] = true;
                            callArgs[4] = textD;
                            callArgs[3] = textC;
                            callArgs[2] = textB;
                            callArgs[1] = textA;
                            callArgs[0] = applicationContext;
                            Object method = ReflectionCache.methods.get(-1532937349);
                            if (method == null) {
                                int nameLength = 19 - TextUtils.lastIndexOf("", '0');
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(nameLength,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3668,
                                        (char) View.MeasureSpec.getSize(0)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, method);
                            }
                            ((Method) method).invoke(instance, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                    }
                }
                // The first comparison runs whether or not a context was passed: only the int code
                // for this activity goes to the method cached as 254051310.
                int seedD = (ViewConfiguration.getLongPressTimeout() >> 16) + 2095546476;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                short shiftD = (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37);
                byte maskD = (byte) TextUtils.getOffsetAfter("", 0);
                int offsetD = (ViewConfiguration.getFadingEdgeLength() >> 16) - 61;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int startD = 1471586177 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] firstClassName = new Object[1];
                decodeString(seedD, shiftD, maskD, offsetD, startD, firstClassName);
                Class<?> firstClass = Class.forName((String) firstClassName[0]);
                int keyG = View.getDefaultSize(0, 0) + 127;
                byte[] encodedG = {};
                Object[] firstMethodName = new Object[1];
                decodeChars(keyG, null, encodedG, null, firstMethodName);
                // Each comparison gets its own int code from a decoded class and method given this
                // activity.
                int firstCode = ((java.lang.Integer) firstClass.getMethod((String) firstMethodName[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] firstPair;
                try {
                    Object[] callArgs = {firstCode};
                    Object method = ReflectionCache.methods.get(254051310);
                    if (method == null) {
                        int nameLength = 16 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int nameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2020;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class helper = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1));
                        byte[] table = nameTableA;
                        byte first = (byte) table[17];
                        byte second = (byte) table[24];
                        Object[] nameOut = new Object[1];
                        decodeTableA(first, (byte) (first | 0x1b), second, nameOut);
                        method = helper.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(254051310, method);
                    }
                    firstPair = (Object[]) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break checks;
                }
                // As in onCreate, element 1 holds the expected value and element 0 the actual one.
                int firstExpected = ((int[]) firstPair[1])[0];
                int firstActual = ((int[]) firstPair[0])[0];
                if (firstActual != firstExpected) {
                    // Tag 0x200000000 marks the first comparison. An XOR of -1 gives 0x2ffffffff,
                    // because the mask keeps the sign-extended value to its low 32 bits.
                    long code = (firstActual ^ firstExpected) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object getter = ReflectionCache.methods.get(-77575167);
                        if (getter == null) {
                            getter = ((Class) ReflectionCache.loadClass(18
                                    - (KeyEvent.getMaxKeyCode() >> 16), 3689 - TextUtils.getOffsetAfter("", 0),
                                    (char) (38500 - android.os.Process.getGidForName(""))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, getter);
                        }
                        reporter = ((Method) getter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    ArrayList details = new ArrayList<>();
                    try {
                        Object sourceGetter = ReflectionCache.methods.get(643205330);
                        if (sourceGetter == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int nameLength = 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            int nameOffset = TextUtils.indexOf("", '0', 0) + 1478;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class helper = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    - 1));
                            byte first = (byte) (nameTableB[6] + 1);
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeTableB(first, second, (byte) second, nameOut);
                            sourceGetter = helper.getMethod((String) nameOut[0], null);
                            ReflectionCache.methods.put(643205330, sourceGetter);
                        }
                        Object source = ((Method) sourceGetter).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = details;
                        reportArgs[1] = code;
                        // These reports use identifier -201510510, unlike the one made in
                        // onCreate.
                        reportArgs[0] = -201510510;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float minVolume = AudioTrack.getMinVolume();
                            reportMethod = ((Class) ReflectionCache.loadClass(nameLength,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3668,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    int flow = flowCounterA + 71;
                    flowCounterB = flow % 128;
                    int flowParity = flow % 2;
                }
                // The second comparison needs the application context and passes it with the code
                // to the method cached as 1736195741.
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext != null) {
                    int flow = flowCounterB + 37;
                    flowCounterA = flow % 128;
                    int flowParity = flow % 2;
                    int seedE = 2095546475 - android.os.Process.getGidForName("");
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    short shiftE = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36);
                    byte maskE = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int offsetE = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 61;
                    int startE = 1471586176 - View.MeasureSpec.getSize(0);
                    Object[] secondClassName = new Object[1];
                    decodeString(seedE, shiftE, maskE, offsetE, startE, secondClassName);
                    Class<?> secondClass = Class.forName((String) secondClassName[0]);
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int keyH = (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 127;
                    byte[] encodedH = {};
                    Object[] secondMethodName = new Object[1];
                    decodeChars(keyH, null, encodedH, null, secondMethodName);
                    int secondCode = ((java.lang.Integer) secondClass.getMethod((String) secondMethodName[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object[] secondPair;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = secondCode;
                        callArgs[0] = applicationContext;
                        Object method = ReflectionCache.methods.get(1736195741);
                        if (method == null) {
                            int nameLength = 19 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helper = (Class) ReflectionCache.loadClass(nameLength,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1936,
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte[] table = nameTableA;
                            byte first = (byte) table[17];
                            byte second = (byte) table[24];
                            Object[] nameOut = new Object[1];
                            decodeTableA(first, (byte) (first | 0x1b), second, nameOut);
                            method = helper.getMethod((String) nameOut[0], Context.class, int.class);
                            ReflectionCache.methods.put(1736195741, method);
                        }
                        secondPair = (Object[]) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break checks;
                    }
                    int secondExpected = ((int[]) secondPair[1])[0];
                    int secondActual = ((int[]) secondPair[0])[0];
                    if (secondActual != secondExpected) {
                        // Tag 0x400000000 marks the second comparison; for actual 9 and expected
                        // 12 the code is 0x400000005.
                        long code = (secondActual ^ secondExpected) & 0xffffffffL | 0x400000000L;
                        Object reporter;
                        try {
                            Object getter = ReflectionCache.methods.get(-77575167);
                            if (getter == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int nameLength = 19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                int nameOffset = 3689 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                getter = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) ((packedGroup < 0L ? -1
                                        : packedGroup == 0L ? 0 : 1) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, getter);
                            }
                            reporter = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                        ArrayList details = new ArrayList<>();
                        try {
                            Object sourceGetter = ReflectionCache.methods.get(643205330);
                            if (sourceGetter == null) {
                                Class helper = (Class) ReflectionCache.loadClass(8
                                        - (KeyEvent.getMaxKeyCode() >> 16), 1477 - KeyEvent.normalizeMetaState(0),
                                        (char) View.resolveSize(0, 0));
                                byte first = (byte) (nameTableB[6] + 1);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeTableB(first, second, (byte) second, nameOut);
                                sourceGetter = helper.getMethod((String) nameOut[0], null);
                                ReflectionCache.methods.put(643205330, sourceGetter);
                            }
                            Object source = ((Method) sourceGetter).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = source;
                            reportArgs[2] = details;
                            reportArgs[1] = code;
                            reportArgs[0] = -201510510;
                            Object reportMethod = ReflectionCache.methods.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                        '0', 0) + 21, 3669 - (android.os.Process.myTid() >> 22),
                                        (char) Color.argb(0, 0, 0, 0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(reporter, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                        int flow2 = flowCounterA + 97;
                        flowCounterB = flow2 % 128;
                        if (flow2 % 2 == 0) {
                            int filler = 3 / 4;
                        }
                    }
                }
                // The third comparison uses the application context as well and runs only when the
                // context is not null.
                Context thirdContext;
                if (context != null) {
                    thirdContext = context.getApplicationContext();
                } else {
                    thirdContext = context;
                }
                thirdCheck: {
                    if (thirdContext != null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int seedF = 2095546477 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        short shiftF = (short) (37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte maskF = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int offsetF = -61 - View.resolveSize(0, 0);
                        int startF = (ViewConfiguration.getTapTimeout() >> 16) + 1471586176;
                        Object[] thirdClassName = new Object[1];
                        decodeString(seedF, shiftF, maskF, offsetF, startF, thirdClassName);
                        Class<?> thirdClass = Class.forName((String) thirdClassName[0]);
                        int keyI = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                        byte[] encodedI = {};
                        Object[] thirdMethodName = new Object[1];
                        decodeChars(keyI, null, encodedI, null, thirdMethodName);
                        int thirdCode = ((java.lang.Integer) thirdClass.getMethod((String) thirdMethodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        // The third comparison gets an object from a three-argument method cached
                        // as 1899176056, then reads its expected and actual ints through two
                        // cached no-argument getters; equal values leave the labelled block at
                        // once.
                        Object snapshot;
                        int expectedValue;
                        int actualValue;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = -724575767;
                            callArgs[1] = thirdCode;
                            callArgs[0] = thirdContext;
                            Object method = ReflectionCache.methods.get(1899176056);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 28, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1755,
                                        (char) (41936 - TextUtils.indexOf("", "", 0)));
                                byte[] table = nameTableA;
                                byte first = (byte) table[17];
                                byte second = (byte) table[24];
                                Object[] nameOut = new Object[1];
                                decodeTableA(first, (byte) (first | 0x1b), second, nameOut);
                                method = helper.getMethod((String) nameOut[0], Context.class, int.class, int.class);
                                ReflectionCache.methods.put(1899176056, method);
                            }
                            snapshot = ((Method) method).invoke(null, callArgs);
                            Object expectedGetter = ReflectionCache.methods.get(-1191388908);
                            if (expectedGetter == null) {
                                expectedGetter = ((Class) ReflectionCache.loadClass(16
                                        - TextUtils.lastIndexOf("", '0'), 3376 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) (TextUtils.indexOf("", "", 0) + 31819)))
                                        .getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methods.put(-1191388908, expectedGetter);
                            }
                            expectedValue = (java.lang.Integer) ((Method) expectedGetter).invoke(snapshot, null);
                            Object actualGetter = ReflectionCache.methods.get(-2046189368);
                            if (actualGetter == null) {
                                int nameLength = 17 - View.MeasureSpec.getMode(0);
                                int nameOffset = android.os.Process.getGidForName("") + 3378;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                actualGetter = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) (31818
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                        .getMethod("AudioAttributesCompatParcelizer", null);
                                ReflectionCache.methods.put(-2046189368, actualGetter);
                            }
                            actualValue = (java.lang.Integer) ((Method) actualGetter).invoke(snapshot, null);
                            if (actualValue == expectedValue) {
                                break thirdCheck;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                        // On a mismatch the object is converted by a static method cached as
                        // 84533453, whose parameter type comes from a second loadClass; the result
                        // is the only entry in the details list.
                        List details = new ArrayList<>();
                        Object detail;
                        try {
                            Object[] callArgs = {snapshot};
                            Object method = ReflectionCache.methods.get(84533453);
                            if (method == null) {
                                int nameLength = ImageFormat.getBitsPerPixel(0) + 59;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionCache.loadClass(nameLength,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3393,
                                        (char) KeyEvent.getDeadChar(0, 0)))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                        >> 16) + 17, TextUtils.lastIndexOf("", '0') + 3378,
                                        (char) (31819 - Gravity.getAbsoluteGravity(0, 0))));
                                ReflectionCache.methods.put(84533453, method);
                            }
                            detail = ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                        details.add(detail);
                        // Tag 0xe00000000 marks the third comparison, setting bits 33, 34 and 35
                        // above the 32-bit XOR.
                        long code = (actualValue ^ expectedValue) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object getter = ReflectionCache.methods.get(-77575167);
                            if (getter == null) {
                                int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                                int nameOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3689;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                getter = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 38500)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, getter);
                            }
                            Object reporter = ((Method) getter).invoke(null, null);
                            Object sourceGetter = ReflectionCache.methods.get(643205330);
                            if (sourceGetter == null) {
                                Class helper = (Class) ReflectionCache.loadClass(7
                                        - TextUtils.indexOf("", '0'), 1477 - TextUtils.indexOf("", "", 0),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte first = (byte) (nameTableB[6] + 1);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeTableB(first, second, (byte) second, nameOut);
                                sourceGetter = helper.getMethod((String) nameOut[0], null);
                                ReflectionCache.methods.put(643205330, sourceGetter);
                            }
                            Object source = ((Method) sourceGetter).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = source;
                            reportArgs[2] = details;
                            reportArgs[1] = code;
                            reportArgs[0] = -201510510;
                            Object reportMethod = ReflectionCache.methods.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                                        + 20, (KeyEvent.getMaxKeyCode() >> 16) + 3669,
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(reporter, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break checks;
                        }
                    }
                }
                // A null context returns here and skips the fourth comparison.
                Context fourthContext;
                if (context != null) {
                    fourthContext = context.getApplicationContext();
                    int flow = flowCounterA + 101;
                    flowCounterB = flow % 128;
                    int flowParity = flow % 2;
                } else {
                    fourthContext = context;
                }
                if (fourthContext == null) {
                    return;
                }
                int seedG = 2095546475 - TextUtils.indexOf("", '0', 0, 0);
                short shiftG = (short) (37 - (ViewConfiguration.getTouchSlop() >> 8));
                byte maskG = (byte) (TextUtils.indexOf("", '0', 0) + 1);
                float length = PointF.length(0.0F, 0.0F);
                int offsetG = -61 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int startG = (ViewConfiguration.getScrollBarSize() >> 8) + 1471586176;
                Object[] fourthClassName = new Object[1];
                decodeString(seedG, shiftG, maskG, offsetG, startG, fourthClassName);
                Class<?> fourthClass = Class.forName((String) fourthClassName[0]);
                int keyJ = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
                byte[] encodedJ = {};
                Object[] fourthMethodName = new Object[1];
                decodeChars(keyJ, null, encodedJ, null, fourthMethodName);
                int fourthCode = ((java.lang.Integer) fourthClass.getMethod((String) fourthMethodName[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] fourthPair;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = fourthCode;
                    callArgs[0] = fourthContext;
                    Object method = ReflectionCache.methods.get(1250498751);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                + 16, 1956 - ExpandableListView.getPackedPositionType(0L),
                                (char) (View.MeasureSpec.getSize(0) + 23750));
                        byte[] table = nameTableA;
                        byte first = (byte) table[17];
                        byte second = (byte) -table[28];
                        Object[] nameOut = new Object[1];
                        // Passing 26 as decodeTableA's first argument gives a name of 31 - 26 = 5
                        // bytes.
                        decodeTableA((byte) 26, first, second, nameOut);
                        method = helper.getMethod((String) nameOut[0], Context.class, int.class);
                        ReflectionCache.methods.put(1250498751, method);
                    }
                    fourthPair = (Object[]) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break checks;
                }
                int fourthExpected = ((int[]) fourthPair[1])[0];
                int fourthActual = ((int[]) fourthPair[0])[0];
                // Equal values end attachBaseContext without a report.
                if (fourthActual == fourthExpected) {
                    return;
                }
                // Tag 0x100000000 marks the fourth comparison; for actual 1 and expected 0 the
                // code is 0x100000001.
                long code = (fourthActual ^ fourthExpected) & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object getter = ReflectionCache.methods.get(-77575167);
                    if (getter == null) {
                        getter = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                + 18, 3689 - KeyEvent.keyCodeFromString(""),
                                (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38501)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, getter);
                    }
                    reporter = ((Method) getter).invoke(null, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break checks;
                }
                ArrayList details = new ArrayList<>();
                try {
                    Object sourceGetter = ReflectionCache.methods.get(643205330);
                    if (sourceGetter == null) {
                        int nameLength = 7 - TextUtils.lastIndexOf("", '0', 0);
                        int nameOffset = View.resolveSizeAndState(0, 0, 0) + 1477;
                        float minVolume = AudioTrack.getMinVolume();
                        Class helper = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte first = (byte) (nameTableB[6] + 1);
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeTableB(first, second, (byte) second, nameOut);
                        sourceGetter = helper.getMethod((String) nameOut[0], null);
                        ReflectionCache.methods.put(643205330, sourceGetter);
                    }
                    Object source = ((Method) sourceGetter).invoke(null, null);
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = source;
                    reportArgs[2] = details;
                    reportArgs[1] = code;
                    reportArgs[0] = -201510510;
                    Object reportMethod = ReflectionCache.methods.get(-1250057175);
                    if (reportMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        reportMethod = ((Class) ReflectionCache.loadClass(20
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3669,
                                (char) TextUtils.getOffsetAfter("", 0)))
                                .getMethod("read", int.class, long.class, List.class, String.class);
                        ReflectionCache.methods.put(-1250057175, reportMethod);
                    }
                    ((Method) reportMethod).invoke(reporter, reportArgs);
                    // A completed report returns directly; only a failure falls through to the
                    // rethrow below.
                    return;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Failures stored by break checks are rethrown here, unwrapped from the reflection
            // wrapper when they have a cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets MainActivity hand a notification intent back. For an action accepted by
     * isNotificationAction it posts a MainIntentDispatcher to the main looper with a 500 ms delay
     * and returns true. A missing intent gives a null action, which equals none of the non-null
     * constants, so false is returned.
     */
    public static final boolean handleMainActivityIntent(com.bt.tve.otg.MainActivity activity) {
        int zero = 2 % 2;
        Intrinsics.checkNotNull(activity, "");
        Intent intent = activity.getIntent();
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            int flow = flowCounterB + 29;
            flowCounterA = flow % 128;
            int flowParity = flow % 2;
            action = null;
        }
        if (!NotificationHandlerActivity.Companion.isNotificationAction(action)) {
            int flow = flowCounterA + 39;
            int reduced = flowCounterB = flow % 128;
            int flowParity = flow % 2;
            int flow2 = reduced + 43;
            flowCounterA = flow2 % 128;
            if (flow2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        // The dispatcher gets the intent and activity and runs half a second after this call, on
        // the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new MainIntentDispatcher(intent, activity), 500L);
        return true;
    }

    /**
     * Assigns the tables and keys that decodeChars and decodeString read. The static block calls
     * it before Companion and TAG are set, and both decoders depend on it having run.
     */
    static void initDecoderKeys() {
        charTable = new char[]{};
        charOffsetKey = -428436531;
        useCharInput = true;
        useByteInput = true;
        decodeSeedB = 1550557558;
        decodeSeedA = -199048773;
        appendKey = 2000338553;
        encodedBytes = new byte[]{};
    }

    /**
     * Delegates to dispatch with keys that sum to 0, which takes the pause branch; the identity
     * hash goes in keyC, which the branch test ignores.
     */
    @Override
    public final void onPause() {
        dispatch(new Object[]{this}, 1068216265, -1068216265, System.identityHashCode(this));
    }

    /**
     * Calls super.onStart and advances the flow counters.
     */
    @Override
    public final void onStart() {
        int zero = 2 % 2;
        int flow = flowCounterB + 53;
        flowCounterA = flow % 128;
        int flowParity = flow % 2;
        super.onStart();
        if (flowParity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int flow2 = flowCounterA + 55;
        flowCounterB = flow2 % 128;
        int flowParity2 = flow2 % 2;
    }

    /**
     * Called from DownloadLookupCallback when a lookup fails. Keys 9414083 and -9414082 sum to 1,
     * which sends dispatch to openStartupAndFinish; the time value in keyC does not affect the
     * choice.
     */
    static void access$3700(NotificationHandlerActivity activity) {
        dispatch(new Object[]{activity}, 9414083, -9414082, (int) System.currentTimeMillis());
    }

    // Builds a method name from nameTableA.
    private static void decodeTableA(int lengthKey, byte valueKey, int indexKey, Object[] out) {
        byte[] table = nameTableA;
        // The output has 31 - lengthKey bytes, so lengthKey must stay below 31; 26 gives 5. The
        // first byte is 119 - 2 * valueKey, and each later one subtracts table[index] and adds 2,
        // with index starting at indexKey + 4 and rising by one.
        int index = indexKey + 4;
        int value = 119 - valueKey * 2;
        int length = 31 - lengthKey;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = value + -index + 2;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            // The loop stops once next reaches length, so exactly length bytes are written and
            // length - 1 table entries are read.
            if (next == length) {
                // The String(byte[], int) constructor with a high byte of 0 turns each byte into
                // the char of its unsigned value, with no charset involved.
                out[0] = new String(result, 0);
                return;
            }
            value = value + -table[index] + 2;
            index++;
            position = next;
        }
    }

    // Builds a method name from nameTableB.
    private static void decodeTableB(short lengthKey, byte indexKey, short valueKey, Object[] out) {
        // The first byte is 4 * valueKey + 73, and each later one adds table[index], starting at
        // index 2 * indexKey + 4. The output holds 3 * lengthKey + 20 bytes: for lengthKey 0 that
        // is 20, written at positions 0 to 19 after reading 19 table entries.
        int value = valueKey * 4 + 73;
        int scaled = lengthKey * 3;
        int index = indexKey * 2 + 4;
        byte[] table = nameTableB;
        byte[] result = new byte[scaled + 20];
        int last = scaled + 19;
        int position;
        if (table == null) {
            index++;
            value = last + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // As in decodeTableA, each byte becomes the char of its unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = next;
        }
    }

    // Builds a method name from nameTableC.
    private static void decodeTableC(int indexKey, int lengthKey, short valueKey, Object[] out) {
        // index starts at 4 * indexKey + 4, the first byte is 14 * valueKey + 101, and each later
        // byte subtracts table[index]. The output has 4 * lengthKey + 1 bytes, so lengthKey 1
        // gives 5 bytes and reads 4 table entries.
        int index = indexKey * 4 + 4;
        int last = lengthKey * 4;
        int value = valueKey * 14 + 101;
        byte[] table = nameTableC;
        byte[] result = new byte[last + 1];
        int position;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + last;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // Each byte becomes the char of its unsigned value, as in the other table helpers.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[index];
            position++;
            index++;
            value = -delta + value;
        }
    }

    /**
     * Casts to the type parameter, which call sites infer as RuntimeException, so checked
     * throwables pass through without a throws clause. The cast is unchecked at runtime and the
     * same throwable is rethrown; the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static helpers for recognizing the actions this handler accepts and for requesting the
     * notification permission.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Returns true when action equals any of the eight constants; a null action matches none
         * of them and gives false.
         */
        public static boolean isNotificationAction(String action) {
            return Intrinsics.areEqual((Object) action,
                    (Object) "com.bt.tve.otg.action.stall_download")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "com.bt.tve.otg.action.show_download_settings")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "com.bt.tve.otg.action.show_downloads")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "com.bt.tve.otg.action.play_download")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "com.bt.tve.otg.action.retry_download")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "")
                    || Intrinsics.areEqual((Object) action,
                    (Object) "");
        }

        /**
         * Reports the POST_NOTIFICATIONS state through callback. It gives TRUE when the permission
         * is already granted, and FALSE plus the denied dialog when a rationale should be shown.
         * On API 33 or later it requests the permission and answers once from a listener that
         * removes itself. Below API 33 it only logs, and callback is not invoked.
         */
        public static void requestNotificationPermission(Activity activity, int messageResId,
                Function1<? super Boolean, Unit> callback) {
            Intrinsics.checkNotNull(activity, "");
            Intrinsics.checkNotNull(callback, "");
            if (PermissionHelper.isGranted((Context) activity,
                    "android.permission.POST_NOTIFICATIONS")) {
                com.bt.tv.common.reporting.Log.d(NotificationHandlerActivity.getTag(), "Permission already granted");
                callback.invoke(Boolean.TRUE);
                return;
            }
            // A rationale request is handled as a denial: callback gets FALSE before the dialog
            // for messageResId is shown.
            if (PermissionHelper.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                com.bt.tv.common.reporting.Log.d(NotificationHandlerActivity.getTag(), "Permission permanently denied");
                callback.invoke(Boolean.FALSE);
                showPermissionDeniedDialog(activity, messageResId);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.bt.tv.common.reporting.Log.d(NotificationHandlerActivity.getTag(), "Requesting permission");
                // The listener is held in an ObjectRef so that its own methods can pass it to
                // removeListener after the first answer.
                Ref.ObjectRef<PermissionListener> listenerHolder = new Ref.ObjectRef<>();
                listenerHolder.element = new PermissionListener() {
                    @Override
                    public final void onPermissionDenied(String permission) {
                        Intrinsics.checkNotNull((Object) permission, "");
                        callback.invoke(Boolean.FALSE);
                        NotificationHandlerActivity.Companion companion = NotificationHandlerActivity.Companion;
                        // A denial shows the same dialog as the rationale case before the listener
                        // removes itself.
                        NotificationHandlerActivity.Companion.showPermissionDeniedDialog(activity, messageResId);
                        PermissionHelper.removeListener(listenerHolder.element);
                    }

                    @Override
                    public final void onPermissionGranted(String permission) {
                        Intrinsics.checkNotNull((Object) permission, "");
                        callback.invoke(Boolean.TRUE);
                        PermissionHelper.removeListener(listenerHolder.element);
                    }
                };
                String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                // The listener is registered with PermissionHelper before requestPermissions is
                // called, so it is in place when the result comes back.
                PermissionHelper.addListener(permissions,
                        listenerHolder.element);
                PermissionHelper.requestPermissions(activity, permissions);
                return;
            }
            // Below API 33 there is nothing to request, and this path returns without calling
            // callback.
            com.bt.tv.common.reporting.Log.d(NotificationHandlerActivity.getTag(), "Permission not required on this android version");
        }

        /**
         * Shows a dialog with a fixed title, messageResId as the message, OpenSettingsListener on
         * the positive button and DismissListener on the negative one. The title and message are
         * written straight into the builder's params, resolved through the params context.
         */
        static void showPermissionDeniedDialog(Activity activity, int messageResId) {
            AppAlertDialog.Builder builder = new AppAlertDialog.Builder((Context) activity);
            AppAlertController.Params params = builder.params;
            params.title = params.context.getText(R.string.notification_permission_denied_title);
            AppAlertController.Params messageParams = builder.params;
            messageParams.message = messageParams.context.getText(messageResId);
            builder.setPositiveButton(R.string.youview_network_try_again, new OpenSettingsListener(activity))
                    .setNegativeButton(R.string.button_cancel_hw_accel, new DismissListener()).create().show();
        }

        /**
         * Constructor used by the static block; the byte argument only selects this overload and
         * is ignored.
         */
        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Gives the static dispatch a way to call the superclass onPause on the activity, which a
     * static method cannot do with super.
     */
    private void superOnPause() {
        super.onPause();
    }
}
