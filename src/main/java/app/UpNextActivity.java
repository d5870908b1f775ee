/*
 * Hosts the up-next screen. onCreate and attachBaseContext first run a gate test and integrity
 * comparisons through helpers found by reflection. onCreate then inflates the layout, adds an
 * UpNextFragment on a fresh start and registers for connection changes. Class and method names for
 * those helpers come from decryptText, decryptString and the decodeSeed methods, and each resolved
 * Method is cached in InstrumentedHttpURLConnectionImpl.onMediaButtonEvent under a fixed int key,
 * so each lookup runs once per key. When two codes returned by a helper differ, a tagged long
 * built from their XOR goes to a monitor's read method. onResume and onPause hand the application
 * context to the same monitor before calling super, and many methods step the shared static
 * counters.
 */
package app;

import com.bt.tve.otg.R;
import o.NotificationCenterFunctionalObserver;
import com.bt.tve.otg.BaseActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import o.InstrumentedHttpURLConnectionImpl;
import core.CipherState;
import common.StringDecodeState;

/**
 * Activity that also listens to connection state through NotificationCenterFunctionalObserver, and
 * closes itself on any state other than CONNECTED. All of its extra state is static, so the
 * counters and decoding tables are shared by every instance and every call on any thread.
 */
public final class UpNextActivity extends BaseActivity implements NotificationCenterFunctionalObserver.ConnectionListener {
    /**
     * Fallback table for decryptText, read only when dataBytes is null. It has no initializer
     * here, so it is null until something assigns it.
     */
    private static short[] dataShorts;
    /**
     * Delta source for decodeSeedC. Every call site in this class passes a lengthKey of 0, and
     * with that value decodeSeedC returns before it indexes this array.
     */
    private static final byte[] emptyBytesA = new byte[]{};
    private static final int sessionSeedA = 187;
    /**
     * stateIndexA is written only by decryptString and decryptText. Each update reads stateIndexB,
     * adds a constant and stores the sum mod 128 in stateIndexA, so the value stays in 0..127.
     * Nothing in this class writes stateIndexB.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Delta table for decodeSeedB. At every call site, element 6 plus one supplies all three of
     * that decoder's byte arguments.
     */
    private static final byte[] seedBytesB = new byte[]{};
    private static final int seedOffsetB = 90;
    /**
     * Delta table read by decodeSeedA. Callers also take entries 2, 10, 21, 24, 27 or 31 of it to
     * form decodeSeedA's start, length key and value key, so the table's size has to cover those
     * indexes wherever a lookup misses the cache.
     */
    private static final byte[] seedBytesA = new byte[]{};
    private static final int seedOffsetA = 34;
    /**
     * Second counter pair. Each step adds an odd constant to one of the two and stores the sum mod
     * 128 in the other, so both stay in 0..127. The parity of a sum picks a branch in onCreate,
     * onBackPressed, onConnectionStateChanged, onResume, onPause, attachBaseContext, performStart
     * and showsToolbar.
     */
    private static int commandIndex = 0;
    private static int pendingIndex = 1;
    /**
     * Fixed inputs to decryptText. keyB is the second argument of the count lookup and is added to
     * a table-derived count. keyA shifts both the table index and the start position. keyC goes to
     * the helper that produces the first character.
     */
    private static int keyA = -1594781264;
    private static int keyB = -199048726;
    private static int keyC = -99470308;
    /**
     * Main table for decryptText. It is read backwards from state.position, and each element is
     * XORed with the long constant and narrowed before use. When it is null, decryptText reads
     * dataShorts instead.
     */
    private static byte[] dataBytes = new byte[]{};
    /**
     * Key material for decryptString. Every entry is passed through a reflected int-to-int call
     * twice, once as the key array and once as the schedule source. The decoded schedule copy then
     * drives every round.
     */
    private static int[] dataInts = new int[]{};

    /**
     * Static entry point used by onStart. Only args is passed on, so salt, check and identityHash
     * do not affect what happens; the result is whatever performStart returns.
     */
    public static Object dispatchStart(Object[] args, int salt, int check, int identityHash) {
        return performStart(args);
    }

