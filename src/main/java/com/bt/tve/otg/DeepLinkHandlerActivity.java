/*
 * Handles an incoming link: before the screen is created it runs a series of run-time checks, then
 * forwards the link's data URI to either the main screen or the start-up screen and closes itself.
 * Each check decodes class and method names into strings, resolves them through ClassRegistry and
 * reflection, and caches the resulting Method objects in ClassRegistry.methodCache under fixed
 * integer keys, so later calls anywhere in the class skip the lookup. Most checks compare a pair
 * of ints and, on a mismatch, pack their XOR and a per-check tag into a long that is handed to a
 * "read" method on a monitor object. Four static decoders turn the tables set in the static
 * initializer into those strings. Static counters stateA to stateD are stepped by fixed amounts
 * modulo 128 as calls go by. Failures from reflective calls are unwrapped to their cause and
 * rethrown unchecked.
 */
package com.bt.tve.otg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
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

import com.bt.tv.common.reporting.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import core.CipherState;
import core.ClassRegistry;
import core.Counter;
import core.IntentTracker;
import core.SessionState;

import com.bt.tve.otg.util.AppState;

/**
 * Has no instance fields of its own: every table, counter and cached method lives in static state
 * shared by all instances, so one instance's run changes what the next one sees.
 */
public class DeepLinkHandlerActivity extends BaseActivity {
    private static final String TAG = "DeepLinkHandlerActivity";

