package com.bt.tve.otg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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
import java.util.ArrayList;
import java.util.List;
import core.BaseActivity;
import core.ReflectionCache;

public class StartupActivity extends BaseActivity implements VersionChecker.Callback {
    private static final byte[] keyBytesJ;
    private static final byte[] keyBytesD;
    private static int controlFlowIndex;
    private static int controlFlowSeed;

    // Runs reflective integrity checks on attach and reports any mismatch.
    @Override
    public void attachBaseContext(Context context) {
        try {
            int unusedParity = 2 % 2;
            int nextState = controlFlowSeed + 125;
            controlFlowIndex = nextState % 128;
            int nextParity = nextState % 2;
            super.attachBaseContext(context);
            int classKey = AndroidCharacter.getMirror('0') - 30;
            char[] classChars = {};
            Object[] classResult = new Object[1];
            decodeChars(classKey, classChars, classResult);
            Class<?> idClass = Class.forName((String) classResult[0]);
            long packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int methodKey = (packedGroupPosition < 0L ? -1 : packedGroupPosition == 0L ? 0 : 1) + 39719;
            char[] methodChars = {};
            Object[] methodResult = new Object[1];
            decryptChars(methodKey, methodChars, methodResult);
            int idSuffix = ((Integer) idClass.getDeclaredMethod((String) methodResult[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            invokeFailed: {
                if (idSuffix < 99000 || idSuffix > 99999) {
                    Context applicationContext;
                    if (context != null) {
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        int state = controlFlowIndex + 77;
                        controlFlowSeed = state % 128;
                        int parity = state % 2;
                        Object reportTarget;
                        try {
                            Object cachedMethod = ReflectionCache.methodCache.get(-77575167);
                            if (cachedMethod == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                cachedMethod = ((Class) ReflectionCache.loadClass((zoomControlsTimeout
                                        < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3689,
                                        (char) (38501 - (ViewConfiguration.getTouchSlop() >> 8))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, cachedMethod);
                            }
                            reportTarget = ((Method) cachedMethod).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        int firstKey = 39041 - ExpandableListView.getPackedPositionGroup(0L);
                        char[] firstChars = {};
                        Object[] firstResult = new Object[1];
                        decryptChars(firstKey, firstChars, firstResult);
                        String firstText = (String) firstResult[0];
                        int secondKey = 191 - (ViewConfiguration.getScrollBarSize() >> 8);
                        char[] secondChars = {};
                        Object[] secondResult = new Object[1];
                        decryptChars(secondKey, secondChars, secondResult);
                        String secondText = (String) secondResult[0];
                        int thirdKey = TextUtils.getCapsMode("", 0, 0) + 64;
                        char[] thirdChars = {};
                        Object[] thirdResult = new Object[1];
                        decodeChars(thirdKey, thirdChars, thirdResult);
                        String thirdText = (String) thirdResult[0];
                        int fourthKey = 70 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char[] fourthChars = {};
                        Object[] fourthResult = new Object[1];
                        decodeChars(fourthKey, fourthChars, fourthResult);
                        String fourthText = (String) fourthResult[0];
                        float minVolume = AudioTrack.getMinVolume();
                        int fifthKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 38629;
                        char[] fifthChars = {};
                        Object[] fifthResult = new Object[1];
                        decryptChars(fifthKey, fifthChars, fifthResult);
                        String fifthText = (String) fifthResult[0];
                        int sixthKey = 19841 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char[] sixthChars = {};
                        Object[] sixthResult = new Object[1];
                        decryptChars(sixthKey, sixthChars, sixthResult);
                        String sixthText = (String) sixthResult[0];
                        try {
                            Object[] reportArgs = new Object[8];
                            reportArgs[7] = sixthText;
                            reportArgs[6] = fifthText;
                            reportArgs[5] = true;
                            reportArgs[4] = fourthText;
                            reportArgs[3] = thirdText;
                            reportArgs[2] = secondText;
                            reportArgs[1] = firstText;
                            reportArgs[0] = applicationContext;
                            Object cachedMethod = ReflectionCache.methodCache.get(-1532937349);
                            if (cachedMethod == null) {
                                cachedMethod = ((Class) ReflectionCache.loadClass(20
                                        - (KeyEvent.getMaxKeyCode() >> 16),
                                        3669 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) View.resolveSize(0, 0)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methodCache.put(-1532937349, cachedMethod);
                            }
                            ((Method) cachedMethod).invoke(reportTarget, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                    }
                }
                int checkClassKey = Color.green(0) + 16;
                char[] checkClassChars = {};
                Object[] checkClassResult = new Object[1];
                decodeChars(checkClassKey, checkClassChars, checkClassResult);
                Class<?> checkClass = Class.forName((String) checkClassResult[0]);
                int checkMethodKey = 15 - TextUtils.indexOf("", '0', 0);
                char[] checkMethodChars = {};
                Object[] checkMethodResult = new Object[1];
                decodeChars(checkMethodKey, checkMethodChars, checkMethodResult);
                int checkSeed = ((Integer) checkClass.getMethod((String) checkMethodResult[0], Object.class).invoke(null, this)).intValue();
                Object[] checkPair;
                try {
                    Object[] checkArgs = {checkSeed};
                    Object cachedMethod = ReflectionCache.methodCache.get(254051310);
                    if (cachedMethod == null) {
                        Class checkerClass = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                + 17, 2020 - (android.os.Process.myPid() >> 22),
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte keyByte = (byte) keyBytesD[2];
                        byte derivedByte = (byte) (keyByte | 0x1b);
                        Object[] nameResult = new Object[1];
                        decryptFromTableD(keyByte, derivedByte, (byte) (derivedByte + 3), nameResult);
                        cachedMethod = checkerClass.getMethod((String) nameResult[0], int.class);
                        ReflectionCache.methodCache.put(254051310, cachedMethod);
                    }
                    checkPair = (Object[]) ((Method) cachedMethod).invoke(null, checkArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invokeFailed;
                }
                int expected = ((int[]) checkPair[1])[0];
                int actual = ((int[]) checkPair[0])[0];
                if (actual != expected) {
                    long reportCode = (actual ^ expected) & 0xffffffffL | 0x200000000L;
                    Object reportTarget;
                    try {
                        Object cachedMethod = ReflectionCache.methodCache.get(-77575167);
                        if (cachedMethod == null) {
                            cachedMethod = ((Class) ReflectionCache.loadClass(66
                                    - AndroidCharacter.getMirror('0'), Color.alpha(0) + 3689,
                                    (char) (38501 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-77575167, cachedMethod);
                        }
                        reportTarget = ((Method) cachedMethod).invoke(null, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    ArrayList details = new ArrayList<>();
                    try {
                        Object cachedMethod = ReflectionCache.methodCache.get(643205330);
                        if (cachedMethod == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class sourceClass = (Class) ReflectionCache.loadClass(8
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (android.os.Process.myPid() >> 22) + 1477,
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte keyByte = keyBytesJ[9];
                            byte negatedByte = (byte) -keyByte;
                            Object[] nameResult = new Object[1];
                            decryptFromTableJ(negatedByte, (byte) (negatedByte - 1), (byte) -keyByte, nameResult);
                            cachedMethod = sourceClass.getMethod((String) nameResult[0], null);
                            ReflectionCache.methodCache.put(643205330, cachedMethod);
                        }
                        Object source = ((Method) cachedMethod).invoke(null, null);
                        Object[] readArgs = new Object[4];
                        readArgs[3] = source;
                        readArgs[2] = details;
                        readArgs[1] = reportCode;
                        readArgs[0] = 82052838;
                        Object readMethod = ReflectionCache.methodCache.get(-1250057175);
                        if (readMethod == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            int classIndex = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20;
                            int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 3669;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            readMethod = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methodCache.put(-1250057175, readMethod);
                        }
                        ((Method) readMethod).invoke(reportTarget, readArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                }
                Context applicationContext;
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext != null) {
                    float length = PointF.length(0.0F, 0.0F);
                    int seedClassKey = 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char[] seedClassChars = {};
                    Object[] seedClassResult = new Object[1];
                    decodeChars(seedClassKey, seedClassChars, seedClassResult);
                    Class<?> seedClass = Class.forName((String) seedClassResult[0]);
                    int seedMethodKey = ImageFormat.getBitsPerPixel(0) + 17;
                    char[] seedMethodChars = {};
                    Object[] seedMethodResult = new Object[1];
                    decodeChars(seedMethodKey, seedMethodChars, seedMethodResult);
                    int contextSeed = ((Integer) seedClass.getMethod((String) seedMethodResult[0], Object.class).invoke(null, this))
                            .intValue();
                    Object[] contextPair;
                    try {
                        Object[] contextArgs = new Object[2];
                        contextArgs[1] = contextSeed;
                        contextArgs[0] = applicationContext;
                        Object cachedMethod = ReflectionCache.methodCache.get(1736195741);
                        if (cachedMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                            int classOffset = 1937 - (KeyEvent.getMaxKeyCode() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class checkerClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            byte keyByte = (byte) keyBytesD[2];
                            byte derivedByte = (byte) (keyByte | 0x1b);
                            Object[] nameResult = new Object[1];
                            decryptFromTableD(keyByte, derivedByte, (byte) (derivedByte + 3), nameResult);
                            cachedMethod = checkerClass.getMethod((String) nameResult[0], Context.class, int.class);
                            ReflectionCache.methodCache.put(1736195741, cachedMethod);
                        }
                        contextPair = (Object[]) ((Method) cachedMethod).invoke(null, contextArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    int contextExpected = ((int[]) contextPair[1])[0];
                    int contextActual = ((int[]) contextPair[0])[0];
                    if (contextActual != contextExpected) {
                        long reportCode = (contextActual ^ contextExpected) & 0xffffffffL | 0x400000000L;
                        Object reportTarget;
                        try {
                            Object cachedMethod = ReflectionCache.methodCache.get(-77575167);
                            if (cachedMethod == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                cachedMethod = ((Class) ReflectionCache.loadClass(19
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        3688 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (MotionEvent.axisFromString("") + 38502)))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, cachedMethod);
                            }
                            reportTarget = ((Method) cachedMethod).invoke(null, null);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        ArrayList details = new ArrayList<>();
                        try {
                            Object cachedMethod = ReflectionCache.methodCache.get(643205330);
                            if (cachedMethod == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0) + 9;
                                int classOffset = Drawable.resolveOpacity(0, 0) + 1477;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class sourceClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                                byte keyByte = keyBytesJ[9];
                                byte negatedByte = (byte) -keyByte;
                                Object[] nameResult = new Object[1];
                                decryptFromTableJ(negatedByte, (byte) (negatedByte - 1), (byte) -keyByte, nameResult);
                                cachedMethod = sourceClass.getMethod((String) nameResult[0], null);
                                ReflectionCache.methodCache.put(643205330, cachedMethod);
                            }
                            Object source = ((Method) cachedMethod).invoke(null, null);
                            Object[] readArgs = new Object[4];
                            readArgs[3] = source;
                            readArgs[2] = details;
                            readArgs[1] = reportCode;
                            readArgs[0] = 82052838;
                            Object readMethod = ReflectionCache.methodCache.get(-1250057175);
                            if (readMethod == null) {
                                readMethod = ((Class) ReflectionCache.loadClass(68
                                        - AndroidCharacter.getMirror('0'), TextUtils.lastIndexOf("", '0') + 3670,
                                        (char) View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methodCache.put(-1250057175, readMethod);
                            }
                            ((Method) readMethod).invoke(reportTarget, readArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                    }
                }
                Context checkContext;
                if (context != null) {
                    int state = controlFlowSeed + 61;
                    controlFlowIndex = state % 128;
                    if (state % 2 != 0) {
                        context.getApplicationContext();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    checkContext = context.getApplicationContext();
                } else {
                    checkContext = context;
                }
                if (checkContext != null) {
                    int holderClassKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
                    char[] holderClassChars = {};
                    Object[] holderClassResult = new Object[1];
                    decodeChars(holderClassKey, holderClassChars, holderClassResult);
                    Class<?> holderClass = Class.forName((String) holderClassResult[0]);
                    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int holderMethodKey = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 16;
                    char[] holderMethodChars = {};
                    Object[] holderMethodResult = new Object[1];
                    decodeChars(holderMethodKey, holderMethodChars, holderMethodResult);
                    int holderSeed = ((Integer) holderClass.getMethod((String) holderMethodResult[0], Object.class).invoke(null, this))
                            .intValue();
                    Object infoObject;
                    int firstValue;
                    int secondValue;
                    try {
                        Object[] infoArgs = new Object[3];
                        infoArgs[2] = 326571887;
                        infoArgs[1] = holderSeed;
                        infoArgs[0] = checkContext;
                        Object cachedMethod = ReflectionCache.methodCache.get(1899176056);
                        if (cachedMethod == null) {
                            Class checkerClass = (Class) ReflectionCache.loadClass(28
                                    - (KeyEvent.getMaxKeyCode() >> 16),
                                    1755 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) (41936 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            byte keyByte = (byte) keyBytesD[2];
                            byte derivedByte = (byte) (keyByte | 0x1b);
                            Object[] nameResult = new Object[1];
                            decryptFromTableD(keyByte, derivedByte, (byte) (derivedByte + 3), nameResult);
                            cachedMethod = checkerClass.getMethod((String) nameResult[0], Context.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1899176056, cachedMethod);
                        }
                        infoObject = ((Method) cachedMethod).invoke(null, infoArgs);
                        Object firstGetter = ReflectionCache.methodCache.get(-1191388908);
                        if (firstGetter == null) {
                            int classIndex = 16 - TextUtils.indexOf("", '0', 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            firstGetter = ((Class) ReflectionCache.loadClass(classIndex,
                                    3378 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (31819 - (android.os.Process.myTid() >> 22))))
                                    .getMethod("IconCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-1191388908, firstGetter);
                        }
                        firstValue = (Integer) ((Method) firstGetter).invoke(infoObject, null);
                        Object secondGetter = ReflectionCache.methodCache.get(-2046189368);
                        if (secondGetter == null) {
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            secondGetter = ((Class) ReflectionCache.loadClass((groupPosition
                                    < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 17,
                                    3377 - TextUtils.indexOf("", "", 0),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 31819)))
                                    .getMethod("AudioAttributesCompatParcelizer", null);
                            ReflectionCache.methodCache.put(-2046189368, secondGetter);
                        }
                        secondValue = (Integer) ((Method) secondGetter).invoke(infoObject, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    if (secondValue != firstValue) {
                        List details = new ArrayList<>();
                        Object wrapped;
                        try {
                            Object[] wrapArgs = {infoObject};
                            Object cachedMethod = ReflectionCache.methodCache.get(84533453);
                            if (cachedMethod == null) {
                                int classIndex = 58 - KeyEvent.normalizeMetaState(0);
                                int classOffset = 3394 - View.getDefaultSize(0, 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                cachedMethod = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                        .getMethod("IconCompatParcelizer",
                                        (Class) ReflectionCache.loadClass(17
                                        - (ViewConfiguration.getTapTimeout() >> 16),
                                        3377 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (TextUtils.indexOf("", '0', 0) + 31820)));
                                ReflectionCache.methodCache.put(84533453, cachedMethod);
                            }
                            wrapped = ((Method) cachedMethod).invoke(null, wrapArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        details.add(wrapped);
                        long reportCode = (secondValue ^ firstValue) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object targetGetter = ReflectionCache.methodCache.get(-77575167);
                            if (targetGetter == null) {
                                targetGetter = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                        0) + 18, 3689 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (38500 - TextUtils.indexOf("", '0', 0))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methodCache.put(-77575167, targetGetter);
                            }
                            Object reportTarget = ((Method) targetGetter).invoke(null, null);
                            Object sourceGetter = ReflectionCache.methodCache.get(643205330);
                            if (sourceGetter == null) {
                                double degreesForClass = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class sourceClass = (Class) ReflectionCache.loadClass((degreesForClass
                                        > 0.0 ? 1 : degreesForClass == 0.0 ? 0 : -1) + 8,
                                        1476 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) TextUtils.getCapsMode("", 0, 0));
                                byte keyByte = keyBytesJ[9];
                                byte negatedByte = (byte) -keyByte;
                                Object[] nameResult = new Object[1];
                                decryptFromTableJ(negatedByte, (byte) (negatedByte - 1), (byte) -keyByte, nameResult);
                                sourceGetter = sourceClass.getMethod((String) nameResult[0], null);
                                ReflectionCache.methodCache.put(643205330, sourceGetter);
                            }
                            Object source = ((Method) sourceGetter).invoke(null, null);
                            Object[] readArgs = new Object[4];
                            readArgs[3] = source;
                            readArgs[2] = details;
                            readArgs[1] = reportCode;
                            readArgs[0] = 82052838;
                            Object readMethod = ReflectionCache.methodCache.get(-1250057175);
                            if (readMethod == null) {
                                readMethod = ((Class) ReflectionCache.loadClass(20 - Color.green(0),
                                        3669 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) Color.red(0)))
                                        .getMethod("read", int.class, long.class, List.class, String.class);
                                ReflectionCache.methodCache.put(-1250057175, readMethod);
                            }
                            ((Method) readMethod).invoke(reportTarget, readArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invokeFailed;
                        }
                        int state = controlFlowIndex + 103;
                        controlFlowSeed = state % 128;
                        int parity = state % 2;
                    }
                }
                Context lastContext;
                if (context != null) {
                    int state = controlFlowIndex + 25;
                    controlFlowSeed = state % 128;
                    if (state % 2 == 0) {
                        lastContext = context.getApplicationContext();
                        int trap = 32 / 0;
                    } else {
                        lastContext = context.getApplicationContext();
                    }
                } else {
                    lastContext = context;
                }
                if (lastContext == null) {
                    return;
                }
                int state = controlFlowSeed + 123;
                controlFlowIndex = state % 128;
                int parity = state % 2;
                int verifyClassKey = (android.os.Process.myPid() >> 22) + 16;
                char[] verifyClassChars = {};
                Object[] verifyClassResult = new Object[1];
                decodeChars(verifyClassKey, verifyClassChars, verifyClassResult);
                Class<?> verifyClass = Class.forName((String) verifyClassResult[0]);
                int verifyMethodKey = 16 - Color.red(0);
                char[] verifyMethodChars = {};
                Object[] verifyMethodResult = new Object[1];
                decodeChars(verifyMethodKey, verifyMethodChars, verifyMethodResult);
                int verifySeed = ((Integer) verifyClass.getMethod((String) verifyMethodResult[0], Object.class).invoke(null, this)).intValue();
                Object[] verifyPair;
                try {
                    Object[] verifyArgs = new Object[2];
                    verifyArgs[1] = verifySeed;
                    verifyArgs[0] = lastContext;
                    Object cachedMethod = ReflectionCache.methodCache.get(1250498751);
                    if (cachedMethod == null) {
                        Class checkerClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                                + 15, -16775260 - Color.rgb(0, 0, 0),
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 23750));
                        byte keyByte = (byte) keyBytesD[2];
                        Object[] nameResult = new Object[1];
                        decryptFromTableD((byte) 26, keyByte, (byte) keyByte, nameResult);
                        cachedMethod = checkerClass.getMethod((String) nameResult[0], Context.class, int.class);
                        ReflectionCache.methodCache.put(1250498751, cachedMethod);
                    }
                    verifyPair = (Object[]) ((Method) cachedMethod).invoke(null, verifyArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invokeFailed;
                }
                int verifyExpected = ((int[]) verifyPair[1])[0];
                int verifyActual = ((int[]) verifyPair[0])[0];
                if (verifyActual == verifyExpected) {
                    return;
                }
                long reportCode = (verifyActual ^ verifyExpected) & 0xffffffffL | 0x100000000L;
                Object reportTarget;
                try {
                    Object cachedMethod = ReflectionCache.methodCache.get(-77575167);
                    if (cachedMethod == null) {
                        int classIndex = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int classOffset = TextUtils.getTrimmedLength("") + 3689;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        cachedMethod = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38500)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methodCache.put(-77575167, cachedMethod);
                    }
                    reportTarget = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invokeFailed;
                }
                ArrayList details = new ArrayList<>();
                try {
                    Object cachedMethod = ReflectionCache.methodCache.get(643205330);
                    if (cachedMethod == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class sourceClass = (Class) ReflectionCache.loadClass(8
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1476,
                                (char) View.MeasureSpec.getMode(0));
                        byte keyByte = keyBytesJ[9];
                        byte negatedByte = (byte) -keyByte;
                        Object[] nameResult = new Object[1];
                        decryptFromTableJ(negatedByte, (byte) (negatedByte - 1), (byte) -keyByte, nameResult);
                        cachedMethod = sourceClass.getMethod((String) nameResult[0], null);
                        ReflectionCache.methodCache.put(643205330, cachedMethod);
                    }
                    Object source = ((Method) cachedMethod).invoke(null, null);
                    Object[] readArgs = new Object[4];
                    readArgs[3] = source;
                    readArgs[2] = details;
                    readArgs[1] = reportCode;
                    readArgs[0] = 82052838;
                    Object readMethod = ReflectionCache.methodCache.get(-1250057175);
                    if (readMethod == null) {
                        readMethod = ((Class) ReflectionCache.loadClass(19
                                - TextUtils.lastIndexOf("", '0', 0), 3668 - TextUtils.indexOf("", '0', 0),
                                (char) View.resolveSize(0, 0)))
                                .getMethod("read", int.class, long.class, List.class, String.class);
                        ReflectionCache.methodCache.put(-1250057175, readMethod);
                    }
                    ((Method) readMethod).invoke(reportTarget, readArgs);
                    return;
                } catch (Throwable thrown) {
                    failure = thrown;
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
}