    /**
     * The gate, the optional monitor setup and the integrity comparison all run before
     * super.onCreate. A failure in any of them is rethrown, so execution never reaches
     * setContentView. On success the layout is set, the fragment is added only for a fresh start,
     * and this activity is registered as a connection listener; onDestroy undoes that
     * registration.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Every throwable, including checked ones raised by reflection, reaches the outer catch
        // and leaves through rethrow without being wrapped again.
        try {
            int ignored = 2 % 2;
            // Each argument is a literal adjusted by a platform call or by a sign test of the form
            // x < 0 ? -1 : x == 0 ? 0 : 1. Such a test can only contribute -1, 0 or 1, so the five
            // values passed to decryptText stay within one of their literals.
            int lengthSeed = View.combineMeasuredStates(0, 0) - 91;
            int stateSeed = -238089530 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            byte xorKey = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 114);
            int offset = -1423134776 - TextUtils.lastIndexOf("", '0', 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] className = new Object[1];
            // decryptText writes out[0] before every normal return, so the cast on the next line
            // never sees the array's initial null.
            decryptText(lengthSeed, stateSeed, xorKey, offset,
                    (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 27), className);
            Class<?> gateClass = Class.forName((String) className[0]);
            int methodLength = Color.red(0) + 5;
            Object[] methodName = new Object[1];
            decryptString(methodLength, new int[]{}, methodName);
            // The gate is the Integer returned by a static no-argument method, reduced mod 100000.
            // Java's remainder keeps the dividend's sign, so a negative result gives a negative
            // gate, which falls outside 99000..99999. For example, 1234599500 gives 99500 and
            // skips the monitor setup, while 1234500000 gives 0 and runs it.
            int gate = ((Integer) gateClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue() % 100000;
            Throwable error;
            // Labelled blocks take the place of nested exception handlers. A step that catches a
            // throwable stores it in error and breaks out of failure, landing on the
            // unwrap-and-rethrow code after the block. A normal run returns from inside the block.
            failure: {
                setup: {
                    // A gate in 99000..99999 leaves the setup block early, so the monitor is not
                    // initialised. The integrity comparison after the block still runs in either
                    // case.
                    if (gate >= 99000) {
                        int next = commandIndex + 61;
                        pendingIndex = next % 128;
                        int parity = next % 2;
                        if (gate <= 99999) {
                            break setup;
                        }
                    }
                    // getBaseContext can be null before a context is attached. In that case a
                    // static getter, found through a decoded class name and method name, is asked
                    // for one. The parity of pendingIndex + 27 chooses which name lengths are
                    // decoded.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int next = pendingIndex + 27;
                        commandIndex = next % 128;
                        Method method;
                        if (next % 2 != 0) {
                            int holderLength = Color.alpha(0) * 74;
                            Object[] holderName = new Object[1];
                            decryptString(holderLength, new int[]{}, holderName);
                            Class<?> holder = Class.forName((String) holderName[0]);
                            int getterLength = 104 / View.MeasureSpec.getMode(1);
                            Object[] getterName = new Object[1];
                            decryptString(getterLength, new int[]{}, getterName);
                            method = holder.getMethod((String) getterName[0]);
                        } else {
                            int holderLength = Color.alpha(0) + 26;
                            Object[] holderName = new Object[1];
                            decryptString(holderLength, new int[]{}, holderName);
                            Class<?> holder = Class.forName((String) holderName[0]);
                            int getterLength = 18 - View.MeasureSpec.getMode(0);
                            Object[] getterName = new Object[1];
                            decryptString(getterLength, new int[]{}, getterName);
                            method = holder.getMethod((String) getterName[0]);
                        }
                        // A null receiver works because the getter is static. A null return leaves
                        // baseContext null, which skips the whole monitor setup below.
                        baseContext = (Context) method.invoke(null, (Object[]) null);
                    }
                    // The monitor receives the application context rather than the activity's base
                    // context. A null application context also skips the setup.
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        int next = pendingIndex + 3;
                        commandIndex = next % 128;
                        int parity = next % 2;
                        Object monitor;
                        try {
                            // The monitor comes from a static no-argument method named
                            // RemoteActionCompatParcelizer on the class returned by
                            // IconCompatParcelizer. The Method is resolved once and stored under
                            // -77575167, the key every method in this class uses for that same
                            // getter, so whichever method runs first pays for the lookup.
                            Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(View.combineMeasuredStates(0,
                                        0) + 18, android.os.Process.getGidForName("") + 3690,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                            }
                            monitor = ((Method) getter).invoke(null, (Object[]) null);
                        } catch (Throwable caught) {
                            // A failure here, including an InvocationTargetException from invoke,
                            // goes to the shared failure exit. That exit throws the wrapped cause
                            // instead of the wrapper.
                            error = caught;
                            break failure;
                        }
                        // The string arguments are decoded one at a time into single-slot arrays:
                        // second through fifth by decryptString, seventh and eighth by
                        // decryptText. Slot six of the call below is the boolean true, which is
                        // why the names jump from fifth to seventh.
                        int secondLength = 48 - TextUtils.getTrimmedLength("");
                        Object[] second = new Object[1];
                        decryptString(secondLength, new int[]{}, second);
                        String secondArg = (String) second[0];
                        int thirdLength = 64 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] third = new Object[1];
                        decryptString(thirdLength, new int[]{}, third);
                        String thirdArg = (String) third[0];
                        int fourthLength = 64 - KeyEvent.getDeadChar(0, 0);
                        Object[] fourth = new Object[1];
                        decryptString(fourthLength, new int[]{}, fourth);
                        String fourthArg = (String) fourth[0];
                        int fifthLength = View.MeasureSpec.getMode(0) + 70;
                        Object[] fifth = new Object[1];
                        decryptString(fifthLength, new int[]{}, fifth);
                        String fifthArg = (String) fifth[0];
                        // decryptText takes its inputs in this order: length seed, state seed, XOR
                        // key, offset, addend. Each input here is a literal moved by at most one
                        // through a sign test or a shifted platform value.
                        int seventhLength = -104 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int seventhState = -238089569 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        byte seventhKey = (byte) (-91
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        int seventhOffset = TextUtils.indexOf("", '0', 0) - 1423134757;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        short seventhAddend = (short) (96
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        Object[] seventh = new Object[1];
                        decryptText(seventhLength, seventhState, seventhKey, seventhOffset, seventhAddend, seventh);
                        String seventhArg = (String) seventh[0];
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int eighthLength = -72 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int eighthState = -238089579 - TextUtils.indexOf("", "", 0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        byte eighthKey = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int eighthOffset = -1423134753 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        short eighthAddend = (short) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 39);
                        Object[] eighth = new Object[1];
                        decryptText(eighthLength, eighthState, eighthKey, eighthOffset, eighthAddend, eighth);
                        String eighthArg = (String) eighth[0];
                        // The argument order must match the resolved signature (Context, String,
                        // String, String, String, boolean, String, String). args[5] is autoboxed
                        // to Boolean, and invoke unboxes it for the boolean parameter.
                        try {
                            Object[] args = new Object[8];
                            args[7] = eighthArg;
                            args[6] = seventhArg;
                            args[5] = true;
                            args[4] = fifthArg;
                            args[3] = fourthArg;
                            args[2] = thirdArg;
                            args[1] = secondArg;
                            args[0] = baseContext;
                            // The eight-argument init method is cached under -1532937349.
                            // attachBaseContext reads and fills the same key, so the resolution
                            // happens once for both callers.
                            Object init = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1532937349);
                            if (init == null) {
                                int classLength = View.getDefaultSize(0, 0) + 20;
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                long cpuTimeAgain = android.os.Process.getElapsedCpuTime();
                                init = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3668,
                                        (char) ((cpuTimeAgain < 0L ? -1 : cpuTimeAgain == 0L ? 0 : 1) - 1)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1532937349, init);
                            }
                            ((Method) init).invoke(monitor, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        int done = commandIndex + 31;
                        pendingIndex = done % 128;
                        int doneParity = done % 2;
                    }
                }
                // This step runs whether or not the gate skipped the setup. A helper class,
                // decoded by name, hashes this activity through a static method that takes an
                // Object, and the Integer it returns feeds the comparison below.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int helperLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 16;
                Object[] helperName = new Object[1];
                decryptString(helperLength, new int[]{}, helperName);
                Class<?> helper = Class.forName((String) helperName[0]);
                int hashLength = TextUtils.indexOf("", "", 0, 0) - 93;
                int hashState = (byte) KeyEvent.getModifierMetaStateMask() - 238089521;
                byte hashKey = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 27);
                int hashOffset = -1423134720 - TextUtils.indexOf("", '0', 0, 0);
                short hashAddend = (short) (101 - (android.os.Process.myPid() >> 22));
                Object[] hashName = new Object[1];
                decryptText(hashLength, hashState, hashKey, hashOffset, hashAddend, hashName);
                // invoke(null, this) passes the activity as the single Object argument. This call
                // sits outside the inner handlers, so a failure or a null result (unboxing throws
                // NullPointerException) goes straight to the outer catch and rethrow rather than
                // through the failure label.
                int objectCode = ((Integer) helper.getMethod((String) hashName[0], Object.class).invoke(null, this))
                        .intValue();
                Object[] codes;
                try {
                    Object[] args = {objectCode};
                    // The comparison source is a static method that takes the hash as an int and
                    // returns an Object[] holding two int arrays. Its name comes from decodeSeedA
                    // using entries 10, 31 and 21 of seedBytesA, and the Method is cached under
                    // 1476894496.
                    Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1476894496);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classLength = 17 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1);
                        int classOffset = ExpandableListView.getPackedPositionChild(0L) + 3141;
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
                        byte[] seeds = seedBytesA;
                        byte first = (byte) seeds[10];
                        byte second = (byte) seeds[31];
                        byte third = (byte) seeds[21];
                        Object[] name = new Object[1];
                        decodeSeedA(first, second, third, name);
                        method = target.getMethod((String) name[0], int.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1476894496, method);
                    }
                    codes = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                // The first elements of codes[1] and codes[0] are compared. When they are equal
                // nothing is reported, and onCreate goes on to super.onCreate.
                int expected = ((int[]) codes[1])[0];
                int actual = ((int[]) codes[0])[0];
                if (actual != expected) {
                    // The low 32 bits hold the XOR of the two values as an unsigned number, and
                    // 0xa in bits 32 to 35 marks this check. For actual 5 and expected 3 the XOR
                    // is 6, giving 0xa00000006. For -1 and 0 the XOR is -1; the 0xffffffffL mask
                    // turns it into 0xffffffff, giving 0xaffffffff instead of a sign-extended
                    // negative long.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object monitor;
                    try {
                        Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                        if (getter == null) {
                            getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(18
                                    - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.indexOf("", '0', 0) + 3690,
                                    (char) (38501 - View.MeasureSpec.getSize(0))))
                                    .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                        }
                        monitor = ((Method) getter).invoke(null, (Object[]) null);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // The list passed to read stays empty on this path. Only attachBaseContext's
                    // first check adds a detail entry before it reports.
                    ArrayList list = new ArrayList<>();
                    try {
                        // A static no-argument method, named by decodeSeedB and cached under
                        // 643205330, supplies the value placed in read's String slot.
                        Object describe = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                        if (describe == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(8 - Color.red(0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1477,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte first = (byte) (seedBytesB[6] + 1);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeSeedB(first, second, (byte) second, name);
                            describe = target.getMethod((String) name[0], (Class<?>[]) null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, describe);
                        }
                        Object summary = ((Method) describe).invoke(null, (Object[]) null);
                        Object[] args = new Object[4];
                        args[3] = summary;
                        args[2] = list;
                        args[1] = code;
                        args[0] = -1218196503;
                        // read takes (int, long, List, String) and is invoked on the monitor
                        // instance. The int is a fixed tag: -1218196503 here and 1487302312 for
                        // every check in attachBaseContext. The long is the tagged code built
                        // above, and the Method is cached under -1250057175.
                        Object report = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                        if (report == null) {
                            int classLength = 20 - (android.os.Process.myTid() >> 22);
                            int classOffset = 3669 - TextUtils.indexOf("", "", 0, 0);
                            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            report = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                    (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1)
                                    - 1))).getMethod("read", int.class, long.class, List.class, String.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, report);
                        }
                        ((Method) report).invoke(monitor, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                }
                super.onCreate(bundle);
                setContentView(R.layout.activity_upnext);
                // A null bundle means a fresh start. On recreation the fragment manager restores
                // the existing UpNextFragment, so adding one here as well would put a second
                // fragment into upnext_content.
                if (bundle == null) {
                    Fragment fragment = (Fragment) new UpNextFragment();
                    // The fragment gets the launching intent's extras as its arguments. When the
                    // intent has no extras, getExtras returns null and the fragment gets no
                    // arguments.
                    fragment.setArguments(getIntent().getExtras());
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    // FragmentTransactionRecord wraps the support FragmentManager. addOperation
                    // receives the container id, the fragment, its class name as the tag and the
                    // value 2, and commit then schedules the transaction.
                    FragmentTransactionOps transaction = new FragmentTransactionRecord(supportFragmentManager);
                    transaction.addOperation(R.id.upnext_content, fragment, fragment.getClass().getName(), 2);
                    transaction.commit();
                }
                // Registration is the last step of a successful onCreate, and onDestroy removes it
                // before anything else.
                NotificationCenterFunctionalObserver.addListener(this);
                return;
            }
            // Reflection wraps a target's exception in InvocationTargetException, so the cause is
            // thrown when there is one. Otherwise the caught throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only lets flow analysis treat this path as
            // ending.
            throw rethrow(thrown);
        }
    }

    // Decrypts the given blocks with the key schedule in dataInts and stores the text in out[0].
    private static void decryptString(int length, int[] data, Object[] out) {
        try {
            int ignored = 2 % 2;
            // state carries index, left and right between this method and the reflected round
            // helpers. block holds one 64-bit block as four 16-bit chars, and chars gets two chars
            // for every input int.
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = dataInts;
            Throwable error;
            failure: {
                // Each key goes through the reflected int-to-int method cached under 950609363.
                // The results go into a new array, so dataInts itself keeps its contents.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(950609363);
                            if (method == null) {
                                int classLength = View.getDefaultSize(0, 0) + 26;
                                int classOffset = 1631 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24000)))
                                        .getMethod("", int.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(950609363, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        decodedKeys[index] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                // keyCount comes from the decoded key array, while the schedule contents come from
                // a second decoded copy of dataInts. Both copies have dataInts.length entries, so
                // the arraycopy below copies every decoded entry.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] source = dataInts;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = source[index];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(950609363);
                            if (method == null) {
                                method = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(Color.argb(0, 0, 0,
                                        0) + 26, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1631,
                                        (char) (23999 - MotionEvent.axisFromString("")))).getMethod("", int.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(950609363, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        decodedSource[index] = decodedKey;
                    }
                    source = decodedSource;
                }
                // The rounds read schedule indexes 0 to 15, and the output step reads 16 and 17,
                // so the schedule needs at least 18 entries.
                System.arraycopy(source, 0, schedule, 0, keyCount);
                // state.index counts the ints of data already consumed. This method resets it and
                // never changes it again, so the loop can end only if one of the reflected helpers
                // that receive state moves it forward.
                state.index = 0;
                int next = stateIndexB + 15;
                stateIndexA = next % 128;
                int parity = next % 2;
                rounds: while (true) {
                    // Each block reads data[state.index] and data[state.index + 1], so data needs
                    // an even length. Every int is split into its high and low 16-bit halves.
                    if (state.index < data.length) {
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        // Shifting the first char left by 16 and adding the second rebuilds the
                        // original int. For example, 0x12345678 splits into 0x1234 and 0x5678 and
                        // comes back unchanged. char is unsigned, so no sign bits leak into the
                        // sum.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // CipherState.reorderKey rearranges the schedule before the 16 rounds and
                        // again after the block is written. The resulting arrangement carries over
                        // to the next block, so the blocks must be processed in order.
                        CipherState.reorderKey(schedule);
                        int step = stateIndexB + 53;
                        stateIndexA = step % 128;
                        int stepParity = step % 2;
                        // Sixteen Feistel-style rounds. left is XORed with the round key, passed
                        // through CipherState.mix and then the helper cached under -521722681, and
                        // the halves rotate so the helper's result becomes the new right half.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= schedule[round];
                            int mixed = CipherState.mix(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-521722681);
                                if (method == null) {
                                    int classLength = 21 - MotionEvent.axisFromString("");
                                    int classOffset = 2405 - android.os.Process.getGidForName("");
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                            classOffset,
                                            (char) (39360
                                            - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    // The round helper's name is a one-character string, because
                                    // decodeSeedC with a lengthKey of 0 builds a one-byte result.
                                    decodeSeedC((byte) 7, zero, (byte) (zero - 1), name);
                                    method = target.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-521722681, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                // A round helper failure leaves the while loop through break
                                // rounds. That skips the output write and reaches the shared
                                // unwrap-and-rethrow code.
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After the last round the halves are swapped back. The right half is then
                        // XORed with schedule[16] and the left with schedule[17] before they are
                        // split into chars.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= schedule[16];
                        state.left ^= schedule[17];
                        int leftValue = state.left;
                        int rightValue = state.right;
                        // Unsigned shifts keep the high char free of sign bits; the char cast
                        // would truncate them anyway.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reorderKey(schedule);
                        // The output position is twice the input index, so ints i and i+1 become
                        // chars 2i to 2i+3. For state.index 2, the four chars land at 4, 5, 6 and
                        // 7.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        // The two-argument helper cached under -2136096843 runs after every block
                        // and receives state in both slots. If it fails, the cause is thrown
                        // directly instead of going through the failure label.
                        try {
                            Object[] args = {state, state};
                            Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2136096843);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(10
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1994,
                                        (char) (51903 - ExpandableListView.getPackedPositionType(0L)));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeSeedC((byte) 6, zero, (byte) (zero - 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2136096843, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue re-tests state.index, so the string is built only after
                            // every block has been processed.
                            continue;
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                    }
                    // Only the first length chars are kept, so a caller can ask for fewer chars
                    // than the blocks yield. length must lie between 0 and data.length * 2, or the
                    // String constructor throws StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from dataBytes (or dataShorts) and stores it in out[0].
    private static void decryptText(int lengthSeed, int stateSeed, byte xorKey, int offset, short addend, Object[] out) {
        try {
            int ignored = 2 % 2;
            // state holds position, count, current and previous while characters are produced.
            // builder collects them and becomes out[0], which is the empty string whenever the
            // count is zero or negative.
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = keyB;
            Throwable error;
            failure: {
                int count;
                // The character count comes from a reflected static (int, int) method cached under
                // -2115548015, called with lengthSeed and keyB. A result of -1 sends the method to
                // read the count from a table instead.
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2115548015);
                    if (method == null) {
                        method = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((android.os.Process.myTid()
                                >> 22) + 57, 820 - KeyEvent.normalizeMetaState(0),
                                (char) (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", int.class, int.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2115548015, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                int fromTable;
                // fromTable is 1 on the table path and 0 otherwise. It is later added to the start
                // position, so a count read from the table shifts reading one element further
                // along.
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int next = stateIndexB + 119;
                    stateIndexA = next % 128;
                    int parity = next % 2;
                    // Every byte of dataBytes goes through the reflected int-to-byte method cached
                    // under -1072561936 into a new array. The count itself is then read from
                    // dataBytes directly, at the index computed next.
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int index = 0; index < length; index++) {
                            byte value = bytes[index];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1072561936);
                                if (method == null) {
                                    int classLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 42;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    method = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 582,
                                            (char) TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                                    InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1072561936, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failure;
                            }
                            decoded[index] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] source = dataBytes;
                        int base = keyA;
                        int position;
                        // The table index is another call to the same (int, int) method, this time
                        // with offset and keyA.
                        try {
                            Object[] args = new Object[2];
                            args[1] = base;
                            args[0] = offset;
                            Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2115548015);
                            if (method == null) {
                                method = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(57
                                        - (ViewConfiguration.getTapTimeout() >> 16),
                                        View.resolveSizeAndState(0, 0, 0) + 820,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("", int.class, int.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2115548015, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        // XOR with the long constant, then narrowing: the int cast keeps the low
                        // 32 bits and the byte cast keeps the low 8, so only the constant's lowest
                        // byte alters the table entry. The low 32 bits of keyB XOR the constant
                        // are added, and the final byte cast keeps table-read counts within
                        // -128..127.
                        count = (byte) ((byte) (int) (source[position] ^ 0x8d6b7a4bf422c187L)
                                + (int) (keyB ^ 0x8d6b7a4bf422c187L));
                    } else {
                        // Without dataBytes, the count comes from dataShorts at offset plus the
                        // low 32 bits of keyA XOR the constant. It is narrowed to short, so it
                        // falls within -32768..32767.
                        count = (short) ((short) (int) (dataShorts[offset
                                + (int) (keyA ^ 0x8d6b7a4bf422c187L)]
                                ^ 0x8d6b7a4bf422c187L) + (int) (keyB ^ 0x8d6b7a4bf422c187L));
                    }
                }
                // A count of zero or below produces no characters at all, and out[0] becomes an
                // empty string.
                if (count > 0) {
                    // Reading starts at this position and moves back one element per character.
                    // For example, if the keyA term were 0, then offset 10, count 3 and fromTable
                    // 1 start at 12, and the two loop characters read indexes 12 and 11.
                    state.position = offset + count - 2
                            + (int) (keyA ^ 0x8d6b7a4bf422c187L) + fromTable;
                    int key = keyC;
                    Object result;
                    // The first character comes from the helper cached under -7623884, which is
                    // given state, stateSeed, keyC and builder and returns the builder. Whatever
                    // that call leaves in state.current is what gets appended as the first
                    // character.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = stateSeed;
                        args[0] = state;
                        Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-7623884);
                        if (method == null) {
                            int classLength = MotionEvent.axisFromString("") + 17;
                            int classOffset = ExpandableListView.getPackedPositionGroup(0L) + 2020;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] name = new Object[1];
                            decodeSeedC(zero, same, (byte) (same - 1), name);
                            method = target.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-7623884, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    // A decoded copy of dataBytes is built here, but the choice of table below
                    // rests only on whether the copy is null. The loop reads dataBytes itself and
                    // XORs each element with the constant again.
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int base = stateIndexB;
                        int next = base + 13;
                        stateIndexA = next % 128;
                        int parity = next % 2;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        int after = base + 45;
                        stateIndexA = after % 128;
                        int afterParity = after % 2;
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x8d6b7a4bf422c187L);
                        }
                        bytes = decoded;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // state.count starts at 1 because the helper already produced one character.
                    // The loop adds count - 1 more, so a count of 3 yields 3 characters in total.
                    state.count = 1;
                    while (state.count < count) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (dataBytes[state.position--]
                                    ^ 0x8d6b7a4bf422c187L);
                            // Each character is a delta on the previous one: the table value plus
                            // addend, narrowed, XORed with xorKey, added to previous and truncated
                            // to char. For previous 'a' (97), value 5, addend 0 and xorKey 0, the
                            // result is 'f' (102).
                            state.current = (char) (state.previous
                                    + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (dataShorts[state.position--]
                                    ^ 0x8d6b7a4bf422c187L);
                            state.current = (char) (state.previous
                                    + ((short) (value + addend) ^ xorKey));
                        }
                        // previous is updated after every append, so the next delta builds on the
                        // character just written.
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Unregisters the connection listener first, then posts a one-entry map with key command and
     * value upnexthide through NotificationCenterFunctionalObserver.sendMessage, and calls
     * super.onDestroy last. The map from Collections.singletonMap cannot be modified by whoever
     * receives it.
     */
    @Override
    public final void onDestroy() {
        int ignored = 2 % 2;
        NotificationCenterFunctionalObserver.removeListener(this);
        // KeyValue only carries the pair to singletonMap; its key and value fields are read on the
        // next line.
        KeyValue command = new KeyValue<>("command", "upnexthide");
        Map message = Collections.singletonMap(command.key, command.value);
        NotificationCenterFunctionalObserver.sendMessage(message);
        super.onDestroy();
        int next = pendingIndex + 23;
        commandIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * super.onBackPressed is not called. finish() ends the activity directly, so back does not go
     * through the base class's own handling.
     */
    @Override
    public final void onBackPressed() {
        int ignored = 2 % 2;
        int next = commandIndex + 105;
        pendingIndex = next % 128;
        int parity = next % 2;
        finish();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = pendingIndex + 25;
        commandIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Any state other than CONNECTED, null included, finishes the activity. CONNECTED leaves it
     * open and only steps the counters.
     */
    @Override
    public final void onConnectionStateChanged(NotificationCenterFunctionalObserver.ConnectionState state) {
        int ignored = 2 % 2;
        int next = commandIndex + 51;
        pendingIndex = next % 128;
        int parity = next % 2;
        if (state != NotificationCenterFunctionalObserver.ConnectionState.CONNECTED) {
            int step = commandIndex + 79;
            pendingIndex = step % 128;
            int stepParity = step % 2;
            finish();
            if (stepParity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
        int last = commandIndex + 113;
        pendingIndex = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Passes the application context to the monitor's write(Context) method, cached under
     * -1725654292, before super.onResume, so a failure there ends the resume with an exception.
     * The context comes from getBaseContext, or from a decoded static getter when that is null.
     */
    @Override
    public final void onResume() {
        try {
            int ignored = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int next = commandIndex + 89;
                pendingIndex = next % 128;
                Method method;
                if (next % 2 == 0) {
                    int holderLength = 19 - (ViewConfiguration.getFadingEdgeLength() + 39);
                    Object[] holderName = new Object[1];
                    decryptString(holderLength, new int[]{}, holderName);
                    Class<?> holder = Class.forName((String) holderName[0]);
                    int getterLength = 81 % View.resolveSize(0, 1);
                    Object[] getterName = new Object[1];
                    decryptString(getterLength, new int[]{}, getterName);
                    method = holder.getMethod((String) getterName[0], new Class[1]);
                } else {
                    int holderLength = 26 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] holderName = new Object[1];
                    decryptString(holderLength, new int[]{}, holderName);
                    Class<?> holder = Class.forName((String) holderName[0]);
                    int getterLength = 18 - View.resolveSize(0, 0);
                    Object[] getterName = new Object[1];
                    decryptString(getterLength, new int[]{}, getterName);
                    method = holder.getMethod((String) getterName[0]);
                }
                baseContext = (Context) method.invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
                int next = pendingIndex + 55;
                commandIndex = next % 128;
                if (next % 2 != 0) {
                    baseContext.getApplicationContext();
                    throw null;
                }
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                    if (getter == null) {
                        getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((ViewConfiguration.getTapTimeout()
                                >> 16) + 18, TextUtils.indexOf("", "", 0, 0) + 3689,
                                (char) (38501 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                    }
                    // The monitor is fetched again on every resume through the cached getter; no
                    // field keeps it between calls.
                    Object monitor = ((Method) getter).invoke(null, (Object[]) null);
                    Object[] args = {baseContext};
                    Object resume = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1725654292);
                    if (resume == null) {
                        resume = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(19
                                - ImageFormat.getBitsPerPixel(0), MotionEvent.axisFromString("") + 3670,
                                (char) View.MeasureSpec.getSize(0))).getMethod("write", Context.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1725654292, resume);
                    }
                    ((Method) resume).invoke(monitor, args);
                } catch (Throwable caught) {
                    // Reflection failures are unwrapped to their cause and thrown straight to the
                    // outer catch, which passes them on through rethrow.
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            super.onResume();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Works like onResume but calls the monitor's one-argument
     * AudioAttributesCompatParcelizer(Context), cached under 588291861. That key is separate from
     * -1532937349, which holds the eight-argument method of the same name, because the cache is
     * keyed by int and not by signature.
     */
    @Override
    public final void onPause() {
        try {
            int ignored = 2 % 2;
            int next = commandIndex + 73;
            pendingIndex = next % 128;
            if (next % 2 == 0) {
                getBaseContext();
                throw null;
            }
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // complexToFraction(0, 0, 0) is 0, so the sign test adds nothing and the holder
                // length is 26. lastIndexOf on an empty string returns -1, so the getter length is
                // 18, the same pair onCreate uses in its even branch.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int holderLength = 26 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] holderName = new Object[1];
                decryptString(holderLength, new int[]{}, holderName);
                Class<?> holder = Class.forName((String) holderName[0]);
                int getterLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                Object[] getterName = new Object[1];
                decryptString(getterLength, new int[]{}, getterName);
                baseContext = (Context) holder.getMethod((String) getterName[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
                int step = commandIndex + 25;
                pendingIndex = step % 128;
                if (step % 2 == 0) {
                    baseContext.getApplicationContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                    if (getter == null) {
                        getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(TextUtils.indexOf("", '0')
                                + 19, 3737 - AndroidCharacter.getMirror('0'),
                                (char) (TextUtils.indexOf("", '0', 0) + 38502)))
                                .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                    }
                    Object monitor = ((Method) getter).invoke(null, (Object[]) null);
                    Object[] args = {baseContext};
                    Object pause = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(588291861);
                    if (pause == null) {
                        pause = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(20
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16), -16773547 - Color.rgb(0, 0, 0),
                                (char) Color.red(0))).getMethod("AudioAttributesCompatParcelizer", Context.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(588291861, pause);
                    }
                    ((Method) pause).invoke(monitor, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs before onCreate. After super.attachBaseContext, it repeats onCreate's gate and monitor
     * setup with the passed context, then runs four integrity comparisons. Each comparison sends a
     * mismatch to the monitor's read method with tag 1487302312 and a code whose bits 32 to 35
     * hold 0xe, 0x2, 0x4 or 0x1.
     */
    @Override
    public final void attachBaseContext(Context context) {
        try {
            int ignored = 2 % 2;
            int next = pendingIndex + 125;
            commandIndex = next % 128;
            int parity = next % 2;
            // super.attachBaseContext comes first so the base context is set before anything else
            // runs. The checks below still use the context parameter directly.
            super.attachBaseContext(context);
            int lengthSeed = View.MeasureSpec.makeMeasureSpec(0, 0) - 91;
            int stateSeed = -238089530 - Color.alpha(0);
            byte xorKey = (byte) (113 - TextUtils.indexOf("", '0'));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1423134776;
            short addend = (short) (TextUtils.lastIndexOf("", '0', 0) - 27);
            Object[] className = new Object[1];
            decryptText(lengthSeed, stateSeed, xorKey, offset, addend, className);
            Class<?> gateClass = Class.forName((String) className[0]);
            int methodLength = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] methodName = new Object[1];
            decryptString(methodLength, new int[]{}, methodName);
            int gate = ((Integer) gateClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue() % 100000;
            Throwable error;
            failure: {
                // This is the same gate as in onCreate: the monitor setup runs only when the gate
                // is outside 99000..99999.
                if (gate < 99000 || gate > 99999) {
                    Context applicationContext;
                    // A null context leaves applicationContext null, and the setup is skipped
                    // instead of failing.
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        Object monitor;
                        try {
                            Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(18
                                        - View.resolveSizeAndState(0, 0, 0), TextUtils.getTrimmedLength("") + 3689,
                                        (char) (View.resolveSizeAndState(0, 0, 0) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                            }
                            monitor = ((Method) getter).invoke(null, (Object[]) null);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        // AndroidCharacter.getMirror('0') returns '0' itself because a digit has
                        // no mirrored form. That makes this length 48, the same as onCreate's
                        // second string.
                        char mirror = AndroidCharacter.getMirror('0');
                        Object[] second = new Object[1];
                        decryptString(mirror, new int[]{}, second);
                        String secondArg = (String) second[0];
                        int thirdLength = KeyEvent.getDeadChar(0, 0) + 64;
                        Object[] third = new Object[1];
                        decryptString(thirdLength, new int[]{}, third);
                        String thirdArg = (String) third[0];
                        int fourthLength = 64 - View.MeasureSpec.getMode(0);
                        Object[] fourth = new Object[1];
                        decryptString(fourthLength, new int[]{}, fourth);
                        String fourthArg = (String) fourth[0];
                        int fifthLength = 70 - KeyEvent.keyCodeFromString("");
                        Object[] fifth = new Object[1];
                        decryptString(fifthLength, new int[]{}, fifth);
                        String fifthArg = (String) fifth[0];
                        int seventhLength = -104 - Color.alpha(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int seventhState = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 238089571;
                        byte seventhKey = (byte) (-92 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int seventhOffset = -1423134759
                                - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                        short seventhAddend = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 96);
                        Object[] seventh = new Object[1];
                        decryptText(seventhLength, seventhState, seventhKey, seventhOffset, seventhAddend, seventh);
                        String seventhArg = (String) seventh[0];
                        int eighthLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 73;
                        int eighthState = -238089579 - Gravity.getAbsoluteGravity(0, 0);
                        byte eighthKey = (byte) (28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        int eighthOffset = -1423134755 - TextUtils.lastIndexOf("", '0', 0, 0);
                        short eighthAddend = (short) (38 - TextUtils.lastIndexOf("", '0', 0, 0));
                        Object[] eighth = new Object[1];
                        decryptText(eighthLength, eighthState, eighthKey, eighthOffset, eighthAddend, eighth);
                        String eighthArg = (String) eighth[0];
                        // This is the same eight-argument init call and cache key as in onCreate,
                        // but it receives the application context of the attached context.
                        try {
                            Object[] args = new Object[8];
                            args[7] = eighthArg;
                            args[6] = seventhArg;
                            args[5] = true;
                            args[4] = fifthArg;
                            args[3] = fourthArg;
                            args[2] = thirdArg;
                            args[1] = secondArg;
                            args[0] = applicationContext;
                            Object init = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1532937349);
                            if (init == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                init = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((cpuTime
                                        < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 19,
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 3669,
                                        (char) (MotionEvent.axisFromString("") + 1)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1532937349, init);
                            }
                            ((Method) init).invoke(monitor, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                    }
                }
                // The three context-based checks each recompute the parameter's application
                // context and are skipped when it is null. The instance check between them has no
                // context condition.
                Context firstCheckContext;
                if (context != null) {
                    int step = commandIndex + 63;
                    pendingIndex = step % 128;
                    int stepParity = step % 2;
                    firstCheckContext = context.getApplicationContext();
                    int after = pendingIndex + 121;
                    commandIndex = after % 128;
                    int afterParity = after % 2;
                } else {
                    firstCheckContext = context;
                }
                if (firstCheckContext != null) {
                    // The helper class and the hash method name are decoded again for each check.
                    // The hash of this activity goes to a checker factory together with the fixed
                    // int -29870399.
                    int helperLength = 16 - (android.os.Process.myPid() >> 22);
                    Object[] helperName = new Object[1];
                    decryptString(helperLength, new int[]{}, helperName);
                    Class<?> helper = Class.forName((String) helperName[0]);
                    int hashLength = -93 - (ViewConfiguration.getScrollBarSize() >> 8);
                    int hashState = KeyEvent.getDeadChar(0, 0) - 238089522;
                    byte hashKey = (byte) (Color.rgb(0, 0, 0) + 16777189);
                    int hashOffset = -1423134719 - View.MeasureSpec.getSize(0);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    short hashAddend = (short) (102 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                    Object[] hashName = new Object[1];
                    decryptText(hashLength, hashState, hashKey, hashOffset, hashAddend, hashName);
                    int objectCode = ((Integer) helper.getMethod((String) hashName[0], Object.class).invoke(null, this))
                            .intValue();
                    Object checker;
                    int expected;
                    int actual;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -29870399;
                        args[1] = objectCode;
                        args[0] = firstCheckContext;
                        // The factory is a static (Context, int, int) method cached under
                        // 1899176056. The checker it returns exposes two values through
                        // no-argument getters: IconCompatParcelizer, cached under -1191388908, and
                        // AudioAttributesCompatParcelizer, cached under -2046189368.
                        Object create = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1899176056);
                        if (create == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(KeyEvent.keyCodeFromString("")
                                    + 28, 1755 - Drawable.resolveOpacity(0, 0),
                                    (char) (41936 - TextUtils.getTrimmedLength("")));
                            byte[] seeds = seedBytesA;
                            byte first = (byte) (seeds[24] - 1);
                            byte second = (byte) seeds[2];
                            Object[] name = new Object[1];
                            decodeSeedA(first, second, (byte) (second | 0x1b), name);
                            create = target.getMethod((String) name[0], Context.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1899176056, create);
                        }
                        checker = ((Method) create).invoke(null, args);
                        Object expectedGetter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1191388908);
                        if (expectedGetter == null) {
                            expectedGetter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(16
                                    - ImageFormat.getBitsPerPixel(0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3377,
                                    (char) (TextUtils.getOffsetAfter("", 0) + 31819)))
                                    .getMethod("IconCompatParcelizer", (Class<?>[]) null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1191388908, expectedGetter);
                        }
                        // expected and actual are unboxed from the Integer results. A null return
                        // would throw NullPointerException inside this handler, so it would take
                        // the failure label.
                        expected = (Integer) ((Method) expectedGetter).invoke(checker, (Object[]) null);
                        Object actualGetter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-2046189368);
                        if (actualGetter == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            actualGetter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(18
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    3377 - ExpandableListView.getPackedPositionType(0L),
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 31820)))
                                    .getMethod("AudioAttributesCompatParcelizer", (Class<?>[]) null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-2046189368, actualGetter);
                        }
                        actual = (Integer) ((Method) actualGetter).invoke(checker, (Object[]) null);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    // On a mismatch, unlike the other checks, a detail object is added to the list
                    // first. It comes from a static method cached under 84533453 whose single
                    // parameter type is another class returned by IconCompatParcelizer.
                    if (actual != expected) {
                        List list = new ArrayList<>();
                        Object detail;
                        try {
                            Object[] args = {checker};
                            Object describe = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(84533453);
                            if (describe == null) {
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                describe = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(57
                                        - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 3394,
                                        (char) View.combineMeasuredStates(0, 0)))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(16
                                        - android.os.Process.getGidForName(""),
                                        ExpandableListView.getPackedPositionType(0L) + 3377,
                                        (char) (Color.green(0) + 31819)));
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(84533453, describe);
                            }
                            detail = ((Method) describe).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        list.add(detail);
                        // 0xe in bits 32 to 35 marks this check. For actual 8 and expected 1 the
                        // XOR is 9 and the code is 0xe00000009; equal values never reach this
                        // line.
                        long code = (actual ^ expected) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                            if (getter == null) {
                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((groupPosition
                                        < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 18,
                                        3690 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (38501 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1))))
                                        .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                            }
                            Object monitor = ((Method) getter).invoke(null, (Object[]) null);
                            Object summarize = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                            if (summarize == null) {
                                Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(7
                                        - TextUtils.indexOf("", '0'),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1477,
                                        (char) View.getDefaultSize(0, 0));
                                byte first = (byte) (seedBytesB[6] + 1);
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeSeedB(first, second, (byte) second, name);
                                summarize = target.getMethod((String) name[0], (Class<?>[]) null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, summarize);
                            }
                            Object summary = ((Method) summarize).invoke(null, (Object[]) null);
                            Object[] args = new Object[4];
                            args[3] = summary;
                            args[2] = list;
                            args[1] = code;
                            args[0] = 1487302312;
                            Object report = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                            if (report == null) {
                                report = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(20
                                        - Drawable.resolveOpacity(0, 0), 3669 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, report);
                            }
                            ((Method) report).invoke(monitor, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        int done = commandIndex + 103;
                        pendingIndex = done % 128;
                        int doneParity = done % 2;
                    }
                }
                // Instance check: the activity's hash goes to a static int method cached under
                // 254051310, which returns two int arrays compared like onCreate's check. A
                // mismatch is reported with tag 0x2 and an empty list.
                int instanceHelperLength = 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] instanceHelperName = new Object[1];
                decryptString(instanceHelperLength, new int[]{}, instanceHelperName);
                Class<?> instanceHelper = Class.forName((String) instanceHelperName[0]);
                int instanceHashLength = TextUtils.lastIndexOf("", '0') - 92;
                int instanceHashState = View.resolveSize(0, 0) - 238089522;
                byte instanceHashKey = (byte) (-28 - MotionEvent.axisFromString(""));
                int instanceHashOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1423134719;
                short instanceHashAddend = (short) (100 - TextUtils.indexOf("", '0'));
                Object[] instanceHashName = new Object[1];
                decryptText(instanceHashLength, instanceHashState, instanceHashKey, instanceHashOffset,
                        instanceHashAddend, instanceHashName);
                int instanceCode = ((Integer) instanceHelper.getMethod((String) instanceHashName[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] instanceCodes;
                try {
                    Object[] args = {instanceCode};
                    Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(254051310);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((complexToFloat > 0.0F
                                ? 1 : complexToFloat == 0.0F ? 0 : -1) + 16, View.resolveSizeAndState(0, 0, 0) + 2020,
                                (char) Color.red(0));
                        byte[] seeds = seedBytesA;
                        byte first = (byte) (seeds[24] - 1);
                        byte second = (byte) seeds[2];
                        Object[] name = new Object[1];
                        decodeSeedA(first, second, (byte) (second | 0x1b), name);
                        method = target.getMethod((String) name[0], int.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(254051310, method);
                    }
                    instanceCodes = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                int instanceStored = ((int[]) instanceCodes[1])[0];
                int instanceCurrent = ((int[]) instanceCodes[0])[0];
                if (instanceCurrent != instanceStored) {
                    // For current -2 and stored 2, the masked XOR is 0xfffffffc and the code is
                    // 0x2fffffffc.
                    long code = (instanceCurrent ^ instanceStored) & 0xffffffffL | 0x200000000L;
                    Object monitor;
                    try {
                        Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                        if (getter == null) {
                            getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 18, KeyEvent.normalizeMetaState(0) + 3689,
                                    (char) ((android.os.Process.myPid() >> 22) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                        }
                        monitor = ((Method) getter).invoke(null, (Object[]) null);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object summarize = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                        if (summarize == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(8
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    KeyEvent.normalizeMetaState(0) + 1477,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                            byte first = (byte) (seedBytesB[6] + 1);
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeSeedB(first, second, (byte) second, name);
                            summarize = target.getMethod((String) name[0], (Class<?>[]) null);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, summarize);
                        }
                        Object summary = ((Method) summarize).invoke(null, (Object[]) null);
                        Object[] args = new Object[4];
                        args[3] = summary;
                        args[2] = list;
                        args[1] = code;
                        args[0] = 1487302312;
                        Object report = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                        if (report == null) {
                            int classLength = KeyEvent.getDeadChar(0, 0) + 20;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            report = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                    3670 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, report);
                        }
                        ((Method) report).invoke(monitor, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                }
                Context secondCheckContext;
                if (context != null) {
                    int step = commandIndex + 11;
                    pendingIndex = step % 128;
                    if (step % 2 == 0) {
                        secondCheckContext = context.getApplicationContext();
                        int trap = 44 / 0;
                    } else {
                        secondCheckContext = context.getApplicationContext();
                    }
                } else {
                    secondCheckContext = context;
                }
                // Context check: a static (Context, int) method cached under 1736195741 returns
                // the two int arrays. A mismatch is reported with 0x4 in bits 32 to 35 and an
                // empty list.
                if (secondCheckContext != null) {
                    int contextHelperLength = 16 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] contextHelperName = new Object[1];
                    decryptString(contextHelperLength, new int[]{}, contextHelperName);
                    Class<?> contextHelper = Class.forName((String) contextHelperName[0]);
                    int contextHashLength = TextUtils.getOffsetBefore("", 0) - 93;
                    int contextHashState = (KeyEvent.getMaxKeyCode() >> 16) - 238089522;
                    byte contextHashKey = (byte) (Color.alpha(0) - 27);
                    int contextHashOffset = -1423134719 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    short contextHashAddend = (short) (101 - (ViewConfiguration.getTapTimeout() >> 16));
                    Object[] contextHashName = new Object[1];
                    decryptText(contextHashLength, contextHashState, contextHashKey, contextHashOffset,
                            contextHashAddend, contextHashName);
                    int contextCode = ((Integer) contextHelper.getMethod((String) contextHashName[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object[] contextCodes;
                    try {
                        Object[] args = new Object[2];
                        args[1] = contextCode;
                        args[0] = secondCheckContext;
                        Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1736195741);
                        if (method == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(ExpandableListView.getPackedPositionGroup(0L)
                                    + 19, (ViewConfiguration.getTapTimeout() >> 16) + 1937,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte[] seeds = seedBytesA;
                            byte first = (byte) (seeds[24] - 1);
                            byte second = (byte) seeds[2];
                            Object[] name = new Object[1];
                            decodeSeedA(first, second, (byte) (second | 0x1b), name);
                            method = target.getMethod((String) name[0], Context.class, int.class);
                            InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1736195741, method);
                        }
                        contextCodes = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failure;
                    }
                    int contextStored = ((int[]) contextCodes[1])[0];
                    int contextCurrent = ((int[]) contextCodes[0])[0];
                    if (contextCurrent != contextStored) {
                        // For current 3 and stored 1, the XOR is 2 and the code is 0x400000002.
                        long code = (contextCurrent ^ contextStored) & 0xffffffffL | 0x400000000L;
                        Object monitor;
                        try {
                            Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                            if (getter == null) {
                                getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(17
                                        - TextUtils.lastIndexOf("", '0'),
                                        3689 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (38501 - View.resolveSizeAndState(0, 0, 0))))
                                        .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                            }
                            monitor = ((Method) getter).invoke(null, (Object[]) null);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                        ArrayList list = new ArrayList<>();
                        try {
                            Object summarize = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                            if (summarize == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((degrees
                                        > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 8,
                                        1477 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte first = (byte) (seedBytesB[6] + 1);
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeSeedB(first, second, (byte) second, name);
                                summarize = target.getMethod((String) name[0], (Class<?>[]) null);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, summarize);
                            }
                            Object summary = ((Method) summarize).invoke(null, (Object[]) null);
                            Object[] args = new Object[4];
                            args[3] = summary;
                            args[2] = list;
                            args[1] = code;
                            args[0] = 1487302312;
                            Object report = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                            if (report == null) {
                                int classLength = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                report = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3668,
                                        (char) TextUtils.getTrimmedLength("")))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, report);
                            }
                            ((Method) report).invoke(monitor, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failure;
                        }
                    }
                }
                Context thirdCheckContext;
                if (context != null) {
                    int step = pendingIndex + 37;
                    commandIndex = step % 128;
                    int stepParity = step % 2;
                    thirdCheckContext = context.getApplicationContext();
                } else {
                    thirdCheckContext = context;
                }
                // Without a context the method ends here and skips the last check. A normal return
                // never passes through the rethrow code.
                if (thirdCheckContext == null) {
                    return;
                }
                // Last check: the same hash goes to a static (Context, int) method cached under
                // 1250498751, whose name decodeSeedA builds with the fixed length key 26. Equal
                // values return at once; a mismatch is reported with 0x1 in bits 32 to 35.
                int lastStep = pendingIndex + 33;
                commandIndex = lastStep % 128;
                int lastParity = lastStep % 2;
                int lastHelperLength = KeyEvent.normalizeMetaState(0) + 16;
                Object[] lastHelperName = new Object[1];
                decryptString(lastHelperLength, new int[]{}, lastHelperName);
                Class<?> lastHelper = Class.forName((String) lastHelperName[0]);
                long lastCpuTime = android.os.Process.getElapsedCpuTime();
                int lastHashLength = (lastCpuTime < 0L ? -1 : lastCpuTime == 0L ? 0 : 1) - 94;
                int lastHashState = (android.os.Process.myTid() >> 22) - 238089522;
                byte lastHashKey = (byte) (TextUtils.getCapsMode("", 0, 0) - 27);
                int lastHashOffset = -1423134719 - KeyEvent.keyCodeFromString("");
                short lastHashAddend = (short) (100 - ExpandableListView.getPackedPositionChild(0L));
                Object[] lastHashName = new Object[1];
                decryptText(lastHashLength, lastHashState, lastHashKey, lastHashOffset, lastHashAddend, lastHashName);
                int lastCode = ((Integer) lastHelper.getMethod((String) lastHashName[0], Object.class).invoke(null, this))
                        .intValue();
                Object[] lastCodes;
                try {
                    Object[] args = new Object[2];
                    args[1] = lastCode;
                    args[0] = thirdCheckContext;
                    Object method = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(1250498751);
                    if (method == null) {
                        Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 15, 1956 - Gravity.getAbsoluteGravity(0, 0),
                                (char) (23749 - TextUtils.indexOf("", '0', 0, 0)));
                        byte[] seeds = seedBytesA;
                        byte first = (byte) seeds[27];
                        byte second = (byte) seeds[2];
                        Object[] name = new Object[1];
                        decodeSeedA(first, (byte) 26, second, name);
                        method = target.getMethod((String) name[0], Context.class, int.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(1250498751, method);
                    }
                    lastCodes = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                int lastStored = ((int[]) lastCodes[1])[0];
                int lastCurrent = ((int[]) lastCodes[0])[0];
                if (lastCurrent == lastStored) {
                    return;
                }
                // For current 0 and stored 1, the code is 0x100000001.
                long lastReportCode = (lastCurrent ^ lastStored) & 0xffffffffL | 0x100000000L;
                Object lastMonitor;
                try {
                    Object getter = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-77575167);
                    if (getter == null) {
                        int classLength = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        getter = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength,
                                3690 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 38502)))
                                .getMethod("RemoteActionCompatParcelizer", (Class<?>[]) null);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-77575167, getter);
                    }
                    lastMonitor = ((Method) getter).invoke(null, (Object[]) null);
                } catch (Throwable caught) {
                    error = caught;
                    break failure;
                }
                ArrayList lastList = new ArrayList<>();
                try {
                    Object summarize = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(643205330);
                    if (summarize == null) {
                        int classLength = 8 - Color.red(0);
                        int classOffset = 1477 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class target = (Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(classLength, classOffset,
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                        byte first = (byte) (seedBytesB[6] + 1);
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeSeedB(first, second, (byte) second, name);
                        summarize = target.getMethod((String) name[0], (Class<?>[]) null);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(643205330, summarize);
                    }
                    Object summary = ((Method) summarize).invoke(null, (Object[]) null);
                    Object[] args = new Object[4];
                    args[3] = summary;
                    args[2] = lastList;
                    args[1] = lastReportCode;
                    args[0] = 1487302312;
                    Object report = InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.get(-1250057175);
                    if (report == null) {
                        report = ((Class) InstrumentedHttpURLConnectionImpl.IconCompatParcelizer(View.MeasureSpec.getSize(0)
                                + 20, 3669 - Gravity.getAbsoluteGravity(0, 0),
                                (char) ExpandableListView.getPackedPositionGroup(0L)))
                                .getMethod("read", int.class, long.class, List.class, String.class);
                        InstrumentedHttpURLConnectionImpl.onMediaButtonEvent.put(-1250057175, report);
                    }
                    ((Method) report).invoke(lastMonitor, args);
                    // A successful report returns here. Only a failure of this last reflective
                    // sequence falls out of the block to the rethrow code.
                    return;
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the base class's onStart for the activity in args[0] by calling superOnStart. The cast
     * throws ClassCastException if that element is not an UpNextActivity. When the method returns,
     * it returns null.
     */
    private static Object performStart(Object[] args) {
        BaseActivity activity = (UpNextActivity) args[0];
        int ignored = 2 % 2;
        int next = pendingIndex + 13;
        commandIndex = next % 128;
        int parity = next % 2;
        ((UpNextActivity) activity).superOnStart();
        int after = pendingIndex + 125;
        commandIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Routes through the static dispatchStart with this as the only array element. The other three
     * values do not change what happens.
     */
    @Override
    public final void onStart() {
        dispatchStart(new Object[]{this}, -1423799458, 1423799458, System.identityHashCode(this));
    }

    /**
     * The answer is the opposite of commandIndex's parity: adding 109 to an even value gives an
     * odd sum, so the result is true. For commandIndex 0, the sum is 109, the result is true,
     * pendingIndex becomes 109 and commandIndex becomes 116, so the next call also returns true.
     * Other methods that write commandIndex can flip the result.
     */
    public final boolean showsToolbar() {
        int ignored = 2 % 2;
        int next = commandIndex + 109;
        int wrapped = next % 128;
        pendingIndex = wrapped;
        boolean result = next % 2 != 0;
        wrapped += 7;
        commandIndex = wrapped % 128;
        int parity = wrapped % 2;
        return result;
    }

    /**
     * Builds a string of 31 - lengthKey bytes from seedBytesA. The first byte is 119 - 2 *
     * valueKey, and each later byte subtracts the next table entry and adds 2, reading from index
     * start + 5 onward. For valueKey 10 and lengthKey 29 the result has two bytes: 99, then 101
     * minus the entry at start + 5.
     */
    private static void decodeSeedA(byte start, int lengthKey, byte valueKey, Object[] out) {
        int value = 119 - valueKey * 2;
        byte[] source = seedBytesA;
        // lengthKey must be below 31. A value of 31 gives an empty array, and the first store into
        // it throws ArrayIndexOutOfBoundsException.
        int length = 31 - lengthKey;
        int cursor = start + 4;
        byte[] result = new byte[length];
        int index;
        // With no table, the first byte becomes length - cursor + 2 instead of the valueKey form.
        if (source == null) {
            index = 0;
            value = length + -cursor + 2;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            cursor++;
            // The end test compares the index after the one just written, so exactly length bytes
            // are stored, and a one-byte result never reads the table.
            if (nextIndex == length) {
                // String(byte[], 0) gives each char a zero high byte and the byte's unsigned
                // value, so every char falls in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[cursor];
            index = nextIndex;
            value = value + -delta + 2;
        }
    }

    /**
     * Builds a string of 20 + 4 * lengthKey bytes from seedBytesB. The first byte is 73 - 3 *
     * valueKey, and each later byte adds the next table entry, starting at index 4 - 3 * startKey.
     * With lengthKey 0 it stores indexes 0 to 19 and reads 19 table entries.
     */
    private static void decodeSeedB(byte valueKey, byte startKey, byte lengthKey, Object[] out) {
        int extra = lengthKey * 4;
        int cursor = 3 - startKey * 3;
        byte[] source = seedBytesB;
        int value = 73 - valueKey * 3;
        byte[] result = new byte[extra + 20];
        int last = extra + 19;
        int index;
        if (source == null) {
            // Without a table, the start value is shifted by the initial cursor.
            value += cursor;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            cursor++;
            result[index] = (byte) value;
            if (index == last) {
                // As in decodeSeedA, the zero high byte maps each stored byte to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value = source[cursor] + value;
        }
    }

    /**
     * Builds 1 - 3 * lengthKey bytes from emptyBytesA. The first byte is 115 - valueKey, and each
     * later byte subtracts the next entry, starting from index start + 5. A lengthKey of 0 stores
     * one byte and returns before the table is read.
     */
    private static void decodeSeedC(int valueKey, short lengthKey, byte start, Object[] out) {
        byte[] source = emptyBytesA;
        int scaled = lengthKey * 3;
        int cursor = start + 4;
        int value = 115 - valueKey;
        // Only a lengthKey of 0 or below gives a usable size. A lengthKey of 1 makes the size -2
        // and throws NegativeArraySizeException.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            index = 0;
            value = cursor + -last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            cursor++;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[cursor];
            index++;
            value += -delta;
        }
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as RuntimeException at each call
     * site, and the cast to T is unchecked, so a checked exception passes through unchanged. The
     * RuntimeException return type lets callers write throw rethrow(x), which marks that path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exists because the static performStart cannot use super. This instance method reaches
     * BaseActivity.onStart directly instead of re-entering this class's onStart, which would go
     * back through dispatchStart and loop.
     */
    private void superOnStart() {
        super.onStart();
    }
}
