/*
 * Runs a prompt screen that waits for a key device and returns what that device yields as the
 * activity result. Input arrives two ways. Keyboard events from an input device with a matching
 * vendor id are buffered per device in a KeyCapture until an Enter key arrives. NFC devices are
 * read by ResultForwarder, which decodes an NDEF payload into the result intent. Before the real
 * setup, attachBaseContext and onCreate run reflective checks; their class and method names are
 * rebuilt at run time by decodeChars, decodeBytes and the three decodeTable methods, and
 * mismatches are reported through a reflectively obtained tracker that onResume and onPause also
 * call. Static counters shared by all methods are stepped on many paths, and in some places the
 * parity of a step picks which comparison runs.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends PromptActivity and uses its statusText, getManager and isAlternatePrompt members. The
 * only instance state this class relies on is keyHandler; everything else it touches is static, so
 * every instance shares one set of tables, counters and flags.
 */
public class TouchSensorActivity extends PromptActivity {
    /**
     * Byte table read by decodeTableM, where each decoded byte is the running sum of successive
     * entries. Its contents and the index arithmetic in that method must therefore be changed
     * together.
     */
    private static final byte[] tableM = {};
    private static final int tableMKey = 161;
    /**
     * Stepped only by decodeChars and decodeBytes, and each update writes (other counter +
     * constant) % 128 into its partner. Both stay within 0..127 as long as they start
     * non-negative.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * Byte table read by decodeTableG, which subtracts successive entries from a running value to
     * produce each output byte.
     */
    private static final byte[] tableG = {};
    private static final int tableGKey = 179;
    /**
     * Byte table read by decodeTableA. onCreate and attachBaseContext also read fixed positions of
     * it directly to derive the start, offset and seed they pass back into decodeTableA, so an
     * edit here moves both the decoded text and the arguments that decode it.
     */
    private static final byte[] tableA = {};
    private static final int tableAKey = 130;
    /**
     * Step counters shared by the instance methods. Each update is (other + constant) % 128. In
     * write and onKeyUp the parity of the stepped value, not the stored counter, selects between
     * two branches, so the order in which lifecycle and key callbacks run affects which branch a
     * later call takes.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Set once near the end of onCreate, after the checks and super.onCreate. onKeyUp reaches the
     * per-device buffers, the timeout handler and the listener through this field.
     */
    private KeyCapture keyHandler;
    /**
     * Round-key material for decodeChars. keyCharC and keyCharA are XORed with a 64-bit constant
     * and cut back to 16 bits inside the mixing term. keyCharD and keyCharB are passed unchanged
     * as the fourth argument of the reflective round function.
     */
    private static char keyCharA = '\u237a';
    private static char keyCharB = '\uc23e';
    private static char keyCharC = '\uf908';
    private static char keyCharD = '\u8798';
    /**
     * Source table for decodeBytes. Each element is first passed through a reflective char
     * transform, and output characters are then picked from that transformed copy by index.
     */
    private static char[] scratchChars = new char[0];
    /**
     * Seed handed by decodeBytes to a reflective int method; the int it returns is the key
     * subtracted from every picked character.
     */
    private static int scratchInt = -428436976;
    /**
     * Select the index source in decodeBytes. flagB is tested first and uses the byte indices with
     * offset added. flagA is tested next and uses the char indices with offset subtracted. Only
     * when both are false are the int indices used.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    int counter = 0;

    /**
     * Runs three stages in order: a five-digit value check, an identity-hash comparison, and then
     * the real setup (intent extras, super.onCreate, device discovery and key capture). A failing
     * reflective call saves its Throwable in error and breaks out of the labelled block. After the
     * block, the saved Throwable's cause, if any, is thrown in its place. This unwraps the
     * InvocationTargetException that Method.invoke puts around exceptions thrown by the target.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            // The number of characters decodeChars keeps is one code point of a string resource
            // minus a constant, so changing that resource text changes the decoded length. The
            // resource must be at least 43 characters long, otherwise substring throws
            // StringIndexOutOfBoundsException.
            int classNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131952371).substring(0, 43)
                    .codePointAt(13) - 98;
            // Single-element array used as an out parameter, because the decode methods return
            // void and write their String into slot 0.
            Object[] className = new Object[1];
            decodeChars(classNameLength, new char[0], className);
            Class<?> checkClass = Class.forName((String) className[0]);
            // The length of the decoded method name is tied to the manifest's target SDK version.
            // Raising targetSdkVersion by one asks decodeChars for one more character.
            int methodNameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 29;
            Object[] methodName = new Object[1];
            decodeChars(methodNameLength, new char[0], methodName);
            // getDeclaredMethod searches only the class itself, not its superclasses. invoke(null)
            // calls it as a static method. The % 100000 keeps the last five decimal digits, so
            // 1234599500 gives 99500, which lies inside 99000..99999 and skips reporting. A
            // negative result keeps its sign under %, so it always falls outside the range.
            int checkValue = ((java.lang.Integer) checkClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                    .intValue() % 100000;
            Throwable error;
            failure: {
                // Values outside 99000..99999 are reported through the reflective tracker
                if (checkValue < 99000 || checkValue > 99999) {
                    // Without a base context, a context is fetched from a holder class whose class
                    // name and static getter name are decoded at run time. The result is then
                    // narrowed to the application context below.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int step = counterA + 13;
                        counterB = step % 128;
                        int parity = step % 2;
                        // Same pattern as the first check: a code point of another string
                        // resource, minus a constant, gives the class-name length. This resource
                        // must be at least 35 characters long for the substring call.
                        int holderNameLength = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2131952122).substring(0, 35).codePointAt(4) - 56;
                        Object[] holderName = new Object[1];
                        decodeChars(holderNameLength, new char[0], holderName);
                        Class<?> holderClass = Class.forName((String) holderName[0]);
                        // Offset into the decodeBytes table derived from targetSdkVersion, so the
                        // getter name depends on the manifest as well.
                        int getterOffset = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 93;
                        Object[] getterName = new Object[1];
                        decodeBytes(getterOffset, null, new byte[0], null, getterName);
                        baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
                        int step2 = counterA + 107;
                        counterB = step2 % 128;
                        int parity2 = step2 % 2;
                    }
                    // Re-checked rather than put in an else branch, because the fallback getter
                    // may itself return null. In that case the report is skipped and the hash
                    // check still runs.
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        Object tracker;
                        try {
                            // Method objects are cached in ReflectionCache.methods under fixed int
                            // keys. The first use resolves the class through
                            // ReflectionCache.loadClass and looks the method up; later uses reuse
                            // the cached Method. Every call site that needs the tracker getter
                            // uses this same key, so whichever site runs first fills the cache for
                            // all the others.
                            Object method = ReflectionCache.methods.get(-77575167);
                            if (method == null) {
                                // Each loadClass argument is a constant adjusted by a platform
                                // query. The chained comparison x > 0 ? 1 : x == 0 ? 0 : -1 is a
                                // signum, so it contributes only -1, 0 or 1 to the constant.
                                int classLength = 17 - TextUtils.indexOf("", '0', 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                method = ((Class) ReflectionCache.loadClass(classLength,
                                        3690 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (38502 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, method);
                            }
                            // The getter is static and takes no arguments. The object it returns
                            // receives the eight-argument report below.
                            tracker = ((Method) method).invoke(null, null);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        // Six strings are decoded for the report. Three come from decodeBytes,
                        // using offsets based on the target SDK, the sign of a PointF length and a
                        // resource length. Three come from decodeChars, using lengths based on the
                        // package name length and a resource code point. Renaming the package
                        // therefore changes two of the requested lengths.
                        int offset1 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getApplicationInfo().targetSdkVersion + 93;
                        Object[] out1 = new Object[1];
                        decodeBytes(offset1, null, new byte[0], null, out1);
                        String text1 = (String) out1[0];
                        float pointLength = PointF.length(0.0F, 0.0F);
                        // PointF.length(0, 0) is the hypotenuse of two zeros, which is 0, so the
                        // signum term adds nothing and the offset is 127.
                        int offset2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 127;
                        Object[] out2 = new Object[1];
                        decodeBytes(offset2, null, new byte[0], null, out2);
                        String text2 = (String) out2[0];
                        int offset3 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2131952371).substring(0, 43).length() + 84;
                        Object[] out3 = new Object[1];
                        decodeBytes(offset3, null, new byte[0], null, out3);
                        String text3 = (String) out3[0];
                        int length4 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() + 56;
                        Object[] out4 = new Object[1];
                        decodeChars(length4, new char[0], out4);
                        String text4 = (String) out4[0];
                        int length5 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getPackageName().length() - 9;
                        Object[] out5 = new Object[1];
                        decodeChars(length5, new char[0], out5);
                        String text5 = (String) out5[0];
                        int length6 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(2131952122).substring(0, 35).codePointAt(19) + 4;
                        Object[] out6 = new Object[1];
                        decodeChars(length6, new char[0], out6);
                        String text6 = (String) out6[0];
                        try {
                            // Slots are filled from the top down, but only the index matters. Slot
                            // 0 is the application context, slots 1 to 4 and 6 to 7 are the
                            // decoded strings, and slot 5 is a boxed true. This matches the
                            // Context, four Strings, boolean, two Strings signature looked up
                            // below.
                            Object[] args = new Object[8];
                            args[7] = text6;
                            args[6] = text5;
                            args[5] = true;
                            args[4] = text4;
                            args[3] = text3;
                            args[2] = text2;
                            args[1] = text1;
                            args[0] = baseContext;
                            Object method = ReflectionCache.methods.get(-1532937349);
                            if (method == null) {
                                // Uses the same cache-or-resolve pattern under its own key. The
                                // reporting method is looked up by its full eight-parameter
                                // signature, so changing the argument list requires changing both
                                // the lookup and the array above.
                                method = ((Class) ReflectionCache.loadClass(20 - TextUtils.getOffsetBefore("", 0),
                                        3669 - View.MeasureSpec.getMode(0),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, method);
                            }
                            ((Method) method).invoke(tracker, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                    }
                }
                // getWindowTouchSlop() >> 8 is zero for any slop below 256, which leaves 127 as
                // the table offset for the class name.
                int hashClassOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
                Object[] hashClassName = new Object[1];
                decodeBytes(hashClassOffset, null, new byte[0], null, hashClassName);
                Class<?> hashClass = Class.forName((String) hashClassName[0]);
                int hashMethodOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2131952122).substring(0, 35).codePointAt(32) + 16;
                Object[] hashMethodName = new Object[1];
                decodeBytes(hashMethodOffset, null, new byte[0], null, hashMethodName);
                // Passes this activity to a static method that takes an Object and returns an int.
                // That int is the only input to the pair lookup below.
                int hash = ((java.lang.Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] pairs;
                try {
                    Object[] args = {hash};
                    Object method = ReflectionCache.methods.get(1476894496);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15;
                        int classOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3140;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                        // The start, offset and seed given to decodeTableA are read from fixed
                        // positions of tableA itself. decodeTableA declares offset as short, so
                        // the byte widens with its sign kept.
                        byte[] table = tableA;
                        byte start = (byte) table[31];
                        byte offset = (byte) table[10];
                        byte seed = (byte) table[21];
                        Object[] nameOut = new Object[1];
                        decodeTableA(start, offset, seed, nameOut);
                        // The decoded name must match a static method that takes a single int; a
                        // mismatch raises NoSuchMethodException and leaves through the failure
                        // path.
                        method = cls.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(1476894496, method);
                    }
                    // The method returns an array whose first two elements are int arrays. Element
                    // 0 holds the actual value and element 1 the expected value, each in slot 0.
                    pairs = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break failure;
                }
                int expected = ((int[]) pairs[1])[0];
                int actual = ((int[]) pairs[0])[0];
                if (actual != expected) {
                    // The XOR is masked to its low 32 bits and tagged in the high bits. For actual
                    // 5 and expected 3 the XOR is 6, so the code is 0xa00000006. The mask stops a
                    // negative int from sign-extending over the tag.
                    long code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object tracker;
                    try {
                        Object method = ReflectionCache.methods.get(-77575167);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(19
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    TextUtils.lastIndexOf("", '0') + 3690,
                                    (char) (38501 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, method);
                        }
                        tracker = ((Method) method).invoke(null, null);
                    } catch (Throwable th) {
                        error = th;
                        break failure;
                    }
                    // Empty list passed as the third report argument. This path adds nothing to
                    // it, unlike the first comparison in attachBaseContext, which adds one wrapped
                    // object.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object method = ReflectionCache.methods.get(643205330);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) ReflectionCache.loadClass(9
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    KeyEvent.getDeadChar(0, 0) + 1477, (char) TextUtils.indexOf("", ""));
                            // tableG[6] - 1 is used as start, offset and seed alike, and the byte
                            // casts keep each within -128..127.
                            byte start = (byte) (tableG[6] - 1);
                            byte offset = (byte) start;
                            Object[] nameOut = new Object[1];
                            decodeTableG(start, offset, (byte) offset, nameOut);
                            method = cls.getMethod((String) nameOut[0], null);
                            ReflectionCache.methods.put(643205330, method);
                        }
                        // A static method with no arguments supplies the final report argument,
                        // which is passed as a String.
                        Object info = ((Method) method).invoke(null, null);
                        // The slots follow the read(int, long, List, String) signature: an int
                        // tag, the tagged code, the list, and the value just fetched. onCreate
                        // uses its own int tag, which differs from the one in attachBaseContext,
                        // so a report carries the tag of the method that sent it.
                        Object[] args = new Object[4];
                        args[3] = info;
                        args[2] = list;
                        args[1] = code;
                        args[0] = -1645261188;
                        Object method2 = ReflectionCache.methods.get(-1250057175);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(19 - ImageFormat.getBitsPerPixel(0),
                                    3669 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, method2);
                        }
                        ((Method) method2).invoke(tracker, args);
                    } catch (Throwable th) {
                        error = th;
                        break failure;
                    }
                    // Steps the shared counters only after a mismatch report succeeds.
                    int step = counterA + 41;
                    counterB = step % 128;
                    int parity = step % 2;
                }
                // These extras go onto the launching intent before super.onCreate runs, so they
                // are already present while the base class's onCreate executes.
                getIntent().putExtra("ACTION_CLASS", ResultForwarder.class);
                getIntent().putExtra("ALLOW_USB", false);
                super.onCreate(savedInstanceState);
                KeyManager manager = getManager();
                // Discovery starts with a config whose read flag is cleared, and the callback gets
                // this activity. Discovery is started only after super.onCreate, so getManager is
                // called on an initialised base activity.
                DiscoveryConfig config = new DiscoveryConfig();
                config.read = false;
                DeviceCallback callback = new DeviceCallback(this);
                manager.discovery.start(config, callback);
                // Captured in a final local so the anonymous listener can reach statusText,
                // setResult and finish on this activity.
                final TouchSensorActivity activity = this;
                keyHandler = new KeyCapture(new KeyCapture.Listener() {
                    @Override
                    public final void onStarted() {
                        // Shown when the first character of a new burst arrives for a device.
                        activity.statusText.setText("Please wait\u2026");
                    }

                    @Override
                    public final void onComplete(String value) {
                        // Result code -1 is Activity.RESULT_OK. The captured text goes into the
                        // result intent, and finish delivers it to the caller.
                        Intent intent = new Intent();
                        intent.putExtra("", value);
                        activity.setResult(-1, intent);
                        activity.finish();
                    }
                });
                // Returning here skips the rethrow below, which runs only when a break failure has
                // left error set.
                return;
            }
            // A non-null cause means the Throwable came from Method.invoke wrapping the target's
            // own exception, so the target's exception is thrown instead of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every Throwable, including checked ones, passes through rethrow unchanged, so
            // onCreate needs no throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes char pairs with a 16-round block cipher whose round function is looked up reflectively
    private static void decodeChars(int length, char[] input, Object[] result) {
        // Works on input two chars at a time, so input.length must be even. Only the first length
        // chars of the output are kept, so length must not exceed input.length, or the String
        // constructor throws StringIndexOutOfBoundsException.
        try {
            int zero = 2 % 2;
            // The index lives in a holder object rather than a local because the reflective step
            // method receives the holder and moves it. The outer loop makes progress only through
            // that call.
            IndexHolder holder = new IndexHolder();
            char[] decoded = new char[input.length];
            holder.index = 0;
            char[] pair = new char[2];
            int step = decodeCounterA + 11;
            decodeCounterB = step % 128;
            int parity = step % 2;
            while (holder.index < input.length) {
                pair[0] = input[holder.index];
                pair[1] = input[holder.index + 1];
                // Round constant schedule: sum starts at 58224 and drops by 40503 after each of
                // the 16 rounds, ending at 58224 - 16 * 40503 = -589824. It is an int, so it goes
                // negative rather than wrapping as a char would.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failure: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Java's + binds tighter than ^, so this is (left + sum) XOR ((left <<
                            // 4) + key). The (char)(int) casts keep only the low 16 bits of the
                            // 64-bit XOR.
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (keyCharC ^ 0x2c6e9a3265edde5cL);
                            // Unsigned shift. A char is never negative once widened to int, so >>>
                            // and >> give the same result here.
                            int shifted = left >>> 5;
                            char roundKey = keyCharD;
                            char charValue;
                            try {
                                // Argument order for the round function is right half, mixed term,
                                // shifted term, round key. It returns a Character, and that value
                                // becomes the new right half.
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                Object method = ReflectionCache.methods.get(437331629);
                                if (method == null) {
                                    // The class is resolved on first use only. Both half rounds
                                    // share cache key 437331629 and the same method name, so later
                                    // rounds reach the round function without decoding anything.
                                    int classLength = 49 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class cls = (Class) ReflectionCache.loadClass(classLength,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2908,
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                    // Start -1, offset 0 and seed 1 make decodeTableM produce 1 -
                                    // 3 * 0 = 1 byte, so it returns after writing its first value
                                    // without reading tableM.
                                    byte start = (byte) -1;
                                    byte offset = (byte) (start + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeTableM(start, offset, (byte) (offset + 1), nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(437331629, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break failure;
                            }
                            // The first half round replaces the right char. The second half mixes
                            // that new value into the left, so the two halves must run in this
                            // order.
                            pair[1] = charValue;
                            char left2 = pair[0];
                            int mixed2 = charValue + sum ^ (charValue << 4)
                                    + (char) (int) (keyCharA ^ 0x2c6e9a3265edde5cL);
                            int shifted2 = charValue >>> 5;
                            char roundKey2 = keyCharB;
                            char charValue2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) left2;
                                Object method = ReflectionCache.methods.get(437331629);
                                // A second copy of the lookup under the same key. It runs only if
                                // the first half round's lookup did not fill the cache, which it
                                // always does before reaching here.
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 49,
                                            View.getDefaultSize(0, 0) + 2909,
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                    byte start = (byte) -1;
                                    byte offset = (byte) (start + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeTableM(start, offset, (byte) (offset + 1), nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(437331629, method);
                                }
                                charValue2 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break failure;
                            }
                            pair[0] = charValue2;
                            // Advances the schedule for the next round; round counts to 16 before
                            // the pair is stored.
                            sum -= 40503;
                            round++;
                            // The parity test here affects only a local, so the decoded output
                            // does not depend on the counters.
                            int roundStep = decodeCounterB + 75;
                            decodeCounterA = roundStep % 128;
                            if (roundStep % 2 != 0) {
                                int quarter = 3 / 4;
                            }
                            continue;
                        }
                        // After 16 rounds both halves are written back at the pair's position
                        // before the index is advanced.
                        decoded[holder.index] = pair[0];
                        decoded[holder.index + 1] = pair[1];
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methods.get(-1117946898);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                                int classOffset = KeyEvent.getDeadChar(0, 0) + 4474;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25457)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1117946898, method);
                            }
                            // Advances holder.index to the next pair
                            ((Method) method).invoke(null, args);
                            // Leaves the inner round loop and returns to the outer pair loop,
                            // which re-reads holder.index.
                            break;
                        } catch (Throwable th) {
                            error = th;
                        }
                    }
                    // Reached only after a break failure out of one of the reflective calls above.
                    // The invoke wrapper is peeled off in the same way as in onCreate.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Builds the result from offset 0 with the requested length.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string by picking characters from a transformed copy of scratchChars and
     * subtracting a reflectively derived key from each. flagB and flagA choose which index array
     * is read, and the arrays the chosen path does not read may be null. Output position i reads
     * indices[length - 1 - i], so the index array lists characters back to front. For three
     * indices, output 0 uses indices[2] and output 2 uses indices[0].
     */
    private static void decodeBytes(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices,
            Object[] result) {
        try {
            int zero = 2 % 2;
            IndexCursor cursor = new IndexCursor();
            char[] table = scratchChars;
            Throwable error;
            failure: {
                // Each char of the table is run through a one-int reflective transform into a new
                // array, so scratchChars itself is never changed.
                if (table != null) {
                    int step = decodeCounterA + 25;
                    decodeCounterB = step % 128;
                    int parity = step % 2;
                    int length = table.length;
                    char[] transformed = new char[length];
                    for (int k = 0; k < length; k++) {
                        char c = table[k];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methods.get(1807207967);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(24
                                        - android.os.Process.getGidForName(""),
                                        2718 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (31001 - android.os.Process.getGidForName("")));
                                byte start = (byte) -1;
                                byte nameOffset = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decodeTableM(start, nameOffset, (byte) nameOffset, nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methods.put(1807207967, method);
                            }
                            // The transform returns a Character, which is unboxed into the copy at
                            // the same position.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        transformed[k] = charValue;
                    }
                    // From here on the transformed copy, not scratchChars, is what the indices
                    // select from.
                    table = transformed;
                }
                // The key comes from a reflective int method applied to scratchInt and is computed
                // once per call, not per character.
                int keySeed = scratchInt;
                int key;
                try {
                    Object[] args = {keySeed};
                    Object method = ReflectionCache.methods.get(-1274444885);
                    if (method == null) {
                        int classLength = TextUtils.indexOf("", '0') + 15;
                        int classOffset = 1711 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35260)))
                                .getMethod("", int.class);
                        ReflectionCache.methods.put(-1274444885, method);
                    }
                    // A failure here is thrown directly, after unwrapping, instead of going
                    // through the error exit.
                    key = (java.lang.Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The byte-index path adds offset to each signed byte. With index 5 and offset 127
                // it reads table[132] and subtracts key. Negative bytes let a large offset still
                // reach low table positions.
                if (flagB) {
                    cursor.length = byteIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The (char) cast wraps the difference modulo 65536, so a key larger than
                        // the table char gives a high char rather than a negative one.
                        decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset]
                                - key);
                        try {
                            // The cursor is passed as both arguments to a reflective step method
                            // that moves cursor.index. The loop ends only because of that call.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(343389693);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) ReflectionCache.loadClass(31
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1725,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(343389693, method);
                            }
                            // Advances cursor.index
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The char-index path subtracts offset instead of adding it, so the same offset
                // value addresses the table differently here.
                if (flagA) {
                    int step = decodeCounterB + 35;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    // Each path sets cursor.length from its own array before looping, so reading
                    // from a null array there throws NullPointerException.
                    cursor.length = charIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset]
                                - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(343389693);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 30,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1725,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(343389693, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The int-index path advances the cursor locally through next instead of through
                // the reflective step method.
                int next = 0;
                cursor.length = intIndices.length;
                char[] decoded = new char[cursor.length];
                while (true) {
                    cursor.index = next;
                    if (cursor.index >= cursor.length) {
                        break;
                    }
                    // Same back-to-front read as the other paths, with offset subtracted.
                    decoded[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - key);
                    next = cursor.index + 1;
                }
                String text = new String(decoded);
                int step = decodeCounterB + 83;
                decodeCounterA = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                result[0] = text;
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
     * Chooses between two string resource ids according to isAlternatePrompt and shows the chosen
     * one in statusText. The counters are stepped along the way, and the alternate branch steps
     * them a second time.
     */
    final void write() {
        int zero = 2 % 2;
        int step = counterA + 1;
        counterB = step % 128;
        if (step % 2 == 0) {
            TextView textView = statusText;
            isAlternatePrompt();
            ((Object) null).hashCode();
            throw null;
        }
        TextView textView = statusText;
        int resId;
        // The non-alternate prompt keeps the first resource id. Only the alternate branch advances
        // counterA again.
        if (!isAlternatePrompt()) {
            resId = 2131952392;
        } else {
            int step2 = counterB + 25;
            counterA = step2 % 128;
            int parity = step2 % 2;
            resId = 2131952393;
        }
        textView.setText(resId);
    }

    /**
     * Shows a fixed instruction asking the user to touch the sensor on the key, then steps both
     * counters.
     */
    final void read() {
        int zero = 2 % 2;
        int step = counterB + 115;
        counterA = step % 128;
        int parity = step % 2;
        statusText.setText("Touch the sensor on your YubiKey.");
        int step2 = counterA + 7;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Calls read() on the manager before super.onDestroy, so the manager is still reachable while
     * the base class tears down.
     */
    @Override
    protected void onDestroy() {
        int zero = 2 % 2;
        int step = counterA + 31;
        counterB = step % 128;
        int parity = step % 2;
        getManager().read();
        super.onDestroy();
        int step2 = counterB + 57;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Handles key-up callbacks from a keyboard-like device. A matching vendor id decides whether
     * the event is consumed. Characters are buffered per device id, and an Enter key hands the
     * whole buffer to the listener. Events from other devices, or events without a device, return
     * false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int zero = 2 % 2;
        KeyCapture capture = keyHandler;
        InputDevice device = event.getDevice();
        if (device != null) {
            int step = counterA + 7;
            counterB = step % 128;
            // The vendor id compared against depends on the parity of counterA + 7. Each parity
            // checks a different constant, so a device matches on only one of the two parities.
            if (step % 2 == 0 ? device.getVendorId() == 28544 : device.getVendorId() == 4176) {
                int step2 = counterA + 109;
                counterB = step2 % 128;
                // Action 0 is KeyEvent.ACTION_DOWN and 1 is ACTION_UP; parity again chooses which
                // one is accepted.
                if (step2 % 2 == 0 ? event.getAction() == 0 : event.getAction() == 1) {
                    int deviceId = event.getDeviceId();
                    // get with a default returns a fresh builder that is not yet stored, which is
                    // why the appended builder is put back below.
                    StringBuilder sb = capture.buffers.get(deviceId, new StringBuilder());
                    // Enter keys finish the captured input
                    if (event.getKeyCode() != 66 && event.getKeyCode() != 160) {
                        int step3 = counterA + 59;
                        counterB = step3 % 128;
                        int parity = step3 % 2;
                        // An empty buffer marks the first character of a burst. A CaptureTimeout
                        // for this device is posted for one second later, and onStarted updates
                        // the prompt.
                        if (sb.length() == 0) {
                            capture.handler.postDelayed(new CaptureTimeout(capture, deviceId), 1000L);
                            capture.listener.onStarted();
                        }
                        // getUnicodeChar returns 0 for keys with no printable character, so such
                        // keys append a NUL char to the buffer.
                        StringBuilder appended = sb.append((char) event.getUnicodeChar());
                        // Stores the builder under the device id so the next key from the same
                        // device continues the same buffer.
                        capture.buffers.put(deviceId, appended);
                    } else {
                        // Key codes 66 and 160 are KeyEvent.KEYCODE_ENTER and
                        // KEYCODE_NUMPAD_ENTER. The buffer is delivered first and then deleted, so
                        // the next key starts a new burst and posts a new timeout.
                        capture.listener.onComplete(sb.toString());
                        capture.buffers.delete(deviceId);
                    }
                }
                // Events from a matching device are consumed even when their action does not
                // match, so they never reach the default key handling.
                return true;
            }
        }
        int step = counterB + 113;
        counterA = step % 128;
        int parity = step % 2;
        // Events from non-matching devices are not consumed, and the superclass's onKeyUp is not
        // called for them.
        return false;
    }

    /**
     * Resolves the application context, hands it to the tracker's write method, and only then
     * calls super.onResume. If the report throws, super.onResume is not reached.
     */
    @Override
    protected void onResume() {
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            // Same fallback as in onCreate: a holder class and a static getter, both named at run
            // time, supply a context when the activity has none.
            if (baseContext == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                int classNameLength = 27 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] className = new Object[1];
                decodeChars(classNameLength, new char[0], className);
                Class<?> holderClass = Class.forName((String) className[0]);
                int getterOffset = 127 - Color.green(0);
                Object[] getterName = new Object[1];
                decodeBytes(getterOffset, null, new byte[0], null, getterName);
                baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
                int step = counterA + 109;
                counterB = step % 128;
                int parity = step % 2;
            }
            if (baseContext != null) {
                // The tracker getter and write(Context) are resolved with the shared cache keys,
                // so any earlier lookup in onCreate or attachBaseContext is reused here.
                try {
                    Object method = ReflectionCache.methods.get(-77575167);
                    if (method == null) {
                        int classLength = 18 - TextUtils.indexOf("", "", 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass(classLength,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3688,
                                (char) (38501 - Color.alpha(0)))).getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, method);
                    }
                    Object tracker = ((Method) method).invoke(null, null);
                    Object[] args = {baseContext};
                    Object method2 = ReflectionCache.methods.get(-1725654292);
                    if (method2 == null) {
                        method2 = ((Class) ReflectionCache.loadClass(20
                                - ExpandableListView.getPackedPositionType(0L),
                                android.os.Process.getGidForName("") + 3670, (char) TextUtils.indexOf("", "")))
                                .getMethod("write", Context.class);
                        ReflectionCache.methods.put(-1725654292, method2);
                    }
                    ((Method) method2).invoke(tracker, args);
                } catch (Throwable th) {
                    // Peels off the invoke wrapper so the target's own exception reaches rethrow.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int step = counterA + 43;
                counterB = step % 128;
                int parity = step % 2;
            }
            super.onResume();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves the application context the same way as onResume, passes it to the tracker's
     * one-Context reporting method, and then calls super.onPause.
     */
    @Override
    protected void onPause() {
        try {
            int zero = 2 % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int step = counterB + 119;
                counterA = step % 128;
                int parity = step % 2;
                int classNameLength = 25 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] className = new Object[1];
                decodeChars(classNameLength, new char[0], className);
                Class<?> holderClass = Class.forName((String) className[0]);
                int getterOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion + 93;
                Object[] getterName = new Object[1];
                decodeBytes(getterOffset, null, new byte[0], null, getterName);
                baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
            }
            // Narrows to the application context only when one was found; a null context skips the
            // whole report.
            if (baseContext != null) {
                int step = counterB + 63;
                counterA = step % 128;
                int parity = step % 2;
                baseContext = baseContext.getApplicationContext();
            }
            done: {
                if (baseContext != null) {
                    int step = counterB + 21;
                    counterA = step % 128;
                    int parity = step % 2;
                    try {
                        // The parity of counterB + 21 picks one of two copies of the same lookups.
                        // Both copies cache under the same keys, so whichever runs first fills the
                        // cache and the later lookup expressions are not evaluated.
                        if (parity == 0) {
                            Object method = ReflectionCache.methods.get(-77575167);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(18
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        3689 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, method);
                            }
                            Object tracker = ((Method) method).invoke(null, null);
                            Object[] args = {baseContext};
                            Object method2 = ReflectionCache.methods.get(588291861);
                            if (method2 == null) {
                                int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                                int classOffset = ExpandableListView.getPackedPositionGroup(0L) + 3669;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method2 = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class);
                                ReflectionCache.methods.put(588291861, method2);
                            }
                            ((Method) method2).invoke(tracker, args);
                            // Leaves the labelled block so the parity-0 path goes straight to
                            // super.onPause.
                            break done;
                        }
                        Object method = ReflectionCache.methods.get(-77575167);
                        if (method == null) {
                            int classLength = View.resolveSizeAndState(0, 0, 0) + 18;
                            int classOffset = 3689 - (android.os.Process.myTid() >> 22);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                    (char) (38502
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, method);
                        }
                        Object tracker = ((Method) method).invoke(null, null);
                        Object[] args = {baseContext};
                        Object method2 = ReflectionCache.methods.get(588291861);
                        if (method2 == null) {
                            method2 = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 20,
                                    View.resolveSize(0, 0) + 3669, (char) Color.blue(0)))
                                    .getMethod("AudioAttributesCompatParcelizer", Context.class);
                            ReflectionCache.methods.put(588291861, method2);
                        }
                        ((Method) method2).invoke(tracker, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int trap = 15 / 0;
                }
            }
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs before onCreate in the activity lifecycle. It calls super first, then the five-digit
     * value check, and then four hash comparisons with different report tags. A mismatch is
     * reported and execution continues to the next comparison. Only a failed reflective call stops
     * the method, through the shared error exit, and a null context skips the context-based
     * comparisons and the final one.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int zero = 2 % 2;
            int step = counterA + 25;
            counterB = step % 128;
            int parity = step % 2;
            // super.attachBaseContext installs the base context before any code below runs, so
            // getBaseContext is non-null from here on.
            super.attachBaseContext(context);
            int classNameLength = 17 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] className = new Object[1];
            decodeChars(classNameLength, new char[0], className);
            Class<?> checkClass = Class.forName((String) className[0]);
            // The method-name length is a constant corrected by TextUtils.getOffsetAfter on an
            // empty string, unlike onCreate, which derives the same kind of length from the target
            // SDK.
            int methodNameLength = 5 - TextUtils.getOffsetAfter("", 0);
            Object[] methodName = new Object[1];
            decodeChars(methodNameLength, new char[0], methodName);
            // Same five-digit reduction as in onCreate: the last five decimal digits must fall in
            // 99000..99999 to skip the report.
            int checkValue = ((java.lang.Integer) checkClass.getDeclaredMethod((String) methodName[0]).invoke(null))
                    .intValue() % 100000;
            Throwable error;
            failure: {
                if (checkValue < 99000 || checkValue > 99999) {
                    Context applicationContext;
                    // A null context gives a null applicationContext instead of throwing, which
                    // skips the report below.
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        int step2 = counterA + 35;
                        counterB = step2 % 128;
                        int parity2 = step2 % 2;
                        Object tracker;
                        try {
                            Object method = ReflectionCache.methods.get(-77575167);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(18
                                        - KeyEvent.normalizeMetaState(0), (android.os.Process.myPid() >> 22) + 3689,
                                        (char) ((android.os.Process.myTid() >> 22) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, method);
                            }
                            tracker = ((Method) method).invoke(null, null);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this
                        // offset is -16777089 + 16777216 = 127.
                        int offset1 = -16777089 - Color.rgb(0, 0, 0);
                        Object[] out1 = new Object[1];
                        decodeBytes(offset1, null, new byte[0], null, out1);
                        String text1 = (String) out1[0];
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset2 = 127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] out2 = new Object[1];
                        decodeBytes(offset2, null, new byte[0], null, out2);
                        String text2 = (String) out2[0];
                        int offset3 = android.os.Process.getGidForName("") + 128;
                        Object[] out3 = new Object[1];
                        decodeBytes(offset3, null, new byte[0], null, out3);
                        String text3 = (String) out3[0];
                        int length4 = ExpandableListView.getPackedPositionChild(0L) + 71;
                        Object[] out4 = new Object[1];
                        decodeChars(length4, new char[0], out4);
                        String text4 = (String) out4[0];
                        int length5 = 5 - ExpandableListView.getPackedPositionType(0L);
                        Object[] out5 = new Object[1];
                        decodeChars(length5, new char[0], out5);
                        String text5 = (String) out5[0];
                        int length6 = TextUtils.getCapsMode("", 0, 0) + 36;
                        Object[] out6 = new Object[1];
                        decodeChars(length6, new char[0], out6);
                        String text6 = (String) out6[0];
                        // Same eight-slot layout as onCreate's report: context, four decoded
                        // strings, a boxed true, and two more strings.
                        try {
                            Object[] args = new Object[8];
                            args[7] = text6;
                            args[6] = text5;
                            args[5] = true;
                            args[4] = text4;
                            args[3] = text3;
                            args[2] = text2;
                            args[1] = text1;
                            args[0] = applicationContext;
                            Object method = ReflectionCache.methods.get(-1532937349);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.loadClass(21
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        3669 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, method);
                            }
                            ((Method) method).invoke(tracker, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                    }
                }
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                    int step3 = counterB + 41;
                    counterA = step3 % 128;
                    int parity3 = step3 % 2;
                } else {
                    applicationContext = context;
                }
                // Labelled so that equal values can skip just this comparison's report and fall
                // through to the next comparison.
                check: {
                    if (applicationContext != null) {
                        int step4 = counterB + 25;
                        counterA = step4 % 128;
                        int parity4 = step4 % 2;
                        int hashClassOffset = 127 - View.resolveSize(0, 0);
                        Object[] hashClassName = new Object[1];
                        decodeBytes(hashClassOffset, null, new byte[0], null, hashClassName);
                        Class<?> hashClass = Class.forName((String) hashClassName[0]);
                        int hashMethodOffset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                        Object[] hashMethodName = new Object[1];
                        decodeBytes(hashMethodOffset, null, new byte[0], null, hashMethodName);
                        int hash = ((java.lang.Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                                .invoke(null, this)).intValue();
                        Object info;
                        int first;
                        int second;
                        // A static method takes the application context, the identity hash and an
                        // int tag, and returns an object that two no-argument getters read below.
                        try {
                            Object[] args = new Object[3];
                            args[2] = -1467038890;
                            args[1] = hash;
                            args[0] = applicationContext;
                            Object method = ReflectionCache.methods.get(1899176056);
                            if (method == null) {
                                int classLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.loadClass(classLength,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1754,
                                        (char) (41935 - TextUtils.lastIndexOf("", '0', 0)));
                                byte start = (byte) tableA[17];
                                byte offset = (byte) (start | 0x12);
                                Object[] nameOut = new Object[1];
                                decodeTableA(start, offset, (byte) (offset | 9), nameOut);
                                // Looked up by the exact (Context, int, int) signature, matching
                                // the three slots filled above.
                                method = cls.getMethod((String) nameOut[0], Context.class, int.class, int.class);
                                ReflectionCache.methods.put(1899176056, method);
                            }
                            info = ((Method) method).invoke(null, args);
                            Object method2 = ReflectionCache.methods.get(-1191388908);
                            if (method2 == null) {
                                int classLength = 17 - TextUtils.getCapsMode("", 0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method2 = ((Class) ReflectionCache.loadClass(classLength,
                                        3377 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 31819)))
                                        .getMethod("IconCompatParcelizer", null);
                                ReflectionCache.methods.put(-1191388908, method2);
                            }
                            first = (java.lang.Integer) ((Method) method2).invoke(info, null);
                            Object method3 = ReflectionCache.methods.get(-2046189368);
                            if (method3 == null) {
                                int classLength = TextUtils.indexOf("", "", 0, 0) + 17;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method3 = ((Class) ReflectionCache.loadClass(classLength,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3377,
                                        (char) (android.os.Process.getGidForName("") + 31820)))
                                        .getMethod("AudioAttributesCompatParcelizer", null);
                                ReflectionCache.methods.put(-2046189368, method3);
                            }
                            second = (java.lang.Integer) ((Method) method3).invoke(info, null);
                            // Equal values leave the check block at once and skip the wrapped list
                            // and the report.
                            if (second == first) {
                                break check;
                            }
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        // Unlike the other reports, this list carries the object returned by the
                        // lookup, wrapped by a static method that takes it as its only argument.
                        List list = new ArrayList<>();
                        Object wrapped;
                        try {
                            Object[] args = {info};
                            Object method = ReflectionCache.methods.get(84533453);
                            if (method == null) {
                                // The parameter type of the wrapping method is itself a class
                                // resolved through loadClass, so the lookup needs two class
                                // resolutions on first use.
                                method = ((Class) ReflectionCache.loadClass(MotionEvent.axisFromString("") + 59,
                                        TextUtils.lastIndexOf("", '0') + 3395,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ReflectionCache.loadClass(17
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 3377 - Color.green(0),
                                        (char) (31818 - TextUtils.indexOf("", '0'))));
                                ReflectionCache.methods.put(84533453, method);
                            }
                            wrapped = ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        list.add(wrapped);
                        // Tag 0xe in bits 32 and up. For first 7 and second 4 the XOR is 3, so the
                        // code is 0xe00000003.
                        long code = (second ^ first) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object method = ReflectionCache.methods.get(-77575167);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float maxVolume = AudioTrack.getMaxVolume();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class) ReflectionCache.loadClass(19
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        3690 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (38502
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, method);
                            }
                            Object tracker = ((Method) method).invoke(null, null);
                            Object method2 = ReflectionCache.methods.get(643205330);
                            if (method2 == null) {
                                // Color.rgb(0, 0, 0) is -16777216, so the class length is
                                // -16777208 + 16777216 = 8.
                                int classLength = -16777208 - Color.rgb(0, 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class cls = (Class) ReflectionCache.loadClass(classLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1476,
                                        (char) (Color.rgb(0, 0, 0) + 16777216));
                                byte start = (byte) (tableG[6] - 1);
                                byte offset = (byte) start;
                                Object[] nameOut = new Object[1];
                                decodeTableG(start, offset, (byte) offset, nameOut);
                                method2 = cls.getMethod((String) nameOut[0], null);
                                ReflectionCache.methods.put(643205330, method2);
                            }
                            Object infoText = ((Method) method2).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = infoText;
                            args[2] = list;
                            args[1] = code;
                            // attachBaseContext reports with this int tag in every comparison,
                            // while onCreate uses a different one.
                            args[0] = -1762675753;
                            Object method3 = ReflectionCache.methods.get(-1250057175);
                            if (method3 == null) {
                                int classLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20;
                                int classOffset = 3669 - (ViewConfiguration.getTapTimeout() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method3 = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, method3);
                            }
                            ((Method) method3).invoke(tracker, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                    }
                }
                // Second comparison. It follows the same steps as onCreate's hash check but uses
                // its own cache key and a different decodeTableA derivation for the method name.
                int hashClassOffset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] hashClassName = new Object[1];
                decodeBytes(hashClassOffset, null, new byte[0], null, hashClassName);
                Class<?> hashClass = Class.forName((String) hashClassName[0]);
                int hashMethodOffset = 127 - View.MeasureSpec.getMode(0);
                Object[] hashMethodName = new Object[1];
                decodeBytes(hashMethodOffset, null, new byte[0], null, hashMethodName);
                int hash = ((java.lang.Integer) hashClass.getMethod((String) hashMethodName[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] pairs;
                try {
                    Object[] args = {hash};
                    Object method = ReflectionCache.methods.get(254051310);
                    if (method == null) {
                        int classLength = 16 - Gravity.getAbsoluteGravity(0, 0);
                        int classOffset = 2020 - TextUtils.indexOf("", "");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class cls = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                        // start is tableA[17], offset sets bits 0x12 on it, and seed sets bit 0x09
                        // on offset, so all three are derived from a single table entry.
                        byte start = (byte) tableA[17];
                        byte offset = (byte) (start | 0x12);
                        Object[] nameOut = new Object[1];
                        decodeTableA(start, offset, (byte) (offset | 9), nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methods.put(254051310, method);
                    }
                    pairs = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break failure;
                }
                int expected = ((int[]) pairs[1])[0];
                int actual = ((int[]) pairs[0])[0];
                if (actual != expected) {
                    // Tag 0x2. For actual 9 and expected 1 the code is 0x200000008.
                    long code = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object tracker;
                    try {
                        Object method = ReflectionCache.methods.get(-77575167);
                        if (method == null) {
                            int classLength = Drawable.resolveOpacity(0, 0) + 18;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(classLength,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3688,
                                    (char) (38500 - MotionEvent.axisFromString(""))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, method);
                        }
                        tracker = ((Method) method).invoke(null, null);
                    } catch (Throwable th) {
                        error = th;
                        break failure;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object method = ReflectionCache.methods.get(643205330);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass(8
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    1476 - ExpandableListView.getPackedPositionChild(0L), (char) View.resolveSize(0, 0));
                            byte start = (byte) (tableG[6] - 1);
                            byte offset = (byte) start;
                            Object[] nameOut = new Object[1];
                            decodeTableG(start, offset, (byte) offset, nameOut);
                            method = cls.getMethod((String) nameOut[0], null);
                            ReflectionCache.methods.put(643205330, method);
                        }
                        Object infoText = ((Method) method).invoke(null, null);
                        Object[] args = new Object[4];
                        args[3] = infoText;
                        args[2] = list;
                        args[1] = code;
                        args[0] = -1762675753;
                        Object method2 = ReflectionCache.methods.get(-1250057175);
                        if (method2 == null) {
                            int classLength = 19 - TextUtils.lastIndexOf("", '0');
                            int classOffset = 3669 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method2 = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, method2);
                        }
                        ((Method) method2).invoke(tracker, args);
                    } catch (Throwable th) {
                        error = th;
                        break failure;
                    }
                }
                // The application context is fetched again rather than reused, so each comparison
                // handles a null context on its own.
                Context applicationContext1;
                if (context != null) {
                    applicationContext1 = context.getApplicationContext();
                } else {
                    applicationContext1 = context;
                }
                if (applicationContext1 != null) {
                    int hashClassOffset2 = 127 - TextUtils.getTrimmedLength("");
                    Object[] hashClassName2 = new Object[1];
                    decodeBytes(hashClassOffset2, null, new byte[0], null, hashClassName2);
                    Class<?> hashClass2 = Class.forName((String) hashClassName2[0]);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int hashMethodOffset2 = 128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] hashMethodName2 = new Object[1];
                    decodeBytes(hashMethodOffset2, null, new byte[0], null, hashMethodName2);
                    // Each comparison recomputes the identity hash of this activity before its
                    // lookup instead of sharing one value.
                    int hash2 = ((java.lang.Integer) hashClass2.getMethod((String) hashMethodName2[0], Object.class)
                            .invoke(null, this)).intValue();
                    Object[] pairs2;
                    try {
                        Object[] args = new Object[2];
                        args[1] = hash2;
                        args[0] = applicationContext1;
                        Object method = ReflectionCache.methods.get(1736195741);
                        if (method == null) {
                            int classLength = 19 - Color.alpha(0);
                            int classOffset = View.resolveSize(0, 0) + 1937;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte start = (byte) tableA[17];
                            byte offset = (byte) (start | 0x12);
                            Object[] nameOut = new Object[1];
                            decodeTableA(start, offset, (byte) (offset | 9), nameOut);
                            // This lookup takes the context and the hash, unlike the previous one,
                            // which takes the hash alone.
                            method = cls.getMethod((String) nameOut[0], Context.class, int.class);
                            ReflectionCache.methods.put(1736195741, method);
                        }
                        pairs2 = (Object[]) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break failure;
                    }
                    int expected2 = ((int[]) pairs2[1])[0];
                    int actual2 = ((int[]) pairs2[0])[0];
                    if (actual2 != expected2) {
                        // Tag 0x4 marks a mismatch in this context-based comparison.
                        long code2 = (actual2 ^ expected2) & 0xffffffffL | 0x400000000L;
                        Object tracker2;
                        try {
                            Object method = ReflectionCache.methods.get(-77575167);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 19,
                                        TextUtils.getOffsetAfter("", 0) + 3689,
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 38501)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, method);
                            }
                            tracker2 = ((Method) method).invoke(null, null);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                        ArrayList list2 = new ArrayList<>();
                        try {
                            Object method = ReflectionCache.methods.get(643205330);
                            if (method == null) {
                                int classLength = 8 - TextUtils.indexOf("", "");
                                int classOffset = 1476 - TextUtils.indexOf("", '0');
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class cls = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                byte start = (byte) (tableG[6] - 1);
                                byte offset = (byte) start;
                                Object[] nameOut = new Object[1];
                                decodeTableG(start, offset, (byte) offset, nameOut);
                                method = cls.getMethod((String) nameOut[0], null);
                                ReflectionCache.methods.put(643205330, method);
                            }
                            Object infoText = ((Method) method).invoke(null, null);
                            Object[] args = new Object[4];
                            args[3] = infoText;
                            args[2] = list2;
                            args[1] = code2;
                            args[0] = -1762675753;
                            Object method2 = ReflectionCache.methods.get(-1250057175);
                            if (method2 == null) {
                                int classLength = View.resolveSize(0, 0) + 20;
                                int classOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3669;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method2 = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 1))).getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(-1250057175, method2);
                            }
                            ((Method) method2).invoke(tracker2, args);
                        } catch (Throwable th) {
                            error = th;
                            break failure;
                        }
                    }
                }
                Context applicationContext2;
                if (context != null) {
                    applicationContext2 = context.getApplicationContext();
                } else {
                    applicationContext2 = context;
                }
                // Without an application context the last comparison is skipped and the method
                // returns normally.
                if (applicationContext2 == null) {
                    return;
                }
                int step5 = counterB + 81;
                counterA = step5 % 128;
                int parity5 = step5 % 2;
                int hashClassOffset3 = TextUtils.indexOf("", "", 0) + 127;
                Object[] hashClassName3 = new Object[1];
                decodeBytes(hashClassOffset3, null, new byte[0], null, hashClassName3);
                Class<?> hashClass3 = Class.forName((String) hashClassName3[0]);
                int hashMethodOffset3 = 127 - View.MeasureSpec.getMode(0);
                Object[] hashMethodName3 = new Object[1];
                decodeBytes(hashMethodOffset3, null, new byte[0], null, hashMethodName3);
                int hash3 = ((java.lang.Integer) hashClass3.getMethod((String) hashMethodName3[0], Object.class)
                        .invoke(null, this)).intValue();
                Object[] pairs3;
                try {
                    Object[] args = new Object[2];
                    args[1] = hash3;
                    args[0] = applicationContext2;
                    Object method = ReflectionCache.methods.get(1250498751);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.loadClass(15
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                1956 - KeyEvent.getDeadChar(0, 0),
                                (char) (23749 - android.os.Process.getGidForName("")));
                        byte[] table = tableA;
                        byte offset = (byte) table[27];
                        byte seed = (byte) table[17];
                        Object[] nameOut = new Object[1];
                        // A fixed start of 26 gives decodeTableA an output length of 31 - 26 = 5,
                        // while offset and seed still come from tableA.
                        decodeTableA((byte) 26, offset, seed, nameOut);
                        method = cls.getMethod((String) nameOut[0], Context.class, int.class);
                        ReflectionCache.methods.put(1250498751, method);
                    }
                    pairs3 = (Object[]) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    error = th;
                    break failure;
                }
                int expected3 = ((int[]) pairs3[1])[0];
                int actual3 = ((int[]) pairs3[0])[0];
                // Equal values end the method with no report.
                if (actual3 == expected3) {
                    return;
                }
                // Tag 0x1 marks a mismatch in the final comparison.
                long code3 = (actual3 ^ expected3) & 0xffffffffL | 0x100000000L;
                Object tracker3;
                try {
                    Object method = ReflectionCache.methods.get(-77575167);
                    if (method == null) {
                        int classLength = 66 - AndroidCharacter.getMirror('0');
                        int classOffset = Color.blue(0) + 3689;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) (38502
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, method);
                    }
                    tracker3 = ((Method) method).invoke(null, null);
                } catch (Throwable th) {
                    error = th;
                    break failure;
                }
                ArrayList list3 = new ArrayList<>();
                try {
                    Object method = ReflectionCache.methods.get(643205330);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 8, 1477 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) (MotionEvent.axisFromString("") + 1));
                        byte start = (byte) (tableG[6] - 1);
                        byte offset = (byte) start;
                        Object[] nameOut = new Object[1];
                        decodeTableG(start, offset, (byte) offset, nameOut);
                        method = cls.getMethod((String) nameOut[0], null);
                        ReflectionCache.methods.put(643205330, method);
                    }
                    Object infoText = ((Method) method).invoke(null, null);
                    Object[] args = new Object[4];
                    args[3] = infoText;
                    args[2] = list3;
                    args[1] = code3;
                    args[0] = -1762675753;
                    Object method2 = ReflectionCache.methods.get(-1250057175);
                    if (method2 == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method2 = ((Class) ReflectionCache.loadClass(21
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                3668 - TextUtils.indexOf("", '0', 0), (char) TextUtils.getOffsetBefore("", 0)))
                                .getMethod("read", int.class, long.class, List.class, String.class);
                        ReflectionCache.methods.put(-1250057175, method2);
                    }
                    ((Method) method2).invoke(tracker3, args);
                    // A successful report also ends the method; only a failure falls through to
                    // the rethrow below.
                    return;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // Reached only after a break failure, and unwrapped in the same way as in onCreate.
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
     * Calls super.onStart between two counter steps and adds nothing else to the start sequence.
     */
    @Override
    public void onStart() {
        int zero = 2 % 2;
        int step = counterA + 53;
        counterB = step % 128;
        int parity = step % 2;
        super.onStart();
        int step2 = counterB + 63;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes length = 31 - start bytes. The first byte is 119 - 2 * seed, and each later byte is
     * the previous one minus the next table entry plus 2. Reading starts at tableA[offset + 5],
     * because index is incremented before each read. For start 26 it writes 5 bytes and reads 4
     * entries.
     */
    private static void decodeTableA(int start, short offset, int seed, Object[] result) {
        int index = offset + 4;
        int value = 119 - seed * 2;
        int length = 31 - start;
        byte[] table = tableA;
        byte[] out = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = length + -index + 2;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte b to char (b & 0xff), so negative bytes become chars 128..255.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            // The table is read only after the last-byte test, so a length of 1 reads no entries
            // at all.
            byte b = table[index];
            pos = next;
            value = value + -b + 2;
        }
    }

    /**
     * Writes 20 - 2 * seed bytes. The first byte is 2 * start + 73, and each later byte subtracts
     * the next tableG entry, reading from index 4 - 2 * offset upward. For seed 5 it writes 10
     * bytes and reads 9 entries.
     */
    private static void decodeTableG(short start, short offset, byte seed, Object[] result) {
        int doubled = seed * 2;
        int index = 4 - offset * 2;
        int value = start * 2 + 73;
        byte[] table = tableG;
        byte[] out = new byte[20 - doubled];
        int last = 19 - doubled;
        int pos = -1;
        if (table == null) {
            index++;
            value += -last;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            // pos starts at -1 and is incremented before each write, so the test after the write
            // stops once the byte at index last is filled.
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte b = table[index];
            index++;
            value += -b;
        }
    }

    /**
     * Writes 1 - 3 * offset bytes. The first byte is 101 - 4 * seed, and each later byte adds the
     * next tableM entry, reading from start + 5 upward. An offset of 0 gives one byte and no
     * reads; an offset of -1 gives four bytes and three reads.
     */
    private static void decodeTableM(int start, int offset, int seed, Object[] result) {
        byte[] table = tableM;
        int tripled = offset * 3;
        int index = start + 4;
        int value = 101 - seed * 4;
        byte[] out = new byte[1 - tripled];
        int last = 0 - tripled;
        int pos;
        if (table == null) {
            pos = 0;
            value = index + last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            index++;
            int next = pos + 1;
            // The test uses pos before it advances, so the byte at index last is written before
            // the method returns.
            if (pos == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte b = table[index];
            pos = next;
            value = b + value;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need no throws clause.
        // The cast is unchecked and erased, so the original Throwable propagates unwrapped.
        // Callers write throw rethrow(...) so the compiler sees the catch block end abruptly; the
        // declared return value is never produced.
        throw (T) thrown;
    }

    /**
     * Prompt action that turns a discovered NFC device's payload into a result for the prompt's
     * callback.
     */
    static class ResultForwarder extends PromptAction {
        ResultForwarder() {
        }

        /**
         * Only NfcKeyDevice is handled. Any other device returns without invoking the callback, so
         * the caller gets no result for it.
         */
        @Override
        final void read(KeyDevice device,
                ResultCallback<ResultPair<java.lang.Integer, Intent>> callback) {
            if (device instanceof NfcKeyDevice) {
                Intent intent = new Intent();
                try {
                    // Reads the device's raw payload and decodes it as NDEF. An IOException from
                    // either step moves to the error branch.
                    intent.putExtra("", NdefDecoder.decode(((NfcKeyDevice) device).read()));
                    // -1 equals Activity.RESULT_OK, paired with the intent that carries the
                    // decoded payload.
                    callback.invoke(new ResultPair<>(-1, intent));
                    return;
                } catch (IOException e) {
                    // The IOException is attached as a Serializable extra under "error", and the
                    // pair carries status 1, the value of Activity.RESULT_FIRST_USER.
                    intent.putExtra("error", e);
                    callback.invoke(new ResultPair<>(1, intent));
                    return;
                }
            }
        }
    }
}
