/*
 * Hosts the downloads screen. onCreate inflates the offline layout and adds a DownloadFragment
 * under LIST_TAG, showDownloadDetails pushes a details fragment under DETAILS_TAG onto the back
 * stack, and onBackPressed and navigateBack route back navigation through those tags. Before their
 * normal lifecycle work, attachBaseContext, onCreate, onResume and onPause resolve classes and
 * methods by reflection, and each Method is stored in ReflectionCache.methods under a fixed int
 * key so a later call from any of these methods reuses it. Class and method names are built at run
 * time by four static decoders, each reading one static table and returning its text through a
 * one-element Object array. The integrity checks compare two int values from a checker and, on
 * mismatch, pass a tagged long code to a "read" method. Reflective failures are unwrapped to their
 * cause and rethrown unchecked through rethrow.
 */
package o;

import app.AppFragmentTransaction;
import app.BaseFragment;
import app.DownloadItem;
import com.bt.tve.otg.BaseActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bt.tve.otg.R;
import core.CipherState;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * In onCreate, onResume and onPause the reflective work runs before the super call, so an
 * exception from it means super is never reached. attachBaseContext is the exception: it calls
 * super first and then does its reflective work. Keep the super calls in place when changing any
 * of these methods, because the Android lifecycle depends on them.
 */
public class DownloadsActivity extends BaseActivity implements DownloadsHost {
    /**
     * Byte source read only by decodePString. Its length is also passed as the seed argument when
     * decodeIntString resolves the per-block advance method.
     */
    private static final byte[] paddingBytes = {};
    private static final int saltQ = 82;
    /**
     * cursorA and cursorB are counters advanced by the decoders. Each update stores a non-negative
     * sum modulo 128, so both stay in 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Byte source for decodeJString. Entry 6 also supplies the offset that every caller of
     * decodeJString passes.
     */
    private static final byte[] tableJ = {};
    private static final int saltK = 185;
    /**
     * Byte source for decodeByteString. Callers also read single entries (indexes 9, 14, 17 and
     * 28) from it to build the offset, length and seed arguments for that decoder.
     */
    private static final byte[] tableD = {};
    private static final int saltE = 41;
    /**
     * stateA and stateB are counters shared by the lifecycle and navigation methods. Each write
     * sets one from the other plus a constant, modulo 128, so the values depend on call order but
     * always stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Key material for decodeIntString. Each entry is passed through a reflective int-to-int
     * method before use, and the mapped key array needs at least 18 entries because the final
     * whitening step reads round keys 16 and 17.
     */
    private static int[] intTable = {};
    /**
     * Square lookup table for decodeCharString. Each entry is first mapped to a char by a
     * reflective method, and positions are addressed as row * width + column, with width taken
     * from charKey.
     */
    private static char[] charTable = {};
    /**
     * Mapped through the same reflective char method as charTable. The result is the side length
     * of the square table used by decodeCharString.
     */
    private static char charKey = '\ufd8e';

