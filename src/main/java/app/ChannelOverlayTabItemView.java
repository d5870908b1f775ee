/*
 * Binds one channel to an overlay tab item. It shows the channel's logo and its current
 * programme's title, time range, image, description and progress, and it switches a call-to-action
 * button and the row background by entitlement and by whether the item is active. It keeps itself
 * current through a Handler timer and through channel update callbacks. setController, setActive
 * and the private runDetachIfInactive all go through dispatch, which adds two of its arguments to
 * choose bindController, applyEntitled or detachIfInactive; setController must run before
 * refreshData, which reads the controller without a null check and then reschedules itself until
 * stopRefresh or until the root view is no longer shown. The static processMessage is separate: it
 * reads boolean flags from a PlaybackEvent by reflection, derives two strings from the first flag
 * that is set, and passes a ConnectivityProvider built from them, with the event's long value as
 * text, to a method found by reflection.
 */
package app;

import o.Channel;
import o.CallToActionOverlayView;
import o.CallToActionType;
import o.ConnectivityProvider;

import androidx.core.content.ContextCompat;

import com.bt.tve.otg.R;
import com.bt.tve.otg.model.ImageSource;
import com.bt.tve.otg.widgets.BTDraweeView;

import internal.StreamCipherState;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Set;

/**
 * Implements Channel.Listener so that the bound channel can call onChannelUpdated.
 * attachController adds this instance to that channel's listeners and unregister removes it. The
 * static counters methodIndex and init are shared by every instance, because they are static
 * fields.
 */
public class ChannelOverlayTabItemView implements Channel.Listener {

    // Picks the implementation from the encoded selector arguments.
    public static Object dispatch(Object[] args, int mode, int selector, int enumMask) {
        // Per bit, the masked terms below net out to the bit of mode minus the bit of selector,
        // whatever enumMask holds. With mode bit 1 and selector bit 0 the result is +1, with mode
        // 0 and selector 1 it is -1, and equal bits give 0. The bracketed sum is therefore mode -
        // selector, and target = -51*mode + 53*selector + 52*(mode - selector) = mode + selector
        // in wrapping int arithmetic. The identity hash passed as enumMask has no effect on the
        // choice.
        int invertedMask = ~enumMask;
        int maskOrMode = invertedMask | mode;
        int invertedSelector = ~selector;
        int invertedMode = ~mode;
        int target = mode * -51 + selector * 53 + ~(maskOrMode | selector) * 52
                + (~maskOrMode | (~(invertedSelector | mode) | ~(invertedSelector | invertedMask))) * -52
                + (~(invertedMode | selector) | ~(invertedMask | invertedMode)) * 52;
        // Traced with the callers' constants: setController passes -878795962 and 878795963, which
        // sum to 1, so bindController runs with args {item, channel}. setActive passes -191314523
        // and 191314525, which sum to 2, so applyEntitled runs with args {item, Boolean}. The
        // detach calls pass 1253374425 and -1253374425, which sum to 0; like any sum other than 1
        // or 2, that reaches detachIfInactive with args {item}. Each target returns null.
        return target != 1 ? target != 2 ? detachIfInactive(args) : applyEntitled(args) : bindController(args);
    }

    /**
     * Delta table read by decodeD. When decodeD is called with second equal to 0, its output is a
     * single byte and this table is not read.
     */
    private static final byte[] dataBytes = {};
    private static final int dataSeed;
    /**
     * cipherStep and cipherRound are counters that decodeA and decodeB advance, keeping each value
     * modulo 128.
     */
    private static int cipherStep;
    private static int cipherRound;
    /**
     * Delta table read by decodeC, which adds each entry plus 2 to a running byte value.
     */
    private static final byte[] cipherBytes;
    private static final int cipherSeed;
    /**
     * methodIndex and init are advanced by most instance methods and dispatch targets. Each such
     * method adds a constant to one of them, stores the sum modulo 128, usually in the other, and
     * branches on the sum's parity. Because the fields are static, calls on different items all
     * move the same pair.
     */
    private static int methodIndex;
    private static int init;
    /**
     * The four keys feed the string decoders. commandKey, handleKey and addQueueKey are XORed into
     * each decodeB output char, and mediaButtonKey goes into decodeA's preparation and into its
     * per-char call. All four are assigned in the static block at the end.
     */
    private static long commandKey;
    private static int handleKey;
    private static char addQueueKey;
    private static long mediaButtonKey;

    /**
     * True while this item is the active one. It is written only by applyEntitled and read by
     * updateBackground and detachIfInactive.
     */
    private boolean active;
    /**
     * Channel bound by bindController; it is null until setController runs. refreshIfAttached
     * checks it for null, but refreshData and onChannelUpdated read it directly.
     */
    private Channel controller;
    /**
     * Copy of the channel's isSubscribed flag. setEntitled writes it and updateBackground reads
     * it.
     */
    private boolean entitled;
    /**
     * Programme whose texts are on screen. refreshData compares the channel's current programme
     * with it by equals to choose between a progress-only update and a full updateTexts.
     */
    private Programme track;
    /**
     * new Handler() binds to the Looper of the constructing thread, so the item must be built on a
     * thread that has one, normally the main thread. The refresh callbacks then run on that same
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * A single Runnable instance, so that removeCallbacks(refreshTask) in stopRefresh matches the
     * exact object that scheduleRefresh posts.
     */
    private final Runnable refreshTask = this::refreshData;
    private final View root;
    private final TextView titleView;
    private final TextView subtitleView;
    private final ProgressBar progressBar;
    private final View container;
    private final BTDraweeView packshotView;
    private final CallToActionOverlayView entitledButton;
    private final TextView descriptionView;
    private final BadgeView badgeView;
    private final LinearLayout itemLayout;
    private final BTDraweeView logoView;

