package com.bt.tve.otg;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.BTBackupAgent;
import com.bt.tve.otg.util.VersionChecker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import core.AppSettings;
import core.AppState;
import core.AppStateHooks;
import core.CoreInitialiser;
import core.CrashReporter;
import core.DeviceChecker;
import core.DeviceChecker$RootCheckCallback;
import core.ErrorMessage;
import core.EventChannel;
import core.LazyValue;
import core.LifecycleHost;
import core.LogCategory;
import core.NetworkMonitor;
import core.NullChecks;
import core.OfflineActivity;
import core.ReflectionCache;
import core.Reporting;
import core.ResultCallback;
import core.RuntimeFlags;
import core.StartupManager;
import core.StartupViewModel;
import core.StateInitialiser;
import core.TrackedActivity;
import core.ValueObserver;
import core.VoidResult;

public class StartupActivity extends TrackedActivity implements VersionChecker.Listener {
    private static long decodeSeed;
    private static final byte[] METHOD_NAME_BYTES;
    private static final byte[] MEMBER_NAME_BYTES;
    // Counters that drive the opaque branch checks below
    private static int branchCounter;
    private static int branchState;
    private final String logTag;
    private final LazyValue viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int parity = 2 % 2;
            int classKey = (android.os.Process.myTid() >> 22) + 18;
            char[] classChars = {};
            Object[] classNameOut = new Object[1];
            decodeChars(classKey, classChars, classNameOut);
            Class<?> checkedClass = Class.forName((String) classNameOut[0]);
            int methodKey = 39719 - Color.argb(0, 0, 0, 0);
            char[] methodChars = {};
            Object[] methodNameOut = new Object[1];
            decryptChars(methodKey, methodChars, methodNameOut);
            int checkValue = ((Integer) checkedClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            init: {
                if (checkValue < 99000 || checkValue > 99999) {
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int step = branchCounter + 75;
                        branchState = step % 128;
                        int stepParity = step % 2;
                        int holderClassKey = 41647 - Color.alpha(0);
                        char[] holderClassChars = {};
                        Object[] holderClassName = new Object[1];
                        decryptChars(holderClassKey, holderClassChars, holderClassName);
                        Class<?> holderClass = Class.forName((String) holderClassName[0]);
                        int getterKey = 58188 - MotionEvent.axisFromString("");
                        char[] getterChars = {};
                        Object[] getterName = new Object[1];
                        decryptChars(getterKey, getterChars, getterName);
                        baseContext = (Context) holderClass.getMethod((String) getterName[0]).invoke(null, null);
                    }
                    if (baseContext != null) {
                        int step = branchCounter + 123;
                        branchState = step % 128;
                        if (step % 2 == 0) {
                            baseContext.getApplicationContext();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        int step = branchCounter + 69;
                        branchState = step % 128;
                        int stepParity = step % 2;
                        Object setupTarget;
                        try {
                            Object targetGetter = ReflectionCache.methods.get(-77575167);
                            if (targetGetter == null) {
                                targetGetter = ((Class) ReflectionCache.loadClass(View.resolveSize(0,
                                        0) + 18, 3689 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (38501 - (ViewConfiguration.getTapTimeout() >> 16))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, targetGetter);
                            }
                            setupTarget = ((Method) targetGetter).invoke(null, null);
                        } catch (Throwable caught) {
                            failure = caught;
                            break init;
                        }
                        int setupFirstKey = 39041 - Color.blue(0);
                        char[] setupFirstChars = {};
                        Object[] setupFirstOut = new Object[1];
                        decryptChars(setupFirstKey, setupFirstChars, setupFirstOut);
                        String setupFirst = (String) setupFirstOut[0];
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int setupSecondKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 190;
                        char[] setupSecondChars = {};
                        Object[] setupSecondOut = new Object[1];
                        decryptChars(setupSecondKey, setupSecondChars, setupSecondOut);
                        String setupSecond = (String) setupSecondOut[0];
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int setupThirdKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 63;
                        char[] setupThirdChars = {};
                        Object[] setupThirdOut = new Object[1];
                        decodeChars(setupThirdKey, setupThirdChars, setupThirdOut);
                        String setupThird = (String) setupThirdOut[0];
                        int setupFourthKey = 70 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        char[] setupFourthChars = {};
                        Object[] setupFourthOut = new Object[1];
                        decodeChars(setupFourthKey, setupFourthChars, setupFourthOut);
                        String setupFourth = (String) setupFourthOut[0];
                        int setupFifthKey = 38629 - KeyEvent.getDeadChar(0, 0);
                        char[] setupFifthChars = {};
                        Object[] setupFifthOut = new Object[1];
                        decryptChars(setupFifthKey, setupFifthChars, setupFifthOut);
                        String setupFifth = (String) setupFifthOut[0];
                        int setupSixthKey = 19841 - View.resolveSize(0, 0);
                        char[] setupSixthChars = {};
                        Object[] setupSixthOut = new Object[1];
                        decryptChars(setupSixthKey, setupSixthChars, setupSixthOut);
                        String setupSixth = (String) setupSixthOut[0];
                        try {
                            Object[] setupArgs = new Object[8];
                            setupArgs[7] = setupSixth;
                            setupArgs[6] = setupFifth;
                            setupArgs[5] = true;
                            setupArgs[4] = setupFourth;
                            setupArgs[3] = setupThird;
                            setupArgs[2] = setupSecond;
                            setupArgs[1] = setupFirst;
                            setupArgs[0] = baseContext;
                            Object setupMethod = ReflectionCache.methods.get(-1532937349);
                            if (setupMethod == null) {
                                int setupClassKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
                                float lookupFriction = ViewConfiguration.getScrollFriction();
                                setupMethod = ((Class) ReflectionCache.loadClass(setupClassKey,
                                        3670 - (lookupFriction > 0.0F ? 1 : lookupFriction == 0.0F ? 0 : -1),
                                        (char) View.MeasureSpec.getSize(0)))
                                        .getMethod("AudioAttributesCompatParcelizer", Context.class, String.class,
                                        String.class, String.class, String.class, boolean.class, String.class,
                                        String.class);
                                ReflectionCache.methods.put(-1532937349, setupMethod);
                            }
                            ((Method) setupMethod).invoke(setupTarget, setupArgs);
                        } catch (Throwable caught) {
                            failure = caught;
                            break init;
                        }
                    }
                }
                int helperClassKey = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
                char[] helperClassChars = {};
                Object[] helperClassName = new Object[1];
                decodeChars(helperClassKey, helperClassChars, helperClassName);
                Class<?> helperClass = Class.forName((String) helperClassName[0]);
                int helperMethodKey = TextUtils.indexOf("", '0', 0) + 17;
                char[] helperMethodChars = {};
                Object[] helperMethodName = new Object[1];
                decodeChars(helperMethodKey, helperMethodChars, helperMethodName);
                int identity = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, this)).intValue();
                Object[] pair;
                try {
                    Object[] pairArgs = {identity};
                    Object pairMethod = ReflectionCache.methods.get(1476894496);
                    if (pairMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class pairClass = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 15,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3139,
                                (char) ExpandableListView.getPackedPositionType(0L));
                        byte[] table = MEMBER_NAME_BYTES;
                        byte first = (byte) table[22];
                        byte second = (byte) -table[21];
                        byte third = (byte) table[28];
                        Object[] pairMethodName = new Object[1];
                        decodeMemberName(first, second, third, pairMethodName);
                        pairMethod = pairClass.getMethod((String) pairMethodName[0], int.class);
                        ReflectionCache.methods.put(1476894496, pairMethod);
                    }
                    pair = (Object[]) ((Method) pairMethod).invoke(null, pairArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break init;
                }
                int expected = ((int[]) pair[1])[0];
                int actual = ((int[]) pair[0])[0];
                if (actual != expected) {
                    long report = (actual ^ expected) & 0xffffffffL | 0xa00000000L;
                    Object reporter;
                    try {
                        Object reporterGetter = ReflectionCache.methods.get(-77575167);
                        if (reporterGetter == null) {
                            reporterGetter = ((Class) ReflectionCache.loadClass(18
                                    - ExpandableListView.getPackedPositionType(0L),
                                    3689 - TextUtils.getOffsetAfter("", 0),
                                    (char) (38500 - TextUtils.lastIndexOf("", '0'))))
                                    .getMethod("RemoteActionCompatParcelizer", null);
                            ReflectionCache.methods.put(-77575167, reporterGetter);
                        }
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable caught) {
                        failure = caught;
                        break init;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object idMethod = ReflectionCache.methods.get(643205330);
                        if (idMethod == null) {
                            Class idClass = (Class) ReflectionCache.loadClass(8 - Color.blue(0),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1477,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte seed = METHOD_NAME_BYTES[9];
                            byte negatedSeed = (byte) -seed;
                            Object[] idMethodName = new Object[1];
                            decodeMethodName(negatedSeed, (byte) (negatedSeed - 1), (byte) -seed, idMethodName);
                            idMethod = idClass.getMethod((String) idMethodName[0], null);
                            ReflectionCache.methods.put(643205330, idMethod);
                        }
                        Object id = ((Method) idMethod).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = id;
                        reportArgs[2] = list;
                        reportArgs[1] = report;
                        reportArgs[0] = 1928522783;
                        Object reportMethod = ReflectionCache.methods.get(-1250057175);
                        if (reportMethod == null) {
                            reportMethod = ((Class) ReflectionCache.loadClass(20
                                    - View.combineMeasuredStates(0, 0),
                                    3669 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) View.resolveSizeAndState(0, 0, 0)))
                                    .getMethod("read", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(-1250057175, reportMethod);
                        }
                        ((Method) reportMethod).invoke(reporter, reportArgs);
                    } catch (Throwable caught) {
                        failure = caught;
                        break init;
                    }
                }
                if (!RuntimeFlags.skipInitialisation) {
                    AppState appState = AppState.getInstance();
                    if (!appState.initialised) {
                        AppStateHooks.instanceSupplier = AppState::supplyInstance;
                        new CoreInitialiser();
                        AppState instance = AppState.instance;
                        new StateInitialiser(instance);
                        Reporting.init();
                        BTBackupAgent.setUp();
                        appState.initialised = true;
                    }
                }
                if (!getPackageManager().hasSystemFeature("android.software.leanback")) {
                    StartupViewModel startupViewModel = (StartupViewModel) viewModel.getValue();
                    LifecycleHost lifecycleHost = (LifecycleHost) this;
                    StartupActivity activity = this;
                    // Reacts to the outcome of the "can continue loading" check
                    ValueObserver observer = (ValueObserver<StartupManager.LoadResult>) result -> {
                        try {
                            int entryParity = 2 % 2;
                            int entryStep = StartupActivity.branchCounter + 7;
                            branchState = entryStep % 128;
                            int entryBranch = entryStep % 2;
                            ErrorMessage message = null;
                            NullChecks.checkNotNull(activity, "");
                            NullChecks.checkNotNull(result, "");
                            proceed: {
                                int mapped;
                                if (entryBranch == 0) {
                                    mapped = StartupActivity.SwitchMaps.$SwitchMap$core$StartupManager$LoadResult[result.ordinal()];
                                    if (mapped == 0) {
                                        break proceed;
                                    }
                                } else {
                                    mapped = StartupActivity.SwitchMaps.$SwitchMap$core$StartupManager$LoadResult[result.ordinal()];
                                    switch (mapped) {
                                        case 1:
                                            break proceed;
                                        default:
                                            break;
                                    }
                                }
                                switch (mapped) {
                                    case 2:
                                        if (activity.isFinishing()) {
                                            int finishStep = StartupActivity.branchCounter + 119;
                                            branchState = finishStep % 128;
                                            if (finishStep % 2 == 0) {
                                                Log.d(activity.logTag,
                                                        "launchMainActivity | not launching StartupActivity isFinishing");
                                                int zero = 45 / 0;
                                                return;
                                            }
                                            Log.d(activity.logTag,
                                                    "launchMainActivity | not launching StartupActivity isFinishing");
                                            return;
                                        }
                                        activity.launchActivity(MainActivity.class);
                                        return;
                                    default:
                                        {
                                            int counter = StartupActivity.branchCounter;
                                            int offlineStep = counter + 15;
                                            branchState = offlineStep % 128;
                                            offline: {
                                                if (offlineStep % 2 == 0) {
                                                    switch (mapped) {
                                                        case 3:
                                                            break offline;
                                                        default:
                                                            break;
                                                    }
                                                } else {
                                                    switch (mapped) {
                                                        case 3:
                                                            break offline;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                switch (mapped) {
                                                    case 4:
                                                        Log.d(activity.logTag,
                                                                "Init activity but with SO Load Fail");
                                                        activity.initialiseActivity();
                                                        return;
                                                    default:
                                                        {
                                                            counter += 123;
                                                            branchState = counter % 128;
                                                            int counterParity = counter % 2;
                                                            switch (mapped) {
                                                                case 5:
                                                                    Log.d(activity.logTag,
                                                                            "Quit startup activity - the app has already resumed behind");
                                                                    activity.finish();
                                                                    return;
                                                                default:
                                                                    return;
                                                            }
                                                        }
                                                }
                                            }
                                            if (activity.isFinishing()) {
                                                Log.d(activity.logTag,
                                                        "launchOfflineActivity | not launching StartupActivity isFinishing");
                                                return;
                                            }
                                            activity.launchActivity(OfflineActivity.class);
                                            int exitStep = StartupActivity.branchCounter + 63;
                                            branchState = exitStep % 128;
                                            if (exitStep % 2 == 0) {
                                                ((Object) null).hashCode();
                                                throw null;
                                            }
                                            return;
                                        }
                                }
                            }
                            Log.d(activity.logTag, "Continuing app load");
                            activity.initialiseActivity();
                            DeviceChecker deviceChecker = ((StartupViewModel) activity.viewModel.getValue()).startupManager.deviceChecker;
                            AppSettings settings = AppSettings.INSTANCE;
                            String logLevel = AppSettings.getString("LOG_LEVEL", null);
                            if (logLevel != null) {
                                Reporting.log(LogCategory.CLIENT_LOGS,
                                        new StringBuilder("Launched at ").append(logLevel).toString());
                            }
                            DeviceChecker rootChecker = ((StartupViewModel) activity.viewModel.getValue()).startupManager.deviceChecker;
                            Log.d(rootChecker.tag, "runDeviceRootCheck: background root check");
                            Throwable checkFailure;
                            rootCheck: {
                                Object checker;
                                try {
                                    Object checkerConstructor = ReflectionCache.methods.get(911928002);
                                    if (checkerConstructor == null) {
                                        int checkerClassKey = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        float checkerFriction = ViewConfiguration.getScrollFriction();
                                        checkerConstructor = ((Class) ReflectionCache.loadClass(checkerClassKey,
                                                (checkerFriction > 0.0F ? 1 : checkerFriction == 0.0F ? 0 : -1) + 1476,
                                                (char) (KeyEvent.getMaxKeyCode() >> 16))).getDeclaredConstructor(null);
                                        ReflectionCache.methods.put(911928002, checkerConstructor);
                                    }
                                    checker = ((Constructor) checkerConstructor).newInstance(null);
                                } catch (Throwable caught) {
                                    checkFailure = caught;
                                    break rootCheck;
                                }
                                Context checkContext = rootChecker.context;
                                ResultCallback<Boolean, VoidResult> callback = (ResultCallback) new DeviceChecker$RootCheckCallback(rootChecker);
                                try {
                                    Object[] checkArgs = {checkContext, callback};
                                    Object checkMethod = ReflectionCache.methods.get(-2116247460);
                                    if (checkMethod == null) {
                                        Class checkClass = (Class) ReflectionCache.loadClass(8
                                                - TextUtils.getCapsMode("", 0, 0), Color.red(0) + 1477,
                                                (char) KeyEvent.getDeadChar(0, 0));
                                        byte checkSeed = METHOD_NAME_BYTES[9];
                                        byte negatedCheckSeed = (byte) -checkSeed;
                                        Object[] checkMethodName = new Object[1];
                                        decodeMethodName((byte) (checkSeed + 1), negatedCheckSeed, (byte) (negatedCheckSeed - 1), checkMethodName);
                                        checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, ResultCallback.class);
                                        ReflectionCache.methods.put(-2116247460, checkMethod);
                                    }
                                    ((Method) checkMethod).invoke(checker, checkArgs);
                                } catch (Throwable caught) {
                                    checkFailure = caught;
                                    break rootCheck;
                                }
                                StartupViewModel loadedViewModel = (StartupViewModel) activity.viewModel.getValue();
                                EventChannel<ErrorMessage> errorMessages = loadedViewModel.errorMessages;
                                StartupManager startupManager = loadedViewModel.startupManager;
                                if ("AMAZON".equalsIgnoreCase(Build.MANUFACTURER)) {
                                    DeviceChecker amazonChecker = startupManager.deviceChecker;
                                    AppSettings amazonSettings = AppSettings.INSTANCE;
                                    if (!AppSettings.getBoolean("NO_SHOW_AGAIN",
                                            false)) {
                                        message = ErrorMessage.create("",
                                                "Attempt to run Android app on Amazon device",
                                                new StringBuilder("Model:").append(Build.MODEL).toString(), null);
                                    }
                                }
                                errorMessages.send(message);
                                return;
                            }
                            Throwable checkCause = checkFailure.getCause();
                            if (checkCause != null) {
                                throw checkCause;
                            }
                            throw checkFailure;
                        } catch (Throwable thrown) {
                            throw rethrowUnchecked(thrown);
                        }
                    };
                    NullChecks.checkNotNull(lifecycleHost, "");
                    NullChecks.checkNotNull(observer, "");
                    startupViewModel.observe(startupViewModel.canContinueLoading, lifecycleHost, observer,
                            "canContinueLoading");
                    StartupViewModel checkViewModel = (StartupViewModel) viewModel.getValue();
                    Activity hostActivity = (Activity) this;
                    NetworkMonitor networkMonitor = AppState.getInstance().networkMonitor;
                    NullChecks.checkNotNull(hostActivity, "");
                    checkViewModel.canContinueLoading.addSource(checkViewModel.startupManager.checkCanContinue(hostActivity,
                            networkMonitor));
                    int endStep = branchCounter + 107;
                    branchState = endStep % 128;
                    int endParity = endStep % 2;
                }
                super.onCreate(savedInstanceState);
                if (getPackageManager().hasSystemFeature("android.software.leanback")) {
                    setRequestedOrientation(0);
                    setContentView(R.layout.activity_no_otg_needed_for_android_tv);
                    CrashReporter.report(null,
                            (Throwable) new UnsupportedOperationException("Device detected as Android TV"));
                }
                startTrace("StartupActivity-onCreate", savedInstanceState);
                stopTrace("StartupActivity-onCreate");
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