    /**
     * Runs three stages inside one labelled block: a setup call gated by a check value, an
     * identity check that reports a mismatch, and then the normal activity setup. Any reflective
     * failure breaks out of the block with the throwable stored in error, which is unwrapped and
     * rethrown after the block. In that case super.onCreate and setContentView are never reached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int ignored = 2 % 2;
            // KeyEvent.normalizeMetaState(0) returns 0, so the length is 18. decodeIntString uses
            // this length to cut its padded block output down to the exact class name.
            int classNameLength = KeyEvent.normalizeMetaState(0) + 18;
            int[] classNameData = {};
            Object[] classNameOut = new Object[1];
            decodeIntString(classNameLength, classNameData, classNameOut);
            // Class.forName loads the class named by the decoded text. A class that cannot be
            // found throws ClassNotFoundException, which the outer catch rethrows unchecked.
            Class<?> checkClass = Class.forName((String) classNameOut[0]);
            // View.resolveSize(0, 0) is 0 for an unspecified measure spec, so the method name
            // decoded here is five characters long.
            int methodNameLength = 5 - View.resolveSize(0, 0);
            int[] methodNameData = {};
            Object[] methodNameOut = new Object[1];
            decodeIntString(methodNameLength, methodNameData, methodNameOut);
            // getDeclaredMethod with no parameter types finds a no-argument method. It is invoked
            // with a null receiver, so it must be static and return an Integer. Only the last five
            // decimal digits are kept: 1299500 gives 99500. A negative value keeps its sign under
            // %, so it always falls below 99000.
            int checkValue = ((java.lang.Integer) checkClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null))
                    .intValue() % 100000;
            // Each catch sets this before break failed. The read after the block compiles because
            // leaving the block early is only possible through those breaks, while a normal finish
            // returns at its end.
            Throwable error;
            failed: {
                // Values from 99000 to 99999 inclusive skip the setup call. Any other value, for
                // example 98999, 100000 % 100000 = 0, or a negative remainder, runs it.
                if (checkValue < 99000 || checkValue > 99999) {
                    // In the Android lifecycle attachBaseContext runs before onCreate, so the base
                    // context is normally present here. The reflective fallback below runs only
                    // when it is null.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        char[] holderData = {};
                        byte holderShift = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int holderLength = Color.green(0) + 26;
                        Object[] holderOut = new Object[1];
                        // Fills holderOut[0] with a 26-character class name. Color.green(0)
                        // contributes 0 to the length.
                        decodeCharString(holderData, holderShift, holderLength, holderOut);
                        Class<?> holderClass = Class.forName((String) holderOut[0]);
                        char[] getterData = {};
                        byte getterShift = (byte) ((android.os.Process.myPid() >> 22) + 111);
                        int getterLength = 18 - TextUtils.getOffsetAfter("", 0);
                        Object[] getterOut = new Object[1];
                        decodeCharString(getterData, getterShift, getterLength, getterOut);
                        // getMethod with no parameter types together with invoke(null, null)
                        // requires a public static no-argument method. A result that is not a
                        // Context fails the cast with ClassCastException.
                        baseContext = (Context) holderClass.getMethod((String) getterOut[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        int counter = stateA + 91;
                        stateB = counter % 128;
                        if (counter % 2 == 0) {
                            baseContext.getApplicationContext();
                            throw null;
                        }
                        // The setup call receives the application context rather than this
                        // activity, so anything it keeps refers to an object that outlives the
                        // activity.
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        int counter = stateA + 29;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        Object instance;
                        try {
                            // Key -77575167 is shared with onResume, onPause and
                            // attachBaseContext. Whichever runs first resolves the static
                            // RemoteActionCompatParcelizer method and stores it, and later lookups
                            // under this key reuse that Method.
                            Object cached = ReflectionCache.methods.get(-77575167);
                            if (cached == null) {
                                // The three resolveClass arguments mix constants with platform
                                // calls that return fixed values for these inputs.
                                // View.getDefaultSize(0, 0) and Gravity.getAbsoluteGravity(0, 0)
                                // are 0, and getScrollDefaultDelay() shifted right by 16 is 0, so
                                // the arguments are 18, 3689 and (char) 38501.
                                cached = ((Class) ReflectionCache.resolveClass(18
                                        - View.getDefaultSize(0, 0), Gravity.getAbsoluteGravity(0, 0) + 3689,
                                        (char) (38501 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, cached);
                            }
                            // The static method takes no arguments. Its result becomes the
                            // receiver for the eight-argument instance call made after the six
                            // strings are decoded.
                            instance = ((Method) cached).invoke(null, null);
                        } catch (Throwable e) {
                            // A failure to resolve or call the static method leaves the labelled
                            // block here. The six decodes and the identity check that follow are
                            // then skipped.
                            error = e;
                            break failed;
                        }
                        // Six strings are decoded in order and passed positionally. With the
                        // platform calls evaluated, the lengths are 48, 64, 64, 70, 5 and 36. For
                        // example, currentThreadTimeMillis() is never below zero, so the ternary
                        // adds 1 to 47. firstShift is 2 because lastIndexOf of '0' in an empty
                        // string is -1.
                        char[] firstData = {};
                        byte firstShift = (byte) (1 - TextUtils.lastIndexOf("", '0'));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int firstLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 47;
                        Object[] firstOut = new Object[1];
                        decodeCharString(firstData, firstShift, firstLength, firstOut);
                        String firstText = (String) firstOut[0];
                        char[] secondData = {};
                        byte secondShift = (byte) (ExpandableListView.getPackedPositionType(0L) + 8);
                        int secondLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64;
                        Object[] secondOut = new Object[1];
                        decodeCharString(secondData, secondShift, secondLength, secondOut);
                        String secondText = (String) secondOut[0];
                        char[] thirdData = {};
                        byte thirdShift = (byte) (60 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int thirdLength = 64 - View.resolveSizeAndState(0, 0, 0);
                        Object[] thirdOut = new Object[1];
                        decodeCharString(thirdData, thirdShift, thirdLength, thirdOut);
                        String thirdText = (String) thirdOut[0];
                        char[] fourthData = {};
                        byte fourthShift = (byte) (82 - TextUtils.lastIndexOf("", '0', 0, 0));
                        int fourthLength = 70 - TextUtils.getOffsetAfter("", 0);
                        Object[] fourthOut = new Object[1];
                        decodeCharString(fourthData, fourthShift, fourthLength, fourthOut);
                        String fourthText = (String) fourthOut[0];
                        // This five-character value comes from decodeIntString, not
                        // decodeCharString, so its text is produced by the block cipher tables
                        // rather than the square table.
                        int fifthLength = TextUtils.getTrimmedLength("") + 5;
                        int[] fifthData = {};
                        Object[] fifthOut = new Object[1];
                        decodeIntString(fifthLength, fifthData, fifthOut);
                        String fifthText = (String) fifthOut[0];
                        char[] sixthData = {};
                        // getElapsedCpuTime() is never negative, so the shift is 114 once the
                        // process has used any CPU time and 115 only while the time still reads 0.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        byte sixthShift = (byte) (115 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        int sixthLength = 36 - Color.blue(0);
                        Object[] sixthOut = new Object[1];
                        decodeCharString(sixthData, sixthShift, sixthLength, sixthOut);
                        String sixthText = (String) sixthOut[0];
                        try {
                            // The array order must match the eight parameter types in the
                            // getMethod call below: the context, four decoded strings, the boolean
                            // true, and the last two strings.
                            Object[] initArgs = new Object[8];
                            initArgs[7] = sixthText;
                            initArgs[6] = fifthText;
                            initArgs[5] = true;
                            initArgs[4] = fourthText;
                            initArgs[3] = thirdText;
                            initArgs[2] = secondText;
                            initArgs[1] = firstText;
                            initArgs[0] = baseContext;
                            // attachBaseContext uses key -1532937349 for the same eight-parameter
                            // method, so both setup paths share one cached Method object.
                            Object cached = ReflectionCache.methods.get(-1532937349);
                            if (cached == null) {
                                // getTapTimeout() and getDoubleTapTimeout() shifted right by 16
                                // are 0, and the packed position for group 0 is 0, so the class
                                // arguments come to 20, 3669 and (char) 0.
                                int classLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                cached = ((Class) ReflectionCache.resolveClass(classLength,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 3669,
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, cached);
                            }
                            ((Method) cached).invoke(instance, initArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                // Integrity check: the two values returned for this activity must match, otherwise a report is sent.
                int identityClassLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int[] identityClassData = {};
                Object[] identityClassOut = new Object[1];
                decodeIntString(identityClassLength, identityClassData, identityClassOut);
                Class<?> identityClass = Class.forName((String) identityClassOut[0]);
                int identityMethodLength = Gravity.getAbsoluteGravity(0, 0) + 16;
                int[] identityMethodData = {};
                Object[] identityMethodOut = new Object[1];
                decodeIntString(identityMethodLength, identityMethodData, identityMethodOut);
                // The identity method takes an Object and receives this activity. Its Integer
                // result is the only input to the checker call below.
                int identity = ((java.lang.Integer) identityClass.getMethod((String) identityMethodOut[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] checkResult;
                try {
                    // The int is boxed into an Integer so Method.invoke can pass it to the
                    // checker's int parameter.
                    Object[] args = {identity};
                    Object cached = ReflectionCache.methods.get(1476894496);
                    if (cached == null) {
                        int classLength = android.os.Process.getGidForName("") + 17;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class checkerClass = (Class) ReflectionCache.resolveClass(classLength,
                                3140
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) ExpandableListView.getPackedPositionType(0L));
                        // The decoder arguments come from tableD: the offset and length are the
                        // negated entries 28 and 14, and the seed is entry 9, each narrowed to
                        // byte.
                        byte[] table = tableD;
                        byte nameOffset = (byte) -table[28];
                        byte nameLength = (byte) -table[14];
                        byte nameSeed = (byte) table[9];
                        Object[] nameOut = new Object[1];
                        decodeByteString(nameOffset, nameLength, nameSeed, nameOut);
                        cached = checkerClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(1476894496, cached);
                    }
                    // The checker returns an Object array whose first two elements are int arrays.
                    // Element 0 holds the actual value and element 1 the expected one, each read
                    // at index 0.
                    checkResult = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual != expected) {
                    // The XOR is widened to long with sign extension, masked to its low 32 bits,
                    // and then tagged by OR with 0xa00000000 (& binds tighter than |). For
                    // example, actual 5 and expected 3 give 6 and the code 0xa00000006. An XOR of
                    // -1 keeps 0xffffffff and gives 0xaffffffff.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object instance;
                    try {
                        Object cached = ReflectionCache.methods.get(-77575167);
                        if (cached == null) {
                            int classLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 18;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            cached = ((Class) ReflectionCache.resolveClass(classLength,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3689,
                                    (char) (38501 - TextUtils.getOffsetAfter("", 0))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, cached);
                        }
                        instance = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The list stays empty in this report. In this class, the first check in
                    // attachBaseContext is the only path that adds an entry before reporting.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object cached = ReflectionCache.methods.get(643205330);
                        if (cached == null) {
                            Class sourceClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 8, TextUtils.indexOf("", '0') + 1478, (char) View.resolveSize(0, 0));
                            // Every caller of decodeJString passes entry 6 of tableJ as the
                            // offset, and one more than that entry as both the length and the
                            // seed.
                            byte nameOffset = (byte) tableJ[6];
                            byte nameLength = (byte) (nameOffset + 1);
                            Object[] nameOut = new Object[1];
                            decodeJString(nameOffset, nameLength, (byte) nameLength, nameOut);
                            cached = sourceClass.getMethod((String) nameOut[0], null);
                            ReflectionCache.methods.put(643205330, cached);
                        }
                        // The result of this static no-argument method fills the String parameter
                        // of read, so it must be a String or null for the invoke to succeed.
                        Object source = ((Method) cached).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        // The first read argument differs by caller: onCreate passes -1575238547,
                        // while each report in attachBaseContext passes -344898436.
                        reportArgs[0] = -1575238547;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            reportMethod = ((Class) ReflectionCache.resolveClass((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3669,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(instance, reportArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int reportCounter = stateA + 59;
                    stateB = reportCounter % 128;
                    int reportParity = reportCounter % 2;
                }
                // Normal activity setup starts only after both stages finished without a
                // throwable. A failure in any reflective call jumps past this point to the
                // rethrow, so the content view is never set.
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_offline);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // Kotlin's checkNotNull throws a NullPointerException if the fragment manager is
                // null, before any transaction is built.
                Intrinsics.checkNotNull(supportFragmentManager);
                // Only a fresh start adds the list fragment. After recreation, savedInstanceState
                // is non-null and the fragment manager restores the fragments it saved, so adding
                // one here as well would put a second list fragment in the container.
                if (savedInstanceState == null) {
                    Bundle arguments = new Bundle();
                    // The current download item is copied into the fragment arguments only for the
                    // show_downloads action. With any other action, or none, the arguments carry
                    // just the toolbar title.
                    if (getIntent() != null && getIntent().getAction() != null
                            && "com.bt.tve.otg.action.show_downloads".equals(getIntent().getAction())) {
                        // IntentCompat.getParcelableExtra takes the expected class, so an extra of
                        // another type comes back as null and putParcelable stores null under the
                        // key.
                        arguments.putParcelable("extra_download_current_item",
                                (DownloadItem) IntentCompat.getParcelableExtra(getIntent(), "extra_download_current_item", DownloadItem.class));
                    }
                    arguments.putString("param_toolbar_title", "");
                    Fragment fragment = new DownloadFragment();
                    fragment.setArguments(arguments);
                    // The list fragment goes into download_fragment_container under LIST_TAG,
                    // which is the tag onBackPressed looks up when the back stack is empty.
                    AppFragmentTransaction transaction = new AppBackStackRecord(supportFragmentManager);
                    transaction.addFragment(R.id.download_fragment_container, fragment, DownloadFragment.LIST_TAG,
                            2);
                    // Unlike showDownloadDetails, this transaction never sets addToBackStack
                    // before commit.
                    transaction.commit();
                }
                // Normal exit. Reaching the code after the labelled block means a stage broke out
                // with error set.
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // The cause is rethrown when present, so callers see the target's own exception;
            // otherwise the throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow throws the Throwable unchecked. Writing throw in front of its call tells the
            // compiler this path never completes normally.
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the given blocks with a 16-round block cipher; the result goes to out[0].
    private static void decodeIntString(int length, int[] data, Object[] out) {
        try {
            int ignored = 2 % 2;
            // CipherState carries the left and right halves and the block index. It is passed by
            // reference to the reflective round and advance methods, which therefore see and can
            // change the same state.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int holds two 16-bit chars, so data.length ints give data.length * 2 output
            // chars. A length larger than that makes the final String constructor throw
            // StringIndexOutOfBoundsException.
            char[] decoded = new char[data.length * 2];
            int[] keys = intTable;
            Throwable error;
            failed: {
                // Each key is mapped through a static int-to-int method cached under 950609363.
                // This first mapped copy only determines keyCount; the round keys themselves are
                // copied from the second mapping of intTable below.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object cached = ReflectionCache.methods.get(950609363);
                            if (cached == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // With a positive elapsedRealtimeNanos and a packed group position
                                // of 0, these arguments are 26, 1631 and (char) 24000. The second
                                // lookup below builds the same values from Color calls, so both
                                // resolve the same class.
                                cached = ((Class) ReflectionCache.resolveClass(27
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        1631 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (Drawable.resolveOpacity(0, 0) + 24000))).getMethod("", int.class);
                                ReflectionCache.methods.put(950609363, cached);
                            }
                            mapped = (java.lang.Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mappedKeys[k] = mapped;
                    }
                    keys = mappedKeys;
                }
                // keyCount is the number of keys after the first mapping. roundKeys receives
                // exactly that many entries from the second mapping.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = intTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mappedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object cached = ReflectionCache.methods.get(950609363);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(Color.green(0) + 26,
                                        1631 - Color.red(0),
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 24000)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(950609363, cached);
                            }
                            mapped = (java.lang.Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mappedKeys[k] = mapped;
                    }
                    sourceKeys = mappedKeys;
                }
                // roundKeys is a fresh array, so the per-block reordering never changes intTable
                // or either mapped copy.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // Each pass processes one 64-bit block: two ints, four chars. state.index is not
                // changed by this loop's own statements, so moving on to the next block depends on
                // the advance method that receives state at the end of each pass.
                while (true) {
                    if (state.index >= data.length) {
                        // The decoded buffer can be longer than the text, so only the first length
                        // chars form the result.
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                    int counter = cursorA + 11;
                    cursorB = counter % 128;
                    int parity = counter % 2;
                    // Each int splits into its high and low 16 bits. Recombining them with (high
                    // << 16) + low gives back the same int, because the unsigned low half adds
                    // without carry, so left and right equal data[index] and data[index + 1].
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // The round keys are reordered once before the 16 rounds and again after the
                    // output whitening. Because the same array is reused, each block starts from
                    // the key order the previous block left.
                    CipherState.reorderKey(roundKeys);
                    // Feistel rounds. The left half is XORed with that round's key and mixed, and
                    // the reflective round method combines the result with state. The halves then
                    // shift: the old right half becomes left and the round result becomes right.
                    for (int round = 0; round < 16; round++) {
                        int roundCounter = cursorB + 81;
                        cursorA = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        state.left ^= roundKeys[round];
                        int mixed = CipherState.mix(state.left);
                        int roundResult;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object cached = ReflectionCache.methods.get(-521722681);
                            if (cached == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class roundClass = (Class) ReflectionCache.resolveClass((maxVolume
                                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21,
                                        2406 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 39361));
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                Object[] nameOut = new Object[1];
                                decodePString(nameOffset, nameLength, (byte) (nameLength + 3), nameOut);
                                cached = roundClass.getMethod((String) nameOut[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-521722681, cached);
                            }
                            // A failure here throws straight out of the loop instead of breaking
                            // the labelled block. The outer catch still passes it through rethrow,
                            // so callers see the same unchecked exception.
                            roundResult = (java.lang.Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = roundResult;
                    }
                    // After the last round the halves are swapped back. The right half is XORed
                    // with key 16 and the left with key 17, so roundKeys must hold at least 18
                    // entries.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    int left = state.left;
                    int right = state.right;
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    CipherState.reorderKey(roundKeys);
                    // The four chars land at index * 2 through index * 2 + 3. Index 0 writes chars
                    // 0 to 3, and index 2 writes chars 4 to 7.
                    decoded[state.index * 2] = block[0];
                    decoded[state.index * 2 + 1] = block[1];
                    decoded[state.index * 2 + 2] = block[2];
                    decoded[state.index * 2 + 3] = block[3];
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methods.get(-2136096843);
                        if (cached == null) {
                            // The advance method takes state twice and its return value is
                            // ignored. Its name comes from decodePString, with paddingBytes.length
                            // as the seed.
                            Class advanceClass = (Class) ReflectionCache.resolveClass(8
                                    - TextUtils.indexOf("", '0'), (android.os.Process.myPid() >> 22) + 1994,
                                    (char) (51903 - TextUtils.indexOf("", "")));
                            byte nameOffset = (byte) 0;
                            byte nameLength = (byte) paddingBytes.length;
                            Object[] nameOut = new Object[1];
                            decodePString(nameOffset, (byte) nameOffset, nameLength, nameOut);
                            cached = advanceClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-2136096843, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        // This plain break leaves only the while loop. It then falls to the end of
                        // the labelled block and reaches the same unwrap-and-rethrow code as break
                        // failed.
                        break;
                    }
                    int nextCounter = cursorB + 25;
                    cursorA = nextCounter % 128;
                    int nextParity = nextCounter % 2;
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
     * Offers the back press to the visible DownloadFragment first, and falls back to the default
     * handling only when that fragment does not consume it.
     */
    @Override
    public void onBackPressed() {
        int ignored = 2 % 2;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // In this class only showDownloadDetails adds to the back stack. A positive count
        // therefore sends the press to the details fragment; at depth zero the list fragment added
        // by onCreate is asked instead.
        int backStackCount = supportFragmentManager.getBackStackEntryCount();
        String tag;
        int stackCounter = stateB + 95;
        stateA = stackCounter % 128;
        if (stackCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (backStackCount > 0) {
            tag = DownloadFragment.DETAILS_TAG;
        } else {
            tag = DownloadFragment.LIST_TAG;
        }
        // findFragmentByTag returns null when no fragment has the tag. The instanceof test is then
        // false and the press goes to super.
        Fragment fragment = supportFragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DownloadFragment && ((DownloadFragment) fragment).handleBackPressed()) {
            int counter = stateB + 119;
            stateA = counter % 128;
            int parity = counter % 2;
            return;
        }
        // Reached when no DownloadFragment has the chosen tag or its handleBackPressed returned
        // false.
        super.onBackPressed();
    }

