/*
 * Runs a pairing activity whose first screen is PairingStartFragment. startPairing launches it
 * with a source string, onCreate stores that string and logs the start, finish logs an abandoned
 * pairing when PairingStatus is not completed, and onBackPressed lets a BackAwareFragment take the
 * back key first. Before that work, attachBaseContext, onCreate, onPause and onResume resolve
 * methods by reflection, using names built by decodeShifted, decodePairs and three byte-sum
 * builders, and cache each Method in ReflectionCache.methods under a fixed int key. Several checks
 * compare an expected and an actual int and report a mismatch with a tagged 64-bit code.
 */
package app;

import com.bt.tve.otg.BaseActivity;

import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.ContextInitializer;

import android.content.Context;
import android.content.Intent;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity on top of BaseActivity. All of its state is static and shared, except pairingSource,
 * which belongs to the instance.
 */
public class PairingActivity extends BaseActivity {
    /**
     * Read only by buildTransformName, as running differences. Its companion seed enters
     * decodePairs as transformNameSeed & 7, which is 177 & 7 = 1.
     */
    private static final byte[] transformNameBytes = {};
    private static final int transformNameSeed = 177;
    /**
     * decodeCounter and decodeState are written in turn by decodeShifted and decodePairs. Each
     * write is the other value plus a small constant, reduced mod 128, so both stay within 0 to
     * 127. decodePairs reads their parity to pick branches, so calls of either decoder affect
     * later choices in the other.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    /**
     * Read by buildSourceName. Every detail-getter lookup takes element 6 plus 1 as that builder's
     * seed, start and lengthOffset at once.
     */
    private static final byte[] sourceNameBytes = {};
    private static final int sourceNameSeed = 233;
    /**
     * Read by buildCheckName, and by callers that take offsets from indices 17, 22, 24, 26 and 28.
     * checkNameSeed enters attachBaseContext as 8 | 0x12 = 26.
     */
    private static final byte[] checkNameBytes = {};
    private static final int checkNameSeed = 8;
    /**
     * flowCounter and flowState are stepped by the lifecycle methods, startPairing and
     * showFragment in the same way as the decode counters. They are static and unsynchronized, so
     * all instances and threads share one sequence.
     */
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Second argument of the two-int transform that decodeShifted applies to every character. A
     * change here alters every later decodeShifted result.
     */
    private static int charShiftKey = 1230594838;
    /**
     * Square lookup table for decodePairs. Each entry is passed through the one-int transform
     * before use, so the stored chars are never indexed directly.
     */
    private static char[] pairTable = {};
    /**
     * Passed through the same transform to give the table width. decodePairs then addresses the
     * table as row * width + column.
     */
    private static char encodedTableWidth = '\ufd8e';
    /**
     * Source string from the launching intent. In this class it is assigned only in onCreate when
     * no saved bundle is given, and finish reads it for the abandonment log.
     */
    private String pairingSource;