    /**
     * Runs a gated registration step and one owner-hash check, reports any mismatch, and only then
     * calls super.onCreate and route; a failed reflective call skips both and the throwable
     * propagates out of onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole body sits in one try so that checked exceptions from Class.forName and
        // Method.invoke can leave this override, which declares none, through sneakyThrow.
        try {
            int zero = 2 % 2;
            // A system value shifted right by 16 is 0 for any value below 65536, so the size is 18
            // in that case; decodeWords uses this size as the exact length of the string it
            // returns.
            int checkClassSize = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int[] checkClassData = {};
            Object[] checkClassResult = new Object[1];
            // decodeWords returns its string through the one-slot array rather than a return
            // value; the slot is read back and cast just below.
            decodeWords(checkClassSize, checkClassData, checkClassResult);
            // A name that matches no class throws ClassNotFoundException, which is not caught
            // inside the labelled block and reaches the outer catch directly.
            Class<?> checkClass = Class.forName((String) checkClassResult[0]);
            int checkMethodSize = 5 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int[] checkMethodData = {};
            Object[] checkMethodResult = new Object[1];
            decodeWords(checkMethodSize, checkMethodData, checkMethodResult);
            // Calls a static, no-argument declared method and keeps the int's last five decimal
            // digits; for example 1234599123 % 100000 = 99123. Java's % keeps the sign, so a
            // negative result stays negative and falls below 99000.
            int stamp = ((Integer) checkClass.getDeclaredMethod((String) checkMethodResult[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            // Every break out of this labelled block has set failure first and jumps to the
            // rethrow after it; normal completion instead ends at the return inside it, so failure
            // is always assigned before it is read.
            failed: {
                // Only a stamp outside 99000..99999 runs the registration step; a stamp inside
                // that range skips straight to the owner-hash check.
                if (stamp < 99000 || stamp > 99999) {
                    // When this activity has no base context yet, a static no-argument getter on a
                    // decoded class supplies one instead.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        // The counter update keeps stateD in 0..127 by taking the sum modulo 128;
                        // the same pattern recurs throughout the class with different addends.
                        int step = stateC + 97;
                        stateD = step % 128;
                        int parity = step % 2;
                        // TextUtils.indexOf on an empty string finds nothing and returns -1, so
                        // the size is 26; onPause and onResume reach the same 26 by different
                        // arithmetic.
                        int holderClassSize = TextUtils.indexOf("", '0') + 27;
                        int[] holderClassData = {};
                        Object[] holderClassResult = new Object[1];
                        decodeWords(holderClassSize, holderClassData, holderClassResult);
                        Class<?> holderClass = Class.forName((String) holderClassResult[0]);
                        int getterSize = TextUtils.getOffsetAfter("", 0) + 18;
                        int[] getterData = {};
                        Object[] getterResult = new Object[1];
                        decodeWords(getterSize, getterData, getterResult);
                        // invoke with a null target and null arguments calls a static method that
                        // takes no parameters; the result is cast to Context, so any other type
                        // throws ClassCastException.
                        baseContext = (Context) holderClass.getMethod((String) getterResult[0]).invoke(null, null);
                    }
                    // Switches to the application-wide context, which outlives this activity,
                    // before it is passed to the registration call.
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        Object monitor;
                        try {
                            // The monitor getter is shared under key -77575167 by every method
                            // here; whichever call site runs first resolves and caches it, so all
                            // sites must resolve the same method or later sites would silently
                            // reuse a different one.
                            Object getter = ClassRegistry.methodCache.get(-77575167);
                            if (getter == null) {
                                // AndroidCharacter.getMirror('0') returns '0' (48) because digits
                                // have no mirror form, so the char argument is 38549 - 48 = 38501,
                                // the same value the other sites build for this key.
                                getter = ((Class) ClassRegistry.loadClass(18
                                        - TextUtils.indexOf("", "", 0, 0),
                                        3689 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (38549 - AndroidCharacter.getMirror('0'))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-77575167, getter);
                            }
                            // The getter is static and takes no arguments; its result is the
                            // receiver for the registration call below, so it must be an instance
                            // of that method's declaring class.
                            monitor = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // Color.alpha(0) is 0, so 48 characters are decoded; attachBaseContext
                        // reaches 48 through getPackedPositionChild(0L), which is -1 for a group
                        // position, plus 49.
                        int firstSize = 48 - Color.alpha(0);
                        int firstStart = ViewConfiguration.getPressedStateDuration() >> 16;
                        char firstXor = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 48409);
                        Object[] firstResult = new Object[1];
                        decodeChars(firstSize, firstStart, firstXor, firstResult);
                        String firstArg = (String) firstResult[0];
                        // resolveSize(0, 0) returns 0 for an unspecified measure spec, so 64
                        // characters are decoded; the third string below is also 64 long because
                        // indexOf finds nothing and returns -1.
                        int secondSize = 64 - View.resolveSize(0, 0);
                        int[] secondData = {};
                        Object[] secondResult = new Object[1];
                        decodeWords(secondSize, secondData, secondResult);
                        String secondArg = (String) secondResult[0];
                        int thirdSize = TextUtils.indexOf("", '0', 0, 0) + 65;
                        int[] thirdData = {};
                        Object[] thirdResult = new Object[1];
                        decodeWords(thirdSize, thirdData, thirdResult);
                        String thirdArg = (String) thirdResult[0];
                        int fourthSize = (ViewConfiguration.getPressedStateDuration() >> 16) + 70;
                        int[] fourthData = {};
                        Object[] fourthResult = new Object[1];
                        decodeWords(fourthSize, fourthData, fourthResult);
                        String fourthArg = (String) fourthResult[0];
                        int fifthSize = 5 - KeyEvent.keyCodeFromString("");
                        int fifthStart = 48 - (ViewConfiguration.getTouchSlop() >> 8);
                        char fifthXor = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] fifthResult = new Object[1];
                        decodeChars(fifthSize, fifthStart, fifthXor, fifthResult);
                        String fifthArg = (String) fifthResult[0];
                        int sixthSize = Color.green(0) + 36;
                        int[] sixthData = {};
                        Object[] sixthResult = new Object[1];
                        decodeWords(sixthSize, sixthData, sixthResult);
                        String sixthArg = (String) sixthResult[0];
                        try {
                            // The array order must match the getMethod parameter list exactly:
                            // Context, four Strings, boolean, two Strings, with Boolean true
                            // autoboxed at index 5; any mismatch makes invoke throw
                            // IllegalArgumentException.
                            Object[] args = new Object[8];
                            args[7] = sixthArg;
                            args[6] = fifthArg;
                            args[5] = true;
                            args[4] = fourthArg;
                            args[3] = thirdArg;
                            args[2] = secondArg;
                            args[1] = firstArg;
                            args[0] = baseContext;
                            // Key -1532937349 caches the eight-parameter method; attachBaseContext
                            // builds the same call with its own context, so both paths share one
                            // resolution.
                            Object method = ClassRegistry.methodCache.get(-1532937349);
                            if (method == null) {
                                // The nested conditional turns the long into its sign, -1, 0 or 1,
                                // so only the sign of the packed position feeds the class-size
                                // arithmetic.
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ClassRegistry.loadClass(20
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        3669 - View.MeasureSpec.getSize(0),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ClassRegistry.methodCache.put(-1532937349, method);
                            }
                            ((Method) method).invoke(monitor, args);
                        } catch (Throwable thrown) {
                            // A throwable from the registration call, including an
                            // InvocationTargetException wrapping the callee's own exception,
                            // aborts the rest of onCreate through the rethrow below.
                            failure = thrown;
                            break failed;
                        }
                        // Runs only after a successful registration, so the counters advance only
                        // on that path.
                        int step = stateC + 91;
                        stateD = step % 128;
                        int parity = step % 2;
                    }
                }
                // MotionEvent.axisFromString("") returns -1 for an unknown name, giving 16; the
                // hash-method size below is also 16, since group 0 of packed position 0 is 0.
                int ownerClassSize = 15 - MotionEvent.axisFromString("");
                int[] ownerClassData = {};
                Object[] ownerClassResult = new Object[1];
                decodeWords(ownerClassSize, ownerClassData, ownerClassResult);
                Class<?> ownerClass = Class.forName((String) ownerClassResult[0]);
                // The same owner class and hash method are looked up again in attachBaseContext,
                // where every site also arrives at sizes of 16.
                int hashMethodSize = ExpandableListView.getPackedPositionGroup(0L) + 16;
                int[] hashMethodData = {};
                Object[] hashMethodResult = new Object[1];
                decodeWords(hashMethodSize, hashMethodData, hashMethodResult);
                // The hash method is static, takes one Object and is called with this activity;
                // its Integer result is unboxed and is the only input to the check that follows.
                int ownerHash = ((Integer) ownerClass.getMethod((String) hashMethodResult[0], Object.class).invoke(null, this)).intValue();
                Object[] checkResult;
                try {
                    // Key 1476894496 caches a static check that takes the hash as its one int; the
                    // method name is decoded from three entries of payloadA, one of them negated.
                    Object[] args = {ownerHash};
                    Object method = ClassRegistry.methodCache.get(1476894496);
                    if (method == null) {
                        Class type = (Class) ClassRegistry.loadClass(View.combineMeasuredStates(0,
                                0) + 16, 3140 - TextUtils.indexOf("", "", 0), (char) KeyEvent.keyCodeFromString(""));
                        byte[] table = payloadA;
                        byte nameKey = (byte) table[21];
                        byte nameOffset = (byte) -table[28];
                        byte nameSize = (byte) table[31];
                        Object[] nameResult = new Object[1];
                        decodeBytesA(nameKey, nameOffset, nameSize, nameResult);
                        method = type.getMethod((String) nameResult[0], int.class);
                        ClassRegistry.methodCache.put(1476894496, method);
                    }
                    // The check must return an Object[] whose first two elements are int arrays;
                    // anything else throws ClassCastException outside this try and leaves
                    // onCreate.
                    checkResult = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Only the first element of each array is compared; element 1 holds the expected
                // value and element 0 the actual one.
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual != expected) {
                    // Masking with 0xffffffffL stops sign extension, so a negative XOR cannot
                    // overwrite the tag in bits 32-35. For actual 7 and expected 2 the XOR is 5
                    // and the code is 0xA00000005; an XOR of -1 gives 0xAFFFFFFFF. The tag differs
                    // per check (0xA here; 0x4, 0xE, 0x2 and 0x1 in attachBaseContext), so codes
                    // from different checks never coincide.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object monitor;
                    try {
                        // The monitor is fetched again here because the registration block above
                        // may have been skipped by the stamp gate.
                        Object getter = ClassRegistry.methodCache.get(-77575167);
                        if (getter == null) {
                            int classSize = KeyEvent.normalizeMetaState(0) + 18;
                            int classOffset = 3689 - (android.os.Process.myPid() >> 22);
                            float length = PointF.length(0.0F, 0.0F);
                            getter = ((Class) ClassRegistry.loadClass(classSize, classOffset,
                                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ClassRegistry.methodCache.put(-77575167, getter);
                        }
                        monitor = ((Method) getter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // This list is passed as the report list and stays empty on this path; only
                    // the 0xE path in attachBaseContext adds an entry.
                    ArrayList reports = new ArrayList<>();
                    try {
                        Object method = ClassRegistry.methodCache.get(643205330);
                        if (method == null) {
                            Class type = (Class) ClassRegistry.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 8, 1477 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            // One value derived from payloadD supplies all three arguments to
                            // decodeBytesD, which yields the name of a static no-argument method
                            // under key 643205330.
                            byte nameKey = (byte) (payloadD[6] + 1);
                            byte nameSize = (byte) nameKey;
                            Object[] nameResult = new Object[1];
                            decodeBytesD(nameKey, nameSize, (byte) nameSize, nameResult);
                            method = type.getMethod((String) nameResult[0], null);
                            ClassRegistry.methodCache.put(643205330, method);
                        }
                        // The result fills the String slot of "read"'s parameter list, so it must
                        // be a String or null for the call to succeed.
                        Object detail = ((Method) method).invoke(null, null);
                        Object[] args = new Object[4];
                        args[3] = detail;
                        args[2] = reports;
                        args[1] = code;
                        // The first argument is a fixed int; onCreate passes -554094188 while
                        // every report in attachBaseContext passes 1803509295.
                        args[0] = -554094188;
                        Object reportMethod = ClassRegistry.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ClassRegistry.loadClass(20
                                    - ExpandableListView.getPackedPositionType(0L), KeyEvent.getDeadChar(0, 0) + 3669,
                                    (char) Drawable.resolveOpacity(0, 0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ClassRegistry.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(monitor, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                // super.onCreate runs only once every check above has either matched or been
                // reported without throwing.
                super.onCreate(savedInstanceState);
                Log.d(TAG, "onCreate");
                // route starts the target screen and finishes this activity, so onCreate returns
                // right after it.
                route();
                return;
            }
            // Reflection wraps a callee's exception in InvocationTargetException; throwing the
            // cause surfaces the original error, and a throwable without a cause is thrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /** Where onCreate, past its hidden-string checks, sends the link: the running main screen or the start-up. */
    final void route() {
        // Assigned on every branch of the labelled block below, so it is never null when the flags
        // are set.
        Intent deepLinkIntent;
        chooseTarget: {
            // When the app state is not initialised, the link always goes to the start-up screen.
            if (AppState.getInstance().initialised) {
                int step = stateC + 125;
                stateD = step % 128;
                if (step % 2 == 0) {
                    boolean startupRequired = TVEApplication.isRestarting();
                    int trap = 46 / 0;
                    if (startupRequired) {
                        deepLinkIntent = StartupActivity.Companion.createIntent(this);
                        break chooseTarget;
                    }
                } else if (TVEApplication.isRestarting()) {
                    deepLinkIntent = StartupActivity.Companion.createIntent(this);
                    break chooseTarget;
                }
                // Only an initialised app with no restart in progress and a ready session goes
                // straight to MainActivity.
                if (SessionState.isReady()) {
                    deepLinkIntent = new Intent(this, MainActivity.class);
                } else {
                    deepLinkIntent = StartupActivity.Companion.createIntent(this);
                }
            } else {
                deepLinkIntent = StartupActivity.Companion.createIntent(this);
            }
        }

        // setFlags replaces any flags the target intent already had; FLAG_ACTIVITY_CLEAR_TOP
        // closes the activities above the target when it is already in the task.
        deepLinkIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Only the data URI is copied from the incoming intent; its action and extras are not
        // forwarded to the target.
        if (getIntent() != null) {
            Uri deepLinkUri = getIntent().getData();
            if (deepLinkUri != null) {
                Log.d(TAG, "setting intent data: " + deepLinkUri);
                deepLinkIntent.setData(deepLinkUri);
            }
        }

        // Both the trace and the tracking call run before startActivity, so they are recorded even
        // if starting the target throws.
        SessionState.trace("DeepLinkHandlerActivity - onCreate");

        IntentTracker.track("DeepLinkHandlerActivity - onCreate", deepLinkIntent);
        // Reads the target's class name from its component; this assumes the chosen intent is
        // explicit.
        Log.d(TAG, "sending intent to " + deepLinkIntent.getComponent().getClassName());
        startActivity(deepLinkIntent);
        Log.d(TAG, "finishing");
        // Finishing right after the start keeps this handler out of the back stack.
        finish();
    }

