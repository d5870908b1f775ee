package com.microsoft.identity.common.internal.util;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CharDecodeState;
import support.EventRecord;
import support.MessageInfo;
import support.MessageInspector;
import support.ReflectionCache;
import support.TextDecodeState;

public final class ParcelableUtil {
    private static final byte[] encodedBytesD = {};
    private static final int encodedSeedD;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static final byte[] encodedBytesA;
    private static final int encodedSeedA;
    private static int counterB;
    private static int counterA;
    private static char[] encodedChars;
    private static long charKey;

    static {
        encodedSeedD = 12;
        decodeCounterA = 0;
        decodeCounterB = 1;
        encodedBytesA = new byte[]{};
        encodedSeedA = 156;
        counterB = 0;
        counterA = 1;
        encodedChars = new char[]{};
        charKey = -1579116777798256202L;
    }

    private ParcelableUtil() {
    }

    public static byte[] marshall(Parcelable parcelable) {
        int i = 2 % 2;
        int i1 = counterA + 55;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bs = parcel.marshall();
        parcel.recycle();
        int i3 = counterA + 53;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        return bs;
    }

    // Decodes the given characters with the seed and stores the resulting string in os[0].
    private static void decodeChars(int seed, char[] cs, Object[] os) {
        try {
            int i = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            state.seed = seed;
            int length = cs.length;
            long[] ls = new long[length];
            state.index = 0;
            while (true) {
                Throwable e;
                l2: {
                    if (state.index >= cs.length) {
                        char[] cs1 = new char[length];
                        state.index = 0;
                        while (state.index < cs.length) {
                            int i1 = decodeCounterB + 111;
                            decodeCounterA = i1 % 128;
                            if (i1 % 2 != 0) {
                                cs1[state.index] = (char) (int) ls[state.index];
                                try {
                                    Object[] os1 = {state, state};
                                    Object o1 = ReflectionCache.methodCache.get(-1549158081);
                                    if (o1 == null) {
                                        int i2 = 56 - TextUtils.indexOf("", '0', 0);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        o1 = ((Class) ReflectionCache.loadClass(i2,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 821, (char) Color.green(0)))
                                                .getMethod("", Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1549158081, o1);
                                    }
                                    ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                throw null;
                            }
                            cs1[state.index] = (char) (int) ls[state.index];
                            try {
                                Object[] os1 = {state, state};
                                Object o1 = ReflectionCache.methodCache.get(-1549158081);
                                if (o1 == null) {
                                    o1 = ((Class) ReflectionCache.loadClass(View.combineMeasuredStates(0,
                                            0) + 57, 819 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) View.getDefaultSize(0, 0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1549158081, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int i2 = decodeCounterA + 35;
                            decodeCounterB = i2 % 128;
                            int i3 = i2 % 2;
                        }
                        os[0] = new String(cs1);
                        return;
                    }
                    int i1 = decodeCounterA + 121;
                    decodeCounterB = i1 % 128;
                    if (i1 % 2 == 0) {
                        int i2 = state.index;
                        char c = cs[state.index];
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            Object o1 = ReflectionCache.methodCache.get(-1792662574);
                            if (o1 == null) {
                                Class c1 = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0,
                                        0) + 13, ExpandableListView.getPackedPositionChild(0L) + 2321,
                                        (char) (767 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                                byte b = encodedBytesD[2];
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeIntBytes(b1, (byte) (b1 | 0x11), (byte) b, os2);
                                o1 = c1.getMethod((String) os2[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1792662574, o1);
                            }
                            longValue = (Long) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        ls[i2] = longValue % (charKey + -6636306892884644850L);
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = ReflectionCache.methodCache.get(-1549158081);
                            if (o1 == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int i3 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 56;
                                int i4 = Color.blue(0) + 820;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                o1 = ((Class) ReflectionCache.loadClass(i3, i4,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1549158081, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    } else {
                        int i2 = state.index;
                        char c = cs[state.index];
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            Object o1 = ReflectionCache.methodCache.get(-1792662574);
                            if (o1 == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class c1 = (Class) ReflectionCache.loadClass(14
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        2320 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 767));
                                byte b = encodedBytesD[2];
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeIntBytes(b1, (byte) (b1 | 0x11), (byte) b, os2);
                                o1 = c1.getMethod((String) os2[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1792662574, o1);
                            }
                            longValue = (Long) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        ls[i2] = longValue ^ (charKey ^ 0xa3e71a0aa5226c0eL);
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = ReflectionCache.methodCache.get(-1549158081);
                            if (o1 == null) {
                                int i3 = 57 - Color.alpha(0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                o1 = ((Class) ReflectionCache.loadClass(i3,
                                        821 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1549158081, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Parcel unmarshall(byte[] bs) {
        int i = 2 % 2;
        int i1 = counterA + 21;
        counterB = i1 % 128;
        Parcel parcel;
        int length;
        int i2;
        if (i1 % 2 != 0) {
            parcel = Parcel.obtain();
            length = bs.length;
            i2 = 1;
        } else {
            parcel = Parcel.obtain();
            length = bs.length;
            i2 = 0;
        }
        parcel.unmarshall(bs, i2, length);
        parcel.setDataPosition(i2);
        int i3 = counterB + 53;
        counterA = i3 % 128;
        int i4 = i3 % 2;
        return parcel;
    }

    public static <T> T unmarshall(byte[] bs, Parcelable.Creator<T> creator) {
        int i = 2 % 2;
        int i1 = counterA + 9;
        counterB = i1 % 128;
        Object o1;
        if (i1 % 2 != 0) {
            Parcel parcel = unmarshall(bs);
            o1 = creator.createFromParcel(parcel);
            parcel.recycle();
            int i2 = 29 / 0;
        } else {
            Parcel parcel = unmarshall(bs);
            o1 = creator.createFromParcel(parcel);
            parcel.recycle();
        }
        return (T) o1;
    }

    // Decodes a slice of the shared character table (offset, length, shift, rotation in is)
    // and stores the resulting string in os[0].
    private static void decodeText(int[] is, byte[] bs, boolean z, Object[] os) {
        try {
            int i = 2 % 2;
            TextDecodeState state = new TextDecodeState();
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] source = ParcelableUtil.encodedChars;
            Throwable e;
            l1: {
                if (source != null) {
                    int i5 = decodeCounterA + 91;
                    decodeCounterB = i5 % 128;
                    int length;
                    char[] cs;
                    int i6;
                    if (i5 % 2 == 0) {
                        length = source.length;
                        cs = new char[length];
                        i6 = 1;
                    } else {
                        length = source.length;
                        cs = new char[length];
                        i6 = 0;
                    }
                    while (i6 < length) {
                        char c = source[i6];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = ReflectionCache.methodCache.get(488504464);
                            if (o1 == null) {
                                int i7 = TextUtils.lastIndexOf("", '0') + 14;
                                int i8 = 1971 - TextUtils.indexOf("", "", 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class c1 = (Class) ReflectionCache.loadClass(i7, i8,
                                        (char) (6104 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                byte b = (byte) encodedBytesD[2];
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeIntBytes(b, b1, (byte) b1, os2);
                                o1 = c1.getMethod((String) os2[0], int.class);
                                ReflectionCache.methodCache.put(488504464, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs[i6] = charValue;
                        i6++;
                        int i7 = decodeCounterA + 21;
                        decodeCounterB = i7 % 128;
                        int i8 = i7 % 2;
                    }
                    int i7 = decodeCounterA + 83;
                    decodeCounterB = i7 % 128;
                    int i8 = i7 % 2;
                    source = cs;
                }
                char[] cs = new char[i2];
                System.arraycopy(source, i1, cs, 0, i2);
                if (bs != null) {
                    int i5 = decodeCounterA + 57;
                    decodeCounterB = i5 % 128;
                    char[] cs1;
                    char c;
                    if (i5 % 2 == 0) {
                        cs1 = new char[i2];
                        state.index = 1;
                        c = '\u0001';
                    } else {
                        cs1 = new char[i2];
                        state.index = 0;
                        c = '\0';
                    }
                    while (state.index < i2) {
                        int i6 = decodeCounterA + 121;
                        decodeCounterB = i6 % 128;
                        if (i6 % 2 == 0 ? bs[state.index] == 1
                                : bs[state.index] == 1) {
                            int i7 = state.index;
                            char c1 = cs[state.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = ReflectionCache.methodCache.get(-1804651201);
                                if (o1 == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    o1 = ((Class) ReflectionCache.loadClass((uptimeMillis
                                            < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26,
                                            518 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (android.os.Process.getGidForName("") + 50433)))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-1804651201, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i7] = charValue;
                        } else {
                            int i7 = state.index;
                            char c1 = cs[state.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = ReflectionCache.methodCache.get(785202719);
                                if (o1 == null) {
                                    int i8 = KeyEvent.getDeadChar(0, 0) + 20;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class c2 = (Class) ReflectionCache.loadClass(i8,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 2744, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                    byte b = encodedBytesD[2];
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeIntBytes(b1, (byte) (b1 | 0x31), (byte) b, os2);
                                    o1 = c2.getMethod((String) os2[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(785202719, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i7] = charValue;
                        }
                        c = cs1[state.index];
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = ReflectionCache.methodCache.get(-466454161);
                            if (o1 == null) {
                                int i7 = 15 - TextUtils.indexOf("", "", 0, 0);
                                int i8 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4512;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                o1 = ((Class) ReflectionCache.loadClass(i7, i8,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 6450))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-466454161, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    cs = cs1;
                }
                int i5;
                if (i4 > 0) {
                    char[] cs1 = new char[i2];
                    i5 = 0;
                    System.arraycopy(cs, 0, cs1, 0, i2);
                    int i6 = i2 - i4;
                    System.arraycopy(cs1, 0, cs, i6, i4);
                    System.arraycopy(cs1, i4, cs, 0, i6);
                } else {
                    i5 = 0;
                }
                if (z) {
                    char[] cs1 = new char[i2];
                    while (true) {
                        state.index = i5;
                        if (state.index >= i2) {
                            break;
                        }
                        cs1[state.index] = cs[i2 - state.index - 1];
                        i5 = state.index + 1;
                    }
                    cs = cs1;
                }
                if (i3 > 0) {
                    int i6 = 0;
                    while (true) {
                        state.index = i6;
                        if (state.index >= i2) {
                            break;
                        }
                        cs[state.index] = (char) (cs[state.index] - is[2]);
                        i6 = state.index + 1;
                    }
                }
                os[0] = new String(cs);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Picks two labels according to the message's flags, builds a record from them and the
    // message's timestamp, and hands it to a reflectively resolved handler.
    private static void loadProvider(MessageInfo message) {
        try {
            int i = 2 % 2;
            ((Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8)
                    + 8, 1477 - Color.red(0), (char) View.MeasureSpec.getSize(0))).getField("read").get(null);
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeText(is, bs, false, os);
            String s = (String) os[0];
            int i1 = counterB + 97;
            counterA = i1 % 128;
            int i2 = i1 % 2;
            Throwable e;
            l1: {
                String s1;
                String s2;
                l2: {
                    l3: {
                        boolean booleanValue;
                        try {
                            Object[] os1 = {message, s};
                            MessageInspector.class
                                    .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                    .invoke(null, os1);
                            if ((Boolean) MessageInfo.class.getMethod("MediaMetadataCompat", null).invoke(message, null)) {
                                break l3;
                            }
                            booleanValue = (Boolean) MessageInfo.class
                                    .getMethod("AudioAttributesCompatParcelizer", null).invoke(message, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int[] is1 = {};
                        byte[] bs1 = {};
                        Object[] os1 = new Object[1];
                        decodeText(is1, bs1, true, os1);
                        s2 = (String) os1[0];
                        l4: {
                            if (!booleanValue) {
                                l5: {
                                    l6: {
                                        l7: {
                                            l8: {
                                                l9: {
                                                    l10: {
                                                        l11: {
                                                            l12: {
                                                                l13: {
                                                                    l14: {
                                                                        l15: {
                                                                            l16: {
                                                                                l17: {
                                                                                    l18: {
                                                                                        l19: {
                                                                                            boolean booleanValue1;
                                                                                            try {
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("read", null)
                                                                                                        .invoke(message, null)) {
                                                                                                break l5;
                                                                                                }
                                                                                                if (!!(Boolean) MessageInfo.class
                                                                                                        .getMethod("IconCompatParcelizer", null)
                                                                                                        .invoke(message, null)) {
                                                                                                break l6;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("AudioAttributesImplBaseParcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l7;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("AudioAttributesImplApi26Parcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l8;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("MediaBrowserCompatSearchResultReceiver",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l9;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("write", null)
                                                                                                        .invoke(message, null)) {
                                                                                                break l10;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("RemoteActionCompatParcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l11;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("MediaBrowserCompatMediaItem",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l12;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("AudioAttributesCompatParcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l13;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l14;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("RatingCompat", null)
                                                                                                        .invoke(message, null)) {
                                                                                                break l15;
                                                                                                }
                                                                                                if (!!(Boolean) MessageInfo.class
                                                                                                        .getMethod("AudioAttributesImplApi21Parcelizer",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l16;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("MediaBrowserCompatItemReceiver",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l17;
                                                                                                }
                                                                                                if ((Boolean) MessageInfo.class
                                                                                                        .getMethod("MediaDescriptionCompat",
                                                                                                        null).invoke(message, null)) {
                                                                                                break l19;
                                                                                                }
                                                                                                booleanValue1 = (Boolean) MessageInfo.class
                                                                                                        .getMethod("MediaMetadataCompat", null)
                                                                                                        .invoke(message, null);
                                                                                            } catch (Throwable e1) {
                                                                                                e = e1;
                                                                                                break l1;
                                                                                            }
                                                                                            if (booleanValue1) {
                                                                                                int[] is2 = {};
                                                                                                byte[] bs2 = {};
                                                                                                Object[] os2 = new Object[1];
                                                                                                decodeText(is2, bs2, true, os2);
                                                                                                s2 = (String) os2[0];
                                                                                                break l18;
                                                                                            }
                                                                                            int i3 = 62347
                                                                                                    - (ViewConfiguration.getDoubleTapTimeout()
                                                                                                    >> 16);
                                                                                            char[] cs = {};
                                                                                            Object[] os2 = new Object[1];
                                                                                            decodeChars(i3, cs, os2);
                                                                                            s2 = (String) os2[0];
                                                                                            int i4 = counterB + 13;
                                                                                            counterA = i4 % 128;
                                                                                            int i5 = i4 % 2;
                                                                                            break l18;
                                                                                        }
                                                                                        int[] is2 = {};
                                                                                        byte[] bs2 = {};
                                                                                        Object[] os2 = new Object[1];
                                                                                        decodeText(is2, bs2, true, os2);
                                                                                        s2 = (String) os2[0];
                                                                                    }
                                                                                    int i3 = Color.red(0) + 18049;
                                                                                    char[] cs = {};
                                                                                    Object[] os2 = new Object[1];
                                                                                    decodeChars(i3, cs, os2);
                                                                                    s1 = (String) os2[0];
                                                                                    break l2;
                                                                                }
                                                                                int[] is2 = {};
                                                                                byte[] bs2 = {};
                                                                                Object[] os2 = new Object[1];
                                                                                decodeText(is2, bs2, false, os2);
                                                                                s1 = (String) os2[0];
                                                                                int[] is3 = {};
                                                                                byte[] bs3 = {};
                                                                                Object[] os3 = new Object[1];
                                                                                decodeText(is3, bs3, true, os3);
                                                                                s2 = (String) os3[0];
                                                                                break l2;
                                                                            }
                                                                            int[] is2 = {};
                                                                            byte[] bs2 = {};
                                                                            Object[] os2 = new Object[1];
                                                                            decodeText(is2, bs2, false, os2);
                                                                            s1 = (String) os2[0];
                                                                            int[] is3 = {};
                                                                            byte[] bs3 = {1, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1,
                                                                                    1, 1, 0, 0, 0, 0, 0, 0, 0, 0};
                                                                            Object[] os3 = new Object[1];
                                                                            decodeText(is3, bs3, false, os3);
                                                                            s2 = (String) os3[0];
                                                                            break l2;
                                                                        }
                                                                        int[] is2 = {};
                                                                        Object[] os2 = new Object[1];
                                                                        decodeText(is2, null, true, os2);
                                                                        s1 = (String) os2[0];
                                                                        int[] is3 = {};
                                                                        byte[] bs2 = {1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1,
                                                                                1, 1, 0, 1, 0, 1, 1};
                                                                        Object[] os3 = new Object[1];
                                                                        decodeText(is3, bs2, true, os3);
                                                                        s2 = (String) os3[0];
                                                                        break l2;
                                                                    }
                                                                    int i3 = counterB + 41;
                                                                    counterA = i3 % 128;
                                                                    int i4 = i3 % 2;
                                                                    int[] is2 = {};
                                                                    Object[] os2 = new Object[1];
                                                                    decodeText(is2, null, true, os2);
                                                                    s1 = (String) os2[0];
                                                                    int[] is3 = {};
                                                                    byte[] bs2 = {};
                                                                    Object[] os3 = new Object[1];
                                                                    decodeText(is3, bs2, false, os3);
                                                                    s2 = (String) os3[0];
                                                                    break l2;
                                                                }
                                                                int i3 = counterA + 83;
                                                                counterB = i3 % 128;
                                                                int i4 = i3 % 2;
                                                                int[] is2 = {};
                                                                byte[] bs2 = {};
                                                                Object[] os2 = new Object[1];
                                                                decodeText(is2, bs2, false, os2);
                                                                s1 = (String) os2[0];
                                                                break l4;
                                                            }
                                                            int i3 = counterA + 13;
                                                            counterB = i3 % 128;
                                                            Object o2;
                                                            if (i3 % 2 != 0) {
                                                                int i4 = -16776305 % Color.rgb(0, 1, 1);
                                                                char[] cs = {};
                                                                Object[] os2 = new Object[1];
                                                                decodeChars(i4, cs, os2);
                                                                s1 = (String) os2[0];
                                                                int[] is2 = {};
                                                                byte[] bs2 = {0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1,
                                                                        1, 1};
                                                                Object[] os3 = new Object[1];
                                                                decodeText(is2, bs2, false, os3);
                                                                o2 = os3[0];
                                                            } else {
                                                                int i4 = -16776305 - Color.rgb(0, 0, 0);
                                                                char[] cs = {};
                                                                Object[] os2 = new Object[1];
                                                                decodeChars(i4, cs, os2);
                                                                s1 = (String) os2[0];
                                                                int[] is2 = {};
                                                                byte[] bs2 = {0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 1,
                                                                        1, 1};
                                                                Object[] os3 = new Object[1];
                                                                decodeText(is2, bs2, false, os3);
                                                                o2 = os3[0];
                                                            }
                                                            s2 = (String) o2;
                                                            break l2;
                                                        }
                                                        int i3 = 57397 - Gravity.getAbsoluteGravity(0, 0);
                                                        char[] cs = {};
                                                        Object[] os2 = new Object[1];
                                                        decodeChars(i3, cs, os2);
                                                        s1 = (String) os2[0];
                                                        int[] is2 = {};
                                                        byte[] bs2 = {0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1};
                                                        Object[] os3 = new Object[1];
                                                        decodeText(is2, bs2, false, os3);
                                                        s2 = (String) os3[0];
                                                        break l2;
                                                    }
                                                    int i3 = counterA + 103;
                                                    counterB = i3 % 128;
                                                    Object o2;
                                                    if (i3 % 2 != 0) {
                                                        int i4 = Color.alpha(1) + 60811;
                                                        char[] cs = {};
                                                        Object[] os2 = new Object[1];
                                                        decodeChars(i4, cs, os2);
                                                        s1 = (String) os2[0];
                                                        int i5 = TextUtils.indexOf("", '=') + 43118;
                                                        char[] cs1 = {};
                                                        Object[] os3 = new Object[1];
                                                        decodeChars(i5, cs1, os3);
                                                        o2 = os3[0];
                                                    } else {
                                                        int i4 = 60811 - Color.alpha(0);
                                                        char[] cs = {};
                                                        Object[] os2 = new Object[1];
                                                        decodeChars(i4, cs, os2);
                                                        s1 = (String) os2[0];
                                                        int i5 = TextUtils.indexOf("", '0') + 43118;
                                                        char[] cs1 = {};
                                                        Object[] os3 = new Object[1];
                                                        decodeChars(i5, cs1, os3);
                                                        o2 = os3[0];
                                                    }
                                                    s2 = (String) o2;
                                                    break l2;
                                                }
                                                int i3 = 3137 - (KeyEvent.getMaxKeyCode() >> 16);
                                                char[] cs = {};
                                                Object[] os2 = new Object[1];
                                                decodeChars(i3, cs, os2);
                                                s1 = (String) os2[0];
                                                int i4 = 41759 - View.resolveSize(0, 0);
                                                char[] cs1 = {};
                                                Object[] os3 = new Object[1];
                                                decodeChars(i4, cs1, os3);
                                                s2 = (String) os3[0];
                                                break l2;
                                            }
                                            int[] is2 = {};
                                            byte[] bs2 = {};
                                            Object[] os2 = new Object[1];
                                            decodeText(is2, bs2, false, os2);
                                            s1 = (String) os2[0];
                                            int[] is3 = {};
                                            byte[] bs3 = {1, 1, 1, 1, 1, 0, 0, 0, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1};
                                            Object[] os3 = new Object[1];
                                            decodeText(is3, bs3, false, os3);
                                            s2 = (String) os3[0];
                                            break l2;
                                        }
                                        int i3 = counterA + 59;
                                        counterB = i3 % 128;
                                        int i4 = i3 % 2;
                                        int i5 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5779;
                                        char[] cs = {};
                                        Object[] os2 = new Object[1];
                                        decodeChars(i5, cs, os2);
                                        s1 = (String) os2[0];
                                        int[] is2 = {};
                                        byte[] bs2 = {};
                                        Object[] os3 = new Object[1];
                                        decodeText(is2, bs2, false, os3);
                                        s2 = (String) os3[0];
                                        break l2;
                                    }
                                    int i3 = 42829 - TextUtils.getOffsetAfter("", 0);
                                    char[] cs = {};
                                    Object[] os2 = new Object[1];
                                    decodeChars(i3, cs, os2);
                                    s1 = (String) os2[0];
                                    int[] is2 = {};
                                    byte[] bs2 = {};
                                    Object[] os3 = new Object[1];
                                    decodeText(is2, bs2, false, os3);
                                    s2 = (String) os3[0];
                                    break l2;
                                }
                                int i3 = 47416 - TextUtils.lastIndexOf("", '0', 0);
                                char[] cs = {};
                                Object[] os2 = new Object[1];
                                decodeChars(i3, cs, os2);
                                s1 = (String) os2[0];
                                int i4 = TextUtils.getTrimmedLength("") + 40423;
                                char[] cs1 = {};
                                Object[] os3 = new Object[1];
                                decodeChars(i4, cs1, os3);
                                s2 = (String) os3[0];
                            } else {
                                int i3 = counterA + 125;
                                counterB = i3 % 128;
                                Object o2;
                                if (i3 % 2 != 0) {
                                    int i4 = 39293 >>> TextUtils.indexOf("", "");
                                    char[] cs = {};
                                    Object[] os2 = new Object[1];
                                    decodeChars(i4, cs, os2);
                                    o2 = os2[0];
                                } else {
                                    int i4 = 39293 - TextUtils.indexOf("", "");
                                    char[] cs = {};
                                    Object[] os2 = new Object[1];
                                    decodeChars(i4, cs, os2);
                                    o2 = os2[0];
                                }
                                s1 = (String) o2;
                            }
                        }
                        break l2;
                    }
                    int i3 = counterB + 123;
                    counterA = i3 % 128;
                    Object o2;
                    if (i3 % 2 == 0) {
                        int[] is1 = {};
                        byte[] bs1 = {1, 1, 1, 1};
                        Object[] os1 = new Object[1];
                        decodeText(is1, bs1, true, os1);
                        s1 = (String) os1[0];
                        int i4 = 3374 >> TextUtils.indexOf("", "");
                        char[] cs = {};
                        Object[] os2 = new Object[1];
                        decodeChars(i4, cs, os2);
                        o2 = os2[0];
                    } else {
                        int[] is1 = {};
                        byte[] bs1 = {1, 1, 1, 1};
                        Object[] os1 = new Object[1];
                        decodeText(is1, bs1, false, os1);
                        s1 = (String) os1[0];
                        int i4 = TextUtils.indexOf("", "") + 10909;
                        char[] cs = {};
                        Object[] os2 = new Object[1];
                        decodeChars(i4, cs, os2);
                        o2 = os2[0];
                    }
                    s2 = (String) o2;
                }
                EventRecord record;
                try {
                    Object[] os1 = {((Long) MessageInfo.class.getMethod("handleMediaPlayPauseIfPendingOnHandler", null)
                            .invoke(message, null)).longValue()};
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i3 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 43013;
                    char[] cs = {};
                    Object[] os2 = new Object[1];
                    decodeChars(i3, cs, os2);
                    Object[] os3 = {s1, s2, String.class.getMethod((String) os2[0], long.class).invoke(null, os1), ""};
                    record = (EventRecord) EventRecord.class
                            .getMethod("read", String.class, String.class, String.class, String.class).invoke(null, os3);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                try {
                    Object[] os1 = {record};
                    Object o2 = ReflectionCache.methodCache.get(167335747);
                    if (o2 == null) {
                        Class c = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                >> 16) + 8, 1477 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (ViewConfiguration.getTapTimeout() >> 16));
                        byte[] bs1 = encodedBytesA;
                        byte b = (byte) bs1[21];
                        byte b1 = (byte) bs1[28];
                        Object[] os2 = new Object[1];
                        decodeShortBytes(b, b1, (byte) b1, os2);
                        o2 = c.getMethod((String) os2[0], EventRecord.class);
                        ReflectionCache.methodCache.put(167335747, o2);
                    }
                    ((Method) o2).invoke(null, os1);
                    return;
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a string from the encoded bytes of encodedBytesA and stores it in os[0].
    private static void decodeShortBytes(short s, byte b, short s1, Object[] os) {
        int i = s1 * 2;
        int i1 = 65 - b * 4;
        int i2 = s + 4;
        byte[] bs = encodedBytesA;
        byte[] bs1 = new byte[i + 31];
        int i3 = i + 30;
        int i4;
        if (bs == null) {
            i4 = 0;
            i1 = i2 + -i3 + 2;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i1;
            int i5 = i4 + 1;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i2++;
            byte b1 = bs[i2];
            i4 = i5;
            i1 = i1 + -b1 + 2;
        }
    }

    // Builds a string from the encoded bytes of encodedBytesD and stores it in os[0].
    private static void decodeIntBytes(int i, short s, int i1, Object[] os) {
        byte[] bs = encodedBytesD;
        int i2 = i * 4;
        int i3 = 117 - s;
        int i4 = 3 - i1 * 3;
        byte[] bs1 = new byte[i2 + 1];
        int i5 = 0;
        if (bs == null) {
            i3 = i4 + -i2;
        }
        while (true) {
            bs1[i5] = (byte) i3;
            i4++;
            if (i5 == i2) {
                os[0] = new String(bs1, 0);
                return;
            }
            i5++;
            i3 += -bs[i4];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
