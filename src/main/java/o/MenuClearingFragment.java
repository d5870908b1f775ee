/*
 * Fragment base class that turns on its options menu and then empties it on every prepare, so it
 * shows no items. Before the usual onCreate work it runs a check. It looks up helper methods by
 * reflection through InstrumentedHttpURLConnectionImpl.findClass, caches each Method in
 * methodCache under a fixed key, and calls one of them with the fragment's identity hash. If the
 * two values returned differ, a report is sent first. A failure in any lookup or call is rethrown,
 * unwrapped by one level of cause, without being declared.
 */
package o;

import app.BaseFragment;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class MenuClearingFragment extends BaseFragment {
    /**
     * Table that decodeProviderName walks to build a method name; its entry at index 6 also
     * supplies the decode start values.
     */
    private static final byte[] PROVIDER_NAME_BYTES = {};
    private static final int PROVIDER_NAME_SEED;
    /**
     * Table read the same way by decodeCheckName.
     */
    private static final byte[] CHECK_NAME_BYTES;
    private static final int CHECK_NAME_SEED;

    static {
        PROVIDER_NAME_SEED = 58;
        CHECK_NAME_BYTES = new byte[]{};
        CHECK_NAME_SEED = 250;
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            // The identity hash is obtained reflectively through System.identityHashCode and
            // becomes the only argument to the check method.
            int hash = ((java.lang.Integer) Class.forName("java.lang.System")
                    .getMethod("identityHashCode", Object.class).invoke(null, this)).intValue();
            Throwable error;
            // Every failing step breaks out of this labeled block with error set, while success
            // returns from inside it, so the code after the block runs only on failure.
            check: {
                Object[] result;
                try {
                    Object[] checkArgs = {hash};
                    // Each Method is cached under its key, so the class lookup and name decoding
                    // run only the first time that key is missing.
                    Object checkMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(1476894496);
                    if (checkMethod == null) {
                        int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 16;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class checkClass = (Class) InstrumentedHttpURLConnectionImpl.findClass(nameLength,
                                3141 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) KeyEvent.keyCodeFromString(""));
                        // The decode start values are the table entry at index 6, minus one.
                        byte seed = (byte) (CHECK_NAME_BYTES[6] - 1);
                        byte offset = (byte) seed;
                        Object[] name = new Object[1];
                        decodeCheckName(seed, offset, (byte) offset, name);
                        // The check method is static and takes one int: it is looked up with
                        // int.class and invoked with a null receiver.
                        checkMethod = checkClass.getMethod((String) name[0], int.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(1476894496, checkMethod);
                    }
                    // Element 0 of the returned array holds the actual value and element 1 the
                    // expected value, each as the first entry of an int array.
                    result = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break check;
                }
                int expected = ((int[]) result[1])[0];
                int actual = ((int[]) result[0])[0];
                // When the values are equal, reporting is skipped and creation goes ahead
                // directly.
                if (actual != expected) {
                    long code;
                    Object reporter;
                    try {
                        // The mask keeps a negative XOR from sign-extending, so the difference
                        // fills only the low 32 bits and the fixed high bits are ORed above it;
                        // for example, actual 5 and expected 3 give low bits 6.
                        code = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                        Object reporterGetter = InstrumentedHttpURLConnectionImpl.methodCache.get(-77575167);
                        if (reporterGetter == null) {
                            int nameLength = (android.os.Process.myTid() >> 22) + 18;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            reporterGetter = ((Class) InstrumentedHttpURLConnectionImpl.findClass(nameLength,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 3690,
                                    (char) (TextUtils.indexOf("", "") + 38501)))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-77575167, reporterGetter);
                        }
                        // The reporter comes from a static no-argument method and is later the
                        // receiver of the report call.
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break check;
                    }
                    // The report's List argument is a new empty list.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object providerMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(643205330);
                        if (providerMethod == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class providerClass = (Class) InstrumentedHttpURLConnectionImpl.findClass(9
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    1476 - TextUtils.indexOf("", '0'), (char) View.combineMeasuredStates(0, 0));
                            byte seed = (byte) (PROVIDER_NAME_BYTES[6] - 1);
                            byte offset = (byte) seed;
                            Object[] name = new Object[1];
                            decodeProviderName(seed, offset, (byte) offset, name);
                            providerMethod = providerClass.getMethod((String) name[0], null);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(643205330, providerMethod);
                        }
                        // The static no-argument provider's result fills the last report slot,
                        // which the report signature types as String.
                        Object provided = ((Method) providerMethod).invoke(null, null);
                        // The slots match the report signature in order: int, long, List, String.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = provided;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = -319799516;
                        Object reportMethod = InstrumentedHttpURLConnectionImpl.methodCache.get(-1250057175);
                        if (reportMethod == null) {
                            int nameLength = 20 - ExpandableListView.getPackedPositionGroup(0L);
                            int nameOffset = 3669 - ExpandableListView.getPackedPositionGroup(0L);
                            float maxVolume = AudioTrack.getMaxVolume();
                            reportMethod = ((Class) InstrumentedHttpURLConnectionImpl.findClass(nameLength, nameOffset,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break check;
                    }
                }
                // Normal creation runs only after the check passes or its report has been sent;
                // setHasOptionsMenu makes the framework call onPrepareOptionsMenu.
                super.onCreate(bundle);
                setHasOptionsMenu(true);
                return;
            }
            // Failures inside Method.invoke arrive wrapped in InvocationTargetException, so
            // throwing the cause brings up the underlying error; only one level is unwrapped.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape onCreate without being declared; it
            // always throws, so its return value is never used.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing after super removes every item, including any added during preparation.
        menu.clear();
    }

    /**
     * Builds a string of 20 + 3*length chars from CHECK_NAME_BYTES. The first char is base*4+73,
     * and each later char subtracts the next table byte, read from index start*2+4 onward.
     */
    private static void decodeCheckName(short start, short base, byte length, Object[] out) {
        int index = start * 2 + 4;
        byte[] data = CHECK_NAME_BYTES;
        int value = base * 4 + 73;
        int extra = length * 3;
        byte[] chars = new byte[extra + 20];
        int last = extra + 19;
        decode: {
            int step;
            int position;
            if (data == null) {
                step = last;
                position = 0;
            } else {
                int current = 0;
                chars[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break decode;
                }
                step = data[index];
            }
            while (true) {
                index++;
                value += -step;
                int current = position;
                chars[current] = (byte) value;
                position = current + 1;
                if (current == last) {
                    break;
                }
                step = data[index];
            }
        }
        // The hibyte constructor maps each byte b to char (b & 0xff), with no charset involved.
        out[0] = new String(chars, 0);
    }

    /**
     * Uses the same scheme as decodeCheckName but over PROVIDER_NAME_BYTES, giving 20 + 2*length
     * chars and reading from index 4 - start*4 onward.
     */
    private static void decodeProviderName(byte base, short start, short length, Object[] out) {
        int value = base * 4 + 73;
        int extra = length * 2;
        int index = 4 - start * 4;
        byte[] data = PROVIDER_NAME_BYTES;
        byte[] chars = new byte[extra + 20];
        int last = extra + 19;
        int position = -1;
        if (data == null) {
            value = -value + index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            value = -data[index] + value;
            index++;
        }
    }

    /**
     * Always true, so this fragment reports that it handles the options menu.
     */
    public final boolean handlesOptionsMenu() {
        return true;
    }

    /**
     * Always false, so the parent's menu is not shown.
     */
    public final boolean showsParentMenu() {
        return false;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