    static {
        // Sets every decoder table, the decoder counters and the seed before any instance runs;
        // the payload arrays and lookup tables assigned here are what the decoders read.
        payloadG = new byte[]{};
        xorKeyG = 224;
        stateA = 0;
        stateB = 1;
        payloadD = new byte[]{};
        xorKeyD = 230;
        payloadA = new byte[]{};
        xorKeyA = 189;
        // stateC and stateD start at 0 and 1 and are stepped by the lifecycle methods; stateA and
        // stateB, above, are stepped by decodeChars and decodeWords.
        stateC = 0;
        stateD = 1;
        lookupWords = new int[]{};
        lookupChars = new char[]{};
        // The seed is passed unchanged as the key argument to the per-character transform in
        // decodeChars.
        seed = 1144255915979868234L;
    }

    /**
     * Before super.onPause, passes the application context to a single-argument method on the
     * monitor; if that call throws, super.onPause is skipped and the exception propagates.
     */
    @Override
    public void onPause() {
        try {
            int zero = 2 % 2;
            int step = stateD + 43;
            stateC = step % 128;
            int parity = step % 2;
            // Uses the same fallback as onCreate when no base context is attached, resolving a
            // getter by decoded names.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Process CPU time is normally positive, so 27 - 1 = 26, the same size onCreate
                // reaches with indexOf("", '0') + 27.
                int holderClassSize = 27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int[] holderClassData = {};
                Object[] holderClassResult = new Object[1];
                decodeWords(holderClassSize, holderClassData, holderClassResult);
                Class<?> holderClass = Class.forName((String) holderClassResult[0]);
                int getterSize = Color.red(0) + 18;
                int[] getterData = {};
                Object[] getterResult = new Object[1];
                decodeWords(getterSize, getterData, getterResult);
                baseContext = (Context) holderClass.getMethod((String) getterResult[0]).invoke(null, null);
            }
            // The counter step runs only when a context was obtained, so a null context leaves
            // stateD unchanged here.
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
                int nextStep = stateC + 23;
                stateD = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            if (baseContext != null) {
                try {
                    // Resolves the shared monitor getter; here the char is 38501 + Color.alpha(0),
                    // which is 38501.
                    Object getter = ClassRegistry.methodCache.get(-77575167);
                    if (getter == null) {
                        getter = ((Class) ClassRegistry.loadClass(18
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                View.combineMeasuredStates(0, 0) + 3689, (char) (Color.alpha(0) + 38501)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ClassRegistry.methodCache.put(-77575167, getter);
                    }
                    // The monitor is fetched on every pause, not kept between calls.
                    Object monitor = ((Method) getter).invoke(null, null);
                    Object[] args = {baseContext};
                    // Key 588291861 caches the one-parameter "AudioAttributesCompatParcelizer"
                    // taking Context; it is distinct from the eight-parameter method of the same
                    // name under key -1532937349.
                    Object method = ClassRegistry.methodCache.get(588291861);
                    if (method == null) {
                        method = ((Class) ClassRegistry.loadClass(Drawable.resolveOpacity(0,
                                0) + 20, TextUtils.indexOf("", '0') + 3670, (char) (android.os.Process.myTid() >> 22)))
                                .getMethod("AudioAttributesCompatParcelizer", Context.class);
                        ClassRegistry.methodCache.put(588291861, method);
                    }
                    ((Method) method).invoke(monitor, args);
                } catch (Throwable thrown) {
                    // Unlike onCreate, the unwrap happens inline, and the outer catch then turns
                    // the result into an unchecked throw.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Reached only when no context could be obtained or the monitor call completed.
            super.onPause();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves a context as onPause does, passes it to a "write" method on the monitor, then calls
     * super.onResume; the counter parity decides which resolution branch runs.
     */
    @Override
    public void onResume() {
        try {
            int zero = 2 % 2;
            // The parity of stateC + 115 selects the path taken through the rest of this method.
            int step = stateC + 115;
            stateD = step % 128;
            if (step % 2 == 0) {
                getBaseContext();
                ((Object) null).hashCode();
                throw null;
            }
            // Falls back to the decoded static getter when no base context is attached, as in
            // onPause.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int nextStep = stateD + 23;
                stateC = nextStep % 128;
                int parity = nextStep % 2;
                // lastIndexOf of '0' in an empty string returns -1, so the size is 26 as at the
                // other two fallbacks.
                int holderClassSize = 25 - TextUtils.lastIndexOf("", '0');
                int[] holderClassData = {};
                Object[] holderClassResult = new Object[1];
                decodeWords(holderClassSize, holderClassData, holderClassResult);
                Class<?> holderClass = Class.forName((String) holderClassResult[0]);
                // Shifting the process id right by 22 gives 0 for any pid below 4194304, so the
                // size is 18.
                int getterSize = 18 - (android.os.Process.myPid() >> 22);
                int[] getterData = {};
                Object[] getterResult = new Object[1];
                decodeWords(getterSize, getterData, getterResult);
                baseContext = (Context) holderClass.getMethod((String) getterResult[0]).invoke(null, null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            // Breaking out of this block is the only way from the context branch to
            // super.onResume.
            notified: {
                if (baseContext != null) {
                    // The parity of stateD + 69 picks between two sequences that resolve the same
                    // getter and the same "write" method under the same cache keys and differ only
                    // in how the load arguments are computed.
                    int nextStep = stateD + 69;
                    stateC = nextStep % 128;
                    int parity = nextStep % 2;
                    try {
                        // On the even branch the "write" call is made and the labelled break
                        // continues to super.onResume.
                        if (parity == 0) {
                            Object getter = ClassRegistry.methodCache.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ClassRegistry.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 18, 3688 - MotionEvent.axisFromString(""),
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-77575167, getter);
                            }
                            Object monitor = ((Method) getter).invoke(null, null);
                            Object[] args = {baseContext};
                            Object method = ClassRegistry.methodCache.get(-1725654292);
                            if (method == null) {
                                int classSize = Color.blue(0) + 20;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ClassRegistry.loadClass(classSize,
                                        3669 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (TextUtils.lastIndexOf("", '0') + 1))).getMethod("write", Context.class);
                                ClassRegistry.methodCache.put(-1725654292, method);
                            }
                            ((Method) method).invoke(monitor, args);
                            // Skips to super.onResume once "write" has returned normally.
                            break notified;
                        }
                        // Same getter key as elsewhere; the sign of the CPU time (normally 1) plus
                        // 38500 reproduces 38501.
                        Object getter = ClassRegistry.methodCache.get(-77575167);
                        if (getter == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int classSize = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18;
                            int classOffset = Drawable.resolveOpacity(0, 0) + 3689;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            getter = ((Class) ClassRegistry.loadClass(classSize, classOffset,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38500)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ClassRegistry.methodCache.put(-77575167, getter);
                        }
                        Object monitor = ((Method) getter).invoke(null, null);
                        Object[] args = {baseContext};
                        Object method = ClassRegistry.methodCache.get(-1725654292);
                        if (method == null) {
                            method = ((Class) ClassRegistry.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 20, (ViewConfiguration.getLongPressTimeout() >> 16) + 3669,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getMethod("write", Context.class);
                            ClassRegistry.methodCache.put(-1725654292, method);
                        }
                        ((Method) method).invoke(monitor, args);
                    } catch (Throwable thrown) {
                        // Any failure in either branch is unwrapped and rethrown, so
                        // super.onResume does not run.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    throw null;
                }
            }
            // Reached directly when no context was available, or after the even branch's "write"
            // call.
            super.onResume();
            int lastStep = stateD + 123;
            stateC = lastStep % 128;
            if (lastStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attaches the context first, then runs the same gated registration as onCreate followed by
     * four checks in a fixed order, reporting each mismatch and carrying on with the next one; the
     * method returns normally only after all four.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            int counter = stateC + 121;
            stateD = counter % 128;
            int parity = counter % 2;
            // super.attachBaseContext runs first, so getBaseContext on this activity is valid for
            // everything below, even if a check later throws.
            super.attachBaseContext(context);
            // Gravity.getAbsoluteGravity(0, 0) is 0, so 18 characters are decoded, matching the
            // size used in onCreate for the same class.
            int checkClassSize = 18 - Gravity.getAbsoluteGravity(0, 0);
            int[] checkClassData = {};
            Object[] checkClassResult = new Object[1];
            decodeWords(checkClassSize, checkClassData, checkClassResult);
            Class<?> checkClass = Class.forName((String) checkClassResult[0]);
            int checkMethodSize = 5 - TextUtils.indexOf("", "");
            int[] checkMethodData = {};
            Object[] checkMethodResult = new Object[1];
            decodeWords(checkMethodSize, checkMethodData, checkMethodResult);
            // The same five-digit gate as in onCreate: only stamps outside 99000..99999 run the
            // registration below.
            int stamp = ((Integer) checkClass.getDeclaredMethod((String) checkMethodResult[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            failed: {
                // The context passed in, not this activity's base context, supplies the
                // registration argument here.
                if (stamp < 99000 || stamp > 99999) {
                    Context applicationContext;
                    // A null context leaves applicationContext null, which skips the registration
                    // without reporting anything.
                    if (context != null) {
                        int step = stateD + 75;
                        stateC = step % 128;
                        if (step % 2 != 0) {
                            applicationContext = context.getApplicationContext();
                            int trap = 71 / 0;
                        } else {
                            applicationContext = context.getApplicationContext();
                        }
                    } else {
                        applicationContext = context;
                    }
                    // Registers with the application context through the same two cached methods
                    // onCreate uses, keys -77575167 and -1532937349.
                    if (applicationContext != null) {
                        Object monitor;
                        try {
                            Object getter = ClassRegistry.methodCache.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) ClassRegistry.loadClass(18
                                        - View.getDefaultSize(0, 0), ImageFormat.getBitsPerPixel(0) + 3690,
                                        (char) (38501 - View.resolveSizeAndState(0, 0, 0))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-77575167, getter);
                            }
                            monitor = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // getPackedPositionChild(0L) is -1 because packed position 0 denotes a
                        // group, so the size is 48, as in onCreate.
                        int firstSize = ExpandableListView.getPackedPositionChild(0L) + 49;
                        int firstStart = android.os.Process.myPid() >> 22;
                        char firstXor = (char) (48408 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        Object[] firstResult = new Object[1];
                        decodeChars(firstSize, firstStart, firstXor, firstResult);
                        String firstArg = (String) firstResult[0];
                        int secondSize = 64 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int[] secondData = {};
                        Object[] secondResult = new Object[1];
                        decodeWords(secondSize, secondData, secondResult);
                        String secondArg = (String) secondResult[0];
                        int thirdSize = TextUtils.getOffsetBefore("", 0) + 64;
                        int[] thirdData = {};
                        Object[] thirdResult = new Object[1];
                        decodeWords(thirdSize, thirdData, thirdResult);
                        String thirdArg = (String) thirdResult[0];
                        int fourthSize = TextUtils.indexOf("", "") + 70;
                        int[] fourthData = {};
                        Object[] fourthResult = new Object[1];
                        decodeWords(fourthSize, fourthData, fourthResult);
                        String fourthArg = (String) fourthResult[0];
                        int fifthSize = 5 - ExpandableListView.getPackedPositionGroup(0L);
                        int fifthStart = Color.argb(0, 0, 0, 0) + 48;
                        char fifthXor = (char) View.resolveSizeAndState(0, 0, 0);
                        Object[] fifthResult = new Object[1];
                        decodeChars(fifthSize, fifthStart, fifthXor, fifthResult);
                        String fifthArg = (String) fifthResult[0];
                        int sixthSize = 36 - (android.os.Process.myTid() >> 22);
                        int[] sixthData = {};
                        Object[] sixthResult = new Object[1];
                        decodeWords(sixthSize, sixthData, sixthResult);
                        String sixthArg = (String) sixthResult[0];
                        // Argument order matches the cached method's parameter list; index 5 again
                        // carries Boolean true.
                        try {
                            Object[] args = new Object[8];
                            args[7] = sixthArg;
                            args[6] = fifthArg;
                            args[5] = true;
                            args[4] = fourthArg;
                            args[3] = thirdArg;
                            args[2] = secondArg;
                            args[1] = firstArg;
                            args[0] = applicationContext;
                            Object method = ClassRegistry.methodCache.get(-1532937349);
                            if (method == null) {
                                method = ((Class) ClassRegistry.loadClass(TextUtils.getOffsetAfter("",
                                        0) + 20, 3669 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ClassRegistry.methodCache.put(-1532937349, method);
                            }
                            ((Method) method).invoke(monitor, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Recomputed from the parameter for the next check because the registration block
                // may have been skipped.
                Context applicationContext;
                if (context != null) {
                    int step = stateD + 91;
                    stateC = step % 128;
                    if (step % 2 != 0) {
                        applicationContext = context.getApplicationContext();
                        int trap = 37 / 0;
                    } else {
                        applicationContext = context.getApplicationContext();
                    }
                } else {
                    applicationContext = context;
                }
                // First check, tagged 0x4: the hash is checked together with the application
                // context.
                if (applicationContext != null) {
                    int step = stateD + 57;
                    stateC = step % 128;
                    int stepParity = step % 2;
                    // getCapsMode on an empty string returns 0, so the size is 16; at the hash
                    // method, the sign of elapsedRealtimeNanos (1 in a running system) plus 15 is
                    // also 16.
                    int ownerClassSize = 16 - TextUtils.getCapsMode("", 0, 0);
                    int[] ownerClassData = {};
                    Object[] ownerClassResult = new Object[1];
                    decodeWords(ownerClassSize, ownerClassData, ownerClassResult);
                    Class<?> ownerClass = Class.forName((String) ownerClassResult[0]);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int hashMethodSize = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15;
                    int[] hashMethodData = {};
                    Object[] hashMethodResult = new Object[1];
                    decodeWords(hashMethodSize, hashMethodData, hashMethodResult);
                    int ownerHash = ((Integer) ownerClass.getMethod((String) hashMethodResult[0], Object.class).invoke(null, this)).intValue();
                    Object[] checkResult;
                    try {
                        // Key 1736195741 caches a static method taking Context and int, whose
                        // result has the same two-int-array shape as the check in onCreate.
                        Object[] args = new Object[2];
                        args[1] = ownerHash;
                        args[0] = applicationContext;
                        Object method = ClassRegistry.methodCache.get(1736195741);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class type = (Class) ClassRegistry.loadClass(20
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    1936 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            // The name comes from decodeBytesA with a fixed 27, 30 and
                            // payloadA[17]; the later checks under keys 1899176056 and 254051310
                            // pass the same three values.
                            byte nameKey = (byte) 27;
                            byte nameSize = (byte) payloadA[17];
                            Object[] nameResult = new Object[1];
                            decodeBytesA(nameKey, (byte) (nameKey + 3), nameSize, nameResult);
                            method = type.getMethod((String) nameResult[0], Context.class, int.class);
                            ClassRegistry.methodCache.put(1736195741, method);
                        }
                        // The returned array is read without a null check, so the method must
                        // always return one.
                        checkResult = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int expected = ((int[]) checkResult[1])[0];
                    int actual = ((int[]) checkResult[0])[0];
                    if (actual != expected) {
                        // Tagged 0x4 in bits 32-35; the XOR and mask work as in onCreate, for
                        // example an XOR of 3 gives 0x400000003.
                        long code = (actual ^ expected) & 0xffffffffL | 0x400000000L;
                        Object monitor;
                        try {
                            Object getter = ClassRegistry.methodCache.get(-77575167);
                            if (getter == null) {
                                int classSize = TextUtils.getOffsetAfter("", 0) + 18;
                                float maxVolume = AudioTrack.getMaxVolume();
                                getter = ((Class) ClassRegistry.loadClass(classSize,
                                        3690 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (38500 - TextUtils.indexOf("", '0', 0))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-77575167, getter);
                            }
                            monitor = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // An empty report list, as in onCreate's report path.
                        ArrayList reports = new ArrayList<>();
                        try {
                            Object method = ClassRegistry.methodCache.get(643205330);
                            if (method == null) {
                                int classSize = (KeyEvent.getMaxKeyCode() >> 16) + 8;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ClassRegistry.loadClass(classSize,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1476,
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte nameKey = (byte) (payloadD[6] + 1);
                                byte nameSize = (byte) nameKey;
                                Object[] nameResult = new Object[1];
                                decodeBytesD(nameKey, nameSize, (byte) nameSize, nameResult);
                                method = type.getMethod((String) nameResult[0], null);
                                ClassRegistry.methodCache.put(643205330, method);
                            }
                            Object detail = ((Method) method).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = detail;
                            args[2] = reports;
                            args[1] = code;
                            args[0] = 1803509295;
                            Object reportMethod = ClassRegistry.methodCache.get(-1250057175);
                            if (reportMethod == null) {
                                int classSize = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                reportMethod = ((Class) ClassRegistry.loadClass(classSize,
                                        3670 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ClassRegistry.methodCache.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(monitor, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Second check, tagged 0xE: an info object is fetched and two of its int getters
                // are compared, with a report built from the object on mismatch.
                Context verifyContext;
                if (context != null) {
                    verifyContext = context.getApplicationContext();
                } else {
                    verifyContext = context;
                }
                // Equal getter values break out of this block and skip the report entirely.
                verified: {
                    if (verifyContext != null) {
                        int ownerClassSize = View.MeasureSpec.getMode(0) + 16;
                        int[] ownerClassData = {};
                        Object[] ownerClassResult = new Object[1];
                        decodeWords(ownerClassSize, ownerClassData, ownerClassResult);
                        Class<?> ownerClass = Class.forName((String) ownerClassResult[0]);
                        int hashMethodSize = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int[] hashMethodData = {};
                        Object[] hashMethodResult = new Object[1];
                        decodeWords(hashMethodSize, hashMethodData, hashMethodResult);
                        int ownerHash = ((Integer) ownerClass.getMethod((String) hashMethodResult[0], Object.class).invoke(null, this))
                                .intValue();
                        Object info;
                        int expectedValue;
                        int actualValue;
                        try {
                            // Key 1899176056 takes context, owner hash and the fixed int
                            // -2056454385, in that order.
                            Object[] args = new Object[3];
                            args[2] = -2056454385;
                            args[1] = ownerHash;
                            args[0] = verifyContext;
                            Object method = ClassRegistry.methodCache.get(1899176056);
                            if (method == null) {
                                Class type = (Class) ClassRegistry.loadClass(TextUtils.indexOf("",
                                        '0') + 29, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1755,
                                        (char) (41936 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                                byte nameKey = (byte) 27;
                                byte nameSize = (byte) payloadA[17];
                                Object[] nameResult = new Object[1];
                                decodeBytesA(nameKey, (byte) (nameKey + 3), nameSize, nameResult);
                                // This method is declared with (Context, int, int) while key
                                // 1736195741 takes (Context, int), though both names come from the
                                // same decodeBytesA call.
                                method = type.getMethod((String) nameResult[0], Context.class, int.class, int.class);
                                ClassRegistry.methodCache.put(1899176056, method);
                            }
                            // The info object is the receiver for both getters and the argument
                            // for the report builder below.
                            info = ((Method) method).invoke(null, args);
                            Object firstGetter = ClassRegistry.methodCache.get(-1191388908);
                            if (firstGetter == null) {
                                // Thread priorities run from -20 to 19, so priority + 20 is 0..39
                                // and shifting right by 6 gives 0; the class arguments are
                                // therefore 17 and 3377.
                                firstGetter = ((Class) ClassRegistry.loadClass(17
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        3377 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 31819)))
                                        .getMethod("IconCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-1191388908, firstGetter);
                            }
                            // "IconCompatParcelizer" on the info object supplies the expected
                            // value; the result is unboxed, so a null return throws
                            // NullPointerException.
                            expectedValue = (Integer) ((Method) firstGetter).invoke(info, null);
                            Object secondGetter = ClassRegistry.methodCache.get(-2046189368);
                            if (secondGetter == null) {
                                secondGetter = ((Class) ClassRegistry.loadClass(View.MeasureSpec.getSize(0)
                                        + 17, 3377 - (android.os.Process.myTid() >> 22),
                                        (char) (31819 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                                        .getMethod("AudioAttributesCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-2046189368, secondGetter);
                            }
                            // The actual value comes from a second getter on the same class, under
                            // its own cache key -2046189368.
                            actualValue = (Integer) ((Method) secondGetter).invoke(info, null);
                            // Matching values end this check here; otherwise the code falls
                            // through to build and send a report.
                            if (actualValue == expectedValue) {
                                break verified;
                            }
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // This list receives exactly one entry, the report built from the info
                        // object.
                        List reports = new ArrayList<>();
                        Object report;
                        try {
                            Object[] args = {info};
                            Object method = ClassRegistry.methodCache.get(84533453);
                            if (method == null) {
                                // The parameter type is loaded with 17 - 0, 3377 - 0 and 31818 + 1
                                // = 31819, the same arguments as the getters' class, so the static
                                // builder accepts the info object.
                                method = ((Class) ClassRegistry.loadClass(57
                                        - ImageFormat.getBitsPerPixel(0), View.resolveSizeAndState(0, 0, 0) + 3394,
                                        (char) (MotionEvent.axisFromString("") + 1)))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ClassRegistry.loadClass(17
                                        - TextUtils.getCapsMode("", 0, 0), 3377 - TextUtils.getOffsetAfter("", 0),
                                        (char) (31818 - TextUtils.lastIndexOf("", '0'))));
                                ClassRegistry.methodCache.put(84533453, method);
                            }
                            report = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The single report is added before the code is computed; the list is
                        // passed as the third argument to "read".
                        reports.add(report);
                        // Tagged 0xE; the getters' values take the place of the actual and
                        // expected ints used by the other checks.
                        long code = (actualValue ^ expectedValue) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object getter = ClassRegistry.methodCache.get(-77575167);
                            if (getter == null) {
                                int classSize = AndroidCharacter.getMirror('0') - 30;
                                int classOffset = 3689 - Gravity.getAbsoluteGravity(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                getter = ((Class) ClassRegistry.loadClass(classSize, classOffset,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 38500)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-77575167, getter);
                            }
                            // A fresh monitor is fetched for this report; the cache lookup makes
                            // this cheap after the first time.
                            Object monitor = ((Method) getter).invoke(null, null);
                            Object method = ClassRegistry.methodCache.get(643205330);
                            if (method == null) {
                                int classSize = 8 - (KeyEvent.getMaxKeyCode() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long secondPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ClassRegistry.loadClass(classSize,
                                        1476 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) ((secondPackedPosition < 0L ? -1
                                        : secondPackedPosition == 0L ? 0 : 1) + 1));
                                byte nameKey = (byte) (payloadD[6] + 1);
                                byte nameSize = (byte) nameKey;
                                Object[] nameResult = new Object[1];
                                decodeBytesD(nameKey, nameSize, (byte) nameSize, nameResult);
                                method = type.getMethod((String) nameResult[0], null);
                                ClassRegistry.methodCache.put(643205330, method);
                            }
                            Object detail = ((Method) method).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = detail;
                            args[2] = reports;
                            args[1] = code;
                            // The same fixed first argument as the other reports in this method.
                            args[0] = 1803509295;
                            Object reportMethod = ClassRegistry.methodCache.get(-1250057175);
                            if (reportMethod == null) {
                                int classSize = 20 - (ViewConfiguration.getTouchSlop() >> 8);
                                int classOffset = ExpandableListView.getPackedPositionGroup(0L) + 3669;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                reportMethod = ((Class) ClassRegistry.loadClass(classSize, classOffset,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ClassRegistry.methodCache.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(monitor, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                    }
                }
                // Third check, tagged 0x2: the hash alone is passed to a one-int static method
                // under key 254051310.
                int ownerClassSize = 16 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int[] ownerClassData = {};
                Object[] ownerClassResult = new Object[1];
                decodeWords(ownerClassSize, ownerClassData, ownerClassResult);
                Class<?> ownerClass = Class.forName((String) ownerClassResult[0]);
                int hashMethodSize = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int[] hashMethodData = {};
                Object[] hashMethodResult = new Object[1];
                decodeWords(hashMethodSize, hashMethodData, hashMethodResult);
                int ownerHash = ((Integer) ownerClass.getMethod((String) hashMethodResult[0], Object.class).invoke(null, this)).intValue();
                Object[] checkResult;
                try {
                    // The single-argument form mirrors onCreate's check under key 1476894496 but
                    // uses its own cache key.
                    Object[] args = {ownerHash};
                    Object method = ClassRegistry.methodCache.get(254051310);
                    if (method == null) {
                        // indexOf("", '0') is -1, so the class size is 16.
                        Class type = (Class) ClassRegistry.loadClass(TextUtils.indexOf("",
                                '0') + 17, KeyEvent.keyCodeFromString("") + 2020,
                                (char) TextUtils.getCapsMode("", 0, 0));
                        byte nameKey = (byte) 27;
                        byte nameSize = (byte) payloadA[17];
                        Object[] nameResult = new Object[1];
                        decodeBytesA(nameKey, (byte) (nameKey + 3), nameSize, nameResult);
                        method = type.getMethod((String) nameResult[0], int.class);
                        ClassRegistry.methodCache.put(254051310, method);
                    }
                    checkResult = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual != expected) {
                    // For example, an actual of 1 and an expected of 0 give 0x200000001.
                    long code = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object monitor;
                    try {
                        Object getter = ClassRegistry.methodCache.get(-77575167);
                        if (getter == null) {
                            getter = ((Class) ClassRegistry.loadClass(18 - Color.blue(0),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3689,
                                    (char) (38501 - Color.alpha(0)))).getMethod("RemoteActionCompatParcelizer", null);
                            ClassRegistry.methodCache.put(-77575167, getter);
                        }
                        monitor = ((Method) getter).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ArrayList reports = new ArrayList<>();
                    try {
                        Object method = ClassRegistry.methodCache.get(643205330);
                        if (method == null) {
                            Class type = (Class) ClassRegistry.loadClass(7
                                    - ImageFormat.getBitsPerPixel(0), 1477 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte nameKey = (byte) (payloadD[6] + 1);
                            byte nameSize = (byte) nameKey;
                            Object[] nameResult = new Object[1];
                            decodeBytesD(nameKey, nameSize, (byte) nameSize, nameResult);
                            method = type.getMethod((String) nameResult[0], null);
                            ClassRegistry.methodCache.put(643205330, method);
                        }
                        Object detail = ((Method) method).invoke(null, null);
                        Object[] args = new Object[4];
                        args[3] = detail;
                        args[2] = reports;
                        args[1] = code;
                        args[0] = 1803509295;
                        Object reportMethod = ClassRegistry.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ClassRegistry.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 21, 3717 - AndroidCharacter.getMirror('0'),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ClassRegistry.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(monitor, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                }
                // Fourth check, tagged 0x1: context and hash are passed to a method under key
                // 1250498751.
                Context lastContext;
                if (context != null) {
                    lastContext = context.getApplicationContext();
                } else {
                    lastContext = context;
                }
                if (lastContext != null) {
                    // getTrimmedLength of an empty string is 0, so the size is 16 as at every
                    // owner-class lookup.
                    int lastOwnerClassSize = 16 - TextUtils.getTrimmedLength("");
                    int[] lastOwnerClassData = {};
                    Object[] lastOwnerClassResult = new Object[1];
                    decodeWords(lastOwnerClassSize, lastOwnerClassData, lastOwnerClassResult);
                    Class<?> lastOwnerClass = Class.forName((String) lastOwnerClassResult[0]);
                    int lastHashMethodSize = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int[] lastHashMethodData = {};
                    Object[] lastHashMethodResult = new Object[1];
                    decodeWords(lastHashMethodSize, lastHashMethodData, lastHashMethodResult);
                    int lastOwnerHash = ((Integer) lastOwnerClass.getMethod((String) lastHashMethodResult[0], Object.class).invoke(null, this))
                            .intValue();
                    Object[] lastCheckResult;
                    try {
                        Object[] args = new Object[2];
                        args[1] = lastOwnerHash;
                        args[0] = lastContext;
                        Object method = ClassRegistry.methodCache.get(1250498751);
                        if (method == null) {
                            int classSize = 14 - TextUtils.indexOf("", '0', 0);
                            int classOffset = TextUtils.indexOf("", "") + 1956;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class type = (Class) ClassRegistry.loadClass(classSize, classOffset,
                                    (char) (23751 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                            // Unlike the other checks, this name is decoded with payloadA[17] as
                            // both of the first two arguments and that value ORed with 0x1a as the
                            // third.
                            byte nameKey = (byte) payloadA[17];
                            byte nameOffset = (byte) nameKey;
                            Object[] nameResult = new Object[1];
                            decodeBytesA(nameKey, nameOffset, (byte) (nameOffset | 0x1a), nameResult);
                            method = type.getMethod((String) nameResult[0], Context.class, int.class);
                            ClassRegistry.methodCache.put(1250498751, method);
                        }
                        lastCheckResult = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int expectedCode = ((int[]) lastCheckResult[1])[0];
                    int actualCode = ((int[]) lastCheckResult[0])[0];
                    if (actualCode != expectedCode) {
                        // For example, an XOR of 9 gives 0x100000009.
                        long code = (actualCode ^ expectedCode) & 0xffffffffL | 0x100000000L;
                        Object monitor;
                        try {
                            Object getter = ClassRegistry.methodCache.get(-77575167);
                            if (getter == null) {
                                int classSize = View.resolveSizeAndState(0, 0, 0) + 18;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                getter = ((Class) ClassRegistry.loadClass(classSize,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3688,
                                        (char) (38501 - Color.alpha(0))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ClassRegistry.methodCache.put(-77575167, getter);
                            }
                            monitor = ((Method) getter).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        ArrayList reports = new ArrayList<>();
                        try {
                            Object method = ClassRegistry.methodCache.get(643205330);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ClassRegistry.loadClass(8
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        1478 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                byte nameKey = (byte) (payloadD[6] + 1);
                                byte nameSize = (byte) nameKey;
                                Object[] nameResult = new Object[1];
                                decodeBytesD(nameKey, nameSize, (byte) nameSize, nameResult);
                                method = type.getMethod((String) nameResult[0], null);
                                ClassRegistry.methodCache.put(643205330, method);
                            }
                            Object detail = ((Method) method).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = detail;
                            args[2] = reports;
                            args[1] = code;
                            args[0] = 1803509295;
                            Object reportMethod = ClassRegistry.methodCache.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) ClassRegistry.loadClass((android.os.Process.getThreadPriority(0)
                                        + 20 >> 6) + 20, 3669 - View.MeasureSpec.getSize(0),
                                        (char) (android.os.Process.getGidForName("") + 1)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ClassRegistry.methodCache.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(monitor, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The counters advance only when this last report succeeded.
                        int step = stateC + 61;
                        stateD = step % 128;
                        int stepParity = step % 2;
                    }
                }
                // Normal completion; a mismatch in any check was reported rather than thrown, so
                // only a failing reflective call stops this method early.
                return;
            }
            // Any failed step in the four checks lands here; its cause is rethrown when present,
            // as in onCreate.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from lookupChars into output[0].
    private static void decodeChars(int size, int start, char xor, Object[] output) {
        // Fills one long per character, then narrows each to a char; start + size must not exceed
        // lookupChars.length or the read throws ArrayIndexOutOfBoundsException.
        try {
            int zero = 2 % 2;
            // The loop index lives in a Counter object so it can be passed to the reflective call
            // that advances it.
            Counter counter = new Counter();
            long[] values = new long[size];
            counter.value = 0;
            // Nothing in this loop body changes counter.value except the reflective call at its
            // end, so that call must increment it or the loop never terminates.
            while (counter.value < size) {
                int index = counter.value;
                // Reads entries from start onward; the entry is widened to int for a static method
                // under key 1858208616 that returns a long.
                char encoded = lookupChars[start + counter.value];
                long mapped;
                try {
                    // On first use, the class for key 1858208616 is loaded with getMirror('0') -
                    // 28 = 20 and 159 + 1 = 160.
                    Object[] args = {(int) encoded};
                    Object method = ClassRegistry.methodCache.get(1858208616);
                    if (method == null) {
                        method = ((Class) ClassRegistry.loadClass(AndroidCharacter.getMirror('0')
                                - 28, 159 - TextUtils.indexOf("", '0', 0, 0),
                                (char) (43396 - TextUtils.getTrimmedLength("")))).getMethod("", int.class);
                        ClassRegistry.methodCache.put(1858208616, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The character's position, the shared seed and the xor value are the other three
                // inputs to the transform.
                long position = counter.value;
                long key = seed;
                long decoded;
                try {
                    // The order must match the (long, long, long, int) signature resolved below:
                    // mapped value, position, seed, xor.
                    Object[] args = new Object[4];
                    args[3] = (int) xor;
                    args[2] = key;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ClassRegistry.methodCache.get(-430332524);
                    if (method == null) {
                        Class type = (Class) ClassRegistry.loadClass(10 - Color.green(0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1984, (char) (27279 - Color.green(0)));
                        byte nameKey = (byte) 2;
                        byte nameSize = (byte) (nameKey - 2);
                        Object[] nameResult = new Object[1];
                        decodeBytesG(nameKey, nameSize, (byte) nameSize, nameResult);
                        method = type.getMethod((String) nameResult[0], long.class, long.class, long.class, int.class);
                        ClassRegistry.methodCache.put(-430332524, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Stored at the index captured before the call, so an advance of the counter
                // during the loop cannot shift where this value lands.
                values[index] = decoded;
                try {
                    // The same Counter is passed twice to a two-Object static method under key
                    // -335827881.
                    Object[] args = {counter, counter};
                    Object method = ClassRegistry.methodCache.get(-335827881);
                    if (method == null) {
                        Class type = (Class) ClassRegistry.loadClass(Gravity.getAbsoluteGravity(0,
                                0) + 14, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2374,
                                (char) (TextUtils.getOffsetAfter("", 0) + 57431));
                        byte nameKey = (byte) payloadG.length;
                        byte nameSize = (byte) (nameKey - 4);
                        Object[] nameResult = new Object[1];
                        decodeBytesG(nameKey, nameSize, (byte) nameSize, nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                        ClassRegistry.methodCache.put(-335827881, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The same counter, reset to 0, drives the second pass, which again relies on the
            // reflective call to advance it.
            char[] charArray = new char[size];
            counter.value = 0;
            // Counter steps here move stateB and later stateA, which decodeWords also writes; they
            // are shared statics with no synchronisation.
            int step = stateA + 105;
            stateB = step % 128;
            int parity = step % 2;
            while (counter.value < size) {
                // Casting the long to int and then to char keeps only the low 16 bits, so 0x10041
                // becomes 0x0041.
                charArray[counter.value] = (char) (int) values[counter.value];
                try {
                    Object[] args = {counter, counter};
                    Object method = ClassRegistry.methodCache.get(-335827881);
                    if (method == null) {
                        int classSize = 14 - KeyEvent.keyCodeFromString("");
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ClassRegistry.loadClass(classSize,
                                2375 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (57431 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                        byte nameKey = (byte) payloadG.length;
                        byte nameSize = (byte) (nameKey - 4);
                        Object[] nameResult = new Object[1];
                        decodeBytesG(nameKey, nameSize, (byte) nameSize, nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                        ClassRegistry.methodCache.put(-335827881, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The string has exactly size characters, one per decoded long.
            String str = new String(charArray);
            int lastStep = stateB + 73;
            stateA = lastStep % 128;
            int lastParity = lastStep % 2;
            // The result is written only after both passes finish, so on failure output[0] keeps
            // its previous value.
            output[0] = str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Brackets super.onStart with two counter steps, writing stateD from stateC and then stateC
     * from the new stateD.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        // stateD becomes (stateC + 107) % 128, so a stateC of 0 gives 107.
        int step = stateC + 107;
        stateD = step % 128;
        int parity = step % 2;
        // super.onStart runs between the two counter steps.
        super.onStart();
        int nextStep = stateD + 43;
        stateC = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string from the given words with a 16-round block cipher keyed by lookupWords.
    private static void decodeWords(int loops, int[] coded, Object[] output) {
        // Maps lookupWords element by element into the round keys, then decodes coded two ints at
        // a time into four chars each and returns the first loops chars.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = new char[4];
            // Each int holds two 16-bit chars, so coded.length * 2 is the largest possible result;
            // loops may be smaller but never larger.
            char[] charOut = new char[coded.length * 2];
            // This mapped copy is used only for its length, which sets how many key entries are
            // copied.
            int[] words = lookupWords;
            Throwable failure;
            failed: {
                // Each word is passed through a static int-to-int method under key 950609363; a
                // failure breaks to the rethrow at the end.
                if (words != null) {
                    int length = words.length;
                    int[] wordsCopy = new int[length];
                    int index = 0;
                    // The counter step inside this loop runs once per key word, so the final
                    // stateA depends on the key's length.
                    while (index < length) {
                        int word = words[index];
                        int mapped;
                        try {
                            Object[] args = {word};
                            Object method = ClassRegistry.methodCache.get(950609363);
                            if (method == null) {
                                method = ((Class) ClassRegistry.loadClass(26
                                        - TextUtils.indexOf("", "", 0), 1631 - Color.alpha(0),
                                        (char) (24000 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                        .getMethod("", int.class);
                                ClassRegistry.methodCache.put(950609363, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        wordsCopy[index] = mapped;
                        index++;
                        int step = stateB + 101;
                        stateA = step % 128;
                        int parity = step % 2;
                    }
                    // From here words refers to the mapped copy, leaving lookupWords untouched.
                    words = wordsCopy;
                }
                // Both the mapped copy and the key source come from lookupWords, so their lengths
                // agree.
                int length = words.length;
                int[] key = new int[length];
                // The key source is mapped a second time through the same cached method, into its
                // own copy.
                int[] source = lookupWords;
                if (source != null) {
                    int step = stateB + 75;
                    stateA = step % 128;
                    int sourceLength;
                    int[] sourceCopy;
                    int position;
                    if (step % 2 != 0) {
                        sourceLength = source.length;
                        sourceCopy = new int[sourceLength];
                        position = 1;
                    } else {
                        sourceLength = source.length;
                        sourceCopy = new int[sourceLength];
                        position = 0;
                    }
                    for (; position < sourceLength; position++) {
                        int word = source[position];
                        int mapped;
                        try {
                            Object[] args = {word};
                            Object method = ClassRegistry.methodCache.get(950609363);
                            if (method == null) {
                                method = ((Class) ClassRegistry.loadClass(25
                                        - TextUtils.lastIndexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 1631,
                                        (char) (View.resolveSize(0, 0) + 24000))).getMethod("", int.class);
                                ClassRegistry.methodCache.put(950609363, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        sourceCopy[position] = mapped;
                    }
                    source = sourceCopy;
                }
                // Copies length entries into key; rounds use key[0] to key[15] and the final
                // whitening uses key[16] and key[17], so at least 18 entries are needed.
                System.arraycopy(source, 0, key, 0, length);
                // state.index walks coded; each block reads coded[index] and coded[index + 1], so
                // coded must hold an even number of ints.
                state.index = 0;
                while (true) {
                    // Once the index reaches coded.length, the code below the if writes the result
                    // and returns.
                    if (state.index < coded.length) {
                        int step = stateA + 103;
                        stateB = step % 128;
                        int parity = step % 2;
                        // Shifting right by 16 and casting to char keeps bits 16-31, and the plain
                        // cast keeps bits 0-15; 0x12345678 splits into 0x1234 and 0x5678.
                        chars[0] = (char) (coded[state.index] >> 16);
                        chars[1] = (char) coded[state.index];
                        chars[2] = (char) (coded[state.index + 1] >> 16);
                        chars[3] = (char) coded[state.index + 1];
                        // Chars are unsigned, so (0x1234 << 16) + 0x5678 rebuilds 0x12345678
                        // exactly, and a high half of 0x8000 or more wraps into the negative int
                        // it came from.
                        state.left = (chars[0] << 16) + chars[1];
                        state.right = (chars[2] << 16) + chars[3];
                        // reorderKey runs before and after each block's rounds, so the order the
                        // next block sees is the result of both calls.
                        CipherState.reorderKey(key);
                        // Sixteen rounds: XOR the left half with the round key, mix it, combine it
                        // through a reflective four-argument call, then shift the halves so the
                        // new value becomes the right half.
                        for (int round = 0; round < 16; round++) {
                            // Round r uses key[r], so rounds consume the key from index 0 upward.
                            state.left ^= key[round];
                            int mixed = CipherState.mix(state.left);
                            int next;
                            try {
                                // The CipherState object fills three of the four slots, matching
                                // the (Object, int, Object, Object) signature resolved under key
                                // -521722681.
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ClassRegistry.methodCache.get(-521722681);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int classSize = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21;
                                    int classOffset = 2406 - TextUtils.indexOf("", "");
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class type = (Class) ClassRegistry.loadClass(classSize, classOffset,
                                            (char) (39361 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)));
                                    byte nameKey = (byte) 0;
                                    byte nameSize = (byte) nameKey;
                                    Object[] nameResult = new Object[1];
                                    decodeBytesG(nameKey, nameSize, (byte) nameSize, nameResult);
                                    method = type.getMethod((String) nameResult[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ClassRegistry.methodCache.put(-521722681, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // The old right half becomes the left and the reflective result
                            // becomes the new right.
                            state.left = state.right;
                            state.right = next;
                        }
                        // Undoes the last round's exchange before whitening, so whitening sees the
                        // halves in their final order.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        // key[16] whitens the right half and key[17] the left.
                        state.right ^= key[16];
                        state.left ^= key[17];
                        int leftResult = state.left;
                        int rightResult = state.right;
                        // The unsigned shift and char casts split each half back into its two
                        // 16-bit chars.
                        chars[0] = (char) (state.left >>> 16);
                        chars[1] = (char) state.left;
                        chars[2] = (char) (state.right >>> 16);
                        chars[3] = (char) state.right;
                        // The second reorderKey of the block, paired with the one before the
                        // rounds.
                        CipherState.reorderKey(key);
                        // Block output goes to index * 2 through index * 2 + 3, so these writes
                        // line up without overlap only when the call below advances state.index by
                        // two, one pair of ints per block.
                        charOut[state.index * 2] = chars[0];
                        charOut[state.index * 2 + 1] = chars[1];
                        charOut[state.index * 2 + 2] = chars[2];
                        charOut[state.index * 2 + 3] = chars[3];
                        // Key -2136096843 caches a two-Object static method given the state twice;
                        // it is the only place state.index changes inside this loop.
                        try {
                            Object[] args = {state, state};
                            Object method = ClassRegistry.methodCache.get(-2136096843);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class type = (Class) ClassRegistry.loadClass(10
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        TextUtils.lastIndexOf("", '0', 0) + 1995, (char) (Color.alpha(0) + 51903));
                                byte nameKey = (byte) 1;
                                byte nameSize = (byte) (nameKey - 1);
                                Object[] nameResult = new Object[1];
                                decodeBytesG(nameKey, nameSize, (byte) nameSize, nameResult);
                                method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                                ClassRegistry.methodCache.put(-2136096843, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the loop for the next block.
                            continue;
                        } catch (Throwable thrown) {
                            // This break leaves the while loop, not just the try, and ends the
                            // labelled block with failure set, which sends control to the rethrow.
                            failure = thrown;
                            break;
                        }
                    }
                    // Truncates to loops characters; for example, three blocks give 12 chars and a
                    // loops of 10 keeps the first 10. A loops above coded.length * 2 throws
                    // StringIndexOutOfBoundsException.
                    output[0] = new String(charOut, 0, loops);
                    return;
                }
            }
            // A failed lookup or key-mapping call lands here and is rethrown unchecked, cause
            // first.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from payloadD into output[0].
    private static void decodeBytesD(short loops, byte coded, short addOn, Object[] output) {
        // Table reads start at index 4 - 3 * addOn, so addOn must be 0 or 1 for the first read to
        // stay in range.
        int position = 3 - addOn * 3;
        byte[] table = payloadD;
        // The result has 20 - 4 * coded bytes, so coded must be at most 4 for the array to have
        // room for a byte.
        int scaled = coded * 4;
        // The first output byte is loops * 4 + 73, truncated to a byte.
        int value = loops * 4 + 73;
        byte[] decoded = new byte[20 - scaled];
        int last = 19 - scaled;
        int index = -1;
        if (table == null) {
            value = last + value;
        }
        // Each pass writes the running value and then adds the next table byte, so every output
        // byte is the previous one plus one table entry.
        while (true) {
            index++;
            position++;
            // The byte cast keeps the low 8 bits, so the running sum can exceed the byte range
            // while the stored values wrap.
            decoded[index] = (byte) value;
            // The loop returns as soon as the last slot is filled, so the table is read one entry
            // fewer than bytes written.
            if (index == last) {
                // The two-argument byte constructor maps each byte b to the char (0 << 8) | (b &
                // 0xff), one char per byte with no charset involved.
                output[0] = new String(decoded, 0);
                return;
            }
            // Table entries are signed bytes, so each step can lower or raise the running value.
            value += table[position];
        }
    }

    // Decodes an obfuscated string from payloadG into output[0].
    private static void decodeBytesG(byte loops, int coded, short addOn, Object[] output) {
        // The first output byte is loops + 108, truncated to a byte.
        int value = loops + 108;
        // The result has coded * 4 + 1 bytes; when coded is 0 it holds one character computed from
        // loops alone, without reading the table.
        int last = coded * 4;
        // As in decodeBytesD, table reads begin at 4 - 3 * addOn, so addOn must be 0 or 1.
        int position = 3 - addOn * 3;
        byte[] table = payloadG;
        byte[] decoded = new byte[last + 1];
        int index;
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Writes before the length test, so the last byte is stored before the method returns.
            decoded[index] = (byte) value;
            if (index == last) {
                output[0] = new String(decoded, 0);
                return;
            }
            index++;
            position++;
            // Each step subtracts the next table byte, where decodeBytesD adds it.
            value = -table[position] + value;
        }
    }

    // Decodes an obfuscated string from payloadA into output[0].
    private static void decodeBytesA(byte boolByte, int offsetA, int arrayLength, Object[] output) {
        // The first output byte is 119 - 2 * boolByte, truncated to a byte.
        int start = 119 - boolByte * 2;
        byte[] table = payloadA;
        // The first table read is at index 53 - offsetA; later reads continue from the index after
        // it.
        int current = 53 - offsetA;
        // Produces 31 - arrayLength bytes, so arrayLength must be at most 30 for the array to have
        // room for a byte.
        byte[] decoded = new byte[31 - arrayLength];
        int last = 30 - arrayLength;
        done: {
            int position;
            int delta;
            int index;
            if (table == null) {
                position = current;
                delta = last;
                index = 0;
            } else {
                index = 0;
                // With a table present, the first byte is written straight from start, and a
                // one-byte result stops here.
                decoded[index] = (byte) start;
                if (index == last) {
                    break done;
                }
                index++;
                // The first delta is read and start becomes the running value the loop adjusts.
                delta = table[current];
                position = current;
                current = start;
            }
            // Each pass advances the table position, updates the running value, stores it, then
            // reads the delta for the next pass.
            while (true) {
                position++;
                // Each byte is the previous value minus the table delta plus 2; for a previous
                // value of 100 and a delta of 5 the next byte is 97.
                current = current + -delta + 2;
                // The byte cast keeps the low 8 bits, so the running int may leave the byte range
                // without breaking the output.
                decoded[index] = (byte) current;
                if (index == last) {
                    break;
                }
                index++;
                delta = table[position];
            }
        }
        // The same hibyte-0 String constructor as the other byte decoders, one char per byte.
        output[0] = new String(decoded, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so any checked throwable leaves without
        // a throws clause; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * The byte table read by decodeBytesG, whose length also feeds two name lookups in
     * decodeChars.
     */
    private static final byte[] payloadG;
    private static final int xorKeyG;
    /**
     * stateA and stateB are the counters stepped by decodeChars and decodeWords, each kept in
     * 0..127 by taking sums modulo 128.
     */
    private static int stateA;
    private static int stateB;
    /**
     * The byte table read by decodeBytesD; its seventh entry, plus one, supplies all three
     * arguments at each call site.
     */
    private static final byte[] payloadD;
    private static final int xorKeyD;
    /**
     * The byte table read by decodeBytesA; entries 17, 21, 28 and 31 supply arguments at the call
     * sites.
     */
    private static final byte[] payloadA;
    private static final int xorKeyA;
    /**
     * stateC and stateD are the counters stepped by the lifecycle methods; in onCreate's route and
     * in onResume their parity picks a branch.
     */
    private static int stateC;
    private static int stateD;
    /**
     * The words decodeWords maps into its round keys; after mapping, at least 18 entries are
     * needed.
     */
    private static int[] lookupWords;
    /**
     * The characters decodeChars reads from a given start index.
     */
    private static char[] lookupChars;
    /**
     * Passed unchanged to the per-character transform in decodeChars and never reassigned after
     * the static initializer.
     */
    private static long seed;
}
