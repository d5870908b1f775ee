package com.bt.tve.otg;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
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
import com.bt.tve.otg.util.VersionChecker;
import java.lang.reflect.Method;
import o.ConnectivityProvider;
import o.InstrumentedHttpURLConnectionImpl;
import common.MessageRegistry;
import common.StatusMessage;
import o.Tracker1;

/**
 * Registered as a VersionChecker.Listener, so it must implement that interface's callbacks
 * alongside what it inherits from Tracker1.
 */
public class StartupActivity extends Tracker1 implements VersionChecker.Listener {

    /** Turns the flags of a status message into a provider event and passes it on. */
    public static final class MessageReporter {
        /**
         * Only index 28 is read here; that byte is the key for decoding the dispatch method's
         * name.
         */
        private static final byte[] keyBytes;
        /**
         * pingCounter and pongCounter are static and shared by every report. Each update writes
         * one counter from the other plus a step, reduced mod 128.
         */
        private static int pingCounter;
        private static int pongCounter;
        private static char[] charTable;
        private static long charKey;

        /**
         * Reports one status message. It registers the message with MessageRegistry under a
         * decoded tag, derives two strings from the message's flags, builds a ConnectivityProvider
         * from them and the message's timestamp, and passes that provider to a method found at run
         * time. Every exception leaves through the outer catch.
         */
        private static void report(StatusMessage message) {
            try {
                int zero = 2 % 2;
                // The red channel of color 0 is 0, so classIndex is 8. Together with the other two
                // arguments it selects the class that resolveClass returns.
                int classIndex = Color.red(0) + 8;
                // The sign of this timeout (-1, 0 or 1) is added to 1476, so a positive timeout
                // gives 1477. Reading the static field through reflection initializes the resolved
                // class if it is not yet initialized. The field's value is discarded.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(classIndex,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1476,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1))).getField("read").get(null);
                int tagOffset = View.getDefaultSize(0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                // A zero-length vector has length 0, so tagKey is 0.
                char tagKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int tagLength = KeyEvent.getDeadChar(0, 0) + 15;
                Object[] tagOut = new Object[1];
                // The decoders write their result into out[0] instead of returning it, and each
                // call gets its own one-element array.
                unscrambleChars(tagOffset, tagKey, tagLength, tagOut);
                String tag = (String) tagOut[0];
                // With pingCounter in 0..127, pongCounter stays in 0..127. For example, 100 + 43 =
                // 143 gives 15.
                int entryStep = pingCounter + 43;
                pongCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                // Failures of the reflective calls are rethrown with their cause unwrapped
                Throwable failure;
                // Every reflective step that can fail stores its exception in failure and breaks
                // out of this block. The success path returns after dispatching, so code after the
                // block runs only on failure.
                failed: {
                    String first;
                    String second;
                    boolean primary;
                    try {
                        // The message is registered under the decoded tag before any flag is read.
                        // If registration throws, no flag is examined and nothing is dispatched.
                        Object[] registerArgs = {message, tag};
                        MessageRegistry.class
                                .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                .invoke(null, registerArgs);
                        // Unboxing a null result from the flag method throws NullPointerException.
                        // That is caught below and handled like any other failure.
                        primary = (Boolean) StatusMessage.class.getMethod("MediaMetadataCompat", null)
                                .invoke(message, null);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    // Each branch below must assign both first and second or leave through break
                    // failed. Java's definite-assignment check enforces this before the provider
                    // is built.
                    if (primary) {
                        // Same counter scheme as above, but this update writes pongCounter from
                        // pingCounter.
                        int step = pingCounter + 103;
                        pongCounter = step % 128;
                        int parity = step % 2;
                        byte firstMask = (byte) (-105 - TextUtils.getOffsetBefore("", 0));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int firstSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 602943813;
                        int firstBase = (ViewConfiguration.getPressedStateDuration() >> 16) - 745193073;
                        short firstStep = (short) (TextUtils.lastIndexOf("", '0') - 11);
                        int firstLength = View.resolveSizeAndState(0, 0, 0) - 52;
                        Object[] firstOut = new Object[1];
                        unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                        first = (String) firstOut[0];
                        int secondOffset = Color.alpha(0) + 15;
                        char secondKey = (char) (KeyEvent.normalizeMetaState(0) + 23387);
                        float minVolume = AudioTrack.getMinVolume();
                        int secondLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] secondOut = new Object[1];
                        unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                        second = (String) secondOut[0];
                        int exitStep = pongCounter + 19;
                        pingCounter = exitStep % 128;
                        int exitParity = exitStep % 2;
                    } else {
                        // When the primary flag is clear, this second flag decides how first is
                        // chosen. second gets its default value on both paths.
                        boolean secondary;
                        try {
                            secondary = (Boolean) StatusMessage.class
                                    .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null);
                        } catch (Throwable e1) {
                            failure = e1;
                            break failed;
                        }
                        byte defaultMask = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 59);
                        float defaultMaxVolume = AudioTrack.getMaxVolume();
                        int defaultSeed = (defaultMaxVolume > 0.0F ? 1 : defaultMaxVolume == 0.0F ? 0 : -1) + 602943816;
                        int defaultBase = -745193051 - TextUtils.getOffsetAfter("", 0);
                        short defaultStep = (short) (View.combineMeasuredStates(0, 0) + 112);
                        int defaultLength = (ViewConfiguration.getLongPressTimeout() >> 16) - 37;
                        Object[] defaultOut = new Object[1];
                        unscrambleSeeded(defaultMask, defaultSeed, defaultBase, defaultStep, defaultLength, defaultOut);
                        // This default for second is kept by the secondary path and by flag 9.
                        // Every other match overwrites it.
                        second = (String) defaultOut[0];
                        if (secondary) {
                            // The parity of this counter step chooses which of two argument sets
                            // decodes first. The counter advances either way.
                            int step = pongCounter + 1;
                            pingCounter = step % 128;
                            Object decoded;
                            if (step % 2 != 0) {
                                byte firstMask = (byte) (20 / (ViewConfiguration.getMinimumFlingVelocity() / 110));
                                int firstSeed = 602943834 - (byte) KeyEvent.getModifierMetaStateMask();
                                int firstBase = android.os.Process.getGidForName("") - 745193074;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                short firstStep = (short) ((uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) + 59);
                                // Alpha of color 0 is 0, so the length is 25 << 0 = 25.
                                int firstLength = 25 << Color.alpha(0);
                                Object[] firstOut = new Object[1];
                                unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                decoded = firstOut[0];
                            } else {
                                byte firstMask = (byte) (57 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                int firstSeed = 602943834 - (byte) KeyEvent.getModifierMetaStateMask();
                                int firstBase = -745193074 - android.os.Process.getGidForName("");
                                long uptimeMillis = SystemClock.uptimeMillis();
                                short firstStep = (short) (93 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                // Alpha of color 0 is 0, so the length is -52.
                                int firstLength = Color.alpha(0) - 52;
                                Object[] firstOut = new Object[1];
                                unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                decoded = firstOut[0];
                            }
                            first = (String) decoded;
                        } else {
                            // The first flag the message reports, checked in this fixed order; 0 if none
                            int matched;
                            // The first flag that is set wins. For example, if flags 3 and 7 are
                            // both set, matched is 3 and flag 7 is never queried. If any query
                            // throws, the whole report is abandoned.
                            try {
                                if ((Boolean) StatusMessage.class.getMethod("read", null)
                                        .invoke(message, null)) {
                                    matched = 1;
                                } else if ((Boolean) StatusMessage.class.getMethod("IconCompatParcelizer", null)
                                        .invoke(message, null)) {
                                    matched = 2;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("AudioAttributesImplBaseParcelizer", null).invoke(message, null)) {
                                    matched = 3;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("AudioAttributesImplApi26Parcelizer", null).invoke(message, null)) {
                                    matched = 4;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("MediaBrowserCompatSearchResultReceiver", null).invoke(message, null)) {
                                    matched = 5;
                                } else if ((Boolean) StatusMessage.class.getMethod("write", null)
                                        .invoke(message, null)) {
                                    matched = 6;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("RemoteActionCompatParcelizer", null).invoke(message, null)) {
                                    matched = 7;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("MediaBrowserCompatMediaItem", null).invoke(message, null)) {
                                    matched = 8;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null)) {
                                    matched = 9;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("MediaBrowserCompatCustomActionResultReceiver", null)
                                        .invoke(message, null)) {
                                    matched = 10;
                                } else if ((Boolean) StatusMessage.class.getMethod("RatingCompat", null)
                                        .invoke(message, null)) {
                                    matched = 11;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("AudioAttributesImplApi21Parcelizer", null).invoke(message, null)) {
                                    matched = 12;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("MediaBrowserCompatItemReceiver", null).invoke(message, null)) {
                                    matched = 13;
                                } else if ((Boolean) StatusMessage.class
                                        .getMethod("MediaDescriptionCompat", null).invoke(message, null)) {
                                    matched = 14;
                                } else if ((Boolean) StatusMessage.class.getMethod("MediaMetadataCompat", null)
                                        .invoke(message, null)) {
                                    matched = 15;
                                } else {
                                    matched = 0;
                                }
                            } catch (Throwable e1) {
                                failure = e1;
                                break failed;
                            }
                            // Cases 1 to 13 assign first, and every case except 9 also overwrites
                            // second. Everything else, including no match (0), falls to default.
                            switch (matched) {
                                case 1: {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    byte firstMask = (byte) (-43
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    int firstSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 602943838;
                                    int firstBase = (ViewConfiguration.getEdgeSlop() >> 16) - 745193073;
                                    short firstStep = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 49);
                                    float minVolume = AudioTrack.getMinVolume();
                                    // The sign of the minimum volume shifts the base -52 by -1, 0
                                    // or 1.
                                    int firstLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 52;
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = TextUtils.getTrimmedLength("") + 35;
                                    // '0' has no mirror character, so getMirror returns it
                                    // unchanged (48), and the key is 415 - 48 = 367.
                                    char secondKey = (char) (415 - AndroidCharacter.getMirror('0'));
                                    int secondLength = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 2: {
                                    // A measure spec built from size 0 and mode 0 is 0, so the
                                    // mask is 12.
                                    byte firstMask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 12);
                                    int firstSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 602943841;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int firstBase = -745193073 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    short firstStep = (short) (TextUtils.getOffsetBefore("", 0) - 65);
                                    int firstLength = -52 - Gravity.getAbsoluteGravity(0, 0);
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    byte secondMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 67);
                                    int secondSeed = 602943843 - TextUtils.indexOf("", '0', 0);
                                    int secondBase = -745193051 - (ViewConfiguration.getTouchSlop() >> 8);
                                    short secondStep = (short) (-32 - View.getDefaultSize(0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int secondLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 38;
                                    Object[] secondOut = new Object[1];
                                    unscrambleSeeded(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 3: {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    byte firstMask = (byte) ((packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1) + 58);
                                    int firstSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 602943862;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int firstBase = -745193072 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    short firstStep = (short) (-98 - TextUtils.lastIndexOf("", '0', 0));
                                    // getMirror('0') is 48, so the length is -4 - 48 = -52, the
                                    // same base length used by the other seeded decodes.
                                    int firstLength = -4 - AndroidCharacter.getMirror('0');
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    byte secondMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int secondSeed = TextUtils.lastIndexOf("", '0') + 602943866;
                                    int secondBase = -745193051 - TextUtils.getOffsetAfter("", 0);
                                    short secondStep = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 5);
                                    // The blue channel of color 0 is 0, so the length is -43.
                                    int secondLength = Color.blue(0) - 43;
                                    Object[] secondOut = new Object[1];
                                    unscrambleSeeded(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 4: {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int firstOffset = 50 - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    // Combining two zero states gives 0, so the key is 0.
                                    char firstKey = (char) View.combineMeasuredStates(0, 0);
                                    int firstLength = TextUtils.indexOf("", '0', 0, 0) + 5;
                                    Object[] firstOut = new Object[1];
                                    unscrambleChars(firstOffset, firstKey, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    byte secondMask = (byte) (-26 - TextUtils.indexOf("", ""));
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int secondSeed = (packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 602943878;
                                    int secondBase = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 745193051;
                                    short secondStep = (short) (42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int secondLength = -34
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    Object[] secondOut = new Object[1];
                                    unscrambleSeeded(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 5: {
                                    byte firstMask = (byte) (68 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    int firstSeed = 602943897 - TextUtils.indexOf("", "", 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int firstBase = (elapsedRealtimeNanos < 0L ? -1
                                            : elapsedRealtimeNanos == 0L ? 0 : 1) - 745193074;
                                    float minVolume = AudioTrack.getMinVolume();
                                    short firstStep = (short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 99);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int firstLength = -52 - (complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1);
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54;
                                    char secondKey = (char) (53280 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int secondLength = 14 - TextUtils.lastIndexOf("", '0');
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 6: {
                                    int step = pingCounter + 35;
                                    pongCounter = step % 128;
                                    int parity = step % 2;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int firstOffset = (packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 70;
                                    long secondPackedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char firstKey = (char) (-1 - (secondPackedPositionForChild < 0L ? -1
                                            : secondPackedPositionForChild == 0L ? 0 : 1));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int firstLength = 4 - (complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1);
                                    Object[] firstOut = new Object[1];
                                    unscrambleChars(firstOffset, firstKey, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    byte secondMask = (byte) (12 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    int secondSeed = KeyEvent.getDeadChar(0, 0) + 602943900;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int secondBase = -745193051 - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    short secondStep = (short) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) + 42);
                                    int secondLength = TextUtils.indexOf("", "", 0) - 38;
                                    Object[] secondOut = new Object[1];
                                    unscrambleSeeded(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 7: {
                                    int firstOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 73;
                                    char firstKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 1969);
                                    int firstLength = TextUtils.getOffsetAfter("", 0) + 4;
                                    Object[] firstOut = new Object[1];
                                    unscrambleChars(firstOffset, firstKey, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = 77 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    // Color.rgb(0, 0, 0) is opaque black, -16777216, so the key is
                                    // the char of -16726415 + 16777216 = 50801.
                                    char secondKey = (char) (-16726415 - Color.rgb(0, 0, 0));
                                    int secondLength = android.os.Process.getGidForName("") + 15;
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 8: {
                                    int step = pongCounter + 27;
                                    pingCounter = step % 128;
                                    int parity = step % 2;
                                    byte firstMask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 12);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int firstSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 602943916;
                                    // The green channel of color 0 is 0, so the base is
                                    // -745193073.
                                    int firstBase = Color.green(0) - 745193073;
                                    short firstStep = (short) (ExpandableListView.getPackedPositionGroup(0L) - 117);
                                    int firstLength = -52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 91;
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char secondKey = (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                                    int secondLength = TextUtils.getOffsetBefore("", 0) + 16;
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 9: {
                                    // Only the first part is decoded; the second keeps its default
                                    byte firstMask = (byte) (View.resolveSizeAndState(0, 0, 0) + 8);
                                    int firstSeed = 602943920 - (android.os.Process.myTid() >> 22);
                                    int firstBase = View.MeasureSpec.getSize(0) - 745193073;
                                    short firstStep = (short) (46 - View.combineMeasuredStates(0, 0));
                                    int firstLength = TextUtils.getOffsetBefore("", 0) - 52;
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    break;
                                }
                                case 10: {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    byte firstMask = (byte) (41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    // The green channel of color 0 is 0, so the seed is 602943923.
                                    int firstSeed = Color.green(0) + 602943923;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstBase = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 745193073;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    short firstStep = (short) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 31);
                                    int firstLength = (android.os.Process.myPid() >> 22) - 52;
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 107;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char secondKey = (char) ((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 48690);
                                    // Opaque black is -16777216, so the length is -16777187 +
                                    // 16777216 = 29.
                                    int secondLength = -16777187 - Color.rgb(0, 0, 0);
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 11: {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    byte firstMask = (byte) (-58 - (complexToFloat > 0.0F
                                            ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    int firstSeed = 602943926 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int firstBase = -745193073 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    short firstStep = (short) (View.resolveSize(0, 0) + 94);
                                    int firstLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 52;
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 136;
                                    char secondKey = (char) View.MeasureSpec.getSize(0);
                                    int secondLength = TextUtils.lastIndexOf("", '0') + 19;
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    int exitStep = pingCounter + 55;
                                    pongCounter = exitStep % 128;
                                    int exitParity = exitStep % 2;
                                    break;
                                }
                                case 12: {
                                    int step = pingCounter + 21;
                                    pongCounter = step % 128;
                                    int parity = step % 2;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int firstOffset = 155 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char firstKey = (char) (29780 - (android.os.Process.myPid() >> 22));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int firstLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4;
                                    Object[] firstOut = new Object[1];
                                    unscrambleChars(firstOffset, firstKey, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = 158 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char secondKey = (char) TextUtils.getOffsetAfter("", 0);
                                    int secondLength = 21 - (android.os.Process.myTid() >> 22);
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 13: {
                                    int step = pongCounter + 15;
                                    pingCounter = step % 128;
                                    int parity = step % 2;
                                    byte firstMask = (byte) (32 - TextUtils.indexOf("", '0', 0, 0));
                                    int firstSeed = View.getDefaultSize(0, 0) + 602943929;
                                    int firstBase = TextUtils.indexOf("", "", 0) - 745193073;
                                    short firstStep = (short) (114 - ExpandableListView.getPackedPositionChild(0L));
                                    int firstLength = -52 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 179;
                                    char secondKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int secondLength = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    Object[] secondOut = new Object[1];
                                    unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                // Reached for flags 14 and 15 and for no match. Each of these
                                // picks its own second, and all of them share the same decode for
                                // first.
                                default: {
                                    if (matched == 14) {
                                        // Opaque black is -16777216, so the mask is the byte
                                        // -16777299 + 16777216 = -83.
                                        byte secondMask = (byte) (-16777299 - Color.rgb(0, 0, 0));
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int secondSeed = 602943933 - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1);
                                        long laterGlobalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int secondBase = (laterGlobalActionKeyTimeout < 0L ? -1
                                                : laterGlobalActionKeyTimeout == 0L ? 0 : 1) - 745193089;
                                        short secondStep = (short) (-6 - Gravity.getAbsoluteGravity(0, 0));
                                        int secondLength = ImageFormat.getBitsPerPixel(0) - 35;
                                        Object[] secondOut = new Object[1];
                                        unscrambleSeeded(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                        second = (String) secondOut[0];
                                    } else if (matched == 15) {
                                        // Alpha of color 0 is 0, so the mask is 61.
                                        byte secondMask = (byte) (Color.alpha(0) + 61);
                                        int secondSeed = 602943954 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int secondBase = -745193088 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        short secondStep = (short) (View.MeasureSpec.getSize(0) - 93);
                                        // The red channel of color 0 is 0, so the length is -34.
                                        int secondLength = Color.red(0) - 34;
                                        Object[] secondOut = new Object[1];
                                        unscrambleSeeded(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                        second = (String) secondOut[0];
                                    } else {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int secondOffset = 190 - (elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        char secondKey = (char) (57085 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        int secondLength = 15 - MotionEvent.axisFromString("");
                                        Object[] secondOut = new Object[1];
                                        unscrambleChars(secondOffset, secondKey, secondLength, secondOut);
                                        second = (String) secondOut[0];
                                    }
                                    // first is decoded after second here, the reverse of the
                                    // numbered cases. Both still get assigned before the provider
                                    // is built.
                                    byte firstMask = (byte) (TextUtils.getOffsetBefore("", 0) + 48);
                                    int firstSeed = 602943950 - TextUtils.lastIndexOf("", '0', 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstBase = -745193073 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    short firstStep = (short) ((android.os.Process.myPid() >> 22) - 112);
                                    int firstLength = -52 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    Object[] firstOut = new Object[1];
                                    unscrambleSeeded(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    break;
                                }
                            }
                        }
                    }
                    // A null timestamp fails the Long unboxing with NullPointerException, which is
                    // reported through failure like any reflective error.
                    ConnectivityProvider provider;
                    try {
                        Object[] timestampArgs = {((Long) StatusMessage.class
                                .getMethod("handleMediaPlayPauseIfPendingOnHandler", null).invoke(message, null))
                                .longValue()};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The sign of elapsed real time shifts 206 by -1, 0 or 1. A positive clock
                        // gives 205.
                        int nameOffset = 206 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char nameKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int nameLength = 6 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] nameOut = new Object[1];
                        unscrambleChars(nameOffset, nameKey, nameLength, nameOut);
                        // The order follows read(String, String, String, String): first, second,
                        // the timestamp converted by a static String method that takes a long,
                        // then an empty fourth string. If that conversion returns something other
                        // than a String, invoking read throws IllegalArgumentException, which is
                        // caught as a failure.
                        Object[] providerArgs = {first, second,
                                String.class.getMethod((String) nameOut[0], long.class).invoke(null, timestampArgs), ""};
                        provider = (ConnectivityProvider) ConnectivityProvider.class
                                .getMethod("read", String.class, String.class, String.class, String.class)
                                .invoke(null, providerArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    try {
                        Object[] dispatchArgs = {provider};
                        // The dispatch Method is cached under this key, so the class lookup and
                        // name decoding run only on the first report. Later reports reuse the
                        // cached Method.
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
                        if (cached == null) {
                            Class<?> target = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(8
                                    - TextUtils.indexOf("", ""), (ViewConfiguration.getEdgeSlop() >> 16) + 1477,
                                    (char) (TextUtils.lastIndexOf("", '0') + 1));
                            // The same key byte is passed for all three key arguments.
                            byte key = (byte) keyBytes[28];
                            byte keyCopy = (byte) key;
                            Object[] methodNameOut = new Object[1];
                            unscrambleBytes(key, keyCopy, (byte) keyCopy, methodNameOut);
                            // The method must be public and take exactly one ConnectivityProvider.
                            // Otherwise getMethod throws, and nothing is cached for the next
                            // report.
                            cached = target.getMethod((String) methodNameOut[0], ConnectivityProvider.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, cached);
                        }
                        ((Method) cached).invoke(null, dispatchArgs);
                        // This is the only normal exit. Every other path ends in a throw.
                        return;
                    } catch (Throwable e1) {
                        // This unwraps the InvocationTargetException so callers see what the
                        // dispatched method itself threw. A lookup failure has no cause and is
                        // rethrown as it is.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // Only break failed reaches this point, so failure is always assigned here. The
                // cause is unwrapped for the same reason as after dispatch.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                // report declares no checked exceptions, so every Throwable, including the ones
                // rethrown above, passes through rethrow$ and is thrown from here.
                throw rethrow$(undeclared);
            }
        }
    }
}
