package com.google.android.gms.common.moduleinstall;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import o.ProviderFactory;
import o.ReflectionCache;
import o.RequestRegistrar;
import o.DecodeState;
import o.DecodeStateB;
import o.InstallRequestSource;

public final class ModuleInstallRequest {
    private final List<OptionalModuleApi> apis;
    private final InstallStatusListener listener;
    private final Executor listenerExecutor;

    public static class Builder {
        private static final byte[] keyBytesD = {};
        private static final int keyLength = 229;
        private static int counterA = 0;
        private static int counterB = 1;
        private static final byte[] keyBytesA = {};
        private static final int keyOffsetB = 54;
        private static int stateA = 0;
        private static int stateB = 1;
        private static char[] charKeys = {};
        private static int keyInt = -428436983;
        private static boolean flagA = true;
        private static boolean flagB = true;
        private static int keyMixA = 95690962;
        private static int keyMixB = -199048781;
        private static int keyMixC = -715252499;
        private static byte[] byteKeys = {};
        private final List<OptionalModuleApi> apis = new ArrayList();
        private InstallStatusListener listener;
        private Executor listenerExecutor;
        private static short[] shortKeys;

        public Builder addApi(OptionalModuleApi optionalModuleApi) {
            int i = 2 % 2;
            int counter = stateA + 77;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                this.apis.add(optionalModuleApi);
                throw null;
            }
            this.apis.add(optionalModuleApi);
            int nextCounter = stateB + 51;
            stateA = nextCounter % 128;
            if (nextCounter % 2 != 0) {
                throw null;
            }
            return this;
        }

        public ModuleInstallRequest build() {
            int i = 2 % 2;
            ModuleInstallRequest moduleInstallRequest = new ModuleInstallRequest(this.apis, this.listener, this.listenerExecutor, true, null);
            stateA = (stateB + 65) % 128;
            return moduleInstallRequest;
        }

        public Builder setListener(InstallStatusListener installStatusListener) {
            int i = 2 % 2;
            stateA = (stateB + 3) % 128;
            Builder listener = setListener(installStatusListener, null);
            stateB = (stateA + 91) % 128;
            return listener;
        }

        public Builder setListener(InstallStatusListener installStatusListener, Executor executor) {
            int i = 2 % 2;
            int counter = stateA + 35;
            stateB = counter % 128;
            int parity = counter % 2;
            this.listener = installStatusListener;
            this.listenerExecutor = executor;
            if (parity == 0) {
                int trap = 46 / 0;
            }
            return this;
        }