    // Decodes a string by offsetting each character, rotating the result and optionally reversing it.
    private static void decodeShifted(int offset, boolean reverse, int rotation, char[] source, int length, Object[] out) {
        // Every Throwable, whether from reflection or from the invoked code, ends in rethrow.
        // Callers therefore get unchecked propagation without a throws clause.
        try {
            int zero = 2 % 2;
            // state carries index, current and shift between this loop and the reflective advance
            // method. The loop code never increments state.index itself, so progress through the
            // source depends entirely on that call.
            ShiftDecodeState state = new ShiftDecodeState();
            // The result buffer holds exactly length chars. source must hold at least length
            // chars, or the read at state.index throws ArrayIndexOutOfBoundsException.
            char[] decoded = new char[length];
            state.index = 0;
            Throwable failure;
            // The label lets a failure inside the nested reverse loop leave both loops at once and
            // reach the cause unwrapping below.
            decode: while (true) {
                // Reached once every char has been shifted and transformed. Rotation runs before
                // reversal, and the order matters because the two steps give different results
                // when swapped.
                if (state.index >= length) {
                    // Left rotation by rotation places. With length 5 and rotation 2, abcde
                    // becomes cdeab: copy[2..4] lands at the start and copy[0..1] at the end. A
                    // rotation above length gives a negative copy length, and arraycopy then
                    // throws.
                    if (rotation > 0) {
                        state.shift = rotation;
                        // A separate copy is needed because moving chars inside decoded itself
                        // would overwrite chars that still have to be moved.
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                    }
                    // Reversal maps position i to length - 1 - i, so cdeab after rotation becomes
                    // baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // Only the shared counters are stepped here; the parity values computed in
                        // this block are not read.
                        int step = decodeState + 13;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        while (state.index < length) {
                            int loopStep = decodeState + 103;
                            decodeCounter = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Reads from the already rotated buffer, so the reversal works on the
                            // rotated order.
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] advanceArgs = {state, state};
                                // This is the same advance method and cache key -151192884 as in
                                // the main loop. Whichever path finds it missing resolves it for
                                // both.
                                Object advance = ReflectionCache.methods.get(-151192884);
                                if (advance == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    // The three loadClass arguments come from platform calls on
                                    // fixed inputs. For example, the currentThreadTimeMillis
                                    // comparison yields 1 whenever that clock reads zero or more.
                                    advance = ((Class) ReflectionCache.loadClass(43 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 583, (char) Color.green(0))).getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-151192884, advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                // Any failure from the lookup or the invoke is kept in failure,
                                // and control leaves the labeled loop at once.
                                failure = e;
                                break decode;
                            }
                        }
                        // decoded now refers to the reversed array; the earlier buffer is dropped.
                        decoded = reversed;
                    }
                    // The result returns through out[0]. Callers pass a one-element array and cast
                    // the entry back to String.
                    out[0] = new String(decoded);
                    return;
                }
                // Only counter stepping. decodeState written here is the value decodePairs later
                // tests for parity.
                int step = decodeCounter + 99;
                decodeState = step % 128;
                int parity = step % 2;
                // Each source char is widened to int, offset is added, and the sum is cut back to
                // 16 bits. Offset 152 on char 10 gives 162; sums past 65535 wrap around.
                state.current = source[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char raw = decoded[position];
                // Read from the static field for every char, so all positions use the same key
                // within one call.
                int key = charShiftKey;
                char charValue;
                try {
                    // Argument order is the char first, then the key, matching the getMethod(int,
                    // int) signature below. Swapping the slots would change the output without
                    // raising any error.
                    Object[] transformArgs = new Object[2];
                    transformArgs[1] = key;
                    transformArgs[0] = (int) raw;
                    // Lookup-then-cache pattern used throughout this class. The first call loads
                    // the class, builds the method name and stores the Method; later calls take it
                    // straight from ReflectionCache.methods.
                    Object transform = ReflectionCache.methods.get(-1584534197);
                    if (transform == null) {
                        // Color.alpha(0) is 0, so the first loadClass argument is 9. The second is
                        // 1995 minus the sign of the elapsed CPU time.
                        int classSeed = 9 - Color.alpha(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class transformClass = (Class) ReflectionCache.loadClass(classSeed, 1995 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (TextUtils.lastIndexOf("", '0') + 51904));
                        byte nameStart = (byte) -1;
                        Object[] transformName = new Object[1];
                        // With lengthOffset 0, buildTransformName produces a one-byte method name.
                        buildTransformName((byte) 39, nameStart, (byte) (nameStart + 1), transformName);
                        transform = transformClass.getMethod((String) transformName[0], int.class, int.class);
                        ReflectionCache.methods.put(-1584534197, transform);
                    }
                    // The invoked method returns a boxed Character; unboxing a null result would
                    // throw NullPointerException.
                    charValue = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable e) {
                    failure = e;
                    // This unlabeled break leaves the while loop and reaches the same unwrapping
                    // as the labeled break.
                    break;
                }
                // The transformed char overwrites the shifted one at the same position before the
                // advance call moves on.
                decoded[position] = charValue;
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.methods.get(-151192884);
                    if (advance == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Different platform expressions guard the same cache key. They run only
                        // when the key is still missing, so at most one lookup path does real
                        // work.
                        advance = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 41, View.resolveSizeAndState(0, 0, 0) + 583, (char) (48 - AndroidCharacter.getMirror('0')))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-151192884, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // Normal path: after advancing, the loop tests state.index against length
                    // again.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective invokes wrap thrown exceptions in InvocationTargetException. Throwing the
            // cause instead lets callers see the invoked method's own exception type.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Launches PairingActivity from the context TVEApplication reports as current. pairingSource
     * travels in the intent extra pairing_source, which onCreate reads. Returns true when the
     * method runs to its end.
     */
    public static boolean startPairing(String pairingSource) {
        int zero = 2 % 2;
        Context context = TVEApplication.getInstance().getCurrentContext();
        ContextInitializer initializer = ContextInitializer.INSTANCE;
        // The initializer runs on the current context before that context is inspected or used to
        // start the activity.
        ContextInitializer.initialize(context);
        // If a pairing screen is already current, its fragment back stack is popped before a new
        // instance is launched.
        if (context instanceof PairingActivity) {
            int step = flowState + 105;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ArrayList<FragmentStackRecord> backStack = ((PairingActivity) context).getSupportFragmentManager().backStack;
                throw null;
            }
            // backStack is read as a field of the fragment manager; a null list skips popping
            // entirely.
            FragmentStackManager supportFragmentManager = ((PairingActivity) context).getSupportFragmentManager();
            AbstractCollection backStack = supportFragmentManager.backStack;
            if (backStack != null) {
                int sizeStep = flowState + 123;
                flowCounter = sizeStep % 128;
                int sizeParity = sizeStep % 2;
                int size = backStack.size();
                // popState is flowState + 99 mod 128, then has 63 added. Its parity picks
                // back-stack entry 1 or entry 0 as the pop target. With flowState 1, 100 becomes
                // 163, which is odd, so entry 0 is used.
                int popStep = flowState + 99;
                int popState = popStep % 128;
                flowCounter = popState;
                int popParity = popStep % 2;
                if (size > 0) {
                    popState += 63;
                    flowState = popState % 128;
                    supportFragmentManager.popBackStack(((FragmentStackManager.StackEntry) (popState % 2 == 0 ? supportFragmentManager.backStack.get(1) : supportFragmentManager.backStack.get(0))).getEntryId(), 1, false);
                }
            }
        }
        // The new activity is started whether or not the pop above ran, and it always carries the
        // given source string.
        Intent intent = new Intent(context, PairingActivity.class);
        intent.putExtra("pairing_source", pairingSource);
        context.startActivity(intent);
        int step = flowCounter + 121;
        flowState = step % 128;
        if (step % 2 == 0) {
            int crash = 26 / 0;
        }
        return true;
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            int step = flowState + 7;
            flowCounter = step % 128;
            int parity = step % 2;
            // super runs first, so this activity is attached to its base before it is handed to
            // the reflective key methods below.
            super.attachBaseContext(context);
            // The class name comes from decodeShifted with reversal on. Its rotation argument must
            // not exceed classLength.
            int classKey = 149 - Color.red(0);
            int classShift = 1 - TextUtils.lastIndexOf("", '0', 0);
            char[] classChars = {};
            int classLength = 17 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] className = new Object[1];
            decodeShifted(classKey, true, classShift, classChars, classLength, className);
            Class<?> idClass = Class.forName((String) className[0]);
            char[] methodChars = {};
            byte methodKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10);
            float pointLength = PointF.length(0.0F, 0.0F);
            int methodLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5;
            Object[] methodName = new Object[1];
            // The method name comes from decodePairs; its length argument is 5 plus the sign of a
            // zero-length vector.
            decodePairs(methodChars, methodKey, methodLength, methodName);
            // The static no-arg method's int result is reduced mod 100000. For example, 1234599123
            // gives 99123, which lies in 99000..99999 and skips configuration. Negative results
            // leave a remainder of zero or below, so they always lead to configuration.
            int idSuffix = ((java.lang.Integer) idClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            // Every reflective failure below sets failure and breaks out of this block to the
            // unwrapping at the end. Successful paths leave by return instead.
            checks: {
                // Configuration runs only when the suffix lies outside 99000..99999.
                if (idSuffix < 99000 || idSuffix > 99999) {
                    Context applicationContext;
                    // A null context yields a null application context, which skips configuration
                    // instead of throwing.
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        Object instance;
                        try {
                            // The no-arg static getter under key -77575167 supplies the receiver
                            // for the configure and report calls. Every method in this class
                            // shares that cache entry.
                            Object instanceGetter = ReflectionCache.methods.get(-77575167);
                            if (instanceGetter == null) {
                                instanceGetter = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 18, KeyEvent.getDeadChar(0, 0) + 3689, (char) (ExpandableListView.getPackedPositionType(0L) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, instanceGetter);
                            }
                            instance = ((Method) instanceGetter).invoke(null, null);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                        // Six strings are decoded in a fixed order. The first, second and fourth
                        // come from decodePairs; the third, fifth and sixth come from
                        // decodeShifted without reversal. Each string must stay in its argument
                        // slot.
                        char[] firstChars = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        byte firstKey = (byte) (64 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        int firstLength = Color.blue(0) + 48;
                        Object[] firstResult = new Object[1];
                        decodePairs(firstChars, firstKey, firstLength, firstResult);
                        String firstArg = (String) firstResult[0];
                        char[] secondChars = {};
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        byte secondKey = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18);
                        int secondLength = 63 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] secondResult = new Object[1];
                        decodePairs(secondChars, secondKey, secondLength, secondResult);
                        String secondArg = (String) secondResult[0];
                        int thirdOffset = ImageFormat.getBitsPerPixel(0) + 121;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int thirdShift = 40 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        char[] thirdChars = {};
                        int thirdLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 64;
                        Object[] thirdResult = new Object[1];
                        // For this call the rotation is thirdShift. decodeShifted requires it not
                        // to exceed thirdLength.
                        decodeShifted(thirdOffset, false, thirdShift, thirdChars, thirdLength, thirdResult);
                        String thirdArg = (String) thirdResult[0];
                        char[] fourthChars = {};
                        byte fourthKey = (byte) (156 - AndroidCharacter.getMirror('0'));
                        int fourthLength = TextUtils.lastIndexOf("", '0') + 71;
                        Object[] fourthResult = new Object[1];
                        decodePairs(fourthChars, fourthKey, fourthLength, fourthResult);
                        String fourthArg = (String) fourthResult[0];
                        int fifthOffset = TextUtils.lastIndexOf("", '0', 0) + 102;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int fifthShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2;
                        char[] fifthChars = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int fifthLength = 6 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        Object[] fifthResult = new Object[1];
                        decodeShifted(fifthOffset, false, fifthShift, fifthChars, fifthLength, fifthResult);
                        String fifthArg = (String) fifthResult[0];
                        int sixthOffset = Color.rgb(0, 0, 0) + 16777339;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int sixthShift = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 28;
                        char[] sixthChars = {};
                        int sixthLength = View.MeasureSpec.getMode(0) + 36;
                        Object[] sixthResult = new Object[1];
                        decodeShifted(sixthOffset, false, sixthShift, sixthChars, sixthLength, sixthResult);
                        String sixthArg = (String) sixthResult[0];
                        try {
                            // The slots follow the resolved method's parameter list: Context, four
                            // Strings, boolean true, then two Strings. The decoded strings fill
                            // slots 1 to 4, 6 and 7.
                            Object[] configureArgs = new Object[8];
                            configureArgs[7] = sixthArg;
                            configureArgs[6] = fifthArg;
                            configureArgs[5] = true;
                            configureArgs[4] = fourthArg;
                            configureArgs[3] = thirdArg;
                            configureArgs[2] = secondArg;
                            configureArgs[1] = firstArg;
                            configureArgs[0] = applicationContext;
                            Object configureMethod = ReflectionCache.methods.get(-1532937349);
                            if (configureMethod == null) {
                                int opacitySeed = Drawable.resolveOpacity(0, 0) + 20;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // The configure method is cached under -1532937349, the same key
                                // onCreate uses. Whichever runs first resolves it for both.
                                configureMethod = ((Class) ReflectionCache.loadClass(opacitySeed, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3668, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getMethod("AudioAttributesCompatParcelizer", Context.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class);
                                ReflectionCache.methods.put(-1532937349, configureMethod);
                            }
                            ((Method) configureMethod).invoke(instance, configureArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                        int configStep = flowCounter + 9;
                        flowState = configStep % 128;
                        int configParity = configStep % 2;
                    }
                }
                // The key class and its method name are decoded. The method is then invoked
                // statically with this activity, and the int it returns goes to the check below.
                char[] keyClassChars = {};
                byte keyClassKey = (byte) (15 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int keyClassLength = 15 - TextUtils.lastIndexOf("", '0');
                Object[] keyClassName = new Object[1];
                decodePairs(keyClassChars, keyClassKey, keyClassLength, keyClassName);
                Class<?> keyClass = Class.forName((String) keyClassName[0]);
                int keyMethodOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 152;
                int keyMethodShift = 9 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] keyMethodChars = {};
                float maxVolume = AudioTrack.getMaxVolume();
                int keyMethodLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
                Object[] keyMethodName = new Object[1];
                decodeShifted(keyMethodOffset, true, keyMethodShift, keyMethodChars, keyMethodLength, keyMethodName);
                int objectKey = ((java.lang.Integer) keyClass.getMethod((String) keyMethodName[0], Object.class).invoke(null, this)).intValue();
                Object[] checkResult;
                try {
                    // The check takes that int and returns an Object[] whose slots 0 and 1 are int
                    // arrays; only their first elements are compared.
                    Object[] checkArgs = {objectKey};
                    Object checkMethod = ReflectionCache.methods.get(254051310);
                    if (checkMethod == null) {
                        Class checkClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 16, ImageFormat.getBitsPerPixel(0) + 2021, (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte[] nameBytes = checkNameBytes;
                        byte nameOffset = (byte) nameBytes[17];
                        byte nameStart = (byte) -nameBytes[24];
                        Object[] checkName = new Object[1];
                        // The name is built from checkNameBytes offsets at indices 17 and 24. The
                        // same inputs build the verifier factory and package check names, so all
                        // three methods share one name in different classes.
                        buildCheckName(nameOffset, (byte) nameOffset, nameStart, checkName);
                        checkMethod = checkClass.getMethod((String) checkName[0], int.class);
                        ReflectionCache.methods.put(254051310, checkMethod);
                    }
                    checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    failure = e;
                    break checks;
                }
                // Slot 1 holds the expected value and slot 0 the actual one.
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                // A mismatch is reported together with the combined check values.
                if (actual != expected) {
                    // The code is the XOR of the two values, kept to 32 bits, with tag 2 placed at
                    // bit 33. Actual 5 and expected 3 give 0x200000006. The mask keeps a negative
                    // XOR from sign-extending over the tag: an XOR of -1 gives 0x2ffffffff.
                    long code = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object instance;
                    try {
                        Object instanceGetter = ReflectionCache.methods.get(-77575167);
                        if (instanceGetter == null) {
                            instanceGetter = ((Class) ReflectionCache.loadClass(18 - (KeyEvent.getMaxKeyCode() >> 16), KeyEvent.keyCodeFromString("") + 3689, (char) (38549 - AndroidCharacter.getMirror('0')))).getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, instanceGetter);
                        }
                        instance = ((Method) instanceGetter).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break checks;
                    }
                    // An empty list fills the report's List parameter.
                    ArrayList findings = new ArrayList<>();
                    try {
                        Object detailGetter = ReflectionCache.methods.get(643205330);
                        if (detailGetter == null) {
                            Class detailClass = (Class) ReflectionCache.loadClass(8 - View.MeasureSpec.getMode(0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1477, (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                            // The same byte, sourceNameBytes[6] + 1, serves as seed, start and
                            // lengthOffset for buildSourceName.
                            byte nameSeed = (byte) (sourceNameBytes[6] + 1);
                            byte nameStart = (byte) nameSeed;
                            Object[] detailName = new Object[1];
                            buildSourceName(nameSeed, nameStart, (byte) nameStart, detailName);
                            detailGetter = detailClass.getMethod((String) detailName[0], null);
                            ReflectionCache.methods.put(643205330, detailGetter);
                        }
                        // This value fills the report method's String parameter, so the getter has
                        // to return a String or null, or invoke throws IllegalArgumentException.
                        Object detail = ((Method) detailGetter).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = detail;
                        reportArgs[2] = findings;
                        reportArgs[1] = code;
                        // This fixed first argument is shared by all four reports in this method;
                        // onCreate's report passes 988067057 instead.
                        reportArgs[0] = -1843239152;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // The report method takes (int, long, List, String) and is invoked on
                            // the instance from the shared getter.
                            reportMethod = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19, -16773547 - Color.rgb(0, 0, 0), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(instance, reportArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break checks;
                    }
                }
                // Each check block resolves the application context again. A null context skips
                // only that block.
                Context verifyContext;
                if (context != null) {
                    verifyContext = context.getApplicationContext();
                } else {
                    verifyContext = context;
                }
                // An equal expected and actual pair breaks out of this block, skipping the summary
                // and the report.
                verified: {
                    if (verifyContext != null) {
                        char[] verifyClassChars = {};
                        byte verifyClassKey = (byte) (-16777201 - Color.rgb(0, 0, 0));
                        int verifyClassLength = 15 - TextUtils.indexOf("", '0', 0);
                        Object[] verifyClassName = new Object[1];
                        decodePairs(verifyClassChars, verifyClassKey, verifyClassLength, verifyClassName);
                        // The class is loaded by Class.forName from a decodePairs result. Its
                        // static method turns this activity into the key passed to the verifier
                        // factory.
                        Class<?> verifyClass = Class.forName((String) verifyClassName[0]);
                        float originLength = PointF.length(0.0F, 0.0F);
                        int verifyOffset = (originLength > 0.0F ? 1 : originLength == 0.0F ? 0 : -1) + 152;
                        int verifyShift = (ViewConfiguration.getWindowTouchSlop() >> 8) + 9;
                        char[] verifyChars = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int verifyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                        Object[] verifyMethodName = new Object[1];
                        decodeShifted(verifyOffset, true, verifyShift, verifyChars, verifyLength, verifyMethodName);
                        int verifyKey = ((java.lang.Integer) verifyClass.getMethod((String) verifyMethodName[0], Object.class).invoke(null, this)).intValue();
                        Object verifier;
                        int expectedValue;
                        int actualValue;
                        try {
                            // The factory arguments are, in order, the application context, the
                            // key from this activity and a fixed int.
                            Object[] verifierArgs = new Object[3];
                            verifierArgs[2] = 2043726087;
                            verifierArgs[1] = verifyKey;
                            verifierArgs[0] = verifyContext;
                            Object verifierFactory = ReflectionCache.methods.get(1899176056);
                            if (verifierFactory == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class verifierClass = (Class) ReflectionCache.loadClass(27 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (android.os.Process.myTid() >> 22) + 1755, (char) (41935 - TextUtils.lastIndexOf("", '0', 0)));
                                byte[] nameBytes = checkNameBytes;
                                byte nameOffset = (byte) nameBytes[17];
                                byte nameStart = (byte) -nameBytes[24];
                                Object[] verifierName = new Object[1];
                                buildCheckName(nameOffset, (byte) nameOffset, nameStart, verifierName);
                                verifierFactory = verifierClass.getMethod((String) verifierName[0], Context.class, int.class, int.class);
                                ReflectionCache.methods.put(1899176056, verifierFactory);
                            }
                            // The verifier returned by the factory is the receiver of both getters
                            // that follow.
                            verifier = ((Method) verifierFactory).invoke(null, verifierArgs);
                            Object expectedGetter = ReflectionCache.methods.get(-1191388908);
                            if (expectedGetter == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                expectedGetter = ((Class) ReflectionCache.loadClass(18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (android.os.Process.myTid() >> 22) + 3377, (char) (31819 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))).getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methods.put(-1191388908, expectedGetter);
                            }
                            // The getter under -1191388908 supplies the expected value and the one
                            // under -2046189368 the actual value. Both unbox an Integer, so a null
                            // return would throw.
                            expectedValue = (java.lang.Integer) ((Method) expectedGetter).invoke(verifier, null);
                            Object actualGetter = ReflectionCache.methods.get(-2046189368);
                            if (actualGetter == null) {
                                int getterSeed = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int getterIndex = TextUtils.getCapsMode("", 0, 0) + 3377;
                                float frictionValue = ViewConfiguration.getScrollFriction();
                                actualGetter = ((Class) ReflectionCache.loadClass(getterSeed, getterIndex, (char) (31820 - (frictionValue > 0.0F ? 1 : frictionValue == 0.0F ? 0 : -1)))).getMethod("AudioAttributesCompatParcelizer", null);
                                ReflectionCache.methods.put(-2046189368, actualGetter);
                            }
                            actualValue = (java.lang.Integer) ((Method) actualGetter).invoke(verifier, null);
                            // Only this comparison leaves through the verified label. Exceptions
                            // from the calls above go to the common unwrapping instead.
                            if (actualValue == expectedValue) {
                                break verified;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                        // This report's list gets one element, the summary built from the
                        // verifier. The other reports pass an empty list.
                        List summaries = new ArrayList<>();
                        Object summary;
                        try {
                            Object[] summaryArgs = {verifier};
                            Object summaryMethod = ReflectionCache.methods.get(84533453);
                            if (summaryMethod == null) {
                                int summarySeed = KeyEvent.getDeadChar(0, 0) + 58;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                // The summary method is static and takes a single parameter whose
                                // type comes from a second loadClass call.
                                summaryMethod = ((Class) ReflectionCache.loadClass(summarySeed, 3395 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) TextUtils.getCapsMode("", 0, 0))).getMethod("IconCompatParcelizer", (Class) ReflectionCache.loadClass(17 - (ViewConfiguration.getTouchSlop() >> 8), 3377 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (31819 - View.resolveSizeAndState(0, 0, 0))));
                                ReflectionCache.methods.put(84533453, summaryMethod);
                            }
                            summary = ((Method) summaryMethod).invoke(null, summaryArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                        summaries.add(summary);
                        // Tag 0xe, placed at bits 33 to 35, marks the verifier mismatch. The low
                        // 32 bits hold the XOR of the two values.
                        long verifyCode = (actualValue ^ expectedValue) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object instanceGetter = ReflectionCache.methods.get(-77575167);
                            if (instanceGetter == null) {
                                instanceGetter = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 18, View.MeasureSpec.getSize(0) + 3689, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, instanceGetter);
                            }
                            // The instance is fetched again through the same cached getter and
                            // becomes this report's receiver.
                            Object verifyInstance = ((Method) instanceGetter).invoke(null, null);
                            Object detailGetter = ReflectionCache.methods.get(643205330);
                            if (detailGetter == null) {
                                int detailSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
                                int detailIndex = 1477 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class detailClass = (Class) ReflectionCache.loadClass(detailSeed, detailIndex, (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                                byte nameSeed = (byte) (sourceNameBytes[6] + 1);
                                byte nameStart = (byte) nameSeed;
                                Object[] detailName = new Object[1];
                                buildSourceName(nameSeed, nameStart, (byte) nameStart, detailName);
                                detailGetter = detailClass.getMethod((String) detailName[0], null);
                                ReflectionCache.methods.put(643205330, detailGetter);
                            }
                            Object detail = ((Method) detailGetter).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = detail;
                            reportArgs[2] = summaries;
                            reportArgs[1] = verifyCode;
                            reportArgs[0] = -1843239152;
                            Object reportMethod = ReflectionCache.methods.get(-1250057175);
                            if (reportMethod == null) {
                                reportMethod = ((Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 20, 3669 - ExpandableListView.getPackedPositionGroup(0L), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1))).getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(verifyInstance, reportArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                    }
                }
                // Package check. It follows the key-check pattern, but the check also receives the
                // application context, and mismatches are tagged 4.
                Context packageContext;
                if (context != null) {
                    packageContext = context.getApplicationContext();
                } else {
                    packageContext = context;
                }
                if (packageContext != null) {
                    char[] packageClassChars = {};
                    byte packageClassKey = (byte) (Color.rgb(0, 0, 0) + 16777231);
                    int packageClassLength = TextUtils.indexOf("", "", 0, 0) + 16;
                    Object[] packageClassName = new Object[1];
                    decodePairs(packageClassChars, packageClassKey, packageClassLength, packageClassName);
                    Class<?> packageClass = Class.forName((String) packageClassName[0]);
                    int packageOffset = TextUtils.indexOf("", '0', 0) + 153;
                    int packageShift = View.getDefaultSize(0, 0) + 9;
                    char[] packageChars = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int packageLength = 17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] packageMethodName = new Object[1];
                    decodeShifted(packageOffset, true, packageShift, packageChars, packageLength, packageMethodName);
                    // As in the earlier blocks, the key comes from invoking the decoded static
                    // method with this activity.
                    int packageKey = ((java.lang.Integer) packageClass.getMethod((String) packageMethodName[0], Object.class).invoke(null, this)).intValue();
                    Object[] packageResult;
                    try {
                        Object[] packageArgs = new Object[2];
                        packageArgs[1] = packageKey;
                        packageArgs[0] = packageContext;
                        Object packageCheck = ReflectionCache.methods.get(1736195741);
                        if (packageCheck == null) {
                            Class packageCheckClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 19, 1936 - android.os.Process.getGidForName(""), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            byte[] nameBytes = checkNameBytes;
                            byte nameOffset = (byte) nameBytes[17];
                            byte nameStart = (byte) -nameBytes[24];
                            Object[] packageCheckName = new Object[1];
                            buildCheckName(nameOffset, (byte) nameOffset, nameStart, packageCheckName);
                            packageCheck = packageCheckClass.getMethod((String) packageCheckName[0], Context.class, int.class);
                            ReflectionCache.methods.put(1736195741, packageCheck);
                        }
                        // The package check is cached under 1736195741 and, like the first check,
                        // returns two int arrays.
                        packageResult = (Object[]) ((Method) packageCheck).invoke(null, packageArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break checks;
                    }
                    int packageExpected = ((int[]) packageResult[1])[0];
                    int packageActual = ((int[]) packageResult[0])[0];
                    if (packageActual != packageExpected) {
                        // Tag 4 at bit 34; for example, actual 1 and expected 0 give 0x400000001.
                        long packageCode = (packageActual ^ packageExpected) & 0xffffffffL | 0x400000000L;
                        Object packageInstance;
                        try {
                            Object instanceGetter = ReflectionCache.methods.get(-77575167);
                            if (instanceGetter == null) {
                                instanceGetter = ((Class) ReflectionCache.loadClass(18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0) + 3690, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, instanceGetter);
                            }
                            packageInstance = ((Method) instanceGetter).invoke(null, null);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                        // An empty list is used again, as in the first check's report.
                        ArrayList packageFindings = new ArrayList<>();
                        try {
                            Object detailGetter = ReflectionCache.methods.get(643205330);
                            if (detailGetter == null) {
                                Class detailClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8, 1477 - ExpandableListView.getPackedPositionType(0L), (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte nameSeed = (byte) (sourceNameBytes[6] + 1);
                                byte nameStart = (byte) nameSeed;
                                Object[] detailName = new Object[1];
                                buildSourceName(nameSeed, nameStart, (byte) nameStart, detailName);
                                detailGetter = detailClass.getMethod((String) detailName[0], null);
                                ReflectionCache.methods.put(643205330, detailGetter);
                            }
                            Object detail = ((Method) detailGetter).invoke(null, null);
                            Object[] reportArgs = new Object[4];
                            reportArgs[3] = detail;
                            reportArgs[2] = packageFindings;
                            reportArgs[1] = packageCode;
                            reportArgs[0] = -1843239152;
                            Object reportMethod = ReflectionCache.methods.get(-1250057175);
                            if (reportMethod == null) {
                                int reportSeed = 20 - TextUtils.getOffsetAfter("", 0);
                                int reportIndex = View.MeasureSpec.getSize(0) + 3669;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                reportMethod = ((Class) ReflectionCache.loadClass(reportSeed, reportIndex, (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1))).getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, reportMethod);
                            }
                            ((Method) reportMethod).invoke(packageInstance, reportArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                    }
                }
                // Final check. A null application context ends the method below with no further
                // work.
                Context lastContext;
                if (context != null) {
                    int contextStep = flowState + 21;
                    flowCounter = contextStep % 128;
                    if (contextStep % 2 != 0) {
                        context.getApplicationContext();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    lastContext = context.getApplicationContext();
                } else {
                    lastContext = context;
                }
                if (lastContext == null) {
                    return;
                }
                char[] lastClassChars = {};
                byte lastClassKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 15);
                int lastClassLength = Color.green(0) + 16;
                Object[] lastClassName = new Object[1];
                decodePairs(lastClassChars, lastClassKey, lastClassLength, lastClassName);
                Class<?> lastClass = Class.forName((String) lastClassName[0]);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int lastOffset = 152 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int lastShift = TextUtils.lastIndexOf("", '0') + 10;
                char[] lastChars = {};
                int lastLength = 16 - (android.os.Process.myTid() >> 22);
                Object[] lastMethodName = new Object[1];
                decodeShifted(lastOffset, true, lastShift, lastChars, lastLength, lastMethodName);
                // This is the fourth key derived from this activity, each through its own decoded
                // class and method.
                int lastKey = ((java.lang.Integer) lastClass.getMethod((String) lastMethodName[0], Object.class).invoke(null, this)).intValue();
                Object[] lastResult;
                try {
                    Object[] lastArgs = new Object[2];
                    lastArgs[1] = lastKey;
                    lastArgs[0] = lastContext;
                    Object lastCheck = ReflectionCache.methods.get(1250498751);
                    if (lastCheck == null) {
                        float originSize = PointF.length(0.0F, 0.0F);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class lastCheckClass = (Class) ReflectionCache.loadClass((originSize > 0.0F ? 1 : originSize == 0.0F ? 0 : -1) + 15, 1957 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (23750 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                        // checkNameSeed | 0x12 is 8 | 18 = 26, so buildCheckName yields 31 - 26 =
                        // 5 bytes. nameOffset + 1 serves as the seed and checkNameBytes[28] as the
                        // start.
                        byte nameOffset = (byte) (checkNameSeed | 0x12);
                        byte nameStart = (byte) checkNameBytes[28];
                        Object[] lastCheckName = new Object[1];
                        buildCheckName(nameOffset, (byte) (nameOffset + 1), nameStart, lastCheckName);
                        lastCheck = lastCheckClass.getMethod((String) lastCheckName[0], Context.class, int.class);
                        ReflectionCache.methods.put(1250498751, lastCheck);
                    }
                    lastResult = (Object[]) ((Method) lastCheck).invoke(null, lastArgs);
                } catch (Throwable e) {
                    failure = e;
                    break checks;
                }
                // The same slot layout as the other checks: slot 1 holds the expected value and
                // slot 0 the actual one.
                int lastExpected = ((int[]) lastResult[1])[0];
                int lastActual = ((int[]) lastResult[0])[0];
                // Equal values end the method normally; only a mismatch goes on to reporting.
                if (lastActual == lastExpected) {
                    return;
                }
                // Tag 1 at bit 32 marks this last check's mismatch.
                long lastCode = (lastActual ^ lastExpected) & 0xffffffffL | 0x100000000L;
                Object lastInstance;
                try {
                    Object instanceGetter = ReflectionCache.methods.get(-77575167);
                    if (instanceGetter == null) {
                        instanceGetter = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 18, android.os.Process.getGidForName("") + 3690, (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, instanceGetter);
                    }
                    lastInstance = ((Method) instanceGetter).invoke(null, null);
                } catch (Throwable e) {
                    failure = e;
                    break checks;
                }
                ArrayList lastFindings = new ArrayList<>();
                try {
                    Object detailGetter = ReflectionCache.methods.get(643205330);
                    if (detailGetter == null) {
                        int detailSeed = 8 - (ViewConfiguration.getTapTimeout() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class detailClass = (Class) ReflectionCache.loadClass(detailSeed, 1477 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        byte nameSeed = (byte) (sourceNameBytes[6] + 1);
                        byte nameStart = (byte) nameSeed;
                        Object[] detailName = new Object[1];
                        buildSourceName(nameSeed, nameStart, (byte) nameStart, detailName);
                        detailGetter = detailClass.getMethod((String) detailName[0], null);
                        ReflectionCache.methods.put(643205330, detailGetter);
                    }
                    Object detail = ((Method) detailGetter).invoke(null, null);
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = detail;
                    reportArgs[2] = lastFindings;
                    reportArgs[1] = lastCode;
                    reportArgs[0] = -1843239152;
                    Object reportMethod = ReflectionCache.methods.get(-1250057175);
                    if (reportMethod == null) {
                        reportMethod = ((Class) ReflectionCache.loadClass(20 - (ViewConfiguration.getTapTimeout() >> 16), ExpandableListView.getPackedPositionType(0L) + 3669, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1))).getMethod("read", int.class, long.class, List.class, String.class);
                        ReflectionCache.methods.put(-1250057175, reportMethod);
                    }
                    ((Method) reportMethod).invoke(lastInstance, reportArgs);
                    // Returns after a successful report. A failure lands in the catch and falls
                    // through to the unwrapping.
                    return;
                } catch (Throwable e) {
                    failure = e;
                }
            }
            // The exception recorded in failure is unwrapped: when it has a cause, the cause is
            // thrown in its place, so InvocationTargetException wrappers do not reach the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Before finishing, logs pairing abandoned with pairingSource when PairingStatus says pairing
     * is not completed. A completed pairing finishes without a log entry.
     */
    @Override
    public void finish() {
        int zero = 2 % 2;
        int step = flowCounter + 5;
        flowState = step % 128;
        if (step % 2 == 0) {
            PairingStatus status = PairingStatus.INSTANCE;
            PairingStatus.isCompleted();
            throw null;
        }
        PairingStatus status = PairingStatus.INSTANCE;
        // isCompleted is called statically; the INSTANCE read above does not affect the result.
        if (!PairingStatus.isCompleted()) {
            // pairingSource is null here when onCreate ran with a saved bundle, because only the
            // null-bundle path assigns it.
            EventLogger.log(EventCategory.YOUVIEW_PAIR, pairingSource, "pairing abandoned");
            int logStep = flowCounter + 69;
            flowState = logStep % 128;
            int logParity = logStep % 2;
        }
        // super.finish runs after the check in both outcomes.
        super.finish();
    }

    /**
     * Gives a BackAwareFragment first chance at the back key. Default handling runs only when that
     * fragment is absent or declines.
     */
    @Override
    public void onBackPressed() {
        int zero = 2 % 2;
        int step = flowCounter + 113;
        flowState = step % 128;
        if (step % 2 == 0) {
            BackAwareFragment fragment = (BackAwareFragment) getSupportFragmentManager().findFragmentByTag(BackAwareFragment.class.getName());
            ((Object) null).hashCode();
            throw null;
        }
        // The lookup tag is the class name, the tag showFragment assigns, so only fragments added
        // through showFragment are found. Short-circuit && means consumeBackPress runs only when
        // such a fragment exists.
        if ((BackAwareFragment) getSupportFragmentManager().findFragmentByTag(BackAwareFragment.class.getName()) != null && BackAwareFragment.consumeBackPress()) {
            return;
        }
        // Reached only when no BackAwareFragment took the key.
        super.onBackPressed();
        int endStep = flowCounter + 35;
        flowState = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Runs the suffix-gated configuration and one expected-versus-actual check before
     * super.onCreate. It then sets the layout and, on a fresh start only, records the source, logs
     * the start and shows PairingStartFragment.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int classKey = 150 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int classShift = TextUtils.lastIndexOf("", '0') + 3;
            char[] classChars = {};
            int classLength = 18 - View.resolveSize(0, 0);
            Object[] className = new Object[1];
            // The same scheme as attachBaseContext finds the class whose static no-arg method
            // yields the id suffix.
            decodeShifted(classKey, true, classShift, classChars, classLength, className);
            Class<?> idClass = Class.forName((String) className[0]);
            char[] methodChars = {};
            byte methodKey = (byte) (10 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            int methodLength = 5 - Color.blue(0);
            Object[] methodName = new Object[1];
            decodePairs(methodChars, methodKey, methodLength, methodName);
            // The suffix is the method's int result mod 100000; the ranges below use it exactly as
            // attachBaseContext does.
            int idSuffix = ((java.lang.Integer) idClass.getDeclaredMethod((String) methodName[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            checks: {
                configured: {
                    // Configuration is skipped only for suffixes in 99000..99999. The counter step
                    // between the two tests does not change that decision.
                    if (idSuffix >= 99000) {
                        int step = flowCounter + 113;
                        flowState = step % 128;
                        int parity = step % 2;
                        if (idSuffix <= 99999) {
                            break configured;
                        }
                    }
                    // Fallback: when getBaseContext returns null, the static getter of a decoded
                    // holder class supplies a Context instead.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int step = flowState + 43;
                        flowCounter = step % 128;
                        int parity = step % 2;
                        char[] holderChars = {};
                        byte holderKey = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 79);
                        int holderLength = 26 - (KeyEvent.getMaxKeyCode() >> 16);
                        Object[] holderName = new Object[1];
                        decodePairs(holderChars, holderKey, holderLength, holderName);
                        Class<?> holderClass = Class.forName((String) holderName[0]);
                        char[] getterChars = {};
                        byte getterKey = (byte) (android.os.Process.getGidForName("") + 18);
                        int getterLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
                        Object[] getterName = new Object[1];
                        decodePairs(getterChars, getterKey, getterLength, getterName);
                        // The holder's getter is a no-arg static method whose result is cast to
                        // Context; a non-Context result throws ClassCastException.
                        baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        int step = flowCounter + 83;
                        flowState = step % 128;
                        int parity = step % 2;
                        // Configuration uses the application context, not the activity itself.
                        baseContext = baseContext.getApplicationContext();
                        int nextStep = flowCounter + 111;
                        flowState = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    if (baseContext != null) {
                        Object instance;
                        try {
                            Object instanceGetter = ReflectionCache.methods.get(-77575167);
                            if (instanceGetter == null) {
                                int classSeed = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                                int classIndex = 3689 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                instanceGetter = ((Class) ReflectionCache.loadClass(classSeed, classIndex, (char) (38501 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, instanceGetter);
                            }
                            instance = ((Method) instanceGetter).invoke(null, null);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                        // The six strings use the same order and decoders as in attachBaseContext:
                        // decodePairs for slots 1, 2 and 4, and decodeShifted without reversal for
                        // slots 3, 6 and 7.
                        char[] firstChars = {};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        byte firstKey = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 63);
                        int firstLength = 48 - (ViewConfiguration.getEdgeSlop() >> 16);
                        Object[] firstResult = new Object[1];
                        decodePairs(firstChars, firstKey, firstLength, firstResult);
                        String firstArg = (String) firstResult[0];
                        char[] secondChars = {};
                        byte secondKey = (byte) (View.getDefaultSize(0, 0) + 18);
                        int secondLength = View.MeasureSpec.getSize(0) + 64;
                        Object[] secondResult = new Object[1];
                        decodePairs(secondChars, secondKey, secondLength, secondResult);
                        String secondArg = (String) secondResult[0];
                        int thirdOffset = 120 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int thirdShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 40;
                        char[] thirdChars = {};
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int thirdLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 64;
                        Object[] thirdResult = new Object[1];
                        decodeShifted(thirdOffset, false, thirdShift, thirdChars, thirdLength, thirdResult);
                        String thirdArg = (String) thirdResult[0];
                        char[] fourthChars = {};
                        byte fourthKey = (byte) (108 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        int fourthLength = TextUtils.getOffsetBefore("", 0) + 70;
                        Object[] fourthResult = new Object[1];
                        decodePairs(fourthChars, fourthKey, fourthLength, fourthResult);
                        String fourthArg = (String) fourthResult[0];
                        int fifthOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 102;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int fifthShift = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 2;
                        char[] fifthChars = {};
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int fifthLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4;
                        Object[] fifthResult = new Object[1];
                        decodeShifted(fifthOffset, false, fifthShift, fifthChars, fifthLength, fifthResult);
                        String fifthArg = (String) fifthResult[0];
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int sixthOffset = 124 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int sixthShift = 28 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char[] sixthChars = {};
                        int sixthLength = View.resolveSizeAndState(0, 0, 0) + 36;
                        Object[] sixthResult = new Object[1];
                        decodeShifted(sixthOffset, false, sixthShift, sixthChars, sixthLength, sixthResult);
                        String sixthArg = (String) sixthResult[0];
                        try {
                            // The argument layout and cache key -1532937349 match
                            // attachBaseContext's configure call, so one resolved Method serves
                            // both.
                            Object[] configureArgs = new Object[8];
                            configureArgs[7] = sixthArg;
                            configureArgs[6] = fifthArg;
                            configureArgs[5] = true;
                            configureArgs[4] = fourthArg;
                            configureArgs[3] = thirdArg;
                            configureArgs[2] = secondArg;
                            configureArgs[1] = firstArg;
                            configureArgs[0] = baseContext;
                            Object configureMethod = ReflectionCache.methods.get(-1532937349);
                            if (configureMethod == null) {
                                configureMethod = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 21, (ViewConfiguration.getWindowTouchSlop() >> 8) + 3669, (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("AudioAttributesCompatParcelizer", Context.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class);
                                ReflectionCache.methods.put(-1532937349, configureMethod);
                            }
                            ((Method) configureMethod).invoke(instance, configureArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break checks;
                        }
                    }
                }
                char[] keyClassChars = {};
                byte keyClassKey = (byte) (View.getDefaultSize(0, 0) + 15);
                float maxVolume = AudioTrack.getMaxVolume();
                int keyClassLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
                Object[] keyClassName = new Object[1];
                decodePairs(keyClassChars, keyClassKey, keyClassLength, keyClassName);
                Class<?> keyClass = Class.forName((String) keyClassName[0]);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int keyMethodOffset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 152;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int keyMethodShift = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8;
                char[] keyMethodChars = {};
                int keyMethodLength = android.os.Process.getGidForName("") + 17;
                Object[] keyMethodName = new Object[1];
                decodeShifted(keyMethodOffset, true, keyMethodShift, keyMethodChars, keyMethodLength, keyMethodName);
                // The key for the check comes from invoking the decoded static method with this
                // activity.
                int objectKey = ((java.lang.Integer) keyClass.getMethod((String) keyMethodName[0], Object.class).invoke(null, this)).intValue();
                Object[] checkResult;
                try {
                    Object[] checkArgs = {objectKey};
                    // This check has its own cache key, 1476894496, and a name built from
                    // checkNameBytes indices 22, 26 and 17, unlike the check in attachBaseContext.
                    Object checkMethod = ReflectionCache.methods.get(1476894496);
                    if (checkMethod == null) {
                        int classSeed = 15 - TextUtils.indexOf("", '0');
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class checkClass = (Class) ReflectionCache.loadClass(classSeed, 3139 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (KeyEvent.getMaxKeyCode() >> 16));
                        byte[] nameBytes = checkNameBytes;
                        byte nameOffset = (byte) nameBytes[22];
                        byte nameSeed = (byte) nameBytes[26];
                        byte nameStart = (byte) nameBytes[17];
                        Object[] checkName = new Object[1];
                        buildCheckName(nameOffset, nameSeed, nameStart, checkName);
                        checkMethod = checkClass.getMethod((String) checkName[0], int.class);
                        ReflectionCache.methods.put(1476894496, checkMethod);
                    }
                    checkResult = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    failure = e;
                    break checks;
                }
                // Slot 1 holds the expected value and slot 0 the actual one, as in every check.
                int expected = ((int[]) checkResult[1])[0];
                int actual = ((int[]) checkResult[0])[0];
                // A mismatch is reported together with the combined check values.
                if (actual != expected) {
                    // Tag 0xa, placed at bits 33 and 35, marks a mismatch found here. For example,
                    // values 2 and 3 give 0xa00000001.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object instance;
                    try {
                        Object instanceGetter = ReflectionCache.methods.get(-77575167);
                        if (instanceGetter == null) {
                            instanceGetter = ((Class) ReflectionCache.loadClass(18 - View.combineMeasuredStates(0, 0), Color.red(0) + 3689, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, instanceGetter);
                        }
                        instance = ((Method) instanceGetter).invoke(null, null);
                    } catch (Throwable e) {
                        failure = e;
                        break checks;
                    }
                    ArrayList findings = new ArrayList<>();
                    try {
                        Object detailGetter = ReflectionCache.methods.get(643205330);
                        if (detailGetter == null) {
                            Class detailClass = (Class) ReflectionCache.loadClass(7 - (byte) KeyEvent.getModifierMetaStateMask(), 1477 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) TextUtils.getOffsetBefore("", 0));
                            byte nameSeed = (byte) (sourceNameBytes[6] + 1);
                            byte nameStart = (byte) nameSeed;
                            Object[] detailName = new Object[1];
                            buildSourceName(nameSeed, nameStart, (byte) nameStart, detailName);
                            detailGetter = detailClass.getMethod((String) detailName[0], null);
                            ReflectionCache.methods.put(643205330, detailGetter);
                        }
                        Object detail = ((Method) detailGetter).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = detail;
                        reportArgs[2] = findings;
                        reportArgs[1] = code;
                        // The report's first argument here is 988067057, while attachBaseContext
                        // passes -1843239152.
                        reportArgs[0] = 988067057;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int reportSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19;
                            int reportIndex = 3669 - Color.alpha(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            reportMethod = ((Class) ReflectionCache.loadClass(reportSeed, reportIndex, (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))).getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(instance, reportArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break checks;
                    }
                    int reportStep = flowState + 7;
                    flowCounter = reportStep % 128;
                    int reportParity = reportStep % 2;
                }
                // super.onCreate runs only after the check and any report have succeeded. An
                // exception above propagates before it.
                super.onCreate(bundle);
                setContentView(R.layout.ccl_activity_play_selector);
                // Only a fresh start reads the intent extra, logs pairing started and shows the
                // first fragment; a recreation with a bundle skips all three.
                if (bundle == null) {
                    pairingSource = getIntent().getStringExtra("pairing_source");
                    EventLogger.log(EventCategory.YOUVIEW_PAIR, pairingSource, "pairing started");
                    // false keeps the first fragment off the back stack.
                    showFragment(new PairingStartFragment(), false);
                }
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Before pausing, passes the application context to a one-Context method on the shared
     * instance. Any failure is unwrapped and thrown, so super.onPause is then not reached.
     */
    @Override
    public void onPause() {
        try {
            int zero = 2 % 2;
            // Same fallback as onCreate: a null base context is replaced through the decoded
            // holder getter.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int step = flowCounter + 97;
                flowState = step % 128;
                int parity = step % 2;
                char[] holderChars = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                byte holderKey = (byte) (79 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int holderLength = 27 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] holderName = new Object[1];
                decodePairs(holderChars, holderKey, holderLength, holderName);
                Class<?> holderClass = Class.forName((String) holderName[0]);
                char[] getterChars = {};
                byte getterKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 17);
                int getterLength = TextUtils.getTrimmedLength("") + 18;
                Object[] getterName = new Object[1];
                decodePairs(getterChars, getterKey, getterLength, getterName);
                baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
                int nextStep = flowCounter + 83;
                flowState = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            if (baseContext != null) {
                int step = flowCounter + 51;
                flowState = step % 128;
                int parity = step % 2;
                // Only the application context is passed on, never the activity.
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object instanceGetter = ReflectionCache.methods.get(-77575167);
                    if (instanceGetter == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        instanceGetter = ((Class) ReflectionCache.loadClass(19 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), android.os.Process.getGidForName("") + 3690, (char) (38501 - (android.os.Process.myTid() >> 22)))).getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, instanceGetter);
                    }
                    Object instance = ((Method) instanceGetter).invoke(null, null);
                    // The method cached under 588291861 takes only the Context.
                    Object[] pauseArgs = {baseContext};
                    Object pauseMethod = ReflectionCache.methods.get(588291861);
                    if (pauseMethod == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float minVolume = AudioTrack.getMinVolume();
                        pauseMethod = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19, 3669 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (char) (android.os.Process.myPid() >> 22))).getMethod("AudioAttributesCompatParcelizer", Context.class);
                        ReflectionCache.methods.put(588291861, pauseMethod);
                    }
                    ((Method) pauseMethod).invoke(instance, pauseArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves the application context as onPause does, then calls a method named write with it on
     * the shared instance before super.onResume.
     */
    @Override
    public void onResume() {
        try {
            int zero = 2 % 2;
            int step = flowCounter + 9;
            flowState = step % 128;
            Context baseContext;
            resolved: {
                if (step % 2 == 0) {
                    baseContext = getBaseContext();
                    int crash = 22 / 0;
                    if (baseContext != null) {
                        break resolved;
                    }
                } else {
                    baseContext = getBaseContext();
                    if (baseContext != null) {
                        break resolved;
                    }
                }
                // Fallback when getBaseContext is null: decode the holder class and its getter
                // name, and use the Context the getter returns.
                char[] holderChars = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte holderKey = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 78);
                int holderLength = 26 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] holderName = new Object[1];
                decodePairs(holderChars, holderKey, holderLength, holderName);
                Class<?> holderClass = Class.forName((String) holderName[0]);
                char[] getterChars = {};
                byte getterKey = (byte) (17 - (android.os.Process.myPid() >> 22));
                int getterLength = 66 - AndroidCharacter.getMirror('0');
                Object[] getterName = new Object[1];
                decodePairs(getterChars, getterKey, getterLength, getterName);
                baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
            }
            if (baseContext != null) {
                // Skipped when neither source produced a context, which also skips the notify
                // block.
                baseContext = baseContext.getApplicationContext();
            }
            notified: {
                if (baseContext != null) {
                    int resumeStep = flowCounter + 83;
                    flowState = resumeStep % 128;
                    int resumeParity = resumeStep % 2;
                    try {
                        // Both parity branches resolve the same two cache keys. They differ only
                        // in the platform expressions used when a key is still missing.
                        if (resumeParity != 0) {
                            Object instanceGetter = ReflectionCache.methods.get(-77575167);
                            if (instanceGetter == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                instanceGetter = ((Class) ReflectionCache.loadClass(19 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3688, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38501))).getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, instanceGetter);
                            }
                            Object instance = ((Method) instanceGetter).invoke(null, null);
                            Object[] resumeArgs = {baseContext};
                            Object resumeMethod = ReflectionCache.methods.get(-1725654292);
                            if (resumeMethod == null) {
                                int classSeed = 19 - TextUtils.lastIndexOf("", '0', 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                resumeMethod = ((Class) ReflectionCache.loadClass(classSeed, 3670 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) Color.blue(0))).getMethod("write", Context.class);
                                ReflectionCache.methods.put(-1725654292, resumeMethod);
                            }
                            ((Method) resumeMethod).invoke(instance, resumeArgs);
                            // Leaves the notify block after the call and goes on to
                            // super.onResume.
                            break notified;
                        }
                        Object instanceGetter = ReflectionCache.methods.get(-77575167);
                        if (instanceGetter == null) {
                            instanceGetter = ((Class) ReflectionCache.loadClass(18 - TextUtils.getOffsetAfter("", 0), 3689 - Color.red(0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 38502))).getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, instanceGetter);
                        }
                        Object instance = ((Method) instanceGetter).invoke(null, null);
                        Object[] resumeArgs = {baseContext};
                        Object resumeMethod = ReflectionCache.methods.get(-1725654292);
                        if (resumeMethod == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            resumeMethod = ((Class) ReflectionCache.loadClass(21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), 3669 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (char) (TextUtils.indexOf("", '0') + 1))).getMethod("write", Context.class);
                            ReflectionCache.methods.put(-1725654292, resumeMethod);
                        }
                        ((Method) resumeMethod).invoke(instance, resumeArgs);
                    } catch (Throwable e) {
                        // Failures from either branch are unwrapped to their cause before being
                        // rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
            }
            super.onResume();
            int endStep = flowCounter + 13;
            flowState = endStep % 128;
            int endParity = endStep % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only steps the shared counters around super.onStart.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        int step = flowState + 37;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onStart();
        int endStep = flowState + 77;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * Commits one fragment operation into R.id.container and tags the fragment with its class
     * name. With addToBackStack set, the transaction is also named by that class name, so it can
     * later be found on the back stack.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        int zero = 2 % 2;
        FragmentStackManager supportFragmentManager = getSupportFragmentManager();
        // A new FragmentStackRecord is built per call, so each fragment change is its own
        // transaction.
        FragmentTransactionBase transaction = new FragmentStackRecord(supportFragmentManager);
        // The tag equals the class name, which is what onBackPressed looks up. Operation code 2 is
        // passed through unchanged.
        transaction.addOperation(R.id.container, fragment, fragment.getClass().getName(), 2);
        if (addToBackStack) {
            int step = flowState + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            String name = fragment.getClass().getName();
            // A transaction that disallows back-stack entries throws IllegalStateException before
            // either flag is set.
            if (!transaction.allowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack = true;
            transaction.name = name;
        }
        // commit comes last, after addToBackStack and name have been set.
        transaction.commit();
        int endStep = flowState + 97;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes a string from character pairs looked up in a square table, then removes the XOR mask.
    private static void decodePairs(char[] source, byte key, int length, Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries index, the two current chars, and each char's row and column between
            // this method and the reflective locate and index methods.
            PairDecodeState state = new PairDecodeState();
            // This is a local reference, and the decoded table replaces only the local variable,
            // so pairTable itself keeps its stored entries.
            char[] table = pairTable;
            Throwable failure;
            decode: {
                // Each table entry goes through the one-int transform under key 319671994. A null
                // table skips this step.
                if (table != null) {
                    int step = decodeCounter + 85;
                    decodeState = step % 128;
                    int parity = step % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char entryValue;
                        try {
                            Object[] transformArgs = {(int) entry};
                            Object transform = ReflectionCache.methods.get(319671994);
                            if (transform == null) {
                                // The loadClass arguments combine constants with platform calls on
                                // fixed inputs; TextUtils.indexOf("", "") is 0, for example.
                                Class transformClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 19, TextUtils.indexOf("", "", 0) + 1937, (char) TextUtils.indexOf("", ""));
                                // transformNameSeed & 7 is 1. Together with start -1 and
                                // lengthOffset 0, buildTransformName produces a one-byte method
                                // name.
                                byte nameSeed = (byte) (transformNameSeed & 7);
                                byte nameStart = (byte) -nameSeed;
                                Object[] transformName = new Object[1];
                                buildTransformName(nameSeed, nameStart, (byte) (nameStart + 1), transformName);
                                transform = transformClass.getMethod((String) transformName[0], int.class);
                                ReflectionCache.methods.put(319671994, transform);
                            }
                            entryValue = (Character) ((Method) transform).invoke(null, transformArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[i] = entryValue;
                    }
                    table = decodedTable;
                }
                // The width uses the same transform as the entries, so the row and column
                // arithmetic below agrees with the decoded table.
                char encodedWidth = encodedTableWidth;
                char width;
                try {
                    Object[] transformArgs = {(int) encodedWidth};
                    Object transform = ReflectionCache.methods.get(319671994);
                    if (transform == null) {
                        Class transformClass = (Class) ReflectionCache.loadClass(19 - TextUtils.getTrimmedLength(""), 1937 - Color.red(0), (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte nameSeed = (byte) (transformNameSeed & 7);
                        byte nameStart = (byte) -nameSeed;
                        Object[] transformName = new Object[1];
                        buildTransformName(nameSeed, nameStart, (byte) (nameStart + 1), transformName);
                        transform = transformClass.getMethod((String) transformName[0], int.class);
                        ReflectionCache.methods.put(319671994, transform);
                    }
                    width = (Character) ((Method) transform).invoke(null, transformArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // Odd lengths leave one trailing char outside the pairs, and it is decoded by
                // subtracting key alone. Length 7 pairs positions 0-1, 2-3 and 4-5 and handles 6
                // here.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (source[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                // Pairs exist only when at least two chars remain; a length of 0 or 1 skips the
                // loop.
                if (pairedLength > 1) {
                    int step = decodeCounter + 17;
                    decodeState = step % 128;
                    int parity = step % 2;
                    state.index = 0;
                    while (state.index < pairedLength) {
                        int loopStep = decodeState + 71;
                        decodeCounter = loopStep % 128;
                        pair: {
                            if (loopStep % 2 != 0) {
                                state.first = source[state.index];
                                state.second = source[state.index % 1];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - key);
                                    decoded[state.index + 1] = (char) (state.second - key);
                                    break pair;
                                }
                            } else {
                                // Each pass takes two neighbouring source chars as one pair.
                                state.first = source[state.index];
                                state.second = source[state.index + 1];
                                // A pair of identical chars is decoded by subtracting key from
                                // both, bypassing the table.
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - key);
                                    decoded[state.index + 1] = (char) (state.second - key);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                // The 13 arguments interleave state and width in the order the
                                // resolved method's parameter list expects: Object, Object, int,
                                // repeated four times, then Object.
                                Object[] locateArgs = new Object[13];
                                locateArgs[12] = state;
                                locateArgs[11] = (int) width;
                                locateArgs[10] = state;
                                locateArgs[9] = state;
                                locateArgs[8] = (int) width;
                                locateArgs[7] = state;
                                locateArgs[6] = state;
                                locateArgs[5] = (int) width;
                                locateArgs[4] = state;
                                locateArgs[3] = state;
                                locateArgs[2] = (int) width;
                                locateArgs[1] = state;
                                locateArgs[0] = state;
                                Object locate = ReflectionCache.methods.get(1353576962);
                                if (locate == null) {
                                    int classSeed = 9 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class locateClass = (Class) ReflectionCache.loadClass(classSeed, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1993, (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 51902));
                                    byte nameSeed = (byte) 0;
                                    byte nameStart = (byte) (nameSeed - 1);
                                    Object[] locateName = new Object[1];
                                    buildTransformName(nameSeed, nameStart, (byte) (nameStart + 1), locateName);
                                    locate = locateClass.getMethod((String) locateName[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1353576962, locate);
                                }
                                // The returned column is compared with state.secondColumn to pick
                                // one of three table cases; state itself is passed in for the
                                // method to work on.
                                column = (java.lang.Integer) ((Method) locate).invoke(null, locateArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // Same-column case. The first index comes from a second reflective
                            // call; the second is secondRow * width + secondColumn.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] indexArgs = new Object[11];
                                    indexArgs[10] = state;
                                    indexArgs[9] = (int) width;
                                    indexArgs[8] = state;
                                    indexArgs[7] = (int) width;
                                    indexArgs[6] = (int) width;
                                    indexArgs[5] = state;
                                    indexArgs[4] = state;
                                    indexArgs[3] = (int) width;
                                    indexArgs[2] = (int) width;
                                    indexArgs[1] = state;
                                    indexArgs[0] = state;
                                    Object indexMethod = ReflectionCache.methods.get(86616342);
                                    if (indexMethod == null) {
                                        int classSeed = TextUtils.getOffsetBefore("", 0) + 59;
                                        int classIndex = TextUtils.indexOf("", "", 0, 0) + 989;
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        // The index method is cached under 86616342, and its 11
                                        // arguments again mix state and width to match its
                                        // parameter list.
                                        indexMethod = ((Class) ReflectionCache.loadClass(classSeed, classIndex, (char) (52220 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(86616342, indexMethod);
                                    }
                                    firstIndex = (java.lang.Integer) ((Method) indexMethod).invoke(null, indexArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Rectangle case: each char takes the other's column in its own
                                // row. With width 5, a first char at row 1, column 2 and a second
                                // at row 3, column 4 give indices 9 and 17.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Advances by one pair; the odd trailing char was already handled before
                        // the loop.
                        state.index += 2;
                    }
                }
                int step = decodeState + 111;
                decodeCounter = step % 128;
                int parity = step % 2;
                int position = 0;
                // decodeState is not written inside this loop, so loopStep and its parity stay the
                // same on every pass and one branch applies throughout.
                while (position < length) {
                    int loopStep = decodeState + 101;
                    decodeCounter = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        decoded[position] ^= 0x7daa;
                        position += 107;
                        continue;
                    }
                    // This branch XORs every char with 0x359a. XOR is its own inverse, so a char
                    // equal to 0x359a becomes 0.
                    decoded[position] ^= 0x359a;
                    position++;
                }
                // The result goes out through out[0], as in decodeShifted.
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a name from running sums over checkNameBytes.
    private static void buildCheckName(int lengthOffset, byte seed, int start, Object[] out) {
        // Running-sum builder. The first byte is seed * 2 + 65, and each next byte adds
        // checkNameBytes[position] + 2, starting at index start + 4. The result has 31 -
        // lengthOffset bytes.
        byte[] bytes = checkNameBytes;
        int value = seed * 2 + 65;
        // lengthOffset above 31 gives a negative array size and NegativeArraySizeException.
        // Exactly 31 gives an empty array, and the first store then throws.
        int length = 31 - lengthOffset;
        int position = start + 4;
        byte[] result = new byte[length];
        int index = 0;
        if (bytes == null) {
            int next = position;
            next++;
            value = position + length + 2;
            position = next;
        }
        while (true) {
            // Only the low 8 bits of value are stored; a running value of 300 stores 44.
            result[index] = (byte) value;
            if (++index == length) {
                // String(byte[], int) puts each byte in the low half of a char with high byte 0.
                // Bytes therefore map to chars 0 to 255, and negative bytes become 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // The loop reads length - 1 deltas, from index start + 4 up to start + length + 2, so
            // checkNameBytes has to reach that far.
            byte delta = bytes[position];
            position++;
            value = value + delta + 2;
        }
    }

    // Builds a name from running sums over sourceNameBytes.
    private static void buildSourceName(int seed, byte start, int lengthOffset, Object[] out) {
        // The first byte is 73 - seed * 4. Each later byte adds sourceNameBytes[position], with
        // position starting at start * 3 + 4. The name has 20 - 2 * lengthOffset bytes.
        int value = 73 - seed * 4;
        int doubled = lengthOffset * 2;
        byte[] bytes = sourceNameBytes;
        int position = start * 3 + 4;
        byte[] result = new byte[20 - doubled];
        // last is the final index, and the loop stops after writing it. For example, lengthOffset
        // 3 gives 14 bytes built from 13 deltas.
        int last = 19 - doubled;
        int index;
        if (bytes == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + last;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // Uses the same high-byte-0 conversion from bytes to chars as buildCheckName.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = bytes[position];
            index++;
            position++;
            value += delta;
        }
    }

    // Builds a name from running differences over transformNameBytes.
    private static void buildTransformName(int seed, int start, int lengthOffset, Object[] out) {
        // The name length is 1 - 3 * lengthOffset. lengthOffset 0 gives one byte, -1 gives four,
        // and positive values give a negative size.
        int tripled = lengthOffset * 3;
        byte[] bytes = transformNameBytes;
        // The first byte is 106 - seed. Each later byte subtracts transformNameBytes at the next
        // position; since position is incremented before the read, the first read is at start + 5.
        int value = 106 - seed;
        int position = start + 4;
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int index = -1;
        if (bytes == null) {
            value = last + -position;
            index = -1;
        }
        while (true) {
            // index starts at -1 and is incremented before the store, so the first store lands at
            // 0.
            index++;
            result[index] = (byte) value;
            if (index == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -bytes[position];
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable leaves unchanged,
        // checked or not. At call sites T is inferred as RuntimeException, and the return type
        // lets callers write throw rethrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
