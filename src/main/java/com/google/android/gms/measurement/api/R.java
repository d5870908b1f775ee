package com.google.android.gms.measurement.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import internal.CharCipherState;
import o.ConnectivityProvider;
import internal.EventMessage;
import o.InstrumentedHttpURLConnectionImpl;
import internal.IntCipherState;
import internal.MessageValidator;

public final class R {
    private static int counterHigh;
    private static int slotHigh;
    private static char keyFirst;
    private static char keyRead;
    private static final int lengthB;
    private static int[] extraInts;
    private static int slotLow;
    private static final int lengthE;
    private static final byte[] tableA;
    private static char keyLast;
    private static char keyWrite;
    private static final byte[] tableD;
    private static int counterLow;

    // Decodes pairs of chars in 16 rounds; the round function is resolved reflectively and cached.
    private static void decodeChars(int length, char[] array, Object[] objectArray) {
        try {
            int unused = 2 % 2;
            CharCipherState state = new CharCipherState();
            char[] decoded = new char[array.length];
            state.position = 0;
            char[] pair = new char[2];
            while (state.position < array.length) {
                int tick = counterLow + 79;
                counterHigh = tick % 128;
                int parity = tick % 2;
                int delta = 58224;
                if (parity != 0) {
                    pair[1] = array[state.position];
                    pair[0] = array[state.position >> 1];
                } else {
                    pair[0] = array[state.position];
                    pair[1] = array[state.position + 1];
                }
                for (int round = 0; round < 16; round++) {
                    int roundTick = counterLow + 33;
                    counterHigh = roundTick % 128;
                    int roundParity = roundTick % 2;
                    char high = pair[1];
                    char low = pair[0];
                    int mixed = low + delta ^ (low << 4) + (char) (int) (keyRead ^ 0x2c6e9a3265edde5cL);
                    int shifted = low >>> 5;
                    char lastKey = keyLast;
                    char result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) lastKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) high;
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(437331629);
                        if (cached == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 50, 2909 - TextUtils.getTrimmedLength(""),
                                    (char) (android.os.Process.getGidForName("") + 1));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeFromTableD(start, zero, (byte) (zero | 0xc), name);
                            cached = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(437331629, cached);
                        }
                        result = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    pair[1] = result;
                    char current = pair[0];
                    int mixedAgain = result + delta ^ (result << 4)
                            + (char) (int) (keyFirst ^ 0x2c6e9a3265edde5cL);
                    int shiftedAgain = result >>> 5;
                    char writeKey = keyWrite;
                    char secondResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) writeKey;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) current;
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(437331629);
                        if (cached == null) {
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 50,
                                    Color.rgb(0, 0, 0) + 16780125,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeFromTableD(start, zero, (byte) (zero | 0xc), name);
                            cached = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(437331629, cached);
                        }
                        secondResult = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    pair[0] = secondResult;
                    delta -= 40503;
                }
                decoded[state.position] = pair[0];
                decoded[state.position + 1] = pair[1];
                try {
                    Object[] args = {state, state};
                    Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(-1117946898);
                    if (cached == null) {
                        int classId = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                        float maxVolume = AudioTrack.getMaxVolume();
                        cached = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(classId,
                                4475 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (25457 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                .getMethod("", Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-1117946898, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            objectArray[0] = new String(decoded, 0, length);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void read(EventMessage message) {
        try {
            int unused = 2 % 2;
            int tick = slotLow + 85;
            slotHigh = tick % 128;
            int parity = tick % 2;
            ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(7 - TextUtils.indexOf("", '0', 0, 0),
                    1477 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) View.MeasureSpec.getSize(0)))
                    .getField("read").get(null);
            int keyLength = TextUtils.indexOf("", "", 0, 0) + 15;
            int[] encodedKey = {};
            Object[] keyHolder = new Object[1];
            decodeInts(keyLength, encodedKey, keyHolder);
            String key = (String) keyHolder[0];
            int nextTick = slotLow + 51;
            slotHigh = nextTick % 128;
            int nextParity = nextTick % 2;

            String primaryText;
            String secondaryText;
            boolean isMetadata;
            boolean isFlagged = false;
            try {
                Object[] checkArgs = {message, key};
                MessageValidator.class.getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                        .invoke(null, checkArgs);
                isMetadata = (Boolean) EventMessage.class.getMethod("MediaMetadataCompat", null).invoke(message, null);
                if (!isMetadata) {
                    isFlagged = (Boolean) EventMessage.class.getMethod("AudioAttributesCompatParcelizer", null)
                            .invoke(message, null);
                }
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            if (isMetadata) {
                int primaryLength = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] primaryHolder = new Object[1];
                decodeChars(primaryLength, new char[]{}, primaryHolder);
                primaryText = (String) primaryHolder[0];
                int secondaryLength = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] secondaryHolder = new Object[1];
                decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                secondaryText = (String) secondaryHolder[0];
            } else {
                int defaultLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                Object[] defaultHolder = new Object[1];
                decodeChars(defaultLength, new char[]{}, defaultHolder);
                secondaryText = (String) defaultHolder[0];
                if (isFlagged) {
                    int primaryLength = 3 - android.os.Process.getGidForName("");
                    Object[] primaryHolder = new Object[1];
                    decodeChars(primaryLength, new char[]{}, primaryHolder);
                    primaryText = (String) primaryHolder[0];
                } else {
                    // Index of the first flag that is set, checked in this order.
                    int kind;
                    try {
                        if ((Boolean) EventMessage.class.getMethod("read", null).invoke(message, null)) {
                            kind = 0;
                        } else if ((Boolean) EventMessage.class.getMethod("IconCompatParcelizer", null)
                                .invoke(message, null)) {
                            kind = 1;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesImplBaseParcelizer", null)
                                .invoke(message, null)) {
                            kind = 2;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesImplApi26Parcelizer", null)
                                .invoke(message, null)) {
                            kind = 3;
                        } else if ((Boolean) EventMessage.class
                                .getMethod("MediaBrowserCompatSearchResultReceiver", null).invoke(message, null)) {
                            kind = 4;
                        } else if ((Boolean) EventMessage.class.getMethod("write", null).invoke(message, null)) {
                            kind = 5;
                        } else if ((Boolean) EventMessage.class.getMethod("RemoteActionCompatParcelizer", null)
                                .invoke(message, null)) {
                            kind = 6;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaBrowserCompatMediaItem", null)
                                .invoke(message, null)) {
                            kind = 7;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesCompatParcelizer", null)
                                .invoke(message, null)) {
                            kind = 8;
                        } else if ((Boolean) EventMessage.class
                                .getMethod("MediaBrowserCompatCustomActionResultReceiver", null)
                                .invoke(message, null)) {
                            kind = 9;
                        } else if ((Boolean) EventMessage.class.getMethod("RatingCompat", null)
                                .invoke(message, null)) {
                            kind = 10;
                        } else if ((Boolean) EventMessage.class.getMethod("AudioAttributesImplApi21Parcelizer", null)
                                .invoke(message, null)) {
                            kind = 11;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaBrowserCompatItemReceiver", null)
                                .invoke(message, null)) {
                            kind = 12;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaDescriptionCompat", null)
                                .invoke(message, null)) {
                            kind = 13;
                        } else if ((Boolean) EventMessage.class.getMethod("MediaMetadataCompat", null)
                                .invoke(message, null)) {
                            kind = 15;
                        } else {
                            kind = 14;
                        }
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }

                    switch (kind) {
                        case 0: {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int primaryLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = KeyEvent.keyCodeFromString("") + 15;
                            Object[] secondaryHolder = new Object[1];
                            decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 1: {
                            int branchTick = slotLow + 43;
                            slotHigh = branchTick % 128;
                            Object secondary;
                            if (branchTick % 2 != 0) {
                                int primaryLength = 2 / (byte) KeyEvent.getModifierMetaStateMask();
                                int[] encoded = {975392854, -896269576};
                                Object[] primaryHolder = new Object[1];
                                decodeInts(primaryLength, encoded, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = KeyEvent.keyCodeFromString("") + 42;
                                Object[] secondaryHolder = new Object[1];
                                decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            } else {
                                int primaryLength = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                                int[] encoded = {975392854, -896269576};
                                Object[] primaryHolder = new Object[1];
                                decodeInts(primaryLength, encoded, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = 19 - KeyEvent.keyCodeFromString("");
                                Object[] secondaryHolder = new Object[1];
                                decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            }
                            secondaryText = (String) secondary;
                            break;
                        }
                        case 2: {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int primaryLength = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int[] encoded = {-485518615, 503717539};
                            Object[] primaryHolder = new Object[1];
                            decodeInts(primaryLength, encoded, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
                            Object[] secondaryHolder = new Object[1];
                            decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 3: {
                            int primaryLength = 4 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] secondaryHolder = new Object[1];
                            decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 4: {
                            int primaryLength = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int[] encoded = {-916222048, 135272327};
                            Object[] primaryHolder = new Object[1];
                            decodeInts(primaryLength, encoded, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = TextUtils.indexOf("", "") + 15;
                            Object[] secondaryHolder = new Object[1];
                            decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 5: {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int primaryLength = 4 - (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1);
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = 18 - TextUtils.getCapsMode("", 0, 0);
                            Object[] secondaryHolder = new Object[1];
                            decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 6: {
                            int primaryLength = 4 - TextUtils.getCapsMode("", 0, 0);
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = 14 - TextUtils.indexOf("", "", 0, 0);
                            Object[] secondaryHolder = new Object[1];
                            decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 7: {
                            int branchTick = slotHigh + 113;
                            slotLow = branchTick % 128;
                            Object secondary;
                            if (branchTick % 2 == 0) {
                                int primaryLength = 5 / TextUtils.getTrimmedLength("");
                                Object[] primaryHolder = new Object[1];
                                decodeChars(primaryLength, new char[]{}, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = 120 >> ExpandableListView.getPackedPositionGroup(1L);
                                Object[] secondaryHolder = new Object[1];
                                decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            } else {
                                int primaryLength = 4 - TextUtils.getTrimmedLength("");
                                Object[] primaryHolder = new Object[1];
                                decodeChars(primaryLength, new char[]{}, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = ExpandableListView.getPackedPositionGroup(0L) + 16;
                                Object[] secondaryHolder = new Object[1];
                                decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            }
                            secondaryText = (String) secondary;
                            break;
                        }
                        case 8: {
                            int primaryLength = View.resolveSizeAndState(0, 0, 0) + 4;
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            break;
                        }
                        case 9: {
                            int primaryLength = 3 - ImageFormat.getBitsPerPixel(0);
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = ImageFormat.getBitsPerPixel(0) + 30;
                            Object[] secondaryHolder = new Object[1];
                            decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            break;
                        }
                        case 10: {
                            int primaryLength = TextUtils.indexOf("", '0', 0) + 5;
                            Object[] primaryHolder = new Object[1];
                            decodeChars(primaryLength, new char[]{}, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            int secondaryLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18;
                            Object[] secondaryHolder = new Object[1];
                            decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                            secondaryText = (String) secondaryHolder[0];
                            int branchTick = slotHigh + 49;
                            slotLow = branchTick % 128;
                            int branchParity = branchTick % 2;
                            break;
                        }
                        case 11: {
                            int branchTick = slotHigh + 115;
                            slotLow = branchTick % 128;
                            Object secondary;
                            if (branchTick % 2 == 0) {
                                int primaryLength = 3 / TextUtils.getOffsetAfter("", 0);
                                Object[] primaryHolder = new Object[1];
                                decodeChars(primaryLength, new char[]{}, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = Color.alpha(0) + 87;
                                Object[] secondaryHolder = new Object[1];
                                decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            } else {
                                int primaryLength = TextUtils.getOffsetAfter("", 0) + 4;
                                Object[] primaryHolder = new Object[1];
                                decodeChars(primaryLength, new char[]{}, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = 21 - Color.alpha(0);
                                Object[] secondaryHolder = new Object[1];
                                decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            }
                            secondaryText = (String) secondary;
                            break;
                        }
                        case 12: {
                            int branchTick = slotHigh + 85;
                            slotLow = branchTick % 128;
                            Object secondary;
                            if (branchTick % 2 == 0) {
                                int primaryLength = 4 >> (android.os.Process.myPid() << 49);
                                Object[] primaryHolder = new Object[1];
                                decodeChars(primaryLength, new char[]{}, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = 8 >>> MotionEvent.axisFromString("");
                                Object[] secondaryHolder = new Object[1];
                                decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            } else {
                                int primaryLength = (android.os.Process.myPid() >> 22) + 4;
                                Object[] primaryHolder = new Object[1];
                                decodeChars(primaryLength, new char[]{}, primaryHolder);
                                primaryText = (String) primaryHolder[0];
                                int secondaryLength = 9 - MotionEvent.axisFromString("");
                                Object[] secondaryHolder = new Object[1];
                                decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                                secondary = secondaryHolder[0];
                            }
                            secondaryText = (String) secondary;
                            break;
                        }
                        default: {
                            if (kind == 13) {
                                int branchTick = slotHigh + 73;
                                slotLow = branchTick % 128;
                                int branchParity = branchTick % 2;
                                int secondaryLength = ImageFormat.getBitsPerPixel(0) + 21;
                                Object[] secondaryHolder = new Object[1];
                                decodeInts(secondaryLength, new int[]{}, secondaryHolder);
                                secondaryText = (String) secondaryHolder[0];
                            } else if (kind == 14) {
                                int secondaryLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                Object[] secondaryHolder = new Object[1];
                                decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                                secondaryText = (String) secondaryHolder[0];
                            } else {
                                int secondaryLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
                                Object[] secondaryHolder = new Object[1];
                                decodeChars(secondaryLength, new char[]{}, secondaryHolder);
                                secondaryText = (String) secondaryHolder[0];
                            }
                            int primaryLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                            int[] encoded = {1960642061, 1424045436};
                            Object[] primaryHolder = new Object[1];
                            decodeInts(primaryLength, encoded, primaryHolder);
                            primaryText = (String) primaryHolder[0];
                            break;
                        }
                    }
                }
            }

            ConnectivityProvider provider;
            try {
                Object[] timeArgs = {((Long) EventMessage.class
                        .getMethod("handleMediaPlayPauseIfPendingOnHandler", null).invoke(message, null)).longValue()};
                long uptimeMillis = SystemClock.uptimeMillis();
                int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6;
                Object[] nameHolder = new Object[1];
                decodeChars(nameLength, new char[]{}, nameHolder);
                Object[] providerArgs = {primaryText, secondaryText,
                        String.class.getMethod((String) nameHolder[0], long.class).invoke(null, timeArgs), ""};
                provider = (ConnectivityProvider) ConnectivityProvider.class
                        .getMethod("read", String.class, String.class, String.class, String.class)
                        .invoke(null, providerArgs);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            try {
                Object[] submitArgs = {provider};
                Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
                if (cached == null) {
                    Class target = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(View.resolveSize(0, 0) + 8,
                            1477 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) Color.argb(0, 0, 0, 0));
                    byte[] table = tableA;
                    byte first = table[28];
                    byte second = (byte) -table[21];
                    Object[] name = new Object[1];
                    decodeFromTableA(first, second, first, name);
                    cached = target.getMethod((String) name[0], ConnectivityProvider.class);
                    InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, cached);
                }
                ((Method) cached).invoke(null, submitArgs);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Decodes pairs of ints with a 16-round Feistel network over a key schedule built from extraInts.
    private static void decodeInts(int length, int[] array, Object[] objectArray) {
        try {
            int unused = 2 % 2;
            IntCipherState state = new IntCipherState();
            char[] block = new char[4];
            char[] decoded = new char[array.length * 2];
            int[] keys = extraInts;
            if (keys != null) {
                int count = keys.length;
                int[] transformed = new int[count];
                for (int k = 0; k < count; k++) {
                    int tick = counterLow + 85;
                    counterHigh = tick % 128;
                    if (tick % 2 != 0) {
                        int raw = keys[k];
                        int value;
                        try {
                            Object[] args = {raw};
                            Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(950609363);
                            if (cached == null) {
                                int classId = ImageFormat.getBitsPerPixel(0) + 27;
                                int memberId = View.MeasureSpec.getSize(0) + 1631;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                cached = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(classId, memberId,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23999)))
                                        .getMethod("", int.class);
                                InstrumentedHttpURLConnectionImpl.methodCache.put(950609363, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        transformed[k] = value;
                    } else {
                        int raw = keys[k];
                        int value;
                        try {
                            Object[] args = {raw};
                            Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(950609363);
                            if (cached == null) {
                                cached = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(
                                        KeyEvent.keyCodeFromString("") + 26, Drawable.resolveOpacity(0, 0) + 1631,
                                        (char) (24000 - TextUtils.indexOf("", "")))).getMethod("", int.class);
                                InstrumentedHttpURLConnectionImpl.methodCache.put(950609363, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        transformed[k] = value;
                    }
                }
                keys = transformed;
            }
            int keyCount = keys.length;
            int[] schedule = new int[keyCount];
            int[] source = extraInts;
            if (source != null) {
                int count = source.length;
                int[] transformed = new int[count];
                int k = 0;
                while (k < count) {
                    int raw = source[k];
                    int value;
                    try {
                        Object[] args = {raw};
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(950609363);
                        if (cached == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int classId = 26 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int memberId = View.getDefaultSize(0, 0) + 1631;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cached = ((Class) InstrumentedHttpURLConnectionImpl.resolveClass(classId, memberId,
                                    (char) (24001
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                                    .getMethod("", int.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(950609363, cached);
                        }
                        value = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    transformed[k] = value;
                    k++;
                    int tick = counterHigh + 57;
                    counterLow = tick % 128;
                    if (tick % 2 == 0) {
                        int quotient = 4 / 5;
                    }
                }
                source = transformed;
            }
            System.arraycopy(source, 0, schedule, 0, keyCount);
            state.index = 0;
            int tick = counterLow + 17;
            counterHigh = tick % 128;
            int parity = tick % 2;
            while (state.index < array.length) {
                block[0] = (char) (array[state.index] >> 16);
                block[1] = (char) array[state.index];
                block[2] = (char) (array[state.index + 1] >> 16);
                block[3] = (char) array[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                IntCipherState.prepareKeys(schedule);
                for (int round = 0; round < 16; round++) {
                    state.left ^= schedule[round];
                    int scrambled = IntCipherState.scramble(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = scrambled;
                        args[0] = state;
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(-521722681);
                        if (cached == null) {
                            int classId = 22 - View.resolveSize(0, 0);
                            int memberId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2406;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class target = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(classId, memberId,
                                    (char) (39362
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeFromTableD(start, zero, (byte) (zero + 1), name);
                            cached = target.getMethod((String) name[0], Object.class, int.class, Object.class,
                                    Object.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(-521722681, cached);
                        }
                        value = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= schedule[16];
                state.left ^= schedule[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                IntCipherState.prepareKeys(schedule);
                decoded[state.index * 2] = block[0];
                decoded[state.index * 2 + 1] = block[1];
                decoded[state.index * 2 + 2] = block[2];
                decoded[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = {state, state};
                    Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(-2136096843);
                    if (cached == null) {
                        Class target = (Class) InstrumentedHttpURLConnectionImpl.resolveClass(
                                9 - ExpandableListView.getPackedPositionGroup(0L),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1994,
                                (char) (51903 - TextUtils.getTrimmedLength("")));
                        byte start = (byte) -1;
                        byte zero = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeFromTableD(start, zero, zero, name);
                        cached = target.getMethod((String) name[0], Object.class, Object.class);
                        InstrumentedHttpURLConnectionImpl.methodCache.put(-2136096843, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            objectArray[0] = new String(decoded, 0, length);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void decodeFromTableA(byte b, short s, short s2, Object[] objectArray) {
        int doubled = b * 2;
        byte[] byArray = tableA;
        int value = s2 * 2 + 65;
        int offset = s + 4;
        byte[] byArray2 = new byte[doubled + 31];
        int last = doubled + 30;
        int position;
        if (byArray == null) {
            position = 0;
            value = last + offset + 2;
        } else {
            position = 0;
        }
        while (true) {
            byArray2[position] = (byte) value;
            int next = position + 1;
            offset++;
            if (position == last) {
                objectArray[0] = new String(byArray2, 0);
                return;
            }
            byte step = byArray[offset];
            position = next;
            value = value + step + 2;
        }
    }

    private R() {
    }

    private static void decodeFromTableD(short s, int n, int n2, Object[] objectArray) {
        int value = 109 - n2;
        int last = n * 4;
        int offset = s + 4;
        byte[] byArray = tableD;
        byte[] byArray2 = new byte[last + 1];
        int position = -1;
        if (byArray == null) {
            position = -1;
            value = -offset + value;
        }
        while (true) {
            position++;
            byArray2[position] = (byte) value;
            offset++;
            if (position == last) {
                objectArray[0] = new String(byArray2, 0);
                return;
            }
            value = -byArray[offset] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        tableD = new byte[0];
        lengthE = 204;
        counterHigh = 0;
        counterLow = 1;
        tableA = new byte[0];
        lengthB = 126;
        slotHigh = 0;
        slotLow = 1;
        extraInts = new int[0];
        keyFirst = (char)9846;
        keyWrite = (char)26812;
        keyRead = (char)30282;
        keyLast = (char)59957;
    }

    public static final class xml {
        public static int ga_ad_services_config;

        static {
            ga_ad_services_config = 2132148226;
        }

        private xml() {
        }
    }
}