        // Builds a string from the char key table and one of the inputs, storing it in out[0].
        private static void decodeChars(int offset, byte[] byteInput, int[] intInput, char[] charInput, Object[] out) {
            try {
                int i = 2 % 2;
                DecodeState state = new DecodeState();
                char[] keys = Builder.charKeys;
                Throwable failure;
                failed: {
                    if (keys != null) {
                        int length = keys.length;
                        char[] decodedKeys = new char[length];
                        int index = 0;
                        while (index < length) {
                            int counter = counterB + 67;
                            counterA = counter % 128;
                            if (counter % 2 != 0) {
                                char key = keys[index];
                                char charValue;
                                try {
                                    Object[] args = {(int) key};
                                    Object cached = ReflectionCache.methodCache.get(1807207967);
                                    if (cached == null) {
                                        Class loader = (Class) ReflectionCache.resolveClass(25
                                                - (android.os.Process.myTid() >> 22),
                                                2718 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (char) (31002 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] nameOut = new Object[1];
                                        unscrambleKeyD(first, second, (byte) second, nameOut);
                                        cached = loader.getMethod((String) nameOut[0], int.class);
                                        ReflectionCache.methodCache.put(1807207967, cached);
                                    }
                                    charValue = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                decodedKeys[index] = charValue;
                                continue;
                            }
                            char key = keys[index];
                            char charValue;
                            try {
                                Object[] args = {(int) key};
                                Object cached = ReflectionCache.methodCache.get(1807207967);
                                if (cached == null) {
                                    int classId = View.resolveSize(0, 0) + 25;
                                    int classOffset = (android.os.Process.myTid() >> 22) + 2718;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class loader = (Class) ReflectionCache.resolveClass(classId, classOffset,
                                            (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31002));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] nameOut = new Object[1];
                                    unscrambleKeyD(first, second, (byte) second, nameOut);
                                    cached = loader.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(1807207967, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            decodedKeys[index] = charValue;
                            index++;
                        }
                        keys = decodedKeys;
                    }
                    int keyValue = Builder.keyInt;
                    int mask;
                    try {
                        Object[] args = {keyValue};
                        Object cached = ReflectionCache.methodCache.get(-1274444885);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 14, 1710 - TextUtils.indexOf("", '0'),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 35261)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(-1274444885, cached);
                        }
                        mask = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    if (flagB) {
                        state.length = byteInput.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (keys[byteInput[state.length
                                    - 1 - state.index] + offset] - mask);
                            try {
                                Object[] args = {state, state};
                                Object cached = ReflectionCache.methodCache.get(343389693);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.resolveClass(30
                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            1725 - View.combineMeasuredStates(0, 0), (char) View.MeasureSpec.getMode(0)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(343389693, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (flagA) {
                        int counter = counterA + 79;
                        counterB = counter % 128;
                        char[] result;
                        if (counter % 2 == 0) {
                            state.length = charInput.length;
                            result = new char[state.length];
                            state.index = 1;
                        } else {
                            state.length = charInput.length;
                            result = new char[state.length];
                            state.index = 0;
                        }
                        while (state.index < state.length) {
                            int loopCounter = counterB + 119;
                            counterA = loopCounter % 128;
                            int parity = loopCounter % 2;
                            result[state.index] = (char) (keys[charInput[state.length
                                    - 1 - state.index] - offset] - mask);
                            try {
                                Object[] args = {state, state};
                                Object cached = ReflectionCache.methodCache.get(343389693);
                                if (cached == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    cached = ((Class) ReflectionCache.resolveClass((elapsedRealtime
                                            < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29,
                                            1725 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) KeyEvent.keyCodeFromString("")))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methodCache.put(343389693, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    int next = 0;
                    state.length = intInput.length;
                    char[] result = new char[state.length];
                    while (true) {
                        state.index = next;
                        if (state.index >= state.length) {
                            break;
                        }
                        result[state.index] = (char) (keys[intInput[state.length
                                - 1 - state.index] - offset] - mask);
                        next = state.index + 1;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Builds a string from the byte or short key table, storing it in out[0].
        private static void decodeWithKeys(byte xorKey, int start, int seed, short shift, int lengthSeed, Object[] out) {
            try {
                int i = 2 % 2;
                DecodeStateB state = new DecodeStateB();
                StringBuilder builder = new StringBuilder();
                int mixB = keyMixB;
                Throwable failure;
                failed: {
                    int charCount;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mixB;
                        args[0] = lengthSeed;
                        Object cached = ReflectionCache.methodCache.get(-2115548015);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 57, 820 - TextUtils.indexOf("", ""), (char) View.resolveSize(0, 0)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(-2115548015, cached);
                        }
                        charCount = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    int fromTable;
                    if (charCount == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        int counter = counterA + 115;
                        counterB = counter % 128;
                        if (counter % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        byte[] bytes = byteKeys;
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] decoded = new byte[size];
                            for (int index = 0; index < size; index++) {
                                byte key = bytes[index];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) key};
                                    Object cached = ReflectionCache.methodCache.get(-1072561936);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0)
                                                + 42, android.os.Process.getGidForName("") + 584,
                                                (char) TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                                        ReflectionCache.methodCache.put(-1072561936, cached);
                                    }
                                    byteValue = (Byte) ((Method) cached).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break failed;
                                }
                                decoded[index] = byteValue;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            byte[] table = byteKeys;
                            int mixA = keyMixA;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = mixA;
                                args[0] = start;
                                Object cached = ReflectionCache.methodCache.get(-2115548015);
                                if (cached == null) {
                                    cached = ((Class) ReflectionCache.resolveClass(57
                                            - View.resolveSizeAndState(0, 0, 0), Color.blue(0) + 820,
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methodCache.put(-2115548015, cached);
                                }
                                tableIndex = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            charCount = (byte) ((byte) (int) (table[tableIndex] ^ 0x8d6b7a4bf422c187L)
                                    + (int) (keyMixB ^ 0x8d6b7a4bf422c187L));
                        } else {
                            charCount = (short) ((short) (int) (shortKeys[start
                                    + (int) (keyMixA ^ 0x8d6b7a4bf422c187L)]
                                    ^ 0x8d6b7a4bf422c187L)
                                    + (int) (keyMixB ^ 0x8d6b7a4bf422c187L));
                        }
                    }
                    if (charCount > 0) {
                        int counter = counterB + 99;
                        int counterNext = counter % 128;
                        counterA = counterNext;
                        int position;
                        int extra;
                        offset: {
                            if (counter % 2 != 0) {
                                position = ((start << charCount) - 2)
                                        / (int) (keyMixA % -8256371025216618105L);
                                if (fromTable == 0) {
                                    extra = 0;
                                    break offset;
                                }
                            } else {
                                position = start + charCount - 2 + (int) (keyMixA ^ 0x8d6b7a4bf422c187L);
                                if (fromTable == 0) {
                                    extra = 0;
                                    break offset;
                                }
                            }
                            counterNext += 71;
                            counterB = counterNext % 128;
                            int parity = counterNext % 2;
                            extra = 1;
                        }
                        state.position = position + extra;
                        int mixC = keyMixC;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = mixC;
                            args[1] = seed;
                            args[0] = state;
                            Object cached = ReflectionCache.methodCache.get(-7623884);
                            if (cached == null) {
                                int classId = 16 - TextUtils.getOffsetAfter("", 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class loader = (Class) ReflectionCache.resolveClass(classId,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2019,
                                        (char) Drawable.resolveOpacity(0, 0));
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] nameOut = new Object[1];
                                unscrambleKeyD(first, second, (byte) (second - 1), nameOut);
                                cached = loader.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(-7623884, cached);
                            }
                            appended = ((Method) cached).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break failed;
                        }
                        ((StringBuilder) appended).append(state.count);
                        state.length = state.count;
                        byte[] bytes = byteKeys;
                        if (bytes != null) {
                            int size = bytes.length;
                            byte[] decoded = new byte[size];
                            for (int index = 0; index < size; index++) {
                                decoded[index] = (byte) (int) (bytes[index] ^ 0x8d6b7a4bf422c187L);
                            }
                            bytes = decoded;
                        }
                        int useBytes;
                        if (bytes != null) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        state.iteration = 1;
                        while (state.iteration < charCount) {
                            int loopCounter = counterA + 1;
                            counterB = loopCounter % 128;
                            byte byteKey;
                            short shortKey;
                            if (loopCounter % 2 == 0) {
                                int trap = 51 / 0;
                                if (useBytes == 0) {
                                    shortKey = (short) (int) (shortKeys[state.position--]
                                            ^ 0x8d6b7a4bf422c187L);
                                    state.count = (char) (state.length
                                            + ((short) (shortKey + shift) ^ xorKey));
                                } else {
                                    byteKey = (byte) (int) (byteKeys[state.position--]
                                            ^ 0x8d6b7a4bf422c187L);
                                    state.count = (char) (state.length
                                            + ((byte) (byteKey + shift) ^ xorKey));
                                }
                            } else if (useBytes == 0) {
                                shortKey = (short) (int) (shortKeys[state.position--]
                                        ^ 0x8d6b7a4bf422c187L);
                                state.count = (char) (state.length
                                        + ((short) (shortKey + shift) ^ xorKey));
                            } else {
                                byteKey = (byte) (int) (byteKeys[state.position--]
                                        ^ 0x8d6b7a4bf422c187L);
                                state.count = (char) (state.length
                                        + ((byte) (byteKey + shift) ^ xorKey));
                            }
                            builder.append(state.count);
                            state.length = state.count;
                            state.iteration++;
                            int endCounter = counterA + 57;
                            counterB = endCounter % 128;
                            int parity = endCounter % 2;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Resolves two labels for the source and hands a ProviderFactory built from them to a reflectively resolved method.
        private static void reportSource(InstallRequestSource source) {
            try {
                int i = 2 % 2;
                int entryCounter = stateA + 97;
                stateB = entryCounter % 128;
                String marker;
                if (entryCounter % 2 == 0) {
                    ((Class) ReflectionCache.resolveClass(8 - Color.blue(0),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1477,
                            (char) (ViewConfiguration.getTouchSlop() >> 8))).getField("read").get(null);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                    int offset = 12 >>> (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    byte[] input = {};
                    Object[] out = new Object[1];
                    decodeChars(offset, input, null, null, out);
                    marker = (String) out[0];
                } else {
                    ((Class) ReflectionCache.resolveClass(8 - Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.indexOf("", '0', 0, 0) + 1478, (char) TextUtils.indexOf("", "", 0, 0)))
                            .getField("read").get(null);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
                    byte[] input = {};
                    Object[] out = new Object[1];
                    decodeChars(offset, input, null, null, out);
                    marker = (String) out[0];
                }
                Throwable failure;
                failed: {
                    String primary;
                    String secondary;
                    resolved: {
                        onMediaMetadata: {
                            boolean attributesCompat;
                            try {
                                Object[] args = {source, marker};
                                RequestRegistrar.class
                                        .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                        .invoke(null, args);
                                if ((Boolean) InstallRequestSource.class.getMethod("MediaMetadataCompat", null)
                                        .invoke(source, null)) {
                                    break onMediaMetadata;
                                }
                                attributesCompat = (Boolean) InstallRequestSource.class
                                        .getMethod("AudioAttributesCompatParcelizer", null).invoke(source, null);
                            } catch (Throwable error) {
                                failure = error;
                                break failed;
                            }
                            byte defaultKey = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int defaultStart = 241770174 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            int defaultSeed = TextUtils.getOffsetAfter("", 0) - 561831169;
                            short defaultShift = (short) (TextUtils.getOffsetBefore("", 0) + 112);
                            int defaultLengthSeed = (byte) KeyEvent.getModifierMetaStateMask() - 32;
                            Object[] defaultOut = new Object[1];
                            decodeWithKeys(defaultKey, defaultStart, defaultSeed, defaultShift, defaultLengthSeed, defaultOut);
                            secondary = (String) defaultOut[0];
                            onDefaults: {
                                if (!attributesCompat) {
                                    onRead: {
                                        onIconCompat: {
                                            onBaseParcel: {
                                                onApi26: {
                                                    onSearchResult: {
                                                        onWrite: {
                                                            onRemoteAction: {
                                                                onMediaItem: {
                                                                    onAttributesCompat: {
                                                                        onCustomAction: {
                                                                            onRating: {
                                                                                onApi21: {
                                                                                    onItemReceiver: {
                                                                                        afterChecks: {
                                                                                            onMediaDescription: {
                                                                                                boolean mediaMetadata;
                                                                                                try {
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("read", null)
                                                                                                            .invoke(source, null)) {
                                                                                                        break onRead;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("IconCompatParcelizer", null)
                                                                                                            .invoke(source, null)) {
                                                                                                        break onIconCompat;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("AudioAttributesImplBaseParcelizer",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onBaseParcel;
                                                                                                    }
                                                                                                    if (!!(Boolean) InstallRequestSource.class
                                                                                                            .getMethod("AudioAttributesImplApi26Parcelizer",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onApi26;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("MediaBrowserCompatSearchResultReceiver",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onSearchResult;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("write", null)
                                                                                                            .invoke(source, null)) {
                                                                                                        break onWrite;
                                                                                                    }
                                                                                                    if (!!(Boolean) InstallRequestSource.class
                                                                                                            .getMethod("RemoteActionCompatParcelizer",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onRemoteAction;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("MediaBrowserCompatMediaItem",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onMediaItem;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("AudioAttributesCompatParcelizer",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onAttributesCompat;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("MediaBrowserCompatCustomActionResultReceiver",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onCustomAction;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("RatingCompat", null)
                                                                                                            .invoke(source, null)) {
                                                                                                        break onRating;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("AudioAttributesImplApi21Parcelizer",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onApi21;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("MediaBrowserCompatItemReceiver",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onItemReceiver;
                                                                                                    }
                                                                                                    if ((Boolean) InstallRequestSource.class
                                                                                                            .getMethod("MediaDescriptionCompat",
                                                                                                            null).invoke(source, null)) {
                                                                                                        break onMediaDescription;
                                                                                                    }
                                                                                                    mediaMetadata = (Boolean) InstallRequestSource.class
                                                                                                            .getMethod("MediaMetadataCompat", null)
                                                                                                            .invoke(source, null);
                                                                                                } catch (Throwable error) {
                                                                                                    failure = error;
                                                                                                    break failed;
                                                                                                }
                                                                                                if (mediaMetadata) {
                                                                                                    int offset = 126 - ImageFormat.getBitsPerPixel(0);
                                                                                                    byte[] input = {};
                                                                                                    Object[] out = new Object[1];
                                                                                                    decodeChars(offset, input, null, null, out);
                                                                                                    secondary = (String) out[0];
                                                                                                    break afterChecks;
                                                                                                }
                                                                                                int offset = 127
                                                                                                        - (ViewConfiguration.getPressedStateDuration()
                                                                                                        >> 16);
                                                                                                byte[] input = {};
                                                                                                Object[] out = new Object[1];
                                                                                                decodeChars(offset, input, null, null, out);
                                                                                                secondary = (String) out[0];
                                                                                                break afterChecks;
                                                                                            }
                                                                                            int stateCounter = stateA + 65;
                                                                                            stateB = stateCounter % 128;
                                                                                            int parity = stateCounter % 2;
                                                                                            byte xorKey = (byte) TextUtils.getTrimmedLength("");
                                                                                            int start = 241770286 - View.MeasureSpec.getSize(0);
                                                                                            int seed = -561831206
                                                                                                    - KeyEvent.keyCodeFromString("");
                                                                                            short shift = (short) (ExpandableListView.getPackedPositionType(0L)
                                                                                                    + 19);
                                                                                            int lengthSeed = -32 - Color.alpha(0);
                                                                                            Object[] out = new Object[1];
                                                                                            decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                                                            secondary = (String) out[0];
                                                                                        }
                                                                                        byte xorKey = (byte) (android.os.Process.getThreadPriority(0)
                                                                                                + 20 >> 6);
                                                                                        int start = TextUtils.indexOf("", "", 0)
                                                                                                + 241770305;
                                                                                        int seed = -561831191
                                                                                                - (ViewConfiguration.getEdgeSlop() >> 16);
                                                                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                                                        short shift = (short) ((convertQuartSecToDecDegrees
                                                                                                > 0.0 ? 1
                                                                                                : convertQuartSecToDecDegrees == 0.0 ? 0
                                                                                                : -1) + 108);
                                                                                        int lengthSeed = -48 - (KeyEvent.getMaxKeyCode() >> 16);
                                                                                        Object[] out = new Object[1];
                                                                                        decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                                                        primary = (String) out[0];
                                                                                        break resolved;
                                                                                    }
                                                                                    byte xorKey = (byte) View.combineMeasuredStates(0,
                                                                                            0);
                                                                                    int start = 241770274
                                                                                            - (ViewConfiguration.getLongPressTimeout()
                                                                                            >> 16);
                                                                                    int seed = (ViewConfiguration.getFadingEdgeLength()
                                                                                            >> 16) - 561831191;
                                                                                    short shift = (short) (73
                                                                                            - TextUtils.getOffsetAfter("", 0));
                                                                                    int lengthSeed = -48 - TextUtils.getCapsMode("", 0, 0);
                                                                                    Object[] out = new Object[1];
                                                                                    decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                                                    primary = (String) out[0];
                                                                                    byte nextXorKey = (byte) (ViewConfiguration.getTouchSlop()
                                                                                            >> 8);
                                                                                    int nextStart = (android.os.Process.myTid() >> 22)
                                                                                            + 241770277;
                                                                                    int nextSeed = (android.os.Process.myTid() >> 22)
                                                                                            - 561831169;
                                                                                    short nextShift = (short) (ImageFormat.getBitsPerPixel(0)
                                                                                            + 127);
                                                                                    int nextLengthSeed = (byte) KeyEvent.getModifierMetaStateMask()
                                                                                            - 41;
                                                                                    Object[] nextOut = new Object[1];
                                                                                    decodeWithKeys(nextXorKey, nextStart, nextSeed, nextShift, nextLengthSeed, nextOut);
                                                                                    secondary = (String) nextOut[0];
                                                                                    int stateCounter = stateB + 125;
                                                                                    stateA = stateCounter % 128;
                                                                                    int parity = stateCounter % 2;
                                                                                    break resolved;
                                                                                }
                                                                                int offset = 127 - (ViewConfiguration.getEdgeSlop()
                                                                                        >> 16);
                                                                                byte[] input = {};
                                                                                Object[] out = new Object[1];
                                                                                decodeChars(offset, input, null, null, out);
                                                                                primary = (String) out[0];
                                                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                                int nextOffset = 128 - (elapsedRealtimeNanos < 0L ? -1
                                                                                        : elapsedRealtimeNanos == 0L ? 0 : 1);
                                                                                byte[] nextInput = {};
                                                                                Object[] nextOut = new Object[1];
                                                                                decodeChars(nextOffset, nextInput, null, null, nextOut);
                                                                                secondary = (String) nextOut[0];
                                                                                break resolved;
                                                                            }
                                                                            float complexToFloat = TypedValue.complexToFloat(0);
                                                                            byte xorKey = (byte) (complexToFloat > 0.0F ? 1
                                                                                    : complexToFloat == 0.0F ? 0 : -1);
                                                                            int start = 241770271
                                                                                    - (ViewConfiguration.getScrollDefaultDelay()
                                                                                    >> 16);
                                                                            int seed = (ViewConfiguration.getWindowTouchSlop()
                                                                                    >> 8) - 561831191;
                                                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                                            short shift = (short) (-85 - (elapsedCpuTime < 0L
                                                                                    ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                                                            int lengthSeed = -49 - TextUtils.indexOf("", '0', 0, 0);
                                                                            Object[] out = new Object[1];
                                                                            decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                                            primary = (String) out[0];
                                                                            int offset = 127 - TextUtils.indexOf("", "");
                                                                            byte[] input = {};
                                                                            Object[] nextOut = new Object[1];
                                                                            decodeChars(offset, input, null, null, nextOut);
                                                                            secondary = (String) nextOut[0];
                                                                            break resolved;
                                                                        }
                                                                        int stateCounter = stateA + 79;
                                                                        stateB = stateCounter % 128;
                                                                        int parity = stateCounter % 2;
                                                                        int offset = 126 - TextUtils.indexOf("", '0', 0);
                                                                        byte[] input = {};
                                                                        Object[] out = new Object[1];
                                                                        decodeChars(offset, input, null, null, out);
                                                                        primary = (String) out[0];
                                                                        int nextOffset = 127 - KeyEvent.getDeadChar(0, 0);
                                                                        byte[] nextInput = {};
                                                                        Object[] nextOut = new Object[1];
                                                                        decodeChars(nextOffset, nextInput, null, null, nextOut);
                                                                        secondary = (String) nextOut[0];
                                                                        break resolved;
                                                                    }
                                                                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 127;
                                                                    byte[] input = {};
                                                                    Object[] out = new Object[1];
                                                                    decodeChars(offset, input, null, null, out);
                                                                    primary = (String) out[0];
                                                                    break onDefaults;
                                                                }
                                                                byte xorKey = (byte) (android.os.Process.myTid() >> 22);
                                                                int start = 241770268
                                                                        + (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                                int seed = -561831191 - Color.argb(0, 0, 0, 0);
                                                                short shift = (short) (-113 - TextUtils.indexOf("", "", 0));
                                                                float minVolume = AudioTrack.getMinVolume();
                                                                int lengthSeed = -48 - (minVolume > 0.0F ? 1
                                                                        : minVolume == 0.0F ? 0 : -1);
                                                                Object[] out = new Object[1];
                                                                decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                                primary = (String) out[0];
                                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                int offset = (elapsedRealtimeNanos < 0L ? -1
                                                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
                                                                byte[] input = {};
                                                                Object[] nextOut = new Object[1];
                                                                decodeChars(offset, input, null, null, nextOut);
                                                                secondary = (String) nextOut[0];
                                                                break resolved;
                                                            }
                                                            int stateCounter = stateB + 29;
                                                            stateA = stateCounter % 128;
                                                            int parity = stateCounter % 2;
                                                            byte xorKey = (byte) (ViewConfiguration.getPressedStateDuration()
                                                                    >> 16);
                                                            float minVolume = AudioTrack.getMinVolume();
                                                            int start = 241770252 + (minVolume > 0.0F ? 1
                                                                    : minVolume == 0.0F ? 0 : -1);
                                                            int seed = -561831191 - (android.os.Process.myPid() >> 22);
                                                            short shift = (short) (2
                                                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                                            int lengthSeed = -48 - ExpandableListView.getPackedPositionType(0L);
                                                            Object[] out = new Object[1];
                                                            decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                            primary = (String) out[0];
                                                            byte nextXorKey = (byte) (ViewConfiguration.getMaximumFlingVelocity()
                                                                    >> 16);
                                                            long uptimeMillis = SystemClock.uptimeMillis();
                                                            int nextStart = (uptimeMillis < 0L ? -1
                                                                    : uptimeMillis == 0L ? 0 : 1) + 241770254;
                                                            int nextSeed = View.getDefaultSize(0, 0) - 561831169;
                                                            short nextShift = (short) (56
                                                                    - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                                            int nextLengthSeed = Color.rgb(0, 0, 0) + 16777178;
                                                            Object[] nextOut = new Object[1];
                                                            decodeWithKeys(nextXorKey, nextStart, nextSeed, nextShift, nextLengthSeed, nextOut);
                                                            secondary = (String) nextOut[0];
                                                            break resolved;
                                                        }
                                                        int offset = Color.blue(0) + 127;
                                                        byte[] input = {};
                                                        Object[] out = new Object[1];
                                                        decodeChars(offset, input, null, null, out);
                                                        primary = (String) out[0];
                                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                                        byte xorKey = (byte) ((scrollFriction > 0.0F ? 1
                                                                : scrollFriction == 0.0F ? 0 : -1) - 1);
                                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                                                                0);
                                                        int start = 241770234 - (packedPositionForChild < 0L ? -1
                                                                : packedPositionForChild == 0L ? 0 : 1);
                                                        int seed = (android.os.Process.myPid() >> 22) - 561831169;
                                                        short shift = (short) (113
                                                                - ExpandableListView.getPackedPositionType(0L));
                                                        int lengthSeed = Color.blue(0) - 34;
                                                        Object[] nextOut = new Object[1];
                                                        decodeWithKeys(xorKey, start, seed, shift, lengthSeed, nextOut);
                                                        secondary = (String) nextOut[0];
                                                        break resolved;
                                                    }
                                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                    byte xorKey = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                                    int start = View.MeasureSpec.makeMeasureSpec(0, 0) + 241770232;
                                                    int seed = TextUtils.getCapsMode("", 0, 0) - 561831191;
                                                    float minVolume = AudioTrack.getMinVolume();
                                                    short shift = (short) (-119
                                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                                    int lengthSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 48;
                                                    Object[] out = new Object[1];
                                                    decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                    primary = (String) out[0];
                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                    int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                                                    byte[] input = {};
                                                    Object[] nextOut = new Object[1];
                                                    decodeChars(offset, input, null, null, nextOut);
                                                    secondary = (String) nextOut[0];
                                                    break resolved;
                                                }
                                                int stateCounter = stateB + 89;
                                                stateA = stateCounter % 128;
                                                int parity = stateCounter % 2;
                                                byte xorKey = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                int start = 241770210 + TextUtils.indexOf("", '0', 0, 0);
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                int seed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                                        - 561831192;
                                                short shift = (short) (-49 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                                int lengthSeed = -48 - TextUtils.getOffsetBefore("", 0);
                                                Object[] out = new Object[1];
                                                decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                                primary = (String) out[0];
                                                float minVolume = AudioTrack.getMinVolume();
                                                byte nextXorKey = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                                int nextStart = 241770212 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                int nextSeed = -561831168
                                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                                short nextShift = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 5);
                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                int nextLengthSeed = (packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1) - 31;
                                                Object[] nextOut = new Object[1];
                                                decodeWithKeys(nextXorKey, nextStart, nextSeed, nextShift, nextLengthSeed, nextOut);
                                                secondary = (String) nextOut[0];
                                                break resolved;
                                            }
                                            int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
                                            byte[] input = {};
                                            Object[] out = new Object[1];
                                            decodeChars(offset, input, null, null, out);
                                            primary = (String) out[0];
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            int nextOffset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                            byte[] nextInput = {};
                                            Object[] nextOut = new Object[1];
                                            decodeChars(nextOffset, nextInput, null, null, nextOut);
                                            secondary = (String) nextOut[0];
                                            break resolved;
                                        }
                                        byte xorKey = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 241770206;
                                        int seed = -561831191 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        short shift = (short) (38 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        int lengthSeed = View.getDefaultSize(0, 0) - 48;
                                        Object[] out = new Object[1];
                                        decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                                        primary = (String) out[0];
                                        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127;
                                        byte[] input = {};
                                        Object[] nextOut = new Object[1];
                                        decodeChars(offset, input, null, null, nextOut);
                                        secondary = (String) nextOut[0];
                                        break resolved;
                                    }
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 127;
                                    byte[] input = {};
                                    Object[] out = new Object[1];
                                    decodeChars(offset, input, null, null, out);
                                    primary = (String) out[0];
                                    byte xorKey = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int start = TextUtils.lastIndexOf("", '0', 0, 0) + 241770193;
                                    int seed = TextUtils.indexOf("", "", 0, 0) - 561831169;
                                    short shift = (short) (KeyEvent.keyCodeFromString("") + 10);
                                    int lengthSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 37;
                                    Object[] nextOut = new Object[1];
                                    decodeWithKeys(xorKey, start, seed, shift, lengthSeed, nextOut);
                                    secondary = (String) nextOut[0];
                                } else {
                                    int offset = ExpandableListView.getPackedPositionChild(0L) + 128;
                                    byte[] input = {};
                                    Object[] out = new Object[1];
                                    decodeChars(offset, input, null, null, out);
                                    primary = (String) out[0];
                                }
                            }
                            break resolved;
                        }
                        int offset = View.resolveSize(0, 0) + 127;
                        byte[] input = {};
                        Object[] out = new Object[1];
                        decodeChars(offset, input, null, null, out);
                        primary = (String) out[0];
                        byte xorKey = (byte) Color.alpha(0);
                        int start = 241770155 - View.getDefaultSize(0, 0);
                        int seed = -561831174 - View.resolveSize(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        short shift = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 103);
                        int lengthSeed = -32 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] nextOut = new Object[1];
                        decodeWithKeys(xorKey, start, seed, shift, lengthSeed, nextOut);
                        secondary = (String) nextOut[0];
                    }
                    ProviderFactory provider;
                    try {
                        Object[] timeArgs = {((Long) InstallRequestSource.class
                                .getMethod("handleMediaPlayPauseIfPendingOnHandler", null).invoke(source, null))
                                .longValue()};
                        byte xorKey = (byte) TextUtils.indexOf("", "");
                        int start = 241770309 + android.os.Process.getGidForName("");
                        int seed = -561831156 + KeyEvent.normalizeMetaState(0);
                        short shift = (short) (16 - TextUtils.indexOf("", ""));
                        int lengthSeed = -45 - Color.red(0);
                        Object[] out = new Object[1];
                        decodeWithKeys(xorKey, start, seed, shift, lengthSeed, out);
                        Object[] providerArgs = {primary, secondary,
                                String.class.getMethod((String) out[0], long.class).invoke(null, timeArgs), ""};
                        provider = (ProviderFactory) ProviderFactory.class
                                .getMethod("read", String.class, String.class, String.class, String.class)
                                .invoke(null, providerArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break failed;
                    }
                    try {
                        Object[] args = {provider};
                        Object cached = ReflectionCache.methodCache.get(167335747);
                        if (cached == null) {
                            int classId = 7 - MotionEvent.axisFromString("");
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class loader = (Class) ReflectionCache.resolveClass(classId,
                                    1477 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte first = (byte) keyBytesA[28];
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            unscrambleKeyA(first, second, (byte) second, nameOut);
                            cached = loader.getMethod((String) nameOut[0], ProviderFactory.class);
                            ReflectionCache.methodCache.put(167335747, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        return;
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rebuilds a reflective method name from keyBytesA into out[0].
        private static void unscrambleKeyA(byte base, int offset, short count, Object[] out) {
            int index = 3 - offset * 3;
            int value = 65 - base * 4;
            int scaled = count * 4;
            byte[] table = keyBytesA;
            byte[] result = new byte[scaled + 31];
            int last = scaled + 30;
            int position = -1;
            if (table == null) {
                value = index + last + 2;
            }
            while (true) {
                position++;
                result[position] = (byte) value;
                index++;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                value = value + table[index] + 2;
            }
        }

        // Rebuilds a reflective method name from keyBytesD into out[0].
        private static void unscrambleKeyD(byte base, short factor, int count, Object[] out) {
            int value = factor * 14 + 101;
            int index = base + 4;
            byte[] table = keyBytesD;
            int last = count * 2;
            byte[] result = new byte[last + 1];
            int position;
            if (table == null) {
                position = 0;
                value = index + value;
            } else {
                position = 0;
            }
            while (true) {
                index++;
                result[position] = (byte) value;
                int nextPosition = position + 1;
                if (position == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = table[index];
                position = nextPosition;
                value += delta;
            }
        }

        // Throws any Throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    ModuleInstallRequest(List list, InstallStatusListener installStatusListener, Executor executor, boolean flag, zac accessMarker) {
        Preconditions.checkNotNull(list, "APIs must not be null.");
        Preconditions.checkArgument(!list.isEmpty(), "APIs must not be empty.");
        if (executor != null) {
            Preconditions.checkNotNull(installStatusListener, "Listener must not be null when listener executor is set.");
        }
        this.apis = list;
        this.listener = installStatusListener;
        this.listenerExecutor = executor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final Executor getListenerExecutor() {
        return this.listenerExecutor;
    }

    public final InstallStatusListener getListener() {
        return this.listener;
    }

    public final List<OptionalModuleApi> getApis() {
        return this.apis;
    }
}