    // Decodes a string from character pairs looked up in a square table; the result goes to out[0].
    private static void decodeCharString(char[] data, byte shift, int length, Object[] out) {
        try {
            int ignored = 2 % 2;
            // PairState holds the current pair index, the two chars and their table rows and
            // columns. The reflective helpers read and write it by reference.
            PairState state = new PairState();
            char[] table = charTable;
            Throwable error;
            failed: {
                // Each charTable entry is passed as an int to a static method cached under
                // 319671994, which returns a Character. The same method later turns charKey into
                // the table width. Both counter branches size the mapped table identically.
                if (table != null) {
                    int counter = cursorA + 69;
                    cursorB = counter % 128;
                    int tableSize;
                    char[] mappedTable;
                    if (counter % 2 == 0) {
                        tableSize = table.length;
                        mappedTable = new char[tableSize];
                    } else {
                        tableSize = table.length;
                        mappedTable = new char[tableSize];
                    }
                    for (int k = 0; k < tableSize; k++) {
                        char entry = table[k];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object cached = ReflectionCache.methods.get(319671994);
                            if (cached == null) {
                                Class decoderClass = (Class) ReflectionCache.resolveClass(19
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        1937 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                Object[] nameOut = new Object[1];
                                decodePString(nameOffset, nameLength, (byte) nameLength, nameOut);
                                cached = decoderClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(319671994, cached);
                            }
                            mapped = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        mappedTable[k] = mapped;
                    }
                    table = mappedTable;
                }
                // charKey goes through the same cached method, so width comes out as a char. The
                // table is width by width, and indexes are row * width + column.
                char key = charKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object cached = ReflectionCache.methods.get(319671994);
                    if (cached == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class decoderClass = (Class) ReflectionCache.resolveClass((elapsedRealtime < 0L
                                ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18, 1937 - TextUtils.getTrimmedLength(""),
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        Object[] nameOut = new Object[1];
                        decodePString(nameOffset, nameLength, (byte) nameLength, nameOut);
                        cached = decoderClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(319671994, cached);
                    }
                    width = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                // decoded is sized to length, not data.length, so data needs at least length
                // entries.
                char[] decoded = new char[length];
                int pairEnd;
                // An odd length leaves one char without a partner. It is decoded alone by
                // subtracting shift, and the pair loop stops before it. For example, length 5
                // gives pairEnd 4, the pairs (0,1) and (2,3), and char 4 handled here.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (data[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // With pairEnd 0, which happens for length 0 or 1, no pair is processed and only
                // the final mask step runs.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        int counter = cursorB + 53;
                        cursorA = counter % 128;
                        pair: {
                            lookup: {
                                if (counter % 2 != 0) {
                                    state.first = data[state.index];
                                    state.second = data[state.index];
                                    if (state.first != state.second) {
                                        break lookup;
                                    }
                                } else {
                                    // The pair is data[index] and data[index + 1]. Two identical
                                    // chars are not looked up in the table; each is decoded by
                                    // subtracting shift.
                                    state.first = data[state.index];
                                    state.second = data[state.index + 1];
                                    if (state.first != state.second) {
                                        break lookup;
                                    }
                                }
                                int sameCounter = cursorA + 77;
                                cursorB = sameCounter % 128;
                                if (sameCounter % 2 == 0) {
                                    decoded[state.index] = (char) (state.first * shift);
                                    decoded[state.index] = (char) (state.second / shift);
                                    break pair;
                                }
                                // For example, with shift 3, two chars of value 104 become two of
                                // value 101.
                                decoded[state.index] = (char) (state.first - shift);
                                decoded[state.index + 1] = (char) (state.second - shift);
                                break pair;
                            }
                            // The lookup takes state and width in alternating positions and
                            // returns a column. The branches below then read firstRow, secondRow,
                            // firstColumn and secondColumn from state, none of which this method
                            // sets before the call.
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object cached = ReflectionCache.methods.get(1353576962);
                                if (cached == null) {
                                    int classLength = 9 - TextUtils.getOffsetBefore("", 0);
                                    int classIndex = KeyEvent.normalizeMetaState(0) + 1994;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class lookupClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 51902));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] nameOut = new Object[1];
                                    decodePString(nameOffset, nameLength, (byte) (nameLength + 1), nameOut);
                                    cached = lookupClass.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1353576962, cached);
                                }
                                column = (java.lang.Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            // Three placement rules follow, as in a square digraph table: same
                            // column, same row, or opposite corners of a rectangle. In the
                            // same-column case a second reflective call supplies the first index,
                            // and the second index is read from state after that call.
                            if (column == state.secondColumn) {
                                int branchCounter = cursorB + 65;
                                cursorA = branchCounter % 128;
                                int branchParity = branchCounter % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object cached = ReflectionCache.methods.get(86616342);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.resolveClass(Color.alpha(0)
                                                + 59, 1037 - AndroidCharacter.getMirror('0'),
                                                (char) (52219 - TextUtils.getCapsMode("", 0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(86616342, cached);
                                    }
                                    firstIndex = (java.lang.Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int branchCounter = cursorA + 105;
                                cursorB = branchCounter % 128;
                                int branchParity = branchCounter % 2;
                                state.firstColumn = (state.firstColumn + width - 1)
                                        % width;
                                state.secondColumn = (state.secondColumn
                                        + width - 1) % width;
                                int firstIndex = state.firstRow * width
                                        + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Rectangle case: each char keeps its own row and takes the other
                                // char's column. With width 5, positions (1,2) and (3,4) give
                                // indexes 1*5+4 = 9 and 3*5+2 = 17.
                                int firstIndex = state.firstRow * width
                                        + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Advancing by two keeps index on the first char of each pair, so index +
                        // 1 stays below pairEnd.
                        state.index += 2;
                    }
                }
                // Every decoded char, including an odd trailing one, is XORed with the same fixed
                // 16-bit mask before the String is built.
                for (int k = 0; k < length; k++) {
                    decoded[k] ^= 0x359a;
                }
                // new String(char[]) copies the buffer, so the caller never shares decoded.
                out[0] = new String(decoded);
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
     * Pops the top back stack entry and reports the navigation as handled. popBackStack is
     * asynchronous: the pop takes effect when the fragment manager next runs pending transactions,
     * after this method has already returned true.
     */
    @Override
    public final boolean navigateBack() {
        int ignored = 2 % 2;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.popBackStack();
        int counter = stateB + 103;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    /**
     * Adds the details fragment to the same container and records the transaction on the back
     * stack. A later pop, from navigateBack or the default back handling, then reverses it and
     * leaves the list showing.
     */
    @Override
    public final void showDownloadDetails(DownloadItem download, DownloadItem parentDownload) {
        int ignored = 2 % 2;
        // argsFor builds the details fragment from the selected download and its parent. Both are
        // passed through unchanged.
        BaseFragment detailsFragment = DownloadFragment.argsFor(download, parentDownload);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        AppFragmentTransaction transaction = new AppBackStackRecord(supportFragmentManager);
        String backStackName = DownloadFragment.LIST_TAG;
        // Mirrors FragmentTransaction.addToBackStack: a transaction that forbids back-stack use
        // throws IllegalStateException before any field is set, so nothing is committed.
        if (!transaction.allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack = true;
        // The back-stack entry is named LIST_TAG, while the fragment itself is tagged DETAILS_TAG.
        // onBackPressed finds fragments by tag, not by this entry name.
        transaction.backStackName = backStackName;
        int counter = stateB + 125;
        stateA = counter % 128;
        // The two branches differ only in the final addFragment argument, and the parity of the
        // shared counter chooses between them.
        if (counter % 2 != 0) {
            transaction.addFragment(R.id.download_fragment_container, detailsFragment, DownloadFragment.DETAILS_TAG, 5);
        } else {
            transaction.addFragment(R.id.download_fragment_container, detailsFragment, DownloadFragment.DETAILS_TAG, 2);
        }
        // Once the committed transaction executes, getBackStackEntryCount is positive, which is
        // what makes onBackPressed ask the DETAILS_TAG fragment.
        transaction.commit();
        int nextCounter = stateA + 35;
        stateB = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Resolves a context, passes the application context to a reflective write method on the
     * shared instance, and only then calls super.onResume. A failure in that call propagates out
     * and super.onResume is not reached.
     */
    @Override
    public void onResume() {
        try {
            int ignored = 2 % 2;
            int counter = stateA + 85;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                getBaseContext();
                ((Object) null).hashCode();
                throw null;
            }
            // The base context is normally set by attachBaseContext. The reflective fallback below
            // has the same shape as the one in onCreate and runs only if it is null.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                char[] holderData = {};
                byte holderShift = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                float minVolume = AudioTrack.getMinVolume();
                int holderLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                Object[] holderOut = new Object[1];
                // The 26-character class name comes from decodeCharString.
                // AudioTrack.getMinVolume() is 0.0, so the ternary adds 0.
                decodeCharString(holderData, holderShift, holderLength, holderOut);
                Class<?> holderClass = Class.forName((String) holderOut[0]);
                char[] getterData = {};
                byte getterShift = (byte) (Color.rgb(0, 0, 0) + 16777327);
                int getterLength = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] getterOut = new Object[1];
                decodeCharString(getterData, getterShift, getterLength, getterOut);
                baseContext = (Context) holderClass.getMethod((String) getterOut[0]).invoke(null, null);
                int nextCounter = stateB + 1;
                stateA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            if (baseContext != null) {
                // From here on only the application context is used, so the reflective call never
                // receives the activity itself.
                baseContext = baseContext.getApplicationContext();
                int nextCounter = stateA + 69;
                stateB = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            if (baseContext != null) {
                int nextCounter = stateA + 115;
                stateB = nextCounter % 128;
                int nextParity = nextCounter % 2;
                try {
                    // Reuses the Method cached under -77575167 if onCreate, attachBaseContext or
                    // onPause already resolved it. Otherwise it is resolved here and stored for
                    // the other methods.
                    Object cached = ReflectionCache.methods.get(-77575167);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0,
                                0) + 18, 3688 - android.os.Process.getGidForName(""),
                                (char) (38500 - MotionEvent.axisFromString(""))))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, cached);
                    }
                    Object instance = ((Method) cached).invoke(null, null);
                    Object[] args = {baseContext};
                    // Key -1725654292 is used only here, for a method named write that takes a
                    // single Context.
                    Object resumeMethod = ReflectionCache.methods.get(-1725654292);
                    if (resumeMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        resumeMethod = ((Class) ReflectionCache.resolveClass(21
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (ViewConfiguration.getTapTimeout() >> 16) + 3669,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("write", Context.class);
                        ReflectionCache.methods.put(-1725654292, resumeMethod);
                    }
                    ((Method) resumeMethod).invoke(instance, args);
                } catch (Throwable e) {
                    // Unwraps InvocationTargetException as onCreate does. This catch throws
                    // directly instead of breaking out of a labelled block, and the outer catch
                    // converts the result through rethrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // super.onResume runs last, after the reflective write call has returned.
            super.onResume();
            int endCounter = stateB + 117;
            stateA = endCounter % 128;
            if (endCounter % 2 != 0) {
                int crash = 48 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same sequence as onResume, but the instance method here is
     * AudioAttributesCompatParcelizer with a single Context parameter, cached under 588291861.
     * super.onPause runs after it.
     */
    @Override
    public void onPause() {
        try {
            int ignored = 2 % 2;
            int counter = stateB + 41;
            stateA = counter % 128;
            int parity = counter % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                char[] holderData = {};
                byte holderShift = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
                int holderLength = 26 - TextUtils.getOffsetAfter("", 0);
                Object[] holderOut = new Object[1];
                // Same fallback as in onCreate and onResume: a 26-character class name whose
                // static no-argument method supplies the context.
                decodeCharString(holderData, holderShift, holderLength, holderOut);
                Class<?> holderClass = Class.forName((String) holderOut[0]);
                char[] getterData = {};
                byte getterShift = (byte) (View.MeasureSpec.getSize(0) + 111);
                int getterLength = 18 - TextUtils.indexOf("", "", 0, 0);
                Object[] getterOut = new Object[1];
                decodeCharString(getterData, getterShift, getterLength, getterOut);
                baseContext = (Context) holderClass.getMethod((String) getterOut[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int nextCounter = stateA + 79;
                stateB = nextCounter % 128;
                int nextParity = nextCounter % 2;
                // As in onResume, only the application context is passed on.
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                int nextCounter = stateA + 115;
                stateB = nextCounter % 128;
                int nextParity = nextCounter % 2;
                try {
                    Object cached = ReflectionCache.methods.get(-77575167);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(18
                                - (KeyEvent.getMaxKeyCode() >> 16),
                                3689 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38501)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, cached);
                    }
                    Object instance = ((Method) cached).invoke(null, null);
                    Object[] args = {baseContext};
                    // The same method name is cached under -1532937349 with eight parameters.
                    // getMethod picks the overload by parameter types, so the two overloads need
                    // separate keys.
                    Object pauseMethod = ReflectionCache.methods.get(588291861);
                    if (pauseMethod == null) {
                        pauseMethod = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
                                '0', 0) + 21, 3668 - TextUtils.lastIndexOf("", '0', 0),
                                (char) ExpandableListView.getPackedPositionType(0L)))
                                .getMethod("AudioAttributesCompatParcelizer", Context.class);
                        ReflectionCache.methods.put(588291861, pauseMethod);
                    }
                    ((Method) pauseMethod).invoke(instance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Reached only if the reflective call returned normally.
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Attaches the context first, then runs the gated setup call and four checks against the given
     * context. A mismatch in a check is only reported, and the next check still runs. A thrown
     * failure in any reflective call stops the sequence and is rethrown.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int ignored = 2 % 2;
            int counter = stateA + 117;
            stateB = counter % 128;
            int parity = counter % 2;
            // super.attachBaseContext comes first, so this activity has its base context before
            // anything else runs. The checks below use the context parameter rather than
            // getBaseContext.
            super.attachBaseContext(context);
            int classNameLength = KeyEvent.normalizeMetaState(0) + 18;
            int[] classNameData = {};
            Object[] classNameOut = new Object[1];
            decodeIntString(classNameLength, classNameData, classNameOut);
            Class<?> checkClass = Class.forName((String) classNameOut[0]);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int methodNameLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4;
            int[] methodNameData = {};
            Object[] methodNameOut = new Object[1];
            decodeIntString(methodNameLength, methodNameData, methodNameOut);
            int checkValue = ((java.lang.Integer) checkClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null))
                    .intValue() % 100000;
            Throwable error;
            failed: {
                // Same range test as in onCreate. If both methods see a value outside
                // 99000..99999, the setup call runs in each of them during one launch.
                if (checkValue < 99000 || checkValue > 99999) {
                    Context applicationContext;
                    // A null context is carried through as null, which skips the setup call.
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        int initCounter = stateA + 51;
                        stateB = initCounter % 128;
                        int initParity = initCounter % 2;
                        Object instance;
                        try {
                            Object cached = ReflectionCache.methods.get(-77575167);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.resolveClass(18
                                        - TextUtils.indexOf("", "", 0, 0),
                                        3689 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (TextUtils.indexOf("", "", 0) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, cached);
                            }
                            instance = ((Method) cached).invoke(null, null);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        char[] firstData = {};
                        // The six decodes match those in onCreate, built from different but
                        // equal-valued expressions. Here firstShift is 2 because getEdgeSlop()
                        // shifted right by 16 is 0. The sixth length is 36 because
                        // ImageFormat.getBitsPerPixel returns -1 for format 0.
                        byte firstShift = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 2);
                        int firstLength = 47 - android.os.Process.getGidForName("");
                        Object[] firstOut = new Object[1];
                        decodeCharString(firstData, firstShift, firstLength, firstOut);
                        String firstText = (String) firstOut[0];
                        char[] secondData = {};
                        byte secondShift = (byte) (8 - (ViewConfiguration.getTapTimeout() >> 16));
                        int secondLength = ExpandableListView.getPackedPositionType(0L) + 64;
                        Object[] secondOut = new Object[1];
                        decodeCharString(secondData, secondShift, secondLength, secondOut);
                        String secondText = (String) secondOut[0];
                        char[] thirdData = {};
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        byte thirdShift = (byte) (60
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        int thirdLength = Color.red(0) + 64;
                        Object[] thirdOut = new Object[1];
                        decodeCharString(thirdData, thirdShift, thirdLength, thirdOut);
                        String thirdText = (String) thirdOut[0];
                        char[] fourthData = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        byte fourthShift = (byte) (84 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        int fourthLength = TextUtils.indexOf("", "") + 70;
                        Object[] fourthOut = new Object[1];
                        decodeCharString(fourthData, fourthShift, fourthLength, fourthOut);
                        String fourthText = (String) fourthOut[0];
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int fifthLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5;
                        int[] fifthData = {};
                        Object[] fifthOut = new Object[1];
                        decodeIntString(fifthLength, fifthData, fifthOut);
                        String fifthText = (String) fifthOut[0];
                        char[] sixthData = {};
                        float length = PointF.length(0.0F, 0.0F);
                        byte sixthShift = (byte) (114 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        int sixthLength = 35 - ImageFormat.getBitsPerPixel(0);
                        Object[] sixthOut = new Object[1];
                        decodeCharString(sixthData, sixthShift, sixthLength, sixthOut);
                        String sixthText = (String) sixthOut[0];
                        try {
                            Object[] initArgs = new Object[8];
                            initArgs[7] = sixthText;
                            initArgs[6] = fifthText;
                            initArgs[5] = true;
                            initArgs[4] = fourthText;
                            initArgs[3] = thirdText;
                            initArgs[2] = secondText;
                            initArgs[1] = firstText;
                            initArgs[0] = applicationContext;
                            Object cached = ReflectionCache.methods.get(-1532937349);
                            if (cached == null) {
                                int classLength = Color.green(0) + 20;
                                int classIndex = Color.red(0) + 3669;
                                long currentCpuTime = android.os.Process.getElapsedCpuTime();
                                cached = ((Class) ReflectionCache.resolveClass(classLength, classIndex,
                                        (char) ((currentCpuTime < 0L ? -1 : currentCpuTime == 0L ? 0 : 1) - 1)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, cached);
                            }
                            ((Method) cached).invoke(instance, initArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                // The application context is fetched again because the setup block's variable is
                // scoped inside that block. Each later check derives it the same way.
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                // First check: a checker object is built from the application context, the
                // identity value and a fixed int, and its expected and actual values are read
                // through two no-argument instance methods. A match leaves the block through break
                // firstCheck without a report.
                firstCheck: {
                    if (applicationContext != null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int identityClassLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15;
                        int[] identityClassData = {};
                        Object[] identityClassOut = new Object[1];
                        decodeIntString(identityClassLength, identityClassData, identityClassOut);
                        Class<?> identityClass = Class.forName((String) identityClassOut[0]);
                        int identityMethodLength = 16 - Drawable.resolveOpacity(0, 0);
                        int[] identityMethodData = {};
                        Object[] identityMethodOut = new Object[1];
                        decodeIntString(identityMethodLength, identityMethodData, identityMethodOut);
                        // The identity value comes from this activity, exactly as in onCreate.
                        int identity = ((java.lang.Integer) identityClass.getMethod((String) identityMethodOut[0], Object.class)
                                .invoke(null, this)).intValue();
                        Object checker;
                        int expected;
                        int actual;
                        try {
                            Object[] args = new Object[3];
                            args[2] = 815646460;
                            args[1] = identity;
                            args[0] = applicationContext;
                            Object cached = ReflectionCache.methods.get(1899176056);
                            if (cached == null) {
                                int classLength = 28 - (ViewConfiguration.getEdgeSlop() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class checkerClass = (Class) ReflectionCache.resolveClass(classLength,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1755,
                                        (char) (41936 - TextUtils.indexOf("", "")));
                                // The method name comes from decodeByteString with offset 30,
                                // length 26 and entry 17 of tableD as the seed. The same three
                                // arguments are used for the checker lookups keyed 254051310 and
                                // 1736195741.
                                byte nameOffset = (byte) 30;
                                byte nameSeed = (byte) tableD[17];
                                Object[] nameOut = new Object[1];
                                decodeByteString(nameOffset, (byte) (nameOffset - 4), nameSeed, nameOut);
                                cached = checkerClass.getMethod((String) nameOut[0], Context.class, int.class, int.class);
                                ReflectionCache.methods.put(1899176056, cached);
                            }
                            checker = ((Method) cached).invoke(null, args);
                            Object expectedMethod = ReflectionCache.methods.get(-1191388908);
                            if (expectedMethod == null) {
                                expectedMethod = ((Class) ReflectionCache.resolveClass(17
                                        - TextUtils.getTrimmedLength(""), (android.os.Process.myTid() >> 22) + 3377,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 31820)))
                                        .getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methods.put(-1191388908, expectedMethod);
                            }
                            // IconCompatParcelizer supplies the expected value and
                            // AudioAttributesCompatParcelizer the actual one, both unboxed from
                            // Integer.
                            expected = (java.lang.Integer) ((Method) expectedMethod).invoke(checker, null);
                            Object actualMethod = ReflectionCache.methods.get(-2046189368);
                            if (actualMethod == null) {
                                actualMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 17, 3377 - TextUtils.indexOf("", "", 0, 0),
                                        (char) (31819 - (android.os.Process.myPid() >> 22))))
                                        .getMethod("AudioAttributesCompatParcelizer", null);
                                ReflectionCache.methods.put(-2046189368, actualMethod);
                            }
                            actual = (java.lang.Integer) ((Method) actualMethod).invoke(checker, null);
                            // On a match the code jumps past the reporting to the second check. On
                            // a mismatch control leaves the try with checker, expected and actual
                            // still in scope for the report.
                            if (actual == expected) {
                                break firstCheck;
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // On mismatch, one entry derived from the checker is added to the report
                        // list. It comes from a static IconCompatParcelizer method whose single
                        // parameter type is also obtained from resolveClass.
                        List list = new ArrayList<>();
                        Object entry;
                        try {
                            Object[] args = {checker};
                            Object cached = ReflectionCache.methods.get(84533453);
                            if (cached == null) {
                                int classLength = 58 - View.MeasureSpec.getMode(0);
                                int classIndex = TextUtils.getCapsMode("", 0, 0) + 3394;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                cached = ((Class) ReflectionCache.resolveClass(classLength, classIndex,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("")
                                        + 17, TextUtils.indexOf("", '0', 0) + 3378,
                                        (char) (31819 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))));
                                ReflectionCache.methods.put(84533453, cached);
                            }
                            entry = ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        list.add(entry);
                        // Tag 0xe00000000 marks this first check. The later checks use
                        // 0x200000000, 0x400000000 and 0x100000000, and onCreate uses 0xa00000000,
                        // so the bits above 32 identify the source. For example, actual 7 and
                        // expected 4 give 3 and the code 0xe00000003.
                        long code = (actual ^ expected) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object cached = ReflectionCache.methods.get(-77575167);
                            if (cached == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                cached = ((Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees
                                        > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 18,
                                        View.MeasureSpec.getMode(0) + 3689,
                                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, cached);
                            }
                            Object instance = ((Method) cached).invoke(null, null);
                            Object sourceMethod = ReflectionCache.methods.get(643205330);
                            if (sourceMethod == null) {
                                int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
                                int classIndex = View.MeasureSpec.getSize(0) + 1477;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class sourceClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                                byte nameOffset = (byte) tableJ[6];
                                byte nameLength = (byte) (nameOffset + 1);
                                Object[] nameOut = new Object[1];
                                decodeJString(nameOffset, nameLength, (byte) nameLength, nameOut);
                                sourceMethod = sourceClass.getMethod((String) nameOut[0], null);
                                ReflectionCache.methods.put(643205330, sourceMethod);
                            }
                            Object source = ((Method) sourceMethod).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = source;
                            reportArgs[2] = list;
                            reportArgs[1] = code;
                            // Every report from attachBaseContext passes -344898436 as the first
                            // read argument.
                            reportArgs[0] = -344898436;
                            Object reportMethod = ReflectionCache.methods.get(-1250057175);
                            if (reportMethod == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                reportMethod = ((Class) ReflectionCache.resolveClass(19
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        View.MeasureSpec.getMode(0) + 3669, (char) Color.blue(0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(instance, reportArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                // Second check, with the same shape as the identity check in onCreate but keyed
                // 254051310 and tagged 0x200000000. It also runs when the context is null, because
                // it only needs this activity.
                int identityClassLength = Color.green(0) + 16;
                int[] identityClassData = {};
                Object[] identityClassOut = new Object[1];
                decodeIntString(identityClassLength, identityClassData, identityClassOut);
                Class<?> identityClass = Class.forName((String) identityClassOut[0]);
                int identityMethodLength = 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int[] identityMethodData = {};
                Object[] identityMethodOut = new Object[1];
                decodeIntString(identityMethodLength, identityMethodData, identityMethodOut);
                int identity = ((java.lang.Integer) identityClass.getMethod((String) identityMethodOut[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] checkResult;
                try {
                    Object[] args = {identity};
                    Object cached = ReflectionCache.methods.get(254051310);
                    if (cached == null) {
                        int classLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int classIndex = TextUtils.indexOf("", "") + 2020;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class checkerClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                        byte nameOffset = (byte) 30;
                        byte nameSeed = (byte) tableD[17];
                        Object[] nameOut = new Object[1];
                        decodeByteString(nameOffset, (byte) (nameOffset - 4), nameSeed, nameOut);
                        cached = checkerClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(254051310, cached);
                    }
                    checkResult = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                if (actual != expected) {
                    // For example, an XOR of 0x10 gives the code 0x200000010.
                    long code = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object instance;
                    try {
                        Object cached = ReflectionCache.methods.get(-77575167);
                        if (cached == null) {
                            int classLength = Color.rgb(0, 0, 0) + 16777234;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            cached = ((Class) ReflectionCache.resolveClass(classLength,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 3689, (char) ((ViewConfiguration.getTapTimeout() >> 16) + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, cached);
                        }
                        instance = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object cached = ReflectionCache.methods.get(643205330);
                        if (cached == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int classLength = (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 8;
                            int classIndex = Gravity.getAbsoluteGravity(0, 0) + 1477;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class sourceClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte nameOffset = (byte) tableJ[6];
                            byte nameLength = (byte) (nameOffset + 1);
                            Object[] nameOut = new Object[1];
                            decodeJString(nameOffset, nameLength, (byte) nameLength, nameOut);
                            cached = sourceClass.getMethod((String) nameOut[0], null);
                            ReflectionCache.methods.put(643205330, cached);
                        }
                        Object source = ((Method) cached).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = source;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = -344898436;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            int classLength = TextUtils.lastIndexOf("", '0', 0) + 21;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            float minVolume = AudioTrack.getMinVolume();
                            reportMethod = ((Class) ReflectionCache.resolveClass(classLength,
                                    3669 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(instance, reportArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                // The third check needs a non-null context and re-derives the application context
                // for it.
                Context secondContext;
                if (context != null) {
                    int contextCounter = stateA + 89;
                    stateB = contextCounter % 128;
                    if (contextCounter % 2 == 0) {
                        context.getApplicationContext();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    secondContext = context.getApplicationContext();
                } else {
                    secondContext = context;
                }
                if (secondContext != null) {
                    int contextCounter = stateA + 21;
                    stateB = contextCounter % 128;
                    int contextParity = contextCounter % 2;
                    int ownerClassLength = View.resolveSize(0, 0) + 16;
                    int[] ownerClassData = {};
                    Object[] ownerClassOut = new Object[1];
                    decodeIntString(ownerClassLength, ownerClassData, ownerClassOut);
                    Class<?> ownerClass = Class.forName((String) ownerClassOut[0]);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int ownerMethodLength = 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    int[] ownerMethodData = {};
                    Object[] ownerMethodOut = new Object[1];
                    decodeIntString(ownerMethodLength, ownerMethodData, ownerMethodOut);
                    // ownerIdentity is obtained from this activity just like identity. It is
                    // passed with the application context to a two-parameter checker whose result
                    // has the same two-int-array layout.
                    int ownerIdentity = ((java.lang.Integer) ownerClass.getMethod((String) ownerMethodOut[0], Object.class).invoke(null, this))
                            .intValue();
                    Object[] contextResult;
                    try {
                        Object[] args = new Object[2];
                        args[1] = ownerIdentity;
                        args[0] = secondContext;
                        Object cached = ReflectionCache.methods.get(1736195741);
                        if (cached == null) {
                            int classLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                            int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 1937;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class checkerClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                            byte nameOffset = (byte) 30;
                            byte nameSeed = (byte) tableD[17];
                            Object[] nameOut = new Object[1];
                            decodeByteString(nameOffset, (byte) (nameOffset - 4), nameSeed, nameOut);
                            cached = checkerClass.getMethod((String) nameOut[0], Context.class, int.class);
                            ReflectionCache.methods.put(1736195741, cached);
                        }
                        contextResult = (Object[]) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int contextExpected = ((int[]) contextResult[1])[0];
                    int contextActual = ((int[]) contextResult[0])[0];
                    if (contextActual != contextExpected) {
                        // Tagged 0x400000000. After the report is sent, control continues to the
                        // fourth check.
                        long code = (contextActual ^ contextExpected) & 0xffffffffL | 0x400000000L;
                        Object instance;
                        try {
                            Object cached = ReflectionCache.methods.get(-77575167);
                            if (cached == null) {
                                int classLength = 18 - Color.red(0);
                                int classIndex = 3689 - View.combineMeasuredStates(0, 0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                cached = ((Class) ReflectionCache.resolveClass(classLength, classIndex,
                                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, cached);
                            }
                            instance = ((Method) cached).invoke(null, null);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        ArrayList list = new ArrayList<>();
                        try {
                            Object cached = ReflectionCache.methods.get(643205330);
                            if (cached == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int classLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
                                int classIndex = View.combineMeasuredStates(0, 0) + 1477;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class sourceClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                                byte nameOffset = (byte) tableJ[6];
                                byte nameLength = (byte) (nameOffset + 1);
                                Object[] nameOut = new Object[1];
                                decodeJString(nameOffset, nameLength, (byte) nameLength, nameOut);
                                cached = sourceClass.getMethod((String) nameOut[0], null);
                                ReflectionCache.methods.put(643205330, cached);
                            }
                            Object source = ((Method) cached).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = source;
                            reportArgs[2] = list;
                            reportArgs[1] = code;
                            reportArgs[0] = -344898436;
                            Object reportMethod = ReflectionCache.methods.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0,
                                        0) + 20, Color.alpha(0) + 3669,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(instance, reportArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                Context thirdContext;
                if (context != null) {
                    int contextCounter = stateB + 41;
                    stateA = contextCounter % 128;
                    if (contextCounter % 2 != 0) {
                        context.getApplicationContext();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    thirdContext = context.getApplicationContext();
                } else {
                    thirdContext = context;
                }
                // Without a context the fourth check is skipped and the method ends normally.
                if (thirdContext == null) {
                    return;
                }
                int contextCounter = stateB + 1;
                stateA = contextCounter % 128;
                int contextParity = contextCounter % 2;
                int ownerClassLength = 16 - TextUtils.getOffsetBefore("", 0);
                int[] ownerClassData = {};
                Object[] ownerClassOut = new Object[1];
                decodeIntString(ownerClassLength, ownerClassData, ownerClassOut);
                Class<?> ownerClass = Class.forName((String) ownerClassOut[0]);
                int ownerMethodLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int[] ownerMethodData = {};
                Object[] ownerMethodOut = new Object[1];
                decodeIntString(ownerMethodLength, ownerMethodData, ownerMethodOut);
                int ownerIdentity = ((java.lang.Integer) ownerClass.getMethod((String) ownerMethodOut[0], Object.class).invoke(null, this))
                        .intValue();
                Object[] contextResult;
                try {
                    Object[] args = new Object[2];
                    args[1] = ownerIdentity;
                    args[0] = thirdContext;
                    Object cached = ReflectionCache.methods.get(1250498751);
                    if (cached == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int classLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
                        int classIndex = 1956 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class checkerClass = (Class) ReflectionCache.resolveClass(classLength, classIndex,
                                (char) (23751 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                        byte nameOffset = (byte) tableD[17];
                        byte nameLength = (byte) nameOffset;
                        Object[] nameOut = new Object[1];
                        // Unlike the three earlier checker lookups, entry 17 of tableD is the
                        // offset and the length here, and the seed is that entry ORed with 0x1b.
                        decodeByteString(nameOffset, nameLength, (byte) (nameLength | 0x1b), nameOut);
                        cached = checkerClass.getMethod((String) nameOut[0], Context.class, int.class);
                        ReflectionCache.methods.put(1250498751, cached);
                    }
                    contextResult = (Object[]) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int contextExpected = ((int[]) contextResult[1])[0];
                int contextActual = ((int[]) contextResult[0])[0];
                // Matching values end the method without a report.
                if (contextActual == contextExpected) {
                    return;
                }
                // Tag 0x100000000 sets only bit 32 above the XOR. For example, an XOR of -2 gives
                // 0x1fffffffe.
                long code = (contextActual ^ contextExpected) & 0xffffffffL | 0x100000000L;
                Object instance;
                try {
                    Object cached = ReflectionCache.methods.get(-77575167);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", '0',
                                0, 0) + 19, 3688 - MotionEvent.axisFromString(""),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 38502)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, cached);
                    }
                    instance = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                ArrayList list = new ArrayList<>();
                try {
                    Object cached = ReflectionCache.methods.get(643205330);
                    if (cached == null) {
                        int classLength = 7 - ExpandableListView.getPackedPositionChild(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class sourceClass = (Class) ReflectionCache.resolveClass(classLength,
                                1478 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (-16777216 - Color.rgb(0, 0, 0)));
                        byte nameOffset = (byte) tableJ[6];
                        byte nameLength = (byte) (nameOffset + 1);
                        Object[] nameOut = new Object[1];
                        decodeJString(nameOffset, nameLength, (byte) nameLength, nameOut);
                        cached = sourceClass.getMethod((String) nameOut[0], null);
                        ReflectionCache.methods.put(643205330, cached);
                    }
                    Object source = ((Method) cached).invoke(null, null);
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = source;
                    reportArgs[2] = list;
                    reportArgs[1] = code;
                    reportArgs[0] = -344898436;
                    Object reportMethod = ReflectionCache.methods.get(-1250057175);
                    if (reportMethod == null) {
                        reportMethod = ((Class) ReflectionCache.resolveClass(Color.red(0) + 20,
                                3669 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("read", int.class, long.class, List.class, String.class);
                        ReflectionCache.methods.put(-1250057175, reportMethod);
                    }
                    ((Method) reportMethod).invoke(instance, reportArgs);
                    // A completed report also ends the method normally. Only a thrown failure
                    // reaches the unwrap below.
                    return;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Reached only through break failed, where error holds the throwable from the failed
            // reflective step.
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
     * Calls super.onStart between counter updates and adds no work of its own.
     */
    @Override
    public void onStart() {
        int ignored = 2 % 2;
        int counter = stateB + 107;
        stateA = counter % 128;
        int parity = counter % 2;
        super.onStart();
        int endCounter = stateB + 43;
        stateA = endCounter % 128;
        if (endCounter % 2 != 0) {
            int crash = 81 / 0;
        }
    }

    // Decodes a string from tableD into out[0].
    private static void decodeByteString(short offset, byte length, short seed, Object[] out) {
        // current starts as the table index, so a larger offset starts reading earlier in tableD.
        // Offset 30 starts at index 23.
        int current = 53 - offset;
        byte[] data = tableD;
        // delta first holds the value of the first output byte, seed * 2 + 65, and then each table
        // byte subtracted at a step. Seed 5 gives a first byte of 75.
        int delta = seed * 2 + 65;
        // The output is length + 5 bytes long and last is its final index. Length 26 gives 31
        // bytes, indexes 0 to 30.
        byte[] decoded = new byte[length + 5];
        int last = length + 4;
        done: {
            int pos;
            int index;
            if (data == null) {
                pos = 0;
                index = current;
            } else {
                pos = 0;
                index = current;
                current = delta;
                decoded[pos] = (byte) current;
                if (pos == last) {
                    break done;
                }
                delta = data[index];
                pos++;
            }
            while (true) {
                // Each following byte is the previous output minus the latest table byte plus 2.
                // The value is computed in int and narrowed on store, so results outside the byte
                // range wrap. A previous 75 and a table byte of 10 give 67.
                current = current + -delta + 2;
                index++;
                decoded[pos] = (byte) current;
                if (pos == last) {
                    break;
                }
                // Table bytes are read at consecutive indexes from the start index, length + 4 of
                // them in total, and none after the last output byte.
                delta = data[index];
                pos++;
            }
        }
        // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the same low 8
        // bits, so negative bytes become chars 128 to 255.
        out[0] = new String(decoded, 0);
    }

    // Decodes a string from tableJ into out[0].
    private static void decodeJString(byte offset, int length, short seed, Object[] out) {
        byte[] data = tableJ;
        // The output is length * 2 + 20 bytes long. Length 3 gives 26 bytes and last index 25.
        int doubled = length * 2;
        // index is incremented before each read, so the first table byte used is at offset + 5.
        int index = offset + 4;
        // The first output byte is 73 - seed * 3; seed 4 gives 61. Each later byte adds the next
        // tableJ byte to the running value.
        int current = 73 - seed * 3;
        byte[] decoded = new byte[doubled + 20];
        int last = doubled + 19;
        int pos;
        if (data == null) {
            pos = 0;
            current = index + current;
        } else {
            pos = 0;
        }
        while (true) {
            decoded[pos] = (byte) current;
            int next = pos + 1;
            if (pos == last) {
                // One table byte is consumed per output byte after the first, doubled + 19 in
                // total.
                out[0] = new String(decoded, 0);
                return;
            }
            index++;
            byte delta = data[index];
            pos = next;
            current = delta + current;
        }
    }

    // Decodes a string from paddingBytes into out[0].
    private static void decodePString(short offset, int length, int seed, Object[] out) {
        // The first output byte is seed + 105. Each following byte subtracts the next paddingBytes
        // entry from the running value.
        int current = seed + 105;
        byte[] data = paddingBytes;
        // The output is length * 2 + 1 bytes, so length 0 yields a single byte, the seed byte, and
        // reads no table entry.
        int size = length * 2 + 1;
        // The starting index is 4 - offset * 4. Offset 0 starts at index 4 and offset 1 at index
        // 0.
        int index = 4 - offset * 4;
        byte[] decoded = new byte[size];
        done: {
            int delta;
            int pos;
            if (data == null) {
                current = index;
                delta = size;
                pos = 0;
            } else {
                int start = 0;
                pos = start + 1;
                decoded[start] = (byte) current;
                if (pos == size) {
                    break done;
                }
                delta = data[index];
            }
            // A table byte is read for the next step only while bytes remain, so size - 1 bytes
            // are read in total, starting at the start index.
            while (true) {
                index++;
                current += -delta;
                int target = pos;
                pos = target + 1;
                decoded[target] = (byte) current;
                if (pos == size) {
                    break;
                }
                delta = data[index];
            }
        }
        // As in the other byte decoders, hibyte 0 maps each byte to the char with the same low 8
        // bits.
        out[0] = new String(decoded, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs and the Throwable, checked or
        // not, is thrown as it is. Callers infer T as RuntimeException and need no throws clause.
        // The method never returns.
        throw (T) thrown;
    }
}