    /**
     * Looks up each child view once by id. Each cast assumes the layout declares that view type,
     * and findViewById returns null for an id missing from the layout, so such a field would stay
     * null until it is first used.
     */
    public ChannelOverlayTabItemView(View root) {
        this.root = root;
        this.titleView = (TextView)root.findViewById(R.id.title);
        this.subtitleView = (TextView)root.findViewById(R.id.subTitle);
        this.progressBar = (ProgressBar)root.findViewById(R.id.progressBar);
        this.container = root.findViewById(R.id.container);
        this.packshotView = (BTDraweeView)root.findViewById(R.id.packshot);
        this.entitledButton = (CallToActionOverlayView)root.findViewById(R.id.entitled);
        this.descriptionView = (TextView)root.findViewById(R.id.description);
        this.badgeView = (BadgeView)root.findViewById(R.id.itemBadge);
        this.itemLayout = (LinearLayout)root.findViewById(R.id.itemLayout);
        this.logoView = (BTDraweeView)root.findViewById(R.id.metabroadcastLogo);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeA(int offset, char[] data, Object[] out) {
        // Turns data into a string through a char array that is prepared from offset and a key
        // derived from mediaButtonKey. From index 4 onward, each char is XORed with one of the
        // first four, and that mix, the index minus 4 and the key go to a method found by
        // reflection, whose char replaces the entry. The first four entries are never written,
        // because writes start at index 4, so they stay a stable mask and are left out of the
        // result.
        try {
            int unused = 2 % 2;
            StreamCipherState state = new StreamCipherState();
            // prepare builds the working array from data and offset, using mediaButtonKey with a
            // constant XORed in. Entries 0 to 3 of its result serve as the mask for the loop
            // below.
            char[] chars = StreamCipherState.prepare(ChannelOverlayTabItemView.mediaButtonKey ^ 0x188ef80de1fc61aaL, data, offset);
            state.position = 4;
            while (state.position < chars.length) {
                int step = cipherStep + 29;
                cipherRound = step % 128;
                int parity = step % 2;
                // state.offset is the index within the output, so position 4 maps to output index
                // 0 and position 9 maps to 5.
                state.offset = state.position - 4;
                int position = state.position;
                // Example: at position 9 the mix is chars[9] ^ chars[1], since 9 % 4 is 1. The
                // mask entry repeats every four positions.
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offsetValue = state.offset;
                long key = ChannelOverlayTabItemView.mediaButtonKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // Reflective lookups are cached in ReflectionCache.methods under a fixed
                        // int id. The class load and getMethod run only while that id has no
                        // entry, and later characters reuse the cached Method.
                        Object method = ReflectionCache.methods.get(-2032717695);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                    >> 16) + 11, (ViewConfiguration.getEdgeSlop() >> 16) + 4335,
                                    (char) (11394 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                    .getMethod("", long.class, long.class, long.class);
                            ReflectionCache.methods.put(-2032717695, method);
                        }
                        // The cached method is static, hence the null receiver. Its boxed
                        // Character result is unboxed here, and an exception from inside it
                        // arrives wrapped and is unwrapped after the failed block.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // The loop body never moves state.position itself. This call, which
                        // receives the state as both arguments, is what lets the loop reach
                        // chars.length.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(1006132109);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classId = 56 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int classOffset = 877 - Color.argb(0, 0, 0, 0);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(classId, classOffset,
                                    (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(1006132109, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the error handling below, which runs only after a break
                        // out of the failed block.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause passes on the target's own
                // exception, and a throwable without a cause, such as a failed lookup, is rethrown
                // as it is.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four mask entries, so a prepared array of 10 chars yields a 6-char string.
            // The array must hold at least 4 entries, or the length passed to the String
            // constructor is negative.
            String text = new String(chars, 4, chars.length - 4);
            int step = cipherRound + 41;
            cipherStep = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The result goes into out[0] because the method returns nothing; callers pass a fresh
            // one-element array and read index 0 afterwards.
            out[0] = text;
        } catch (Throwable undeclared) {
            // sneakyThrow lets any checked throwable leave this method, which declares none,
            // unchanged and unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Adds this item as a listener of the bound channel and does nothing while no channel is
     * bound. bindController calls it right after unregister, so the previous channel no longer
     * lists the item when the new one starts to.
     */
    private void attachController() {
        int unused = 2 % 2;
        int current = ChannelOverlayTabItemView.init;
        int step = current + 81;
        methodIndex = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        Channel channel = controller;
        if (channel != null) {
            current += 89;
            methodIndex = current % 128;
            int parity = current % 2;
            channel.addListener(this);
            if (parity != 0) {
                throw null;
            }
        }
        int tail = methodIndex + 49;
        ChannelOverlayTabItemView.init = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Removes this item from the bound channel's listener set through the public listeners field.
     * With no channel, or a null set, nothing changes. It reads controller, so it has to run
     * before that field is replaced.
     */
    private void unregister() {
        int unused = 2 % 2;
        int step = methodIndex + 33;
        init = step % 128;
        int parity = step % 2;
        Channel channel = controller;
        if (channel != null) {
            Intrinsics.checkNotNullParameter(this, "");
            Set<Channel.Listener> listeners = channel.listeners;
            if (listeners != null) {
                listeners.remove(this);
                int next = init + 53;
                methodIndex = next % 128;
                int nextParity = next % 2;
            }
        }
        int tail = methodIndex + 81;
        init = tail % 128;
        if (tail % 2 == 0) {
            int trap = 10 / 0;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeB(char[] seed, char[] input, char[] key, char mask, int shift, Object[] out) {
        // Decodes input one char at a time, using two working tables copied from key and seed,
        // each adjusted by mask and shift before the loop. For each index, two reflective calls
        // read a pair of table indices from the state, a third updates the state from a key entry
        // and a seed entry, and a fourth yields a char that is written back into the seed table.
        // Every step therefore changes the tables the next step reads. Each output char is the
        // input char XORed with the updated key entry and three class keys.
        try {
            int unused = 2 % 2;
            SwapCipherState state = new SwapCipherState();
            int keyLength = key.length;
            char[] content = new char[keyLength];
            int seedLength = seed.length;
            char[] content2 = new char[seedLength];
            // The copies keep the caller's arrays unchanged, since the tables below are modified
            // on every step.
            System.arraycopy(key, 0, content, 0, keyLength);
            System.arraycopy(seed, 0, content2, 0, seedLength);
            // The mask and shift change only the first key entry and the third seed entry. The
            // seed therefore needs at least three entries, and the key at least four for the index
            // % 4 lookup below.
            content[0] ^= mask;
            content2[2] += (char) shift;
            int inputLength = input.length;
            char[] result = new char[inputLength];
            state.index = 0;
            int step = cipherRound + 59;
            cipherStep = step % 128;
            int parity = step % 2;
            while (state.index < inputLength) {
                int next = cipherRound + 25;
                cipherStep = next % 128;
                int nextParity = next % 2;
                Throwable error;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(-2117596770);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(17
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    2580 - TextUtils.getTrimmedLength(""), (char) (Color.rgb(0, 0, 0) + 16820965));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeD(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(-2117596770, method);
                        }
                        // firstIndex and secondIndex come from methods that are given only the
                        // state. They must stay within both tables' lengths for the reads below.
                        firstIndex = (java.lang.Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methods.get(-1879601105);
                        if (secondMethod == null) {
                            secondMethod = ((Class) ReflectionCache.loadClass(35
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    TextUtils.lastIndexOf("", '0', 0) + 43,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("", Object.class);
                            ReflectionCache.methods.put(-1879601105, secondMethod);
                        }
                        secondIndex = (java.lang.Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // keyProduct uses the key entry chosen by index % 4, so indexes 0, 4, 8 and so
                    // on share one entry.
                    int keyProduct = content[state.index % 4] * 32718;
                    char swapped = content2[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) swapped;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-440122304);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(48
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 363,
                                    (char) (TextUtils.indexOf("", "") + 23586)))
                                    .getMethod("", Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-440122304, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    int swapProduct = content[secondIndex] * 32718;
                    char other = content2[firstIndex];
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) other;
                        args[0] = swapProduct;
                        Object method = ReflectionCache.methods.get(-2076651987);
                        if (method == null) {
                            int classId = ImageFormat.getBitsPerPixel(0) + 23;
                            float length = PointF.length(0.0F, 0.0F);
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass(classId,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3078,
                                    (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeD(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-2076651987, method);
                        }
                        // The fourth method maps the product of the key entry at secondIndex and
                        // the seed char at firstIndex to one char, which becomes the new seed
                        // entry.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    // Writes back the new seed char, and writes the state's value as the key entry
                    // at secondIndex. The output line below reads that updated key entry.
                    content2[secondIndex] = decoded;
                    content[secondIndex] = state.value;
                    // The XOR runs in long arithmetic, and the final cast to char keeps the low 16
                    // bits. Only the low 16 bits of each class key therefore affect the output
                    // char.
                    result[state.index] = (char) (int) (input[state.index]
                            ^ content[secondIndex] ^ (commandKey ^ 0xfe7607eff3adeec4L)
                            ^ (int) (handleKey ^ 0xfe7607eff3adeec4L)
                            ^ (char) (int) (addQueueKey ^ 0xfe7607eff3adeec4L));
                    // index is the only loop counter and is advanced here, after the output char
                    // is stored.
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The decoded text, one char per input char, goes into out[0].
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores the entitlement and then updates the button. When not entitled, the button is shown.
     * When entitled, it is hidden and detachIfInactive runs, which resets it unless the item is
     * active. The button then receives the stored flag, and updateBackground repaints the row, so
     * both read the new value.
     */
    private void setEntitled(boolean entitled) {
        int unused = 2 % 2;
        int step = methodIndex + 91;
        int current = step % 128;
        init = current;
        if (step % 2 == 0) {
            this.entitled = entitled;
            ((Object) null).hashCode();
            throw null;
        }
        this.entitled = entitled;
        if (!entitled) {
            entitledButton.setVisibility(View.VISIBLE);
            int next = methodIndex + 125;
            init = next % 128;
            int parity = next % 2;
        } else {
            current += 61;
            methodIndex = current % 128;
            int parity = current % 2;
            entitledButton.setVisibility(View.GONE);
            // The constants sum to 0, so dispatch reaches detachIfInactive for this item.
            dispatch(new Object[]{this}, 1253374425, -1253374425, System.identityHashCode(this));
        }
        entitledButton.setEntitled(this.entitled);
        updateBackground();
    }

    /**
     * Chooses between two looks. The badge and the gradient background appear only when the item
     * is entitled and not active. In the other three cases the badge is hidden and the row gets
     * the solid offblack3 colour. For example, entitled and active hides the badge, and not
     * entitled gives the solid colour whatever active holds.
     */
    private void updateBackground() {
        int unused = 2 % 2;
        if (entitled) {
            int step = init + 101;
            methodIndex = step % 128;
            if (step % 2 != 0) {
                boolean isActive = active;
                int trap = 79 / 0;
                if (isActive) {
                    badgeView.setVisibility(View.GONE);
                    View layout = itemLayout;
                    layout.setBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.offblack3_solid));
                    return;
                }
            } else if (active) {
                badgeView.setVisibility(View.GONE);
                View layout = itemLayout;
                layout.setBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.offblack3_solid));
                return;
            }
            badgeView.setVisibility(View.VISIBLE);
            LinearLayout layout = itemLayout;
            // Both setBackground and setBackgroundColor replace the whole background, so moving
            // between the two looks needs no clearing step.
            layout.setBackground(ContextCompat.getDrawable(layout.getContext(), R.drawable.channel_item_gradient));
            int tail = methodIndex + 69;
            init = tail % 128;
            if (tail % 2 == 0) {
                int trap = 62 / 0;
            }
            return;
        }
        badgeView.setVisibility(View.GONE);
        View layout = itemLayout;
        layout.setBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.offblack3_solid));
    }

    /**
     * Dispatch target 0, taking {item}. It resets the call-to-action button only when the item is
     * not active, so an active item keeps its playing label. It returns null, like the other
     * targets.
     */
    private static Object detachIfInactive(Object[] args) {
        ChannelOverlayTabItemView item = (ChannelOverlayTabItemView) args[0];
        int unused = 2 % 2;
        int step = methodIndex + 21;
        int current = step % 128;
        init = current;
        int parity = step % 2;
        if (!item.active) {
            current += 19;
            methodIndex = current % 128;
            int nextParity = current % 2;
            item.entitledButton.reset();
            if (nextParity != 0) {
                int trap = 32 / 0;
            }
        }
        return null;
    }

    /**
     * Runs refreshData only when a channel is bound, so it can be called before setController;
     * refreshData itself reads the channel without checking it.
     */
    public final void refreshIfAttached() {
        int unused = 2 % 2;
        int current = ChannelOverlayTabItemView.init;
        int step = current + 123;
        methodIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (controller != null) {
            current += 53;
            methodIndex = current % 128;
            int parity = current % 2;
            refreshData();
            if (parity != 0) {
                int trap = 30 / 0;
            }
        }
    }

    /**
     * Makes the content container visible. It does not touch the refresh timer or the bound
     * channel.
     */
    public final void showContent() {
        int unused = 2 % 2;
        int step = methodIndex + 105;
        init = step % 128;
        int parity = step % 2;
        container.setVisibility(View.VISIBLE);
        int tail = init + 105;
        methodIndex = tail % 128;
        if (tail % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Dispatch target 2, taking {item, Boolean}; the Boolean is unboxed, so a null value would
     * throw. An active item shows the button with the fixed playing text and marks it entitled. An
     * inactive item goes through detachIfInactive, which resets the button because active is now
     * false. The background is then recomputed from the new flag.
     */
    private static Object applyEntitled(Object[] args) {
        ChannelOverlayTabItemView item = (ChannelOverlayTabItemView) args[0];
        boolean active = (Boolean) args[1];
        int unused = 2 % 2;
        int step = methodIndex + 53;
        init = step % 128;
        int parity = step % 2;
        item.active = active;
        if (active) {
            CallToActionOverlayView button = item.entitledButton;
            ServerClock.getInstance().prepare();
            // The text is set only on the active path. The inactive path relies on the button's
            // reset to clear it.
            button.setText("Now playing", CallToActionType.ENTITLED_TEXT);
            item.entitledButton.setVisibility(View.VISIBLE);
            item.entitledButton.setEntitled(true);
        } else {
            dispatch(new Object[]{item}, 1253374425, -1253374425, System.identityHashCode(item));
        }
        item.updateBackground();
        int tail = methodIndex + 119;
        init = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Dispatch target 1, taking {item, channel}. The steps run in a fixed order: leave the old
     * channel, store the new one and its current programme, join its listeners, and then fill the
     * logo, entitlement, texts and progress. It ends with refreshData, which also starts the
     * refresh timer. The channel must be non-null, since its programme is read at once.
     */
    private static Object bindController(Object[] args) {
        ChannelOverlayTabItemView item = (ChannelOverlayTabItemView) args[0];
        Channel channel = (Channel) args[1];
        int unused = 2 % 2;
        int step = methodIndex + 55;
        init = step % 128;
        int parity = step % 2;
        // Has to come before the assignment below. unregister removes the item from whatever
        // controller holds, so swapping the two lines would leave the old channel calling
        // onChannelUpdated on this item.
        item.unregister();
        item.controller = channel;
        // The string is a caller label passed through to getCurrentProgramme. If the programme is
        // null, updateTexts returns without changes.
        item.track = channel.getCurrentProgramme("ChannelOverlayTabItemView - SetChannelData");
        item.attachController();
        item.logoView.setImage(item.controller.getLogo());
        // isSubscribed drives setEntitled, which also repaints the background before any text is
        // set.
        item.setEntitled(item.controller.isSubscribed);
        item.updateTexts();
        // refreshData reads the current programme again. When it equals the one stored above,
        // refreshData only updates progress, and it then schedules the next refresh.
        item.refreshData();
        int tail = init + 81;
        methodIndex = tail % 128;
        if (tail % 2 != 0) {
            int trap = 58 / 0;
        }
        return null;
    }

    /**
     * Copies the stored programme into the title, time range, image, progress and description
     * views. With no programme it changes nothing and leaves the previous texts visible.
     */
    private void updateTexts() {
        int unused = 2 % 2;
        Programme track = this.track;
        if (track == null) {
            return;
        }
        titleView.setText(track.mTitle);
        subtitleView.setText(this.track.getTimeRange());
        BTDraweeView packshot = packshotView;
        Programme programme = this.track;
        ImageSource.Source source = ImageSource.Source.METABROADCAST;
        String image = programme.mPackshot;
        // With no packshot, the wallpaper is used instead. If both are null, the image source is
        // created with a null path.
        if (image == null) {
            int step = methodIndex + 87;
            init = step % 128;
            int parity = step % 2;
            image = programme.mWallpaper;
        }
        packshot.setImage(ImageSource.create(source, image, programme.mTitle, true));
        progressBar.setProgress(this.track.getProgressPercent());
        // Runs of line breaks collapse to one, so "Intro\n\n\nMore" becomes "Intro\nMore". A null
        // description leaves the earlier programme's description in place.
        if (this.track.mDescription != null) {
            int step = methodIndex + 113;
            init = step % 128;
            int parity = step % 2;
            descriptionView.setText(this.track.mDescription.replaceAll("\n+", "\n"));
        }
    }

    /**
     * Marks this item as active or not through dispatch target 2 (the constants sum to 2), which
     * updates the button and the background.
     */
    public final void setActive(boolean active) {
        dispatch(new Object[]{this, Boolean.valueOf(active)}, -191314523, 191314525, System.identityHashCode(this));
    }

    /**
     * Binds a channel through dispatch target 1 (the constants sum to 1). The channel must not be
     * null.
     */
    public final void setController(Channel controller) {
        dispatch(new Object[]{this, controller}, -878795962, 878795963, System.identityHashCode(this));
    }

    /**
     * Runs detachIfInactive through dispatch; the constants sum to 0.
     */
    private void runDetachIfInactive() {
        dispatch(new Object[]{this}, 1253374425, -1253374425, System.identityHashCode(this));
    }

    /**
     * Plans the next refreshData run. Clearing the handler first keeps at most one refresh
     * pending, and a root view that is not shown stops the cycle until something calls refreshData
     * again. The delay is 10 seconds, or the time left until the programme ends when that is under
     * 10 seconds, so the row refreshes close to the programme's end.
     */
    private void scheduleRefresh() {
        int unused = 2 % 2;
        int step = init + 5;
        methodIndex = step % 128;
        if (step % 2 != 0) {
            handler.removeCallbacksAndMessages(null);
            root.isShown();
            throw null;
        }
        // removeCallbacksAndMessages(null) drops every callback and message queued on this
        // handler, not only refreshTask.
        handler.removeCallbacksAndMessages(null);
        // isShown is false when the root or any ancestor is not visible, or when the view is not
        // attached to a window.
        if (!root.isShown()) {
            return;
        }
        Programme track = this.track;
        int delay;
        if (track != null) {
            int next = methodIndex + 63;
            init = next % 128;
            if (next % 2 == 0) {
                Date end = track.mEnd;
                throw null;
            }
            Date end = track.mEnd;
            int remaining = 0;
            int secondsLeft;
            // With no end time, secondsLeft comes out as 0 or 1, both under 10. remaining then
            // stays 0 because the end is still null, so the refresh is posted with no delay.
            if (end == null) {
                int check = methodIndex + 125;
                init = check % 128;
                secondsLeft = check % 2 == 0 ? 1 : 0;
            } else {
                long time = end.getTime();
                ServerClock.getInstance();
                // Example: an end 7400 ms after the server clock gives Math.round(7400) / 1000 = 7
                // seconds. The integer division truncates toward zero, so 999 ms gives 0 and -2500
                // ms gives -2.
                secondsLeft = Math.round(time - ServerClock.currentTimeMillis()) / 1000;
            }
            // Under 10 seconds left, the seconds are computed again from the current end and
            // turned back into milliseconds, so 7 seconds gives a 7000 ms delay. A programme that
            // has already ended gives a negative delay, which Handler treats as no delay.
            if (secondsLeft < 10) {
                int check = init + 69;
                methodIndex = check % 128;
                Date currentEnd;
                long time;
                if (check % 2 != 0) {
                    currentEnd = this.track.mEnd;
                    int trap = 49 / 0;
                    if (currentEnd != null) {
                        time = currentEnd.getTime();
                        ServerClock.getInstance();
                        remaining = Math.round(time - ServerClock.currentTimeMillis()) / 1000;
                    }
                } else {
                    currentEnd = this.track.mEnd;
                    if (currentEnd != null) {
                        time = currentEnd.getTime();
                        ServerClock.getInstance();
                        remaining = Math.round(time - ServerClock.currentTimeMillis()) / 1000;
                    }
                }
                delay = remaining * 1000;
            } else {
                // Ten seconds between refreshes while the programme has at least that long to run.
                delay = 10000;
            }
        } else {
            // Without a programme the timer still runs every 10 seconds, so a programme that
            // appears later is picked up.
            delay = 10000;
        }
        handler.postDelayed(refreshTask, delay);
    }

    /**
     * Stops updates. It leaves the channel's listeners, so onChannelUpdated no longer arrives, and
     * then removes the pending refreshTask. Both steps are needed, since either source alone would
     * restart the cycle through refreshData. The controller field is kept, so refreshIfAttached
     * can restart the timer later, though not the listener.
     */
    public final void stopRefresh() {
        int unused = 2 % 2;
        int step = methodIndex + 45;
        init = step % 128;
        if (step % 2 == 0) {
            unregister();
            handler.removeCallbacks(refreshTask);
            ((Object) null).hashCode();
            throw null;
        }
        unregister();
        handler.removeCallbacks(refreshTask);
        int tail = methodIndex + 103;
        init = tail % 128;
        if (tail % 2 == 0) {
            int trap = 76 / 0;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeC(int first, int second, short length, Object[] out) {
        // Builds a string of 31 - 2*length bytes. The first byte is 65 - 2*first, and each later
        // byte adds the next cipherBytes entry plus 2 to the previous one, reading from index 4 -
        // 2*second onward. For example, length 0 gives 31 bytes, and second 0 makes the first read
        // index 4. new String(bytes, 0) maps each byte to the char with that low byte and a zero
        // high byte.
        int value = 65 - first * 2;
        byte[] source = cipherBytes;
        int size = 31 - length * 2;
        int index = 3 - second * 2;
        byte[] bytes = new byte[size];
        int position;
        if (source == null) {
            position = 0;
            value = value + size + 2;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (++position == size) {
                out[0] = new String(bytes, 0);
                return;
            }
            value = value + source[index] + 2;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeD(int first, byte second, short third, Object[] out) {
        // Builds a string of 3*second + 1 bytes, starting from 114 + 5*third and subtracting the
        // next dataBytes entry for each later byte, reading from index 4 - 4*first. With second
        // equal to 0, the loop stores one byte and returns before reading the table, as in
        // decodeB's two calls.
        int last = second * 3;
        int value = third * 5 + 114;
        int index = 4 - first * 4;
        byte[] source = dataBytes;
        byte[] bytes = new byte[last + 1];
        int position = 0;
        if (source == null) {
            int previous = index;
            index++;
            value = last + -previous;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Channel.Listener callback: an update from the bound channel triggers a full refreshData,
     * which also reschedules the timer.
     */
    @Override
    public final void onChannelUpdated(Channel channel) {
        int unused = 2 % 2;
        int step = init + 19;
        methodIndex = step % 128;
        int parity = step % 2;
        refreshData();
        int tail = init + 111;
        methodIndex = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Sets the container's visibility. The value 8 is View.GONE, which hides the container and
     * frees its layout space.
     */
    public final void updateVisibility() {
        int unused = 2 % 2;
        int step = init + 53;
        methodIndex = step % 128;
        View view;
        int visibility;
        if (step % 2 != 0) {
            view = container;
            visibility = 31;
        } else {
            view = container;
            visibility = 8;
        }
        view.setVisibility(visibility);
        int tail = init + 53;
        methodIndex = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Reads the event by reflection and forwards it. After a check of the event against a decoded
     * tag, boolean methods of PlaybackEvent are queried in a fixed order, and the first one that
     * returns true decides how primary and secondary are built. The event's long value, turned
     * into text, joins them in a ConnectivityProvider created by its static read method, which is
     * handed to a static method located by reflection and cached. Exceptions from reflected
     * targets are unwrapped to their cause and rethrown without being declared.
     */
    public static void processMessage(PlaybackEvent message) {
        try {
            int unused = 2 % 2;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int classId = 8 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            int classOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1477;
            long threadTime = SystemClock.currentThreadTimeMillis();
            ((Class) ReflectionCache.loadClass(classId, classOffset,
                    (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))))
                    .getField("read").get(null);
            char[] tagSeed = {};
            char[] tagInput = {};
            char[] tagKey = {};
            char tagMask = (char) (53196 - TextUtils.indexOf("", ""));
            int tagShift = Color.argb(0, 0, 0, 0) - 1336925904;
            Object[] tagResult = new Object[1];
            // The tag decoded here is passed, together with the message, to a static Kotlin
            // Intrinsics method looked up by the name below.
            decodeB(tagSeed, tagInput, tagKey, tagMask, tagShift, tagResult);
            String tag = (String) tagResult[0];
            int step = methodIndex + 7;
            init = step % 128;
            int parity = step % 2;
            Throwable error;
            // The nested labelled blocks act as a lookup table: break X jumps to the statements
            // just after block X ends, so each flag selects the code that follows its matching
            // closing brace. Every path that reaches the provider code assigns both primary and
            // secondary, as Java's definite-assignment rules require.
            failed: {
                String primary;
                String secondary;
                resolved: {
                    metadataMatched: {
                        boolean attributesSet;
                        try {
                            Object[] trackArgs = {message, tag};
                            Intrinsics.class
                                    .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                    .invoke(null, trackArgs);
                            // MediaMetadataCompat is tested first. When it is true, control skips
                            // every other flag and runs the block after metadataMatched.
                            if ((Boolean) PlaybackEvent.class.getMethod("MediaMetadataCompat", null).invoke(message, null)) {
                                break metadataMatched;
                            }
                            // This flag is read before secondary is decoded below, so the default
                            // secondary is already in place for the branch the flag selects.
                            attributesSet = (Boolean) PlaybackEvent.class
                                    .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        char[] actionSeed = {};
                        char[] actionInput = {};
                        char[] actionKey = {};
                        char actionMask = (char) (57407 - AndroidCharacter.getMirror('0'));
                        long actionNanos = SystemClock.elapsedRealtimeNanos();
                        int actionShift = (actionNanos < 0L ? -1 : actionNanos == 0L ? 0 : 1) + 1350310784;
                        Object[] actionResult = new Object[1];
                        decodeB(actionSeed, actionInput, actionKey, actionMask, actionShift, actionResult);
                        // Default secondary. The attributes branch just below, and the branch
                        // after attributesMatched, set only primary and keep this value.
                        secondary = (String) actionResult[0];
                        // When the attributes flag is set, primary comes from one of two decodeB
                        // calls chosen by the parity of the counter sum, and secondary keeps the
                        // default.
                        if (attributesSet) {
                            int next = init + 115;
                            methodIndex = next % 128;
                            Object decoded;
                            if (next % 2 != 0) {
                                char[] seed = {};
                                char[] input = {};
                                char[] key = {};
                                char mask = (char) (31227 >> View.combineMeasuredStates(0, 1));
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int shift = -1
                                        >>> (timeout < 0L ? -1 : timeout == 0L ? 0 : 1);
                                Object[] output = new Object[1];
                                decodeB(seed, input, key, mask, shift, output);
                                decoded = output[0];
                            } else {
                                char[] seed = {};
                                char[] input = {};
                                char[] key = {};
                                char mask = (char) (1627 - View.combineMeasuredStates(0, 0));
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int shift = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1;
                                Object[] output = new Object[1];
                                decodeB(seed, input, key, mask, shift, output);
                                decoded = output[0];
                            }
                            primary = (String) decoded;
                            break resolved;
                        }
                        // The remaining flags, in test order, are read, IconCompatParcelizer,
                        // AudioAttributesImplBaseParcelizer, AudioAttributesImplApi26Parcelizer,
                        // MediaBrowserCompatSearchResultReceiver, write,
                        // RemoteActionCompatParcelizer, MediaBrowserCompatMediaItem,
                        // AudioAttributesCompatParcelizer,
                        // MediaBrowserCompatCustomActionResultReceiver, RatingCompat,
                        // AudioAttributesImplApi21Parcelizer, MediaBrowserCompatItemReceiver and
                        // MediaDescriptionCompat. The first true one wins, so reordering these
                        // tests changes which strings an event maps to.
                        readMatched: {
                            iconMatched: {
                                baseMatched: {
                                    api26Matched: {
                                        searchMatched: {
                                            writeMatched: {
                                                remoteActionMatched: {
                                                    mediaItemMatched: {
                                                        attributesMatched: {
                                                            customActionMatched: {
                                                                ratingMatched: {
                                                                    api21Matched: {
                                                                        itemReceiverMatched: {
                                                                            fallback: {
                                                                                descriptionMatched: {
                                                                                    boolean metadataSet;
                                                                                    // Each test looks its method up with getMethod every
                                                                                    // time, with no caching. An exception in any of them
                                                                                    // jumps to the shared error handling after the
                                                                                    // failed block.
                                                                                    try {
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("read", null)
                                                                                                .invoke(message, null)) {
                                                                                            break readMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("IconCompatParcelizer", null)
                                                                                                .invoke(message, null)) {
                                                                                            break iconMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("AudioAttributesImplBaseParcelizer",
                                                                                                null).invoke(message, null)) {
                                                                                            break baseMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("AudioAttributesImplApi26Parcelizer",
                                                                                                null).invoke(message, null)) {
                                                                                            break api26Matched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("MediaBrowserCompatSearchResultReceiver",
                                                                                                null).invoke(message, null)) {
                                                                                            break searchMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("write", null)
                                                                                                .invoke(message, null)) {
                                                                                            break writeMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("RemoteActionCompatParcelizer",
                                                                                                null).invoke(message, null)) {
                                                                                            break remoteActionMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("MediaBrowserCompatMediaItem",
                                                                                                null).invoke(message, null)) {
                                                                                            break mediaItemMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("AudioAttributesCompatParcelizer",
                                                                                                null).invoke(message, null)) {
                                                                                            break attributesMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                                                                                null).invoke(message, null)) {
                                                                                            break customActionMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("RatingCompat", null)
                                                                                                .invoke(message, null)) {
                                                                                            break ratingMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("AudioAttributesImplApi21Parcelizer",
                                                                                                null).invoke(message, null)) {
                                                                                            break api21Matched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("MediaBrowserCompatItemReceiver",
                                                                                                null).invoke(message, null)) {
                                                                                            break itemReceiverMatched;
                                                                                        }
                                                                                        if ((Boolean) PlaybackEvent.class
                                                                                                .getMethod("MediaDescriptionCompat",
                                                                                                null).invoke(message, null)) {
                                                                                            break descriptionMatched;
                                                                                        }
                                                                                        metadataSet = (Boolean) PlaybackEvent.class
                                                                                                .getMethod("MediaMetadataCompat", null)
                                                                                                .invoke(message, null);
                                                                                    } catch (Throwable thrown) {
                                                                                        error = thrown;
                                                                                        break failed;
                                                                                    }
                                                                                    // Reached when no earlier flag is true. secondary
                                                                                    // comes from decodeB if the metadata flag is set and
                                                                                    // from decodeA otherwise, and both cases leave
                                                                                    // through fallback to the decodeB call that sets
                                                                                    // primary.
                                                                                    if (metadataSet) {
                                                                                        char[] seed = {};
                                                                                        char[] input = {};
                                                                                        char[] key = {};
                                                                                        char mask = (char) (-1
                                                                                                - ImageFormat.getBitsPerPixel(0));
                                                                                        float minVolume = AudioTrack.getMinVolume();
                                                                                        int shift = minVolume > 0.0F ? 1
                                                                                                : minVolume == 0.0F ? 0 : -1;
                                                                                        Object[] output = new Object[1];
                                                                                        decodeB(seed, input, key, mask, shift, output);
                                                                                        secondary = (String) output[0];
                                                                                        break fallback;
                                                                                    }
                                                                                    int offset = KeyEvent.normalizeMetaState(0) + 1;
                                                                                    char[] data = {};
                                                                                    Object[] result = new Object[1];
                                                                                    decodeA(offset, data, result);
                                                                                    secondary = (String) result[0];
                                                                                    break fallback;
                                                                                }
                                                                                // MediaDescriptionCompat lands here. secondary comes
                                                                                // from one of two decodeB calls chosen by counter
                                                                                // parity, and control then falls through to the
                                                                                // primary decode after the fallback block.
                                                                                int next = init + 39;
                                                                                methodIndex = next % 128;
                                                                                Object decoded;
                                                                                if (next % 2 != 0) {
                                                                                    char[] seed = {};
                                                                                    char[] input = {};
                                                                                    char[] key = {};
                                                                                    char mask = (char) (TextUtils.indexOf("", 'Z') - 1);
                                                                                    long clock = SystemClock.currentThreadTimeMillis();
                                                                                    int shift = -1 >>> (clock < -1L
                                                                                            ? -1
                                                                                            : clock == -1L ? 0
                                                                                            : 1);
                                                                                    Object[] output = new Object[1];
                                                                                    decodeB(seed, input, key, mask, shift, output);
                                                                                    decoded = output[0];
                                                                                } else {
                                                                                    char[] seed = {};
                                                                                    char[] input = {};
                                                                                    char[] key = {};
                                                                                    char mask = (char) (-1
                                                                                            - TextUtils.indexOf("", '0'));
                                                                                    long clock = SystemClock.currentThreadTimeMillis();
                                                                                    int shift = (clock < -1L ? -1
                                                                                            : clock == -1L ? 0
                                                                                            : 1) - 1;
                                                                                    Object[] output = new Object[1];
                                                                                    decodeB(seed, input, key, mask, shift, output);
                                                                                    decoded = output[0];
                                                                                }
                                                                                secondary = (String) decoded;
                                                                            }
                                                                            // Shared exit of the fallback and description cases.
                                                                            // It sets primary, the one value those paths have
                                                                            // not yet assigned.
                                                                            char[] seed = {};
                                                                            char[] input = {};
                                                                            char[] key = {};
                                                                            char mask = (char) (View.MeasureSpec.getMode(0)
                                                                                    + 17489);
                                                                            int shift = ViewConfiguration.getFadingEdgeLength()
                                                                                    >> 16;
                                                                            Object[] output = new Object[1];
                                                                            decodeB(seed, input, key, mask, shift, output);
                                                                            primary = (String) output[0];
                                                                            break resolved;
                                                                        }
                                                                        // MediaBrowserCompatItemReceiver: primary comes from
                                                                        // decodeA and secondary from decodeB.
                                                                        int next = methodIndex + 99;
                                                                        init = next % 128;
                                                                        int nextParity = next % 2;
                                                                        int offset = 1 - (android.os.Process.myTid() >> 22);
                                                                        char[] data = {};
                                                                        Object[] result = new Object[1];
                                                                        decodeA(offset, data, result);
                                                                        primary = (String) result[0];
                                                                        char[] seed = {};
                                                                        char[] input = {};
                                                                        char[] key = {};
                                                                        char mask = (char) Gravity.getAbsoluteGravity(0,
                                                                                0);
                                                                        int absoluteGravity = Gravity.getAbsoluteGravity(0,
                                                                                0);
                                                                        Object[] output = new Object[1];
                                                                        decodeB(seed, input, key, mask, absoluteGravity, output);
                                                                        secondary = (String) output[0];
                                                                        break resolved;
                                                                    }
                                                                    // AudioAttributesImplApi21Parcelizer: both strings
                                                                    // come from decodeA, each with its own computed
                                                                    // offset.
                                                                    int offset = TextUtils.indexOf("", "") + 1;
                                                                    char[] data = {};
                                                                    Object[] result = new Object[1];
                                                                    decodeA(offset, data, result);
                                                                    primary = (String) result[0];
                                                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                                    int otherOffset = zoomTimeout < 0L ? -1
                                                                            : zoomTimeout == 0L ? 0 : 1;
                                                                    char[] otherData = {};
                                                                    Object[] otherResult = new Object[1];
                                                                    decodeA(otherOffset, otherData, otherResult);
                                                                    secondary = (String) otherResult[0];
                                                                    break resolved;
                                                                }
                                                                // RatingCompat: both strings come from decodeA.
                                                                long clock = SystemClock.currentThreadTimeMillis();
                                                                int offset = clock < -1L ? -1
                                                                        : clock == -1L ? 0 : 1;
                                                                char[] data = {};
                                                                Object[] result = new Object[1];
                                                                decodeA(offset, data, result);
                                                                primary = (String) result[0];
                                                                int otherOffset = 1 - (ViewConfiguration.getLongPressTimeout()
                                                                        >> 16);
                                                                char[] otherData = {};
                                                                Object[] otherResult = new Object[1];
                                                                decodeA(otherOffset, otherData, otherResult);
                                                                secondary = (String) otherResult[0];
                                                                break resolved;
                                                            }
                                                            // MediaBrowserCompatCustomActionResultReceiver: both
                                                            // strings come from decodeA.
                                                            int offset = 1 - TextUtils.getOffsetAfter("", 0);
                                                            char[] data = {};
                                                            Object[] result = new Object[1];
                                                            decodeA(offset, data, result);
                                                            primary = (String) result[0];
                                                            double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            int otherOffset = 1 - (quarterSeconds > 0.0 ? 1
                                                                    : quarterSeconds == 0.0 ? 0 : -1);
                                                            char[] otherData = {};
                                                            Object[] otherResult = new Object[1];
                                                            decodeA(otherOffset, otherData, otherResult);
                                                            secondary = (String) otherResult[0];
                                                            break resolved;
                                                        }
                                                        // AudioAttributesCompatParcelizer at its second
                                                        // test: only primary is set here, so secondary keeps
                                                        // the default decoded before the list.
                                                        int next = init + 7;
                                                        methodIndex = next % 128;
                                                        int nextParity = next % 2;
                                                        int offset = -TextUtils.lastIndexOf("", '0');
                                                        char[] data = {};
                                                        Object[] result = new Object[1];
                                                        decodeA(offset, data, result);
                                                        primary = (String) result[0];
                                                        break resolved;
                                                    }
                                                    // MediaBrowserCompatMediaItem: both strings come
                                                    // from decodeA.
                                                    int offset = 1 - TextUtils.getOffsetBefore("", 0);
                                                    char[] data = {};
                                                    Object[] result = new Object[1];
                                                    decodeA(offset, data, result);
                                                    primary = (String) result[0];
                                                    int otherOffset = 1 - KeyEvent.getDeadChar(0, 0);
                                                    char[] otherData = {};
                                                    Object[] otherResult = new Object[1];
                                                    decodeA(otherOffset, otherData, otherResult);
                                                    secondary = (String) otherResult[0];
                                                    break resolved;
                                                }
                                                // RemoteActionCompatParcelizer: primary comes from
                                                // decodeA and secondary from decodeB.
                                                int offset = ExpandableListView.getPackedPositionType(0L) + 1;
                                                char[] data = {};
                                                Object[] result = new Object[1];
                                                decodeA(offset, data, result);
                                                primary = (String) result[0];
                                                char[] seed = {};
                                                char[] input = {};
                                                char[] key = {};
                                                long nanos = SystemClock.elapsedRealtimeNanos();
                                                char mask = (char) (58942 - (nanos < 0L ? -1
                                                        : nanos == 0L ? 0 : 1));
                                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                                Object[] output = new Object[1];
                                                decodeB(seed, input, key, mask, packedPositionGroup, output);
                                                secondary = (String) output[0];
                                                break resolved;
                                            }
                                            // write: both strings come from decodeA.
                                            int offset = 1 - View.combineMeasuredStates(0, 0);
                                            char[] data = {};
                                            Object[] result = new Object[1];
                                            decodeA(offset, data, result);
                                            primary = (String) result[0];
                                            int otherOffset = View.getDefaultSize(0, 0) + 1;
                                            char[] otherData = {};
                                            Object[] otherResult = new Object[1];
                                            decodeA(otherOffset, otherData, otherResult);
                                            secondary = (String) otherResult[0];
                                            break resolved;
                                        }
                                        // MediaBrowserCompatSearchResultReceiver: counter parity
                                        // picks one of two argument sets, and each set decodes
                                        // primary with decodeB and secondary with decodeA.
                                        int next = init + 75;
                                        methodIndex = next % 128;
                                        Object decoded;
                                        if (next % 2 != 0) {
                                            char[] seed = {};
                                            char[] input = {};
                                            char[] key = {};
                                            char mask = (char) (61145 / (byte) KeyEvent.getModifierMetaStateMask());
                                            int shift = ExpandableListView.getPackedPositionChild(1L) - 1;
                                            Object[] output = new Object[1];
                                            decodeB(seed, input, key, mask, shift, output);
                                            primary = (String) output[0];
                                            ViewConfiguration.getLongPressTimeout();
                                            char[] data = {};
                                            Object[] result = new Object[1];
                                            decodeA(0, data, result);
                                            decoded = result[0];
                                        } else {
                                            char[] seed = {};
                                            char[] input = {};
                                            char[] key = {};
                                            char mask = (char) (61145 - (byte) KeyEvent.getModifierMetaStateMask());
                                            int shift = -1 - ExpandableListView.getPackedPositionChild(0L);
                                            Object[] output = new Object[1];
                                            decodeB(seed, input, key, mask, shift, output);
                                            primary = (String) output[0];
                                            int offset = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                            char[] data = {};
                                            Object[] result = new Object[1];
                                            decodeA(offset, data, result);
                                            decoded = result[0];
                                        }
                                        secondary = (String) decoded;
                                        int tail = init + 35;
                                        methodIndex = tail % 128;
                                        int tailParity = tail % 2;
                                        break resolved;
                                    }
                                    // AudioAttributesImplApi26Parcelizer: both strings come from
                                    // decodeB.
                                    char[] seed = {};
                                    char[] input = {};
                                    char[] key = {};
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    char mask = (char) ((packedPosition < 0L ? -1
                                            : packedPosition == 0L ? 0 : 1) + 64090);
                                    int shift = ExpandableListView.getPackedPositionChild(0L) + 1;
                                    Object[] output = new Object[1];
                                    decodeB(seed, input, key, mask, shift, output);
                                    primary = (String) output[0];
                                    char[] otherSeed = {};
                                    char[] otherInput = {};
                                    char[] otherKey = {};
                                    char otherMask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int otherShift = -1924658474 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    Object[] otherOutput = new Object[1];
                                    decodeB(otherSeed, otherInput, otherKey, otherMask, otherShift, otherOutput);
                                    secondary = (String) otherOutput[0];
                                    break resolved;
                                }
                                // AudioAttributesImplBaseParcelizer: both strings come from
                                // decodeB.
                                char[] seed = {};
                                char[] input = {};
                                char[] key = {};
                                char mask = (char) (22476 - TextUtils.lastIndexOf("", '0', 0));
                                int alpha = Color.alpha(0);
                                Object[] output = new Object[1];
                                decodeB(seed, input, key, mask, alpha, output);
                                primary = (String) output[0];
                                char[] otherSeed = {};
                                char[] otherInput = {};
                                char[] otherKey = {};
                                char otherMask = (char) (Color.argb(0, 0, 0, 0) + 37737);
                                int otherShift = 730653640 - KeyEvent.getDeadChar(0, 0);
                                Object[] otherOutput = new Object[1];
                                decodeB(otherSeed, otherInput, otherKey, otherMask, otherShift, otherOutput);
                                secondary = (String) otherOutput[0];
                                break resolved;
                            }
                            // IconCompatParcelizer: both strings come from decodeB.
                            char[] seed = {};
                            char[] input = {};
                            char[] key = {};
                            char mask = (char) (59119 - ExpandableListView.getPackedPositionType(0L));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int shift = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] output = new Object[1];
                            decodeB(seed, input, key, mask, shift, output);
                            primary = (String) output[0];
                            char[] otherSeed = {};
                            char[] otherInput = {};
                            char[] otherKey = {};
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char otherMask = (char) (44920
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            int otherShift = -1741641908 - ExpandableListView.getPackedPositionType(0L);
                            Object[] otherOutput = new Object[1];
                            decodeB(otherSeed, otherInput, otherKey, otherMask, otherShift, otherOutput);
                            secondary = (String) otherOutput[0];
                            break resolved;
                        }
                        // read: primary comes from decodeB and secondary from decodeA.
                        char[] seed = {};
                        char[] input = {};
                        char[] key = {};
                        char mask = (char) (TextUtils.getOffsetBefore("", 0) + 28923);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int shift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                        Object[] output = new Object[1];
                        decodeB(seed, input, key, mask, shift, output);
                        primary = (String) output[0];
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int offset = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char[] data = {};
                        Object[] result = new Object[1];
                        decodeA(offset, data, result);
                        secondary = (String) result[0];
                        break resolved;
                    }
                    // MediaMetadataCompat at the first test: counter parity picks one of two
                    // decodeB argument sets for primary, and secondary comes from decodeA with the
                    // same offset in both cases.
                    int next = methodIndex + 35;
                    init = next % 128;
                    Object decoded;
                    if (next % 2 == 0) {
                        char[] seed = {};
                        char[] input = {};
                        char[] key = {};
                        long clock = SystemClock.currentThreadTimeMillis();
                        char mask = (char) ((clock < -1L ? -1 : clock == -1L ? 0 : 1)
                                * 63252);
                        int metaState = KeyEvent.normalizeMetaState(1);
                        Object[] output = new Object[1];
                        decodeB(seed, input, key, mask, metaState, output);
                        primary = (String) output[0];
                        int offset = -ExpandableListView.getPackedPositionChild(0L);
                        char[] data = {};
                        Object[] result = new Object[1];
                        decodeA(offset, data, result);
                        decoded = result[0];
                    } else {
                        char[] seed = {};
                        char[] input = {};
                        char[] key = {};
                        long clock = SystemClock.currentThreadTimeMillis();
                        char mask = (char) ((clock < -1L ? -1 : clock == -1L ? 0 : 1)
                                + 63252);
                        int metaState = KeyEvent.normalizeMetaState(0);
                        Object[] output = new Object[1];
                        decodeB(seed, input, key, mask, metaState, output);
                        primary = (String) output[0];
                        int offset = -ExpandableListView.getPackedPositionChild(0L);
                        char[] data = {};
                        Object[] result = new Object[1];
                        decodeA(offset, data, result);
                        decoded = result[0];
                    }
                    secondary = (String) decoded;
                }
                ConnectivityProvider provider;
                try {
                    // The event's long value is read first. A static String method found by a
                    // decoded name and taking a long turns it into the third text argument.
                    Object[] timeArgs = {((Long) PlaybackEvent.class.getMethod("handleMediaPlayPauseIfPendingOnHandler", null)
                            .invoke(message, null)).longValue()};
                    char[] seed = {};
                    char[] input = {};
                    char[] key = {};
                    char mask = (char) (TextUtils.indexOf("", '0') + 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int shift = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1443463029;
                    Object[] output = new Object[1];
                    decodeB(seed, input, key, mask, shift, output);
                    // Argument order for read is primary, secondary, the text of the long value,
                    // and then an empty string.
                    Object[] providerArgs = {primary, secondary, String.class.getMethod((String) output[0], long.class).invoke(null, timeArgs), ""};
                    provider = (ConnectivityProvider) ConnectivityProvider.class
                            .getMethod("read", String.class, String.class, String.class, String.class).invoke(null, providerArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                try {
                    Object[] sendArgs = {provider};
                    // The receiving method is cached under its id, like the decoders' helpers. Its
                    // name is built by decodeC from a byte taken out of cipherBytes.
                    Object method = ReflectionCache.methods.get(167335747);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int targetId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 8;
                        int targetOffset = MotionEvent.axisFromString("") + 1478;
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(targetId, targetOffset,
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1));
                        byte first = (byte) cipherBytes[28];
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeC(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], ConnectivityProvider.class);
                        ReflectionCache.methods.put(167335747, method);
                    }
                    ((Method) method).invoke(null, sendArgs);
                    // Normal exit; the handling after the failed block runs only after a break.
                    return;
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Pulls the channel's current programme, updates the row from it, and then schedules the next
     * run. A channel must be bound, because it is read without a check.
     */
    public final void refreshData() {
        int unused = 2 % 2;
        int step = methodIndex + 49;
        ChannelOverlayTabItemView.init = step % 128;
        if (step % 2 == 0) {
            controller.getCurrentProgramme("ChannelOverlayTabItemView - refreshData");
            ((Object) null).hashCode();
            throw null;
        }
        // The label identifies this caller to getCurrentProgramme. A null programme leaves every
        // view as it is but still reschedules.
        Programme programme = controller.getCurrentProgramme("ChannelOverlayTabItemView - refreshData");
        if (programme != null) {
            // For the same programme as the one shown, only the progress moves. equals decides
            // sameness, so a programme that compares equal keeps its old texts.
            if (programme.equals(track)) {
                // setProgress(int, boolean) exists from API 24, so older devices get the overload
                // without animation.
                if (Build.VERSION.SDK_INT >= 24) {
                    int next = methodIndex + 125;
                    ChannelOverlayTabItemView.init = next % 128;
                    int parity = next % 2;
                    progressBar.setProgress(programme.getProgressPercent(), true);
                } else {
                    progressBar.setProgress(programme.getProgressPercent());
                }
            } else {
                // A new programme replaces track before updateTexts runs, since updateTexts reads
                // the field rather than a parameter.
                track = programme;
                updateTexts();
            }
            View view = progressBar;
            int visibility;
            // A programme flagged as having no time range hides the bar with 8 (View.GONE). Other
            // programmes show it with 0 (View.VISIBLE), which undoes an earlier hide.
            if (!programme.mNoTimeRange) {
                visibility = 0;
            } else {
                int current = ChannelOverlayTabItemView.init;
                int next = current + 1;
                methodIndex = next % 128;
                int nextParity = next % 2;
                int after = current + 61;
                methodIndex = after % 128;
                int afterParity = after % 2;
                visibility = 8;
            }
            view.setVisibility(visibility);
        }
        // Rescheduling here closes the loop refreshTask, refreshData, scheduleRefresh. stopRefresh
        // or a root view that is not shown breaks it.
        scheduleRefresh();
    }

    /**
     * The cast to the type variable T is unchecked and erased, so the throwable passes through
     * unchanged. At call sites the compiler infers T as an unchecked type, so no throws clause is
     * needed. The RuntimeException return type lets callers write throw sneakyThrow(e) to end a
     * path; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Starting values for the counters and keys. methodIndex starts at 0 and init at 1, which
        // fixes the parity seen by the first calls after the class loads.
        dataSeed = 46;
        cipherStep = 0;
        cipherRound = 1;
        cipherBytes = new byte[]{};
        cipherSeed = 81;
        methodIndex = 0;
        init = 1;
        commandKey = -8026389753148047773L;
        handleKey = -206704956;
        addQueueKey = '\ueec4';
        mediaButtonKey = 6502719714424485499L;
    }
}
