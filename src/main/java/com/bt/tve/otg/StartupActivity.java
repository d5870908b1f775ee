/*
 * Runs the app's launch screen. On attach, create, resume and pause it resolves classes and
 * methods reflectively from computed keys, caches each Method in ReflectionCache under an int key,
 * compares paired check values and passes any mismatch to a reporter. onCreate then sets up the
 * process-wide AppState once and, off Android TV, waits on the view model's canContinueLoading
 * result, which leads to MainActivity, OfflineActivity, an in-place start-up or finish.
 * initialiseActivity lays out the screen, plays the start video and starts the data source, whose
 * success starts the version check that later resumes the StartupController. onResume binds the
 * four LiveData observers built in the constructor, and launchActivity hands the received intent's
 * data and notification extras to the next activity before finishing.
 */
package com.bt.tve.otg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;
import com.bt.tve.otg.util.BTBackupAgent;
import com.bt.tve.otg.util.VersionChecker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import o.ConnectivityProvider;
import com.bt.tve.otg.util.CrashReporter;


import app.AbiFailReporter;
import app.DownloadItem;
import app.EventLog;
import app.PlaybackCompletionListener;
import app.AppFragmentTransaction;
import app.FragmentTransactionRecord;
import app.StartupConnectivityObserver;
import common.DecodeCursor;
import common.MessageRegistry;
import common.StatusMessage;
import common.StringDecodeState;
import core.AppStateHooks;
import core.CoreInitialiser;
import core.EnvironmentSwitchFragment;
import core.ErrorActionListener;
import core.LaunchTrace;
import core.LogCategory;
import core.NativeLoader;
import core.Reporting;
import core.RuntimeFlags;
import core.StartupController;
import core.StartupManager;
import core.StartupLog;
import core.StateInitialiser;
import internal.CipherState;
import internal.StartupViewModel;
import kotlin.jvm.internal.FunctionAdapter;
import o.InstrumentedHttpURLConnectionImpl;
import o.PlatformFactories;
import o.PreferenceStore;
import o.ReflectionCache;
import o.StartupConnectivityListener;
import shared.DebugLog;
import shared.DecodeState;
import o.ErrorView;
import com.bt.tve.otg.download.DownloadNotificationManager;
import com.bt.tve.otg.util.AppState;
import com.bt.tve.otg.util.ConnectivityUtils;

/**
 * Launch activity that is also the version checker's completion listener:
 * VersionChecker.start(this) in initialiseActivity leads back to onVersionCheckerComplete, which
 * resumes the StartupController. Static int pairs such as prepareSearchFlag and prepareMediaIdFlag
 * are stepped modulo 128 by many methods and are shared by every instance of the class, so their
 * values depend on the order in which those methods have run across the process.
 */
public class StartupActivity extends BaseActivity implements VersionChecker.CompletionListener {

    private static final byte[] emptyKeyBytes = new byte[]{};

    private static final int keyLength = 17;
    private static int indexCounter = 0;
    private static int indexCounterNext = 1;
    private static long xorKey;
    private static char playKey;
    private static char pauseKey;
    private static char fastForwardKey;
    private static char playMediaIdKey;
    private static final byte[] keyBytesJ = new byte[]{};
    private static final int keyOffsetK = 240;
    private static final byte[] keyBytesD = new byte[]{};
    private static final int keyCountE = 48;
    private static int prepareSearchFlag;
    private static int prepareMediaIdFlag;

    /**
     * Single Companion instance made in the static block; decoder is assigned the same object, and
     * both fields are final, so they always refer to one instance.
     */
    public static final Companion emptyWrite;

    private Intent launchIntent;
    /**
     * Log tag for this class; the constructor copies the same string into logTag and TAG, which
     * the methods further down read instead of this field.
     */
    private final String tag;
    /**
     * Lazily built StartupViewModel. The constructor also stores this same Lazy in viewModel and
     * provider, so all three fields yield one view model instance and the first read of any of
     * them creates it.
     */
    private final Lazy customActionView;
    /**
     * Lazy lookup of the start video view, stored again as videoProvider. A Lazy keeps whatever
     * its first read returns, null included, so it must not be read before loadLayout has called
     * setContentView.
     */
    private final Lazy videoView;
    /**
     * Lazy lookup of the start screen view, shared as sessionViewProvider; like the other view
     * lookups it caches the result of findViewById on its first read, so it is read only after the
     * layout exists.
     */
    private final Lazy startupView;
    /**
     * Lazy lookup of the ErrorView used for start-up errors, shared as resolutionProvider.
     * getResolution adds a not-null check on each read, so a lookup that found nothing throws
     * there rather than later.
     */
    private final Lazy mediaItemView;
    /**
     * Finishes the activity when it receives true; kept also as flagOne and bound to
     * shouldFinishActivity in onResume.
     */
    private final Observer<Boolean> finishObserver;
    /**
     * Listener constructed with this activity; kept as connectivityOne and bound to
     * incorrectDevice in onResume, which onCreate's continue path fills.
     */
    private final Observer<ConnectivityProvider> connectivityObserver;
    /**
     * Kept as connectivityTwo and bound to initError in onResume; initialiseActivity posts
     * data-source errors to initError and releaseTracker clears it.
     */
    private final Observer<ConnectivityProvider> connectivityChangeObserver;
    /**
     * Launches MainActivity on true unless the activity is already finishing; kept as flagTwo and
     * bound to initCompleteLoadMain in onResume.
     */
    private final Observer<Boolean> launchMainObserver;
    /** The lifecycle state that the start-up log lines name, kept as the lifecycle moves. */
    private Lifecycle.State stateTag = Lifecycle.State.INITIALIZED;
    /**
     * Second copy of the latest target state, written by the same lifecycle callback as stateTag;
     * onActivityResult and onDestroy print it in their log lines.
     */
    private Lifecycle.State startupState = Lifecycle.State.INITIALIZED;

    {
        // Registered in an instance initialiser, after the field initialisers above, so it sees
        // every lifecycle event from the first one. Each event writes its target state into both
        // fields, so ON_CREATE leaves CREATED, ON_RESUME leaves RESUMED and ON_PAUSE leaves
        // STARTED.
        getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> stateTag = startupState = event.getTargetState());
    }

    static {
        // The two counters start at 0 and 1 before any other static code runs; the constructor's
        // observers and the static accessors step them modulo 128.
        prepareSearchFlag = 0;
        prepareMediaIdFlag = 1;
        staticInit();
        // Uses the package-private Companion(byte) constructor, which only delegates to the
        // private no-argument one; the byte carries no meaning.
        emptyWrite = new Companion((byte) 0);
        decoder = emptyWrite;
        int nextFlag = prepareSearchFlag + 29;
        prepareMediaIdFlag = nextFlag % 128;
        int parity = nextFlag % 2;
    }

    /**
     * Builds every Lazy and Observer field but touches no view or view model: each Lazy resolves
     * on its first getValue, so the activity can be constructed before it is attached to a window
     * or an Application. The duplicate fields at the end receive the same objects, not copies, so
     * every name for a value reaches one shared instance.
     */
    public StartupActivity() {
        tag = "StartupActivity";
        // Lazily resolves the view model through the activity's store
        final class ViewModelInitializer extends Lambda implements Function0 {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                // Casting to ViewModelStoreOwner scopes the view model to this activity's store,
                // so an activity recreated with the same store gets the instance kept there
                // instead of a new one.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) activity;
                // AndroidViewModelFactory needs the Application; reading it inside invoke defers
                // getApplication() until the first getValue, after the activity has been attached
                // and the application is set.
                ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication());
                // get(StartupViewModel.class) returns the store's existing instance for that
                // class, or creates one through the factory and keeps it in the store.
                return new ViewModelProvider(storeOwner,
                        factory).get(StartupViewModel.class);
            }

            /**
             * super(0) declares the lambda's arity as zero, matching Function0; the three view
             * initialisers below follow the same pattern.
             */
            ViewModelInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Function0 viewModelInitializer = (Function0) new ViewModelInitializer(this);
        Intrinsics.checkNotNullParameter(viewModelInitializer, "");
        // LazyKt.lazy without a mode argument is synchronised, so two threads reading it first at
        // the same time still build a single view model.
        customActionView = LazyKt.lazy(viewModelInitializer);
        final class VideoViewInitializer extends Lambda implements Function0 {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                // The cast accepts null; if start_video_view is missing from the current layout
                // the Lazy stores null and every later read returns that null.
                return (VideoView) activity.findViewById(R.id.start_video_view);
            }

            VideoViewInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Function0 videoViewInitializer = (Function0) new VideoViewInitializer(this);
        Intrinsics.checkNotNullParameter(videoViewInitializer, "");
        videoView = LazyKt.lazy(videoViewInitializer);
        final class StartupViewInitializer extends Lambda implements Function0 {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                // Kept as a plain View; its callers only switch its visibility between VISIBLE and
                // GONE.
                return activity.findViewById(R.id.start_screen);
            }

            StartupViewInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Function0 startupViewInitializer = (Function0) new StartupViewInitializer(this);
        Intrinsics.checkNotNullParameter(startupViewInitializer, "");
        startupView = LazyKt.lazy(startupViewInitializer);
        final class ContentPanelInitializer extends Lambda implements Function0 {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                // A missing view gives null here; getResolution is the reader that rejects it with
                // a not-null check.
                return (ErrorView) activity.findViewById(R.id.startup_error_view);
            }

            ContentPanelInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Function0 contentPanelInitializer = (Function0) new ContentPanelInitializer(this);
        Intrinsics.checkNotNullParameter(contentPanelInitializer, "");
        mediaItemView = LazyKt.lazy(contentPanelInitializer);
        // Captured by the two observer lambdas below so they can reach the tag and the activity's
        // finish and launch methods.
        StartupActivity activity = this;
        // The Boolean is unboxed, so shouldFinishActivity must only carry non-null values for this
        // observer.
        finishObserver = value -> {
            boolean shouldFinish = (boolean) value;
            int guard = 2 % 2;
            int next = prepareMediaIdFlag + 49;
            prepareSearchFlag = next % 128;
            int parity = next % 2;
            Intrinsics.checkNotNullParameter(activity, "");
            // false is ignored; only true ends the activity, after a log line naming the call.
            if (shouldFinish) {
                Log.d(activity.tag, "Calling finish on activity");
                activity.finish();
            }
            int next2 = prepareMediaIdFlag + 9;
            prepareSearchFlag = next2 % 128;
            int parity2 = next2 % 2;
        };
        // Both connectivity observers receive this activity; what they do with a
        // ConnectivityProvider is decided in their own classes.
        connectivityObserver = new StartupConnectivityListener(this);
        connectivityChangeObserver = new StartupConnectivityObserver(this);
        // Same unboxing rule as finishObserver; a false value does nothing at all.
        launchMainObserver = value -> {
            boolean shouldLaunch = (boolean) value;
            int guard = 2 % 2;
            int next = prepareSearchFlag + 117;
            prepareMediaIdFlag = next % 128;
            int parity = next % 2;
            Intrinsics.checkNotNullParameter(activity, "");
            if (shouldLaunch) {
                // launchActivity starts the next activity and then finishes this one; an activity
                // that is already finishing only logs and starts nothing more.
                if (activity.isFinishing()) {
                    int next2 = prepareSearchFlag + 29;
                    prepareMediaIdFlag = next2 % 128;
                    int parity2 = next2 % 2;
                    Log.d(activity.tag,
                            "launchMainActivity | not launching StartupActivity isFinishing");
                    return;
                }
                activity.launchActivity(MainActivity.class);
            }
        };
        // The later pieces name the same values under their own names
        logTag = tag;
        TAG = tag;
        // viewModel and provider are the same Lazy as customActionView, not separate view models.
        viewModel = customActionView;
        provider = customActionView;
        // Derived Lazy: its first read resolves the view model through customActionView and then
        // takes its controller field, so it never creates a second view model.
        callableProvider = LazyKt.lazy(() -> ((StartupViewModel) customActionView.getValue()).controller);
        // These three reuse the view lookups above, so each view is found at most once whichever
        // field reads it first.
        resolutionProvider = mediaItemView;
        videoProvider = videoView;
        sessionViewProvider = startupView;
        // The four Observer fields here hold the same instances as the constructor's observers;
        // onResume passes these fields, so the objects bound on every resume stay identical.
        flagOne = finishObserver;
        connectivityOne = connectivityObserver;
        connectivityTwo = connectivityChangeObserver;
        flagTwo = launchMainObserver;
    }

    /**
     * Static accessor that lets nested classes such as LoginObserver read the private tag.
     */
    public static final String getTag(StartupActivity activity) {
        int guard = 2 % 2;
        int next = prepareSearchFlag + 59;
        prepareMediaIdFlag = next % 128;
        int parity = next % 2;
        String s = activity.tag;
        if (parity == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Clears initError by setting it to null, which notifies initError's observers with a null
     * error value.
     */
    public static final void releaseTracker(StartupActivity activity) {
        int guard = 2 % 2;
        int next = prepareSearchFlag + 55;
        prepareMediaIdFlag = next % 128;
        int parity = next % 2;
        ((StartupViewModel) activity.customActionView.getValue()).initError.setValue((ConnectivityProvider) null);
        int next2 = prepareMediaIdFlag + 89;
        prepareSearchFlag = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Returns the ErrorView, throwing from the not-null check when the lookup found nothing.
     * showError's listener and the dispatch cases use it to reach the checkbox and to hide the
     * view.
     */
    public static final ErrorView getResolution(StartupActivity activity) {
        int guard = 2 % 2;
        int next = prepareSearchFlag + 39;
        prepareMediaIdFlag = next % 128;
        ErrorView resolution;
        if (next % 2 == 0) {
            Object view = activity.mediaItemView.getValue();
            Intrinsics.checkNotNullExpressionValue(view, "");
            resolution = (ErrorView) view;
            int unused = 45 / 0;
        } else {
            Object view = activity.mediaItemView.getValue();
            Intrinsics.checkNotNullExpressionValue(view, "");
            resolution = (ErrorView) view;
        }
        return resolution;
    }

    /**
     * Despite its name it returns the StartupViewModel itself, not a controller; callers read the
     * controller field from the result.
     */
    public static final StartupViewModel getCallable(StartupActivity activity) {
        int guard = 2 % 2;
        int next = prepareMediaIdFlag + 69;
        prepareSearchFlag = next % 128;
        if (next % 2 != 0) {
            StartupViewModel callable = (StartupViewModel) activity.customActionView.getValue();
            throw null;
        }
        StartupViewModel callable = (StartupViewModel) activity.customActionView.getValue();
        int next2 = prepareSearchFlag + 37;
        prepareMediaIdFlag = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return callable;
    }

    /**
     * Chooses a handler from the first two ints only: the weighted mix of bitwise terms reduces to
     * i + i1 for any i2. A sum of 1 gives dispatchCaseOne, 2 gives dispatchCaseTwo, anything else
     * dispatchFallback. launchActivity passes -1818877521 and 1818877523, whose sum is 2, so it
     * copies the notification extras.
     */
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int notI = ~i | ~i2;
        // Per bit, (~notI | i1) - (~(notI | i1) | ~(i | i1 | i2)) + (i | ~(i1 | i2)) equals the
        // bit of i plus the bit of i1, checked over all eight bit combinations; 519 of that minus
        // 518 of each of i and i1 leaves i + i1, with int overflow wrapping as usual.
        int mixed = i * -518 + i1 * -518 + (~notI | i1) * 519 + (~(notI | i1) | ~(i | i1 | i2)) * -519 + (i | ~(i1 | i2)) * 519;
        // Nested ternary: 1 and 2 select the two named cases, every other value falls through to
        // dispatchFallback.
        return mixed != 1 ? mixed != 2 ? dispatchFallback(os) : dispatchCaseTwo(os) : dispatchCaseOne(os);
    }

    /**
     * Turns chars into a string in two passes over a CipherState shared with reflectively found
     * methods. The first pass maps each char through a cached method to a long and folds in
     * xorKey; the second narrows each long to a char. Any failed reflective call is unwrapped to
     * its cause when it has one and rethrown unchecked, so callers see the original exception
     * type.
     */
    private static void decryptChars(int seed, char[] chars, Object[] out) {
        try {
            int guard = 2 % 2;
            // The seed travels inside the state object, so the reflective calls read it from there
            // rather than as a separate argument.
            CipherState state = new CipherState();
            state.seed = seed;
            int length = chars.length;
            // One long per input char, written at the index the state held before each reflective
            // call.
            long[] longs = new long[length];
            state.index = 0;
            int next = indexCounterNext + 41;
            indexCounter = next % 128;
            int parity = next % 2;
            Throwable failure;
            // The outer loop runs the first pass; state.index is never incremented in this method,
            // so each step depends on the reflective call that receives the state to move it on.
            while (true) {
                if (state.index >= chars.length) {
                    // First pass done: the index is reset to 0 so the second pass can walk the
                    // same state from the start.
                    char[] chars1 = new char[length];
                    state.index = 0;
                    int next3 = indexCounter + 27;
                    indexCounterNext = next3 % 128;
                    int parity3 = next3 % 2;
                    while (true) {
                        if (state.index >= chars.length) {
                            out[0] = new String(chars1);
                            return;
                        }
                        // (char)(int) keeps the low 16 bits of the long; for example a long of
                        // 0x10041 becomes the char 0x0041.
                        chars1[state.index] = (char) (int) longs[state.index];
                        try {
                            Object[] args = {state, state};
                            // Looked up once and cached under -1549158081; both passes reuse that
                            // Method, so the loadClass arguments only matter on the first call in
                            // the process.
                            Object cached = ReflectionCache.methodCache.get(-1549158081);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(57
                                        - TextUtils.getTrimmedLength(""), 820 - Color.alpha(0),
                                        (char) TextUtils.indexOf("", "", 0))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1549158081, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                int next4 = indexCounter + 65;
                indexCounterNext = next4 % 128;
                // The two branches differ in how they compute the lookup arguments and in the
                // constant joined to xorKey; the counter's parity picks one branch for each char.
                if (next4 % 2 == 0) {
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        // The per-char method takes an int char and the state twice and returns a
                        // Long; it is cached under -1792662574 and its name comes from
                        // decryptFromTableP.
                        Object cached = ReflectionCache.methodCache.get(-1792662574);
                        if (cached == null) {
                            Class cls = (Class) ReflectionCache.loadClass(13
                                    - ExpandableListView.getPackedPositionGroup(0L), -16774896 - Color.rgb(0, 0, 0),
                                    (char) (767 - View.getDefaultSize(0, 0)));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decryptFromTableP(b, b1, (byte) b1, os2);
                            cached = cls.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1792662574, cached);
                        }
                        longValue = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Java precedence makes this longValue ^ (xorKey + 6636306892884644850L): the
                    // subtraction of the negative constant binds before the XOR.
                    longs[index] = longValue ^ xorKey - -6636306892884644850L;
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methodCache.get(-1549158081);
                        if (cached == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            cached = ((Class) ReflectionCache.loadClass((packedPositionForGroup
                                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 57,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 820,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1549158081, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        // Success moves on to the next char; reaching the catch instead leaves the
                        // loop with failure set.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                } else {
                    int index = state.index;
                    char ch = chars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object cached = ReflectionCache.methodCache.get(-1792662574);
                        if (cached == null) {
                            Class cls = (Class) ReflectionCache.loadClass(13
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    2320 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 767));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decryptFromTableP(b, b1, (byte) b1, os2);
                            cached = cls.getMethod((String) os2[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1792662574, cached);
                        }
                        longValue = (Long) ((Method) cached).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // This branch joins xorKey to its constant by XOR instead of addition, so the
                    // two branches need not give the same long for the same char.
                    longs[index] = longValue ^ (xorKey ^ 0xa3e71a0aa5226c0eL);
                    try {
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methodCache.get(-1549158081);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                    + 57, 820 - (android.os.Process.myTid() >> 22),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1549158081, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the called method in
            // InvocationTargetException; taking the cause rethrows the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // sneakyThrow rethrows without wrapping, so checked exceptions can leave this method
            // without a throws clause.
            throw sneakyThrow(error);
        }
    }

    private static long decodeSeed;
    private static final byte[] METHOD_NAME_BYTES = new byte[]{};
    private static final byte[] MEMBER_NAME_BYTES = new byte[]{};
    // Counters that drive the opaque branch checks below
    private static int branchCounter;
    private static int branchState;
    /**
     * Same string as tag; read by onCreate's observer, loadLayout and the small log helpers at the
     * end of the class.
     */
    private final String logTag;
    /**
     * Same Lazy as customActionView; onCreate and its load observer read the view model through
     * this name.
     */
    private final Lazy viewModel;

    /**
     * Runs a reflective set-up unless a computed value falls in a fixed range, then a pair
     * comparison that reports mismatches, a one-time AppState set-up and, on devices without the
     * leanback feature, the canContinueLoading binding; super.onCreate comes only after all of
     * these. Every failed reflective step breaks to the block at the end, which rethrows the
     * underlying cause unchecked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int parity = 2 % 2;
            int classKey = (android.os.Process.myTid() >> 22) + 18;
            char[] classChars = {};
            Object[] classNameOut = new Object[1];
            // Class and method names are produced at run time by decodeChars and decryptChars from
            // a key and a char array, then resolved with Class.forName and getDeclaredMethod.
            decodeChars(classKey, classChars, classNameOut);
            Class<?> checkedClass = Class.forName((String) classNameOut[0]);
            int methodKey = 39719 - Color.argb(0, 0, 0, 0);
            char[] methodChars = {};
            Object[] methodNameOut = new Object[1];
            decryptChars(methodKey, methodChars, methodNameOut);
            // Keeps the last five decimal digits: for example 1234599123 % 100000 = 99123, which
            // falls inside the skip range. A negative result stays negative under Java's remainder
            // and so always runs the set-up block.
            int checkValue = ((Integer) checkedClass.getDeclaredMethod((String) methodNameOut[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            init: {
                // Values from 99000 to 99999 skip the reflective set-up; every other value runs
                // it.
                if (checkValue < 99000 || checkValue > 99999) {
                    Context baseContext = getBaseContext();
                    // Without a base context, a static getter on a decoded class supplies one; if
                    // that also gives null, the set-up block below is skipped.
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
                        // The set-up receives the application context rather than the activity
                        // itself.
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        int step = branchCounter + 69;
                        branchState = step % 128;
                        int stepParity = step % 2;
                        Object setupTarget;
                        try {
                            // The target object comes from a static no-argument method cached
                            // under -77575167, the same key onResume and onPause use for their
                            // instance lookup, so the method is resolved once for all three.
                            Object targetGetter = ReflectionCache.methods.get(-77575167);
                            if (targetGetter == null) {
                                targetGetter = ((Class) ReflectionCache.loadClass(View.resolveSize(0,
                                        0) + 18, 3689 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (38501 - (ViewConfiguration.getTapTimeout() >> 16))))
                                        .getMethod("RemoteActionCompatParcelizer", null);
                                ReflectionCache.methods.put(-77575167, targetGetter);
                            }
                            // invoke(null, null) calls a static method with no arguments.
                            setupTarget = ((Method) targetGetter).invoke(null, null);
                        } catch (Throwable caught) {
                            failure = caught;
                            break init;
                        }
                        // Six strings are produced one after another from separate keys,
                        // alternating decryptChars and decodeChars, and then passed together to
                        // the set-up call.
                        int setupFirstKey = 39041 - Color.blue(0);
                        char[] setupFirstChars = {};
                        Object[] setupFirstOut = new Object[1];
                        decryptChars(setupFirstKey, setupFirstChars, setupFirstOut);
                        String setupFirst = (String) setupFirstOut[0];
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The sign of the timeout, -1, 0 or 1, is added to the base value, so the
                        // key depends only on that sign and not on the timeout's size.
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
                            // Argument order matches the looked-up signature: the context, four
                            // strings, the boolean true, then the last two strings; the array is
                            // filled from its end.
                            Object[] setupArgs = new Object[8];
                            setupArgs[7] = setupSixth;
                            setupArgs[6] = setupFifth;
                            setupArgs[5] = true;
                            setupArgs[4] = setupFourth;
                            setupArgs[3] = setupThird;
                            setupArgs[2] = setupSecond;
                            setupArgs[1] = setupFirst;
                            setupArgs[0] = baseContext;
                            // Eight-argument instance method, cached under -1532937349 and invoked
                            // on the target object obtained above.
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
                // From here on the code runs whether or not the set-up block ran.
                int helperClassKey = (ViewConfiguration.getScrollBarSize() >> 8) + 16;
                char[] helperClassChars = {};
                Object[] helperClassName = new Object[1];
                decodeChars(helperClassKey, helperClassChars, helperClassName);
                Class<?> helperClass = Class.forName((String) helperClassName[0]);
                int helperMethodKey = TextUtils.indexOf("", '0', 0) + 17;
                char[] helperMethodChars = {};
                Object[] helperMethodName = new Object[1];
                decodeChars(helperMethodKey, helperMethodChars, helperMethodName);
                // A static method on a decoded class, given this activity, yields the int that
                // seeds the pair lookup below.
                int identity = ((Integer) helperClass.getMethod((String) helperMethodName[0], Object.class).invoke(null, this)).intValue();
                Object[] pair;
                try {
                    // The int is boxed for Method.invoke, which unboxes it again for the int
                    // parameter.
                    Object[] pairArgs = {identity};
                    // Cached under 1476894496; the method's name comes from decodeMemberName on
                    // first use.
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
                    // The result is an Object[] whose first two slots each hold an int array.
                    pair = (Object[]) ((Method) pairMethod).invoke(null, pairArgs);
                } catch (Throwable caught) {
                    failure = caught;
                    break init;
                }
                // Only element 0 of each array takes part in the comparison.
                int expected = ((int[]) pair[1])[0];
                int actual = ((int[]) pair[0])[0];
                // Equal values skip reporting and go straight on to the AppState set-up.
                if (actual != expected) {
                    // The XOR sits in the low 32 bits and 0xa in the bits above; for example
                    // actual 5 and expected 3 give 5 ^ 3 = 6, so the code is 0xa00000006. The mask
                    // with 0xffffffffL stops a negative XOR from filling the high bits.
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
                        // Same static instance getter as the set-up path, found through the shared
                        // cache key.
                        reporter = ((Method) reporterGetter).invoke(null, null);
                    } catch (Throwable caught) {
                        failure = caught;
                        break init;
                    }
                    // Passed empty as the list argument of the report call.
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
                        // A static no-argument method whose result becomes the report's fourth
                        // argument.
                        Object id = ((Method) idMethod).invoke(null, null);
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = id;
                        reportArgs[2] = list;
                        reportArgs[1] = report;
                        // The arguments match read(int, long, List, String): a fixed int, the
                        // report code, the empty list and the value fetched above.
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
                // RuntimeFlags.skipInitialisation bypasses the whole AppState set-up.
                if (!RuntimeFlags.skipInitialisation) {
                    AppState appState = AppState.getInstance();
                    // AppState.initialised makes the set-up run once per process, so a recreated
                    // activity does not repeat it.
                    if (!appState.initialised) {
                        // The supplier is set before any of the initialisers is created.
                        AppStateHooks.instanceSupplier = AppState::getInstance;
                        new CoreInitialiser();
                        AppState instance = AppState.instance;
                        new StateInitialiser(instance);
                        Reporting.init();
                        BTBackupAgent.setUp();
                        // Set only after every step above has returned; an exception in any step
                        // leaves the flag false.
                        appState.initialised = true;
                    }
                }
                // Android TV devices, which report the leanback feature, skip the load check
                // entirely; they get the TV notice layout after super.onCreate.
                if (!getPackageManager().hasSystemFeature("android.software.leanback")) {
                    // Resolving the view model here creates it through the Lazy if no earlier read
                    // has.
                    StartupViewModel startupViewModel = (StartupViewModel) viewModel.getValue();
                    LifecycleOwner lifecycleHost = (LifecycleOwner) this;
                    StartupActivity activity = this;
                    // Reacts to the outcome of the "can continue loading" check
                    Observer observer = (Observer<StartupManager.LoadResult>) result -> {
                        try {
                            int entryParity = 2 % 2;
                            int entryStep = StartupActivity.branchCounter + 7;
                            branchState = entryStep % 128;
                            int entryBranch = entryStep % 2;
                            ConnectivityProvider message = null;
                            Intrinsics.checkNotNull(activity, "");
                            // A null result is rejected before its ordinal is read.
                            Intrinsics.checkNotNull(result, "");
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
                                            // The value 1 leaves the labelled block and runs the
                                            // continue-loading steps after it.
                                            break proceed;
                                        default:
                                            break;
                                    }
                                }
                                // Case 2 starts MainActivity unless the activity is already
                                // finishing, in which case it only logs.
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
                                        // launchActivity also finishes this activity once the new
                                        // one is started.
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
                                                        // Builds the normal start screen even though the log
                                                        // line reports a native-library load failure.
                                                        activity.initialiseActivity();
                                                        return;
                                                    default:
                                                        {
                                                            counter += 123;
                                                            branchState = counter % 128;
                                                            int counterParity = counter % 2;
                                                            switch (mapped) {
                                                                case 5:
                                                                    // Nothing is launched: the activity only finishes,
                                                                    // leaving the app that already resumed behind it.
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
                                            // Case 3 reaches here; it launches the offline screen
                                            // unless the activity is finishing.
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
                            // Continue path: initialise the screen, log any stored LOG_LEVEL,
                            // start the root check and post the device warning or null to
                            // incorrectDevice.
                            Log.d(activity.logTag, "Continuing app load");
                            activity.initialiseActivity();
                            StartupManager deviceChecker = ((StartupViewModel) activity.viewModel.getValue()).startupManager;
                            PreferenceStore settings = PreferenceStore.INSTANCE;
                            // PreferenceStore.getString returns the given default null when the
                            // key is absent, in which case nothing is logged.
                            String logLevel = PreferenceStore.getString("LOG_LEVEL", null);
                            if (logLevel != null) {
                                Reporting.log(LogCategory.CLIENT_LOGS,
                                        new StringBuilder("Launched at ").append(logLevel).toString());
                            }
                            StartupManager rootChecker = ((StartupViewModel) activity.viewModel.getValue()).startupManager;
                            // Logged under the StartupManager's own tag rather than this
                            // activity's.
                            Log.d(rootChecker.tag, "runDeviceRootCheck: background root check");
                            Throwable checkFailure;
                            rootCheck: {
                                Object checker;
                                try {
                                    // The checker is created through its no-argument constructor,
                                    // which is cached under 911928002.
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
                                // The callback wraps the StartupManager so the check's Boolean
                                // result is handed back to it.
                                Function1<Boolean, Unit> callback = new StartupManager.RootCheckCallback(rootChecker);
                                try {
                                    Object[] checkArgs = {checkContext, callback};
                                    // Instance method taking a Context and a Function1, cached
                                    // under -2116247460 and called on the new checker.
                                    Object checkMethod = ReflectionCache.methods.get(-2116247460);
                                    if (checkMethod == null) {
                                        Class checkClass = (Class) ReflectionCache.loadClass(8
                                                - TextUtils.getCapsMode("", 0, 0), Color.red(0) + 1477,
                                                (char) KeyEvent.getDeadChar(0, 0));
                                        byte checkSeed = METHOD_NAME_BYTES[9];
                                        byte negatedCheckSeed = (byte) -checkSeed;
                                        Object[] checkMethodName = new Object[1];
                                        decodeMethodName((byte) (checkSeed + 1), negatedCheckSeed, (byte) (negatedCheckSeed - 1), checkMethodName);
                                        checkMethod = checkClass.getMethod((String) checkMethodName[0], Context.class, Function1.class);
                                        ReflectionCache.methods.put(-2116247460, checkMethod);
                                    }
                                    ((Method) checkMethod).invoke(checker, checkArgs);
                                } catch (Throwable caught) {
                                    checkFailure = caught;
                                    break rootCheck;
                                }
                                StartupViewModel loadedViewModel = (StartupViewModel) activity.viewModel.getValue();
                                // incorrectDevice is the LiveData that onResume binds to
                                // connectivityOne.
                                MutableLiveData<ConnectivityProvider> errorMessages = loadedViewModel.incorrectDevice;
                                StartupManager startupManager = loadedViewModel.startupManager;
                                // The manufacturer match ignores case; on any other device message
                                // stays null.
                                if ("AMAZON".equalsIgnoreCase(Build.MANUFACTURER)) {
                                    StartupManager amazonChecker = startupManager;
                                    PreferenceStore amazonSettings = PreferenceStore.INSTANCE;
                                    // A stored NO_SHOW_AGAIN of true, which the error view's
                                    // checkbox can save, suppresses the warning.
                                    if (!PreferenceStore.getBoolean("NO_SHOW_AGAIN",
                                            false)) {
                                        // The warning's detail line carries the device model: the
                                        // text Model: followed by Build.MODEL.
                                        message = ConnectivityProvider.create("",
                                                "Attempt to run Android app on Amazon device",
                                                new StringBuilder("Model:").append(Build.MODEL).toString(), null);
                                    }
                                }
                                // Always set, so a device that gets no warning posts null to the
                                // observers.
                                errorMessages.setValue(message);
                                return;
                            }
                            // Reached only when one of the reflective steps of the root check
                            // failed.
                            Throwable checkCause = checkFailure.getCause();
                            if (checkCause != null) {
                                throw checkCause;
                            }
                            throw checkFailure;
                        } catch (Throwable thrown) {
                            // rethrowUnchecked lets the observer lambda throw checked exceptions
                            // without declaring them.
                            throw rethrowUnchecked(thrown);
                        }
                    };
                    Intrinsics.checkNotNull(lifecycleHost, "");
                    Intrinsics.checkNotNull(observer, "");
                    // Passes this activity as the lifecycle owner together with a name for the
                    // binding.
                    startupViewModel.observe(startupViewModel.canContinueLoading, lifecycleHost, observer,
                            "canContinueLoading");
                    StartupViewModel checkViewModel = (StartupViewModel) viewModel.getValue();
                    Activity hostActivity = (Activity) this;
                    // Shared connectivity helper handed to the load check with the activity.
                    ConnectivityUtils networkMonitor = ConnectivityUtils.getInstance();
                    Intrinsics.checkNotNull(hostActivity, "");
                    // Each value the check emits is copied into canContinueLoading by setValue,
                    // which then reaches the observer bound above.
                    checkViewModel.canContinueLoading.addSource(checkViewModel.startupManager.checkCanContinue(hostActivity,
                            networkMonitor), checkViewModel.canContinueLoading::setValue);
                    int endStep = branchCounter + 107;
                    branchState = endStep % 128;
                    int endParity = endStep % 2;
                }
                // super.onCreate runs only after the load check is wired.
                super.onCreate(savedInstanceState);
                // Repeats the leanback test: on Android TV the screen only shows a notice and no
                // start-up runs.
                if (getPackageManager().hasSystemFeature("android.software.leanback")) {
                    // 0 is SCREEN_ORIENTATION_LANDSCAPE.
                    setRequestedOrientation(0);
                    setContentView(R.layout.activity_no_otg_needed_for_android_tv);
                    // Reports the TV device through the crash reporter with a null first argument
                    // and an UnsupportedOperationException carrying the reason.
                    CrashReporter.report(null,
                            (Throwable) new UnsupportedOperationException("Device detected as Android TV"));
                }
                // Start and stop are logged back to back, marking the end of onCreate.
                startTrace("StartupActivity-onCreate", savedInstanceState);
                stopTrace("StartupActivity-onCreate");
                return;
            }
            // Any reflective step above that failed lands here; its cause is rethrown when
            // present, else the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Key chars and a key long read by decodeChars' mixing rounds.
     */
    private static char keyFastForward;
    private static long keyMediaButton;
    private static char keyPause;
    private static char keyPlay;
    private static char keyPlayFromMediaId;
    private static int cursorNext;
    private static int cursor;
    /**
     * Same Lazy as customActionView; onResume reads the view model through it.
     */
    private final Lazy provider;
    private final Observer<Boolean> flagOne;
    private final Observer<ConnectivityProvider> connectivityOne;
    private final Observer<ConnectivityProvider> connectivityTwo;
    private final Observer<Boolean> flagTwo;

    /**
     * Decodes chars two at a time: each pair goes through 16 rounds, each replacing both halves
     * with results of a reflectively found mixer, with a round counter that starts at 58224 and
     * drops by 40503 per round. Only the first n output chars form the result, so n must not
     * exceed the array length, and the length must be even because each step reads index and index
     * + 1.
     */
    private static void decodeChars(int n, char[] chars, Object[] result) {
        try {
            int polInt = 2 % 2;
            // The index lives in a DecodeState so that the reflective advance call can move it.
            DecodeState systemEntry = new DecodeState();
            char[] charsx = new char[chars.length];
            systemEntry.index = 0;
            // Working pair holding the two halves being mixed in the current rounds.
            char[] charsV = new char[2];
            int step = indexCounter + 99;
            indexCounterNext = step % 128;
            if (step % 2 == 0) {
                int filler = 5 / 2;
            }
            // The loop ends only when the reflective advance call pushes the index past the array;
            // nothing in this method adds to it.
            while (systemEntry.index < chars.length) {
                int roundStep = indexCounter + 31;
                indexCounterNext = roundStep % 128;
                int parity = roundStep % 2;
                charsV[0] = chars[systemEntry.index];
                charsV[1] = chars[systemEntry.index + 1];
                // Each pair restarts the round counter from 58224, so pairs do not depend on each
                // other.
                int counter = 58224;
                int i = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        if (i < 16) {
                            // Each round mixes both halves through a reflectively resolved method
                            char a2 = charsV[1];
                            char first = charsV[0];
                            // + binds tighter than ^, so this is (first + counter) ^ ((first << 4)
                            // + the keyPlay term).
                            int a1 = first + counter ^ (first << 4) + (char) (int) (keyPlay ^ 0x2c6e9a3265edde5cL);
                            // The char widens to a non-negative int, so the unsigned shift gives
                            // the same value a signed one would.
                            int a3 = first >>> 5;
                            char key = keyFastForward;
                            char mixed;
                            try {
                                Object[] objs = new Object[4];
                                objs[3] = (int) key;
                                objs[2] = a3;
                                objs[1] = a1;
                                objs[0] = (int) a2;
                                // The mixer takes four ints and returns a Character; it is cached
                                // under 437331629 and shared with the second half-step below.
                                Object method = ReflectionCache.methods.get(437331629);
                                if (method == null) {
                                    int classKey = TextUtils.lastIndexOf("", '0', 0, 0) + 50;
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class mixerClass = (Class) ReflectionCache.loadClass(classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2909,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, seedCopy, (byte) (seedCopy + 1), name);
                                    method = mixerClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(437331629, method);
                                }
                                mixed = (Character) ((Method) method).invoke(null, objs);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            // The second half is replaced first, and its new value feeds the first
                            // half's step.
                            charsV[1] = mixed;
                            char left = charsV[0];
                            // Same shape as the first step, built from the new second half and
                            // keyPause.
                            int b1 = mixed + counter ^ (mixed << 4) + (char) (int) (keyPause ^ 0x2c6e9a3265edde5cL);
                            int b3 = mixed >>> 5;
                            char key2 = keyPlayFromMediaId;
                            char mixed2;
                            try {
                                Object[] objs = new Object[4];
                                objs[3] = (int) key2;
                                objs[2] = b3;
                                objs[1] = b1;
                                objs[0] = (int) left;
                                Object method = ReflectionCache.methods.get(437331629);
                                if (method == null) {
                                    int classKey = 49 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class mixerClass = (Class) ReflectionCache.loadClass(classKey,
                                            2910 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeMethodName(seed, seedCopy, (byte) (seedCopy + 1), name);
                                    method = mixerClass.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(437331629, method);
                                }
                                mixed2 = (Character) ((Method) method).invoke(null, objs);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            charsV[0] = mixed2;
                            // For example, after one round the counter is 58224 - 40503 = 17721.
                            counter -= 40503;
                            i++;
                            continue;
                        }
                        // After 16 rounds the mixed pair goes to the output at the same two
                        // positions.
                        charsx[systemEntry.index] = charsV[0];
                        charsx[systemEntry.index + 1] = charsV[1];
                        try {
                            // Advance call cached under -1117946898 and given the state twice; the
                            // break after it returns to the pair loop.
                            Object[] objs = {systemEntry, systemEntry};
                            Object method = ReflectionCache.methods.get(-1117946898);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                        '0') + 17, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4474,
                                        (char) (25457 - (ViewConfiguration.getDoubleTapTimeout() >> 16))))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(-1117946898, method);
                            }
                            ((Method) method).invoke(null, objs);
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Unwraps InvocationTargetException to the original exception when there is
                    // one.
                    Throwable tr = e.getCause();
                    if (tr != null) {
                        throw tr;
                    }
                    throw e;
                }
            }
            // new String(charsx, 0, n) throws if n is larger than the array.
            result[0] = new String(charsx, 0, n);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves the application context and passes it to a reflective write call on the shared
     * instance, then resumes and, off Android TV, binds the four view model observers and reacts
     * to the incorrect-device and native-load-failure states.
     */
    @Override
    public void onResume() {
        try {
            int polInt = 2 % 2;
            int step = cursor + 37;
            cursorNext = step % 128;
            int parity = step % 2;
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // No base context attached yet: resolve one reflectively
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int classKey = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 41647;
                char[] classChars = {};
                Object[] className = new Object[1];
                decryptChars(classKey, classChars, className);
                Class<?> holder = Class.forName((String) className[0]);
                int methodKey = 58188 - TextUtils.lastIndexOf("", '0', 0);
                char[] methodChars = {};
                Object[] methodName = new Object[1];
                decryptChars(methodKey, methodChars, methodName);
                baseContext = (Context) holder.getMethod((String) methodName[0]).invoke(null, null);
            }
            // Only the application context is passed on, never the activity itself.
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                int contextStep = cursor + 55;
                cursorNext = contextStep % 128;
                int contextParity = contextStep % 2;
                try {
                    // Same instance getter as onCreate and onPause, cached under -77575167.
                    Object instanceMethod = ReflectionCache.methods.get(-77575167);
                    if (instanceMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        instanceMethod = ((Class) ReflectionCache.loadClass((length > 0.0F ? 1
                                : length == 0.0F ? 0 : -1) + 18,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3688,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 38501)))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, instanceMethod);
                    }
                    Object instance = ((Method) instanceMethod).invoke(null, null);
                    Object[] args = {baseContext};
                    // write with a single Context parameter, cached under -1725654292.
                    Object resumeMethod = ReflectionCache.methods.get(-1725654292);
                    if (resumeMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        resumeMethod = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 20, KeyEvent.keyCodeFromString("") + 3669,
                                (char) TextUtils.indexOf("", ""))).getMethod("write", Context.class);
                        ReflectionCache.methods.put(-1725654292, resumeMethod);
                    }
                    ((Method) resumeMethod).invoke(instance, args);
                } catch (Throwable e) {
                    // Unwraps the reflective failure; the outer catch then rethrows it unchecked.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // super.onResume runs after the reflective call, so a failure there throws before the
            // superclass resume runs.
            super.onResume();
            // stateTag holds the target state of the latest lifecycle event.
            DebugLog.log("Startup", new StringBuilder("StartupActivity: onResume | ").append(stateTag).toString());
            // The TV notice screen needs none of the observers below.
            if (getPackageManager().hasSystemFeature("android.software.leanback")) {
                return;
            }
            // Same view model instance as customActionView and viewModel.
            StartupViewModel model = (StartupViewModel) provider.getValue();
            LifecycleOwner owner = (LifecycleOwner) this;
            Observer<Boolean> observer = flagOne;
            Intrinsics.checkNotNull(owner, "");
            Intrinsics.checkNotNull(observer, "");
            // shouldFinishActivity goes to flagOne, which finishes the activity on true.
            model.observe((LiveData) model.shouldFinishActivity, owner, observer,
                    "shouldFinishActivity");
            Observer<ConnectivityProvider> connectivityObserver = connectivityOne;
            Intrinsics.checkNotNull(owner, "");
            Intrinsics.checkNotNull(connectivityObserver, "");
            // The helper's Boolean result for incorrectDevice decides whether
            // handleIncorrectDevice runs below.
            boolean incorrect = model.observe(model.incorrectDevice, owner, connectivityObserver, "incorrectDevice");
            Observer<ConnectivityProvider> errorObserver = connectivityTwo;
            Intrinsics.checkNotNull(owner, "");
            Intrinsics.checkNotNull(errorObserver, "");
            // initError goes to connectivityTwo; initialiseActivity and releaseTracker write it.
            model.observe(model.initError, owner, errorObserver, "initError");
            Observer<Boolean> flagTwo = this.flagTwo;
            Intrinsics.checkNotNull(owner, "");
            Intrinsics.checkNotNull(flagTwo, "");
            // initCompleteLoadMain goes to flagTwo, which launches MainActivity on true.
            model.observe((LiveData) model.initCompleteLoadMain, owner, flagTwo,
                    "initCompleteLoadMain");
            if (incorrect) {
                int deviceStep = cursor + 5;
                cursorNext = deviceStep % 128;
                int deviceParity = deviceStep % 2;
                handleIncorrectDevice();
            }
            StartupViewModel currentModel = (StartupViewModel) provider.getValue();
            // Checked on every resume, so the dialog is shown again on each return while the load
            // state stays SO_LOAD_FAIL.
            if (NativeLoader.Status.SO_LOAD_FAIL
                    == currentModel.nativeLoadState.getStatus()) {
                int failStep = cursor + 23;
                cursorNext = failStep % 128;
                int failParity = failStep % 2;
                // Shown with an empty tag through the support fragment manager.
                new AbiFailReporter.InstallFailDialog().show(getSupportFragmentManager(), "");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Mirrors the first half of onResume: resolves the application context and passes it to a
     * reflective call on the shared instance before super.onPause.
     */
    @Override
    public void onPause() {
        try {
            int polInt = 2 % 2;
            int step = cursor + 69;
            cursorNext = step % 128;
            Context baseContext;
            resolved: {
                if (step % 2 != 0) {
                    baseContext = getBaseContext();
                    int filler = 6 / 0;
                    if (baseContext != null) {
                        break resolved;
                    }
                } else {
                    // A non-null base context skips the reflective lookup below; a null one falls
                    // through to it.
                    baseContext = getBaseContext();
                    if (baseContext != null) {
                        break resolved;
                    }
                }
                // No base context attached: resolve one reflectively
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int classKey = 41648 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char[] classChars = {};
                Object[] className = new Object[1];
                decryptChars(classKey, classChars, className);
                Class<?> holder = Class.forName((String) className[0]);
                int methodKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 58189;
                char[] methodChars = {};
                Object[] methodName = new Object[1];
                decryptChars(methodKey, methodChars, methodName);
                // A static getter on a decoded class supplies the context when none is attached.
                baseContext = (Context) holder.getMethod((String) methodName[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int contextStep = cursorNext + 11;
                cursor = contextStep % 128;
                int contextParity = contextStep % 2;
                // Narrowed to the application context before it is used.
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    Object instanceMethod = ReflectionCache.methods.get(-77575167);
                    if (instanceMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        instanceMethod = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 17,
                                3689 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (38501 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                .getMethod("RemoteActionCompatParcelizer", null);
                        ReflectionCache.methods.put(-77575167, instanceMethod);
                    }
                    Object instance = ((Method) instanceMethod).invoke(null, null);
                    Object[] args = {baseContext};
                    // Single-Context method cached under 588291861, a different key from
                    // onResume's call.
                    Object pauseMethod = ReflectionCache.methods.get(588291861);
                    if (pauseMethod == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        pauseMethod = ((Class) ReflectionCache.loadClass((packedPositionForChild
                                < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 21,
                                3669 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("AudioAttributesCompatParcelizer", Context.class);
                        ReflectionCache.methods.put(588291861, pauseMethod);
                    }
                    ((Method) pauseMethod).invoke(instance, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // super.onPause runs only after the reflective call has returned.
            super.onPause();
            // Logged after super.onPause, with the state the latest lifecycle event set.
            DebugLog.log("Startup", new StringBuilder("StartupActivity: onPause | ").append(stateTag).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the start-up layout; setupVideoView reads the lazy views right after, so this must run
     * first or those lookups would cache null.
     */
    private final void loadLayout() {
        int polInt = 2 % 2;
        // Platform factories are prepared before the layout is inflated.
        PlatformFactories.prepare();
        // The same message goes to EventLog and to Log; resource_set is read from the current
        // resources each time.
        EventLog.record(new StringBuilder("Loading StartupActivity with resources ")
                .append(getResources().getString(R.string.resource_set)).toString());
        Log.d(logTag,
                new StringBuilder("Loading StartupActivity with resources ")
                .append(getResources().getString(R.string.resource_set)).toString());
        setContentView(R.layout.activity_startup);
        int step = cursorNext + 113;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private static int sequenceSearch;

    private static int sequenceMediaId;

    /**
     * Same object as emptyWrite, assigned in the static block.
     */
    public static final Companion decoder;

    /**
     * Latest intent from onNewIntent, null until one arrives; setIntentData and copyStartupExtras
     * prefer it over getIntent().
     */
    private Intent pendingIntent;
    /**
     * Resolves to the view model's controller; each use casts it to StartupController.
     */
    private final Lazy callableProvider;
    /**
     * Same Lazy as mediaItemView; the next two fields likewise reuse videoView and startupView.
     */
    private final Lazy resolutionProvider;
    private final Lazy videoProvider;
    private final Lazy sessionViewProvider;
    private final String TAG;

    /**
     * Releases the version checker on any result, finishes when request 1001 was cancelled, and
     * resumes the controller after request 1002.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        // Logs the lifecycle state kept by the observer field.
        StartupLog.record("Startup", "StartupActivity: onActivityResult | " + startupState);
        VersionChecker.release();
        Log.d(this.TAG, "onActivityResult - version checker released");
        // resultCode 0 is RESULT_CANCELED; any other result for 1001 keeps the activity open.
        if (resultCode == 0 && requestCode == 1001) {
            int i2 = sequenceMediaId + 103;
            sequenceSearch = i2 % 128;
            if (i2 % 2 != 0) {
                finish();
                ((Object) null).hashCode();
                throw null;
            }
            // The 1002 test below is separate, but a request code of 1001 can never also match it.
            finish();
        }
        // Any result code for 1002 resumes the controller with this activity.
        if (requestCode == 1002) {
            int i4 = sequenceSearch + 107;
            sequenceMediaId = i4 % 128;
            int i5 = i4 % 2;
            ((StartupController) this.callableProvider.getValue()).resume((Activity) this);
        }
    }

    /**
     * Called when the checker started in initialiseActivity completes; resumes the controller in
     * the same way as request 1002 does.
     */
    @Override
    public final void onVersionCheckerComplete() {
        int i = 2 % 2;
        int i2 = sequenceSearch + 37;
        sequenceMediaId = i2 % 128;
        int i3 = i2 % 2;
        Log.d(this.TAG, "onVersionCheckerComplete");
        ((StartupController) this.callableProvider.getValue()).resume((Activity) this);
        int i4 = sequenceMediaId + 57;
        sequenceSearch = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 60 / 0;
        }
    }

    /**
     * Stores the new intent so later launches use its data and extras instead of those of the
     * original launch intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        int i = 2 % 2;
        int i2 = sequenceSearch + 3;
        sequenceMediaId = i2 % 128;
        int i3 = i2 % 2;
        super.onNewIntent(intent);
        Log.d(this.TAG, "New intent received");
        // Logged with its extras for tracing.
        logIntent("StartupActivity-onNewIntent", intent);
        this.pendingIntent = intent;
        int i4 = sequenceSearch + 23;
        sequenceMediaId = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 88 / 0;
        }
    }

    /**
     * Only logs the state before the superclass tear-down.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        StartupLog.record("Startup", "StartupActivity: onDestroy | " + startupState);
        super.onDestroy();
        int i2 = sequenceMediaId + 89;
        sequenceSearch = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Hides the error view and, from API 26, plays the start video with its controls hidden and no
     * audio focus request. Below API 26 it skips the video, marks the animation complete and
     * proceeds at once with the start screen shown.
     */
    private final void setupVideoView() {
        int i = 2 % 2;
        int i1 = sequenceSearch + 71;
        sequenceMediaId = i1 % 128;
        int i4 = i1 % 2;
        ((ErrorView) this.resolutionProvider.getValue()).setVisibility(View.GONE);
        // VideoView.setAudioFocusRequest exists only from API 26 (O), which is why the whole video
        // path sits behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((View) this.sessionViewProvider.getValue()).setVisibility(View.GONE);
            ((VideoView) this.videoProvider.getValue()).setVisibility(View.VISIBLE);
            // A MediaController is attached but kept GONE, so the video plays with no visible
            // controls.
            MediaController mediaController = new MediaController((Context) this);
            mediaController.setVisibility(View.GONE);
            ((VideoView) this.videoProvider.getValue()).setMediaController(mediaController);
            ((VideoView) this.videoProvider.getValue()).setAudioFocusRequest(0);
            ((VideoView) this.videoProvider.getValue()).setVideoURI(Uri.parse("android.resource://" + getPackageName() + '/' + R.raw.start_video));
            ((VideoView) this.videoProvider.getValue()).setOnCompletionListener(new PlaybackCompletionListener(this));
            ((VideoView) this.videoProvider.getValue()).start();
            // The completion listener takes start-up on later, so nothing else runs now.
            return;
        }
        int i2 = sequenceSearch + 91;
        sequenceMediaId = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 % 2;
        }
        // Without the video, the same steps as onPlaybackCompleted run at once.
        StartupController controller = (StartupController) this.callableProvider.getValue();
        // The flag is written before proceed() is called.
        controller.animationCompleted = true;
        controller.log("Animation has completed");
        controller.proceed();
        ((View) this.sessionViewProvider.getValue()).setVisibility(View.VISIBLE);
        ((VideoView) this.videoProvider.getValue()).setVisibility(View.GONE);
    }

    // Uses the data of an intent received after launch, else the data of the launch intent.
    private final void setIntentData(Intent intent) {
        int i = 2 % 2;
        // pendingIntent wins whenever it exists, even if its data is null.
        Intent intent2 = this.pendingIntent;
        Uri uri;
        Unit done;
        if (intent2 != null) {
            int i2 = sequenceSearch + 117;
            sequenceMediaId = i2 % 128;
            int i3 = i2 % 2;
            uri = intent2.getData();
            // done marks that a pending intent was used; its data may still be null.
            done = Unit.INSTANCE;
        } else {
            int i4 = sequenceSearch + 115;
            sequenceMediaId = i4 % 128;
            int i5 = i4 % 2;
            uri = null;
            done = null;
        }
        // Falls back to the launch intent only when no pending intent exists. For example, a
        // launch intent with data X followed by onNewIntent without data gives the new activity
        // null, not X.
        if (done == null) {
            uri = getIntent().getData();
        }
        // Intent.setData also clears any MIME type already set on the target intent.
        intent.setData(uri);
        int i10 = sequenceSearch + 99;
        sequenceMediaId = i10 % 128;
        int i11 = i10 % 2;
    }

    /**
     * Starts the given activity as the root of a new task, carrying the received data and
     * notification extras, then finishes this one.
     */
    private final <T> void launchActivity(Class<T> cls) {
        int i = 2 % 2;
        Intent intent = new Intent(this, cls);
        // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK; together they
        // clear the existing task before the new activity starts.
        intent.addFlags(32768);
        intent.addFlags(268435456);
        // Data goes on before the extras, so both are present when the intent is logged.
        setIntentData(intent);
        // dispatch selects by the sum of its first two ints: -1818877521 + 1818877523 = 2, so this
        // calls dispatchCaseTwo and copyStartupExtras; the identity hash has no effect on the
        // choice.
        dispatch(new Object[]{this, intent}, -1818877521, 1818877523, System.identityHashCode(this));
        logIntent("StartupActivity-launchActivity", intent);
        startActivity(intent);
        LaunchTrace.record("StartupActivity - launchActivity");
        finish();
        int i2 = sequenceMediaId + 93;
        sequenceSearch = i2 % 128;
        int i3 = i2 % 2;
    }

    // Copies the extras of a notification action from the received intent to the intent being launched.
    private static Object copyStartupExtras(Object[] os) {
        StartupActivity activity = (StartupActivity) os[0];
        Intent intent = (Intent) os[1];
        int i = 2 % 2;
        int i1 = sequenceMediaId + 49;
        sequenceSearch = i1 % 128;
        int i2 = i1 % 2;
        // Prefers the intent from onNewIntent, as setIntentData does.
        Intent source = activity.pendingIntent;
        if (source == null) {
            source = activity.getIntent();
            int i3 = sequenceSearch + 45;
            sequenceMediaId = i3 % 128;
            int i4 = i3 % 2;
        }
        // A null source copies nothing.
        if (source != null) {
            int i3 = sequenceMediaId + 13;
            sequenceSearch = i3 % 128;
            int i4 = i3 % 2;
            // Only intents whose action is a notification action have extras copied; any other
            // action leaves the target intent untouched.
            if (DownloadNotificationManager.isNotificationAction(source.getAction())) {
                int i5 = sequenceSearch + 83;
                sequenceMediaId = i5 % 128;
                int i6 = i5 % 2;
                // IntentCompat.getParcelableExtra with a class argument gives the typed lookup on
                // every API level.
                DownloadItem item = IntentCompat.getParcelableExtra(source,
                        "extra_download_current_item", DownloadItem.class);
                if (item != null) {
                    int i7 = sequenceSearch + 11;
                    sequenceMediaId = i7 % 128;
                    int i8 = i7 % 2;
                    // Copied only when present; a missing item leaves the extra unset.
                    intent.putExtra("extra_download_current_item", (Parcelable) item);
                }
                // The error string is copied only when the key exists, so a missing key does not
                // become a null extra.
                if (source.hasExtra("com.bt.tve.otg.param.youview_error")) {
                    intent.putExtra("com.bt.tve.otg.param.youview_error",
                            source.getStringExtra("com.bt.tve.otg.param.youview_error"));
                }
                // The action is copied so the next activity receives the same notification action.
                intent.setAction(source.getAction());
                // The notification id defaults to 0 when absent.
                intent.putExtra("com.bt.tve.otg.param.notification_id",
                        source.getIntExtra("com.bt.tve.otg.param.notification_id", 0));
            }
        }
        // Returns null like every dispatch case; the result of dispatch is ignored by
        // launchActivity.
        return null;
    }

    /**
     * Shows an error in the ErrorView with a listener for restart, close and the error's actions;
     * persistNoShowAgain makes each action save the checkbox state into NO_SHOW_AGAIN first.
     */
    private final void showError(ConnectivityProvider startupError, boolean persistNoShowAgain) {
        int i = 2 % 2;
        // Errors arriving while paused, finishing or destroyed are dropped with a log line rather
        // than shown.
        if (!isPaused()) {
            int i3 = sequenceSearch + 67;
            sequenceMediaId = i3 % 128;
            int i4 = i3 % 2;
            if (!isFinishing()) {
                int i9 = sequenceMediaId + 41;
                sequenceSearch = i9 % 128;
                int i10 = i9 % 2;
                // Playback stops before the error view is filled and shown.
                if (!isDestroyed()) {
                    ((VideoView) this.videoProvider.getValue()).stopPlayback();
                    ErrorView errorView = (ErrorView) this.resolutionProvider.getValue();
                    StartupActivity activity = this;
                    // The anonymous listener captures activity and persistNoShowAgain, so each
                    // error shown gets its own listener.
                    errorView.setErrorResponse(startupError, new ErrorActionListener() {
                        // Restarts the application with RESTART_CONFIG_INVALID, passing the intent
                        // of the activity that TVEApplication.dispatch returns, or null when it
                        // returns none.
                        @Override
                        public final void onRestart(ConnectivityProvider error) {
                            try {
                                TVEApplication restarter = TVEApplication.getInstance();
                                TVEApplication.RestartReason reason = TVEApplication.RestartReason.RESTART_CONFIG_INVALID;
                                // Reads the current application context through
                                // ActivityThread.currentApplication by reflection to build the
                                // last dispatch argument.
                                BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{restarter},
                                        -1991544025, 1991544027,
                                        ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getApplicationInfo().targetSdkVersion + 602960815);
                                restarter.restart(reason, current != null ? current.getIntent() : null);
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Closing the error ends the activity.
                        @Override
                        public final void onClose(ConnectivityProvider error) {
                            activity.finish();
                        }

                        // Returns true for CLOSE, NONE and SWITCH_ENVIRONMENT and false for any
                        // other action, after saving the checkbox state first when
                        // persistNoShowAgain is set.
                        @Override
                        public final boolean onAction(ConnectivityProvider error, ConnectivityProvider.ActionType action) {
                            try {
                                boolean persist = persistNoShowAgain;
                                boolean handled = false;
                                if (persist) {
                                    StartupController controller = StartupActivity.getCallable(activity).controller;
                                    CompoundButton checkBox = StartupActivity.getResolution(activity).checkBox;
                                    // No checkbox counts as unchecked, so false is stored.
                                    boolean checked = checkBox == null ? false : checkBox.isChecked();
                                    PreferenceStore settings = PreferenceStore.INSTANCE;
                                    PreferenceStore preferences = PreferenceStore.INSTANCE;
                                    // The third argument is passed as true; its effect lies inside
                                    // PreferenceStore.
                                    preferences.putBoolean("NO_SHOW_AGAIN", checked, true);
                                }
                                // CLOSE finishes, just like onClose.
                                if (action == ConnectivityProvider.ActionType.CLOSE) {
                                    activity.finish();
                                } else if (action == ConnectivityProvider.ActionType.NONE) {
                                    // Only error code S017 lets start-up continue; a null error
                                    // compares null with S017 and so restarts.
                                    if (Objects.equals(error != null ? error.getErrorCode() : null, "S017")) {
                                        // Hides the error before continuing, so the start screen
                                        // shows again.
                                        StartupActivity.getResolution(activity).setVisibility(View.GONE);
                                        StartupActivity.continueStartup(activity);
                                    } else {
                                        // Any other NONE error restarts the app with the same
                                        // reason as onRestart.
                                        TVEApplication restarter = TVEApplication.getInstance();
                                        TVEApplication.RestartReason reason = TVEApplication.RestartReason.RESTART_CONFIG_INVALID;
                                        BaseActivity current = (BaseActivity) TVEApplication.dispatch(new Object[]{restarter},
                                                -1991544025, 1991544027,
                                                ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion
                                                + 602960815);
                                        restarter.restart(reason, current != null ? current.getIntent() : null);
                                    }
                                } else if (action == ConnectivityProvider.ActionType.SWITCH_ENVIRONMENT) {
                                    // Switching environment puts EnvironmentSwitchFragment in
                                    // startup_fragment_container and adds the change to the back
                                    // stack, so Back returns to the error.
                                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                    AppFragmentTransaction transaction = new FragmentTransactionRecord(fragmentManager);
                                    transaction.addOperation(R.id.startup_fragment_container, (Fragment) new EnvironmentSwitchFragment(), null, 2);
                                    // Mirrors FragmentTransaction.addToBackStack, which refuses
                                    // when the transaction disallows the back stack.
                                    if (!transaction.allowAddToBackStack) {
                                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                                    }
                                    transaction.addToBackStack = true;
                                    transaction.backStackName = null;
                                    // Committed right after being put on the back stack with no
                                    // name.
                                    transaction.commit();
                                } else {
                                    // false tells the caller this action was not handled here.
                                    return handled;
                                }
                                return true;
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        // Every error may be dismissed.
                        @Override
                        public final boolean canDismiss(ConnectivityProvider error) {
                            return true;
                        }

                        // Rethrows checked exceptions of the reflective lookup without wrapping them.
                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    });
                    // Made visible only after its response and listener are set.
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // Reached only when the activity is paused, finishing or destroyed.
        Log.d(this.TAG, "Ignoring show error, activity paused, finishing or destroyed");
        int i13 = sequenceMediaId + 19;
        sequenceSearch = i13 % 128;
        if (i13 % 2 != 0) {
            int i14 = 30 / 0;
        }
    }

    /**
     * Counter pair stepped by attachBaseContext's branches.
     */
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
            // super.attachBaseContext comes first, so the activity has its base context before the
            // checks below run and before this activity is passed to reflective calls.
            super.attachBaseContext(context);
            int classKey = AndroidCharacter.getMirror('0') - 30;
            char[] classChars = {};
            Object[] classResult = new Object[1];
            // Class and method names come from decodeChars and decryptChars at run time.
            decodeChars(classKey, classChars, classResult);
            Class<?> idClass = Class.forName((String) classResult[0]);
            long packedGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int methodKey = (packedGroupPosition < 0L ? -1 : packedGroupPosition == 0L ? 0 : 1) + 39719;
            char[] methodChars = {};
            Object[] methodResult = new Object[1];
            decryptChars(methodKey, methodChars, methodResult);
            // Same five-digit test as onCreate: the last five digits of the returned int decide
            // whether the reflective set-up runs.
            int idSuffix = ((Integer) idClass.getDeclaredMethod((String) methodResult[0]).invoke(null)).intValue() % 100000;
            Throwable failure;
            invokeFailed: {
                // Values 99000 to 99999 skip the set-up; negative remainders never do.
                if (idSuffix < 99000 || idSuffix > 99999) {
                    Context applicationContext;
                    // A null context gives a null application context, which skips the set-up;
                    // unlike onCreate, no fallback getter is tried.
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
                            // Shared instance getter, cached under -77575167 in methodCache.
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
                            // Same argument layout as onCreate's set-up: context, four strings,
                            // true, then two strings.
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
                // First pair check: a static method given this activity returns the seed, and a
                // checker method returns an Object[] holding two int arrays.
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
                    // Cached under 254051310; its name comes from decryptFromTableD on first use.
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
                // Only element 0 of each array is compared.
                int expected = ((int[]) checkPair[1])[0];
                int actual = ((int[]) checkPair[0])[0];
                if (actual != expected) {
                    // 0x2 in the high bits marks this check; for example actual 0x10 and expected
                    // 0x01 give 0x11, so the code is 0x200000011.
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
                    // Reported with an empty details list.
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
                        // Same read(int, long, List, String) call as onCreate's report, but with
                        // another fixed int.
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
                // Second pair check, run only with an application context; it passes that context
                // together with the seed.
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
                        // Arguments are a Context and an int, for a method cached under
                        // 1736195741.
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
                    // Mismatches here are tagged 0x4 in the high bits.
                    int contextExpected = ((int[]) contextPair[1])[0];
                    int contextActual = ((int[]) contextPair[0])[0];
                    if (contextActual != contextExpected) {
                        // For example, values 7 and 7 report nothing, while 7 and 5 give 7 ^ 5 = 2
                        // and the code 0x400000002.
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
                // Third check: reads two int getters from an object built from the context, the
                // seed and a fixed int.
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
                // Skipped when there is no application context.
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
                        // The context, the seed and a fixed int go to a three-argument static
                        // method cached under 1899176056.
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
                        // Two no-argument getters on the returned object, cached under -1191388908
                        // and -2046189368, give the two values compared below.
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
                    // On a mismatch the object itself, passed through a static call cached under
                    // 84533453, goes into the details list, unlike the other checks, whose lists
                    // stay empty.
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
                        // Tagged 0xe in the high bits; for example 9 and 8 give 9 ^ 8 = 1 and the
                        // code 0xe00000001.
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
                // Fourth check, again needing an application context; a null one returns from
                // attachBaseContext here.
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
                // Seed from the same kind of static helper as the others, given this activity.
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
                    // A Context-and-int method cached under 1250498751, with its name from
                    // decryptFromTableD.
                    verifyPair = (Object[]) ((Method) cachedMethod).invoke(null, verifyArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invokeFailed;
                }
                int verifyExpected = ((int[]) verifyPair[1])[0];
                int verifyActual = ((int[]) verifyPair[0])[0];
                // Equal values end the method without a report.
                if (verifyActual == verifyExpected) {
                    return;
                }
                // Tagged 0x1; for example 4 and 6 give 4 ^ 6 = 2 and the code 0x100000002.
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
                    // A successful report also ends the method.
                    return;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Every reflective failure above breaks to here and is rethrown, unwrapped when it has
            // a cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrown unchecked so the override keeps its inherited signature.
            throw rethrow(undeclared);
        }
    }

    private static long lastEventTime;

    /**
     * Static string decoders used by MessageReporter, plus the createIntent factory. Its fields
     * are the tables and keys the decoders read and a counter pair they step modulo 128.
     */
    public static final class Companion {
        /**
         * Chars read by decryptChars at offset plus index.
         */
        private static char[] charTable;
        private static int sequenceA;
        /**
         * Passed to the second reflective call of decryptChars together with each char's first
         * result.
         */
        private static long keyLong;
        private static int keyInt;
        /**
         * readOffset and baseIndex feed the index and length arithmetic of decryptString.
         */
        private static int readOffset;
        private static int baseIndex;
        /**
         * Used by decryptString when byteTable is null.
         */
        private static short[] shortTable;
        private static int sequenceB;
        /**
         * Preferred by decryptString over shortTable whenever it is not null.
         */
        private static byte[] byteTable;
        private static int counterBase;
        private static int counterNext;

        // Decodes count chars of charTable starting at offset into results[0].
        private static void decryptChars(int offset, char key, int count, Object[] results) {
            try {
                int zero = 2 % 2;
                // The cursor's index is advanced only by the reflective call that receives it; the
                // loop depends on that call to end.
                DecodeCursor cursor = new DecodeCursor();
                // One decoded long per output char.
                long[] keys = new long[count];
                cursor.index = 0;
                while (cursor.index < count) {
                    int current = cursor.index;
                    // Reads count chars starting at offset, so offset + count must stay within
                    // charTable.
                    char c = charTable[offset + cursor.index];
                    long baseKey;
                    try {
                        Object[] args = {(int) c};
                        Object m = ReflectionCache.methodCache.get(1858208616);
                        if (m == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int nameLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19;
                            int nameOffset = 160 - (KeyEvent.getMaxKeyCode() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            m = ((Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) (43395
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))))
                                    .getMethod("k", int.class);
                            ReflectionCache.methodCache.put(1858208616, m);
                        }
                        // The char goes through a cached reflective call keyed 1858208616; its
                        // result is combined with the index, keyLong and key in the next call.
                        baseKey = (Long) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    long idx = cursor.index;
                    long ck = keyLong;
                    long decodedKey;
                    try {
                        // Arguments are three longs and an int: the first result, the index,
                        // keyLong and the key char.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = ck;
                        args[1] = idx;
                        args[0] = baseKey;
                        Object m = ReflectionCache.methodCache.get(-430332524);
                        if (m == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.loadClass((packedPosition
                                    < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11,
                                    1984 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 27279));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 5);
                            Object[] name = new Object[1];
                            StringDecoder.decodeSecondString(first, second, (byte) (second - 5), name);
                            m = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-430332524, m);
                        }
                        decodedKey = (Long) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // Stored at the index read before the calls, so an advance inside a call
                    // cannot shift where it lands.
                    keys[current] = decodedKey;
                    try {
                        // Cached under -335827881 with its name from decodeSecondString; it
                        // receives the cursor twice.
                        Object[] args = {cursor, cursor};
                        Object m = ReflectionCache.methodCache.get(-335827881);
                        if (m == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ReflectionCache.loadClass((cpuTime
                                    < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 13, TextUtils.indexOf("", '0') + 2375,
                                    (char) (KeyEvent.keyCodeFromString("") + 57431));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 3);
                            Object[] name = new Object[1];
                            StringDecoder.decodeSecondString(first, second, (byte) (second - 3), name);
                            m = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-335827881, m);
                        }
                        ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int next = sequenceA + 57;
                    sequenceB = next % 128;
                    int parity = next % 2;
                }
                // The second pass narrows each long to its low 16 bits.
                char[] result = new char[count];
                cursor.index = 0;
                int counter = sequenceA + 77;
                sequenceB = counter % 128;
                while (true) {
                    int parity = counter % 2;
                    if (cursor.index >= count) {
                        break;
                    }
                    int branch = sequenceB + 65;
                    sequenceA = branch % 128;
                    Throwable error;
                    decodeFailed: {
                        if (branch % 2 != 0) {
                            result[cursor.index] = (char) (int) keys[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object m = ReflectionCache.methodCache.get(-335827881);
                                if (m == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0,
                                            0) + 14, TextUtils.indexOf("", "") + 2374,
                                            (char) (57430 - android.os.Process.getGidForName("")));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 3);
                                    Object[] name = new Object[1];
                                    StringDecoder.decodeSecondString(first, second, (byte) (second - 3), name);
                                    m = cls.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-335827881, m);
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decodeFailed;
                            }
                            throw null;
                        }
                        // For example, a long of 0x20065 becomes the char 0x0065.
                        result[cursor.index] = (char) (int) keys[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object m = ReflectionCache.methodCache.get(-335827881);
                            if (m == null) {
                                int nameLength = TextUtils.getCapsMode("", 0, 0) + 14;
                                int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 2374;
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) (57430
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                StringDecoder.decodeSecondString(first, second, (byte) (second - 3), name);
                                m = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-335827881, m);
                            }
                            ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decodeFailed;
                        }
                        counter = sequenceB + 81;
                        sequenceA = counter % 128;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The result has exactly count chars.
                results[0] = new String(result);
            } catch (Throwable th) {
                // rethrowUnchecked here resolves to the outer class's helper.
                throw rethrowUnchecked(th);
            }
        }

        // Decodes a string from byteTable, or from shortTable when byteTable is absent, into results[0].
        private static void decryptString(byte initA, int baseOffset, int count, short subKey, int subIndex, Object[] results) {
            try {
                int zero = 2 % 2;
                // The state carries the read index, the current and previous chars and the
                // position counter, shared with the reflective call that yields the first char.
                StringDecodeState app = new StringDecodeState();
                StringBuilder sb = new StringBuilder();
                // baseIndex and subIndex go through a cached call keyed -2115548015 to give the
                // length; a result of -1 means the length must be read from a table instead.
                int indexSeed = baseIndex;
                Throwable error;
                decodeFailed: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexSeed;
                        args[0] = subIndex;
                        Object m = ReflectionCache.methodCache.get(-2115548015);
                        if (m == null) {
                            m = ((Class) ReflectionCache.loadClass(57
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 820, (char) Color.blue(0)))
                                    .getMethod("t", int.class, int.class);
                            ReflectionCache.methodCache.put(-2115548015, m);
                        }
                        length = (Integer) ((Method) m).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break decodeFailed;
                    }
                    int fromTable;
                    // fromTable 1 also moves the start index one place further below.
                    if (length == -1) {
                        int next = sequenceA + 55;
                        sequenceB = next % 128;
                        int parity = next % 2;
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    // The length is read from the tables when the lookup returned -1.
                    if ((fromTable ^ 1) != 1) {
                        int next = sequenceB + 61;
                        sequenceA = next % 128;
                        if (next % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // A null byteTable leaves table null and sends the length read to
                        // shortTable instead.
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int n = 0; n < tableLength; n++) {
                                byte b = table[n];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) b};
                                    Object md = ReflectionCache.methodCache.get(-1072561936);
                                    if (md == null) {
                                        long uptime = SystemClock.uptimeMillis();
                                        md = ((Class) ReflectionCache.loadClass((uptime
                                                < 0L ? -1 : uptime == 0L ? 0 : 1) + 41,
                                                TextUtils.getTrimmedLength("") + 583, (char) KeyEvent.getDeadChar(0, 0)))
                                                .getMethod("q", int.class);
                                        ReflectionCache.methodCache.put(-1072561936, md);
                                    }
                                    decodedByte = (Byte) ((Method) md).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decodeFailed;
                                }
                                decoded[n] = decodedByte;
                            }
                            table = decoded;
                        }
                        // The length read uses the original byteTable at an index from the same
                        // cached call, now given baseOffset and readOffset.
                        if (table != null) {
                            int nextCounter = sequenceA + 85;
                            sequenceB = nextCounter % 128;
                            int parity = nextCounter % 2;
                            byte[] source = byteTable;
                            int offsetSeed = readOffset;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetSeed;
                                args[0] = baseOffset;
                                Object m = ReflectionCache.methodCache.get(-2115548015);
                                if (m == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    m = ((Class) ReflectionCache.loadClass((uptime
                                            < 0L ? -1 : uptime == 0L ? 0 : 1) + 56,
                                            820 - View.getDefaultSize(0, 0), (char) TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("t", int.class, int.class);
                                    ReflectionCache.methodCache.put(-2115548015, m);
                                }
                                tableIndex = (Integer) ((Method) m).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decodeFailed;
                            }
                            // The value is narrowed to a byte, so a length read this way is at
                            // most 127, and a negative one yields no chars.
                            length = (byte) ((byte) (int) (source[tableIndex] ^ 0x8d6b7a4bf422c187L)
                                    + (int) (baseIndex ^ 0x8d6b7a4bf422c187L));
                        } else {
                            // The short path reads shortTable at baseOffset plus a readOffset
                            // term; its length is narrowed to a short.
                            length = (short) ((short) (int) (shortTable[baseOffset
                                    + (int) (readOffset ^ 0x8d6b7a4bf422c187L)] ^ 0x8d6b7a4bf422c187L)
                                    + (int) (baseIndex ^ 0x8d6b7a4bf422c187L));
                        }
                    }
                    // A zero or negative length appends nothing.
                    if (length > 0) {
                        // Start index: baseOffset + length - 2, plus the readOffset term and
                        // fromTable; the reads below then walk downwards from here.
                        app.index = baseOffset + length - 2
                                + (int) (readOffset ^ 0x8d6b7a4bf422c187L) + fromTable;
                        int keySeed = keyInt;
                        Object sbObj;
                        try {
                            // The first char comes from a reflective call given the state, count,
                            // keyInt and the builder; its result is treated as the builder and
                            // state.current is appended to it.
                            Object[] args = new Object[4];
                            args[3] = sb;
                            args[2] = keySeed;
                            args[1] = count;
                            args[0] = app;
                            Object m = ReflectionCache.methodCache.get(-7623884);
                            if (m == null) {
                                int nameLength = 16 - Color.alpha(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long uptime = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(nameLength,
                                        2020 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                StringDecoder.decodeSecondString(first, second, (byte) second, name);
                                m = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                                ReflectionCache.methodCache.put(-7623884, m);
                            }
                            sbObj = ((Method) m).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decodeFailed;
                        }
                        ((StringBuilder) sbObj).append(app.current);
                        // Each later char is built from the previous one, so the output is a
                        // running sum.
                        app.previous = app.current;
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int n = 0; n < tableLength; n++) {
                                decoded[n] = (byte) (int) (table[n] ^ 0x8d6b7a4bf422c187L);
                            }
                            table = decoded;
                        }
                        int useByte;
                        if (table != null) {
                            int next = sequenceB + 111;
                            sequenceA = next % 128;
                            int parity = next % 2;
                            useByte = 1;
                        } else {
                            useByte = 0;
                        }
                        // Position starts at 1 because the first char is already appended; the
                        // loop adds length - 1 more.
                        app.position = 1;
                        while (app.position < length) {
                            if (useByte != 0) {
                                int next = sequenceA + 35;
                                sequenceB = next % 128;
                                byte bVal = (byte) (int) (next % 2 == 0
                                        ? byteTable[app.index = app.index]
                                        - -8256371025216618105L
                                        : byteTable[app.index--]
                                        ^ 0x8d6b7a4bf422c187L);
                                // Each char is the previous one plus ((table value + subKey) ^
                                // initA); for example a previous 97 with value 3, subKey 0 and
                                // initA 0 gives 100.
                                app.current = (char) (app.previous
                                        + ((byte) (bVal + subKey) ^ initA));
                            } else {
                                // The short path walks shortTable downwards from the start index.
                                short sVal = (short) (int) (shortTable[app.index--]
                                        ^ 0x8d6b7a4bf422c187L);
                                app.current = (char) (app.previous
                                        + ((short) (sVal + subKey) ^ initA));
                            }
                            // previous is updated after each append, so every char depends on all
                            // earlier ones.
                            sb.append(app.current);
                            app.previous = app.current;
                            app.position++;
                        }
                    }
                    // Written to results[0], the method's only output.
                    results[0] = sb.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable th) {
                throw rethrowUnchecked(th);
            }
        }

        /**
         * The private constructor prevents instances; Companion exposes only static members.
         */
        private Companion() {
        }

        /**
         * Package-private entry used by the outer static block; the byte is ignored.
         */
        Companion(byte marker) {
            this();
        }

        /*
          Expected new intent to start Startup activity
         */
        public static Intent createIntent(Context context) {
            int zero = 2 % 2;
            Intrinsics.checkNotNullParameter(context, "");
            // Explicit intent naming StartupActivity, with no flags or data; a null context is
            // rejected by the parameter check before it is built.
            Intent intent = new Intent(context, StartupActivity.class);
            int next = counterNext + 59;
            counterBase = next % 128;
            int parity = next % 2;
            return intent;
        }
    }

    /** Turns the flags of a status message into a provider event and passes it on. */
    public static final class MessageReporter {
        /**
         * Table read by unscrambleBytes for the name of the dispatch method.
         */
        private static final byte[] keyBytes = new byte[]{};
        /**
         * Counter pair stepped modulo 128 as branches run.
         */
        private static int pingCounter;
        private static int pongCounter;
        private static char[] charTable;
        private static long charKey;

        /**
         * Registers the message under a decoded tag, picks a pair of strings from the message's
         * flags, builds a ConnectivityProvider from them and the message's long value, and passes
         * it to a cached static method. The first flag that holds decides the pair: the primary
         * flag, then the secondary one, then the others in fixed order.
         */
        private static void report(StatusMessage message) {
            try {
                int zero = 2 % 2;
                int classIndex = Color.red(0) + 8;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(classIndex,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1476,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1))).getField("read").get(null);
                int tagOffset = View.getDefaultSize(0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                char tagKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int tagLength = KeyEvent.getDeadChar(0, 0) + 15;
                Object[] tagOut = new Object[1];
                // decryptChars here is Companion's four-argument decoder, not the outer class's.
                Companion.decryptChars(tagOffset, tagKey, tagLength, tagOut);
                String tag = (String) tagOut[0];
                int entryStep = pingCounter + 43;
                pongCounter = entryStep % 128;
                int entryParity = entryStep % 2;
                // Failures of the reflective calls are rethrown with their cause unwrapped
                Throwable failure;
                failed: {
                    String first;
                    String second;
                    boolean primary;
                    try {
                        // MessageRegistry's static method receives the message and the tag before
                        // any flag is read.
                        Object[] registerArgs = {message, tag};
                        MessageRegistry.class
                                .getMethod("RemoteActionCompatParcelizer", Object.class, String.class)
                                .invoke(null, registerArgs);
                        // Flag methods are found by name on StatusMessage at each call; none of
                        // them is cached.
                        primary = (Boolean) StatusMessage.class.getMethod("MediaMetadataCompat", null)
                                .invoke(message, null);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    // Primary flag: both strings come from fixed table positions.
                    if (primary) {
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
                        Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                        first = (String) firstOut[0];
                        int secondOffset = Color.alpha(0) + 15;
                        char secondKey = (char) (KeyEvent.normalizeMetaState(0) + 23387);
                        float minVolume = AudioTrack.getMinVolume();
                        int secondLength = 20 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        Object[] secondOut = new Object[1];
                        Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
                        second = (String) secondOut[0];
                        int exitStep = pongCounter + 19;
                        pingCounter = exitStep % 128;
                        int exitParity = exitStep % 2;
                    } else {
                        // Without the primary flag, the second string gets a default that the flag
                        // branches below may replace.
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
                        Companion.decryptString(defaultMask, defaultSeed, defaultBase, defaultStep, defaultLength, defaultOut);
                        second = (String) defaultOut[0];
                        // Secondary flag: only the first string is chosen here, and the default
                        // second string stays.
                        if (secondary) {
                            int step = pongCounter + 1;
                            pingCounter = step % 128;
                            Object decoded;
                            if (step % 2 != 0) {
                                byte firstMask = (byte) (20 / (ViewConfiguration.getMinimumFlingVelocity() / 110));
                                int firstSeed = 602943834 - (byte) KeyEvent.getModifierMetaStateMask();
                                int firstBase = android.os.Process.getGidForName("") - 745193074;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                short firstStep = (short) ((uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) + 59);
                                int firstLength = 25 << Color.alpha(0);
                                Object[] firstOut = new Object[1];
                                Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                decoded = firstOut[0];
                            } else {
                                byte firstMask = (byte) (57 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                int firstSeed = 602943834 - (byte) KeyEvent.getModifierMetaStateMask();
                                int firstBase = -745193074 - android.os.Process.getGidForName("");
                                long uptimeMillis = SystemClock.uptimeMillis();
                                short firstStep = (short) (93 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                int firstLength = Color.alpha(0) - 52;
                                Object[] firstOut = new Object[1];
                                Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                decoded = firstOut[0];
                            }
                            first = (String) decoded;
                        } else {
                            // The first flag the message reports, checked in this fixed order; 0 if none
                            int matched;
                            // Tests the flags in a fixed order and keeps the number of the first
                            // one that is true; 0 means none is set.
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
                            // Each case decodes its strings from its own fixed positions with
                            // decryptString or Companion's decryptChars; case 9 sets only the
                            // first string.
                            switch (matched) {
                                // Case 1 decodes the first string with decryptString and the
                                // second with decryptChars.
                                case 1: {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    byte firstMask = (byte) (-43
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    int firstSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 602943838;
                                    int firstBase = (ViewConfiguration.getEdgeSlop() >> 16) - 745193073;
                                    short firstStep = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 49);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int firstLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 52;
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = TextUtils.getTrimmedLength("") + 35;
                                    char secondKey = (char) (415 - AndroidCharacter.getMirror('0'));
                                    int secondLength = 15 - (KeyEvent.getMaxKeyCode() >> 16);
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                // Case 2 decodes both strings with decryptString.
                                case 2: {
                                    byte firstMask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 12);
                                    int firstSeed = (ViewConfiguration.getPressedStateDuration() >> 16) + 602943841;
                                    float minVolume = AudioTrack.getMinVolume();
                                    int firstBase = -745193073 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    short firstStep = (short) (TextUtils.getOffsetBefore("", 0) - 65);
                                    int firstLength = -52 - Gravity.getAbsoluteGravity(0, 0);
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    byte secondMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 67);
                                    int secondSeed = 602943843 - TextUtils.indexOf("", '0', 0);
                                    int secondBase = -745193051 - (ViewConfiguration.getTouchSlop() >> 8);
                                    short secondStep = (short) (-32 - View.getDefaultSize(0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int secondLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 38;
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptString(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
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
                                    int firstLength = -4 - AndroidCharacter.getMirror('0');
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    byte secondMask = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int secondSeed = TextUtils.lastIndexOf("", '0') + 602943866;
                                    int secondBase = -745193051 - TextUtils.getOffsetAfter("", 0);
                                    short secondStep = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 5);
                                    int secondLength = Color.blue(0) - 43;
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptString(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 4: {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int firstOffset = 50 - (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    char firstKey = (char) View.combineMeasuredStates(0, 0);
                                    int firstLength = TextUtils.indexOf("", '0', 0, 0) + 5;
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptChars(firstOffset, firstKey, firstLength, firstOut);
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
                                    Companion.decryptString(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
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
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54;
                                    char secondKey = (char) (53280 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int secondLength = 14 - TextUtils.lastIndexOf("", '0');
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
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
                                    Companion.decryptChars(firstOffset, firstKey, firstLength, firstOut);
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
                                    Companion.decryptString(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                case 7: {
                                    int firstOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 73;
                                    char firstKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 1969);
                                    int firstLength = TextUtils.getOffsetAfter("", 0) + 4;
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptChars(firstOffset, firstKey, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = 77 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char secondKey = (char) (-16726415 - Color.rgb(0, 0, 0));
                                    int secondLength = android.os.Process.getGidForName("") + 15;
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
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
                                    int firstBase = Color.green(0) - 745193073;
                                    short firstStep = (short) (ExpandableListView.getPackedPositionGroup(0L) - 117);
                                    int firstLength = -52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 91;
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    char secondKey = (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                                    int secondLength = TextUtils.getOffsetBefore("", 0) + 16;
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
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
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    break;
                                }
                                case 10: {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    byte firstMask = (byte) (41 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    int firstSeed = Color.green(0) + 602943923;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstBase = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 745193073;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    short firstStep = (short) ((packedPositionForChild < 0L ? -1
                                            : packedPositionForChild == 0L ? 0 : 1) + 31);
                                    int firstLength = (android.os.Process.myPid() >> 22) - 52;
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 107;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char secondKey = (char) ((elapsedRealtime < 0L ? -1
                                            : elapsedRealtime == 0L ? 0 : 1) + 48690);
                                    int secondLength = -16777187 - Color.rgb(0, 0, 0);
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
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
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 136;
                                    char secondKey = (char) View.MeasureSpec.getSize(0);
                                    int secondLength = TextUtils.lastIndexOf("", '0') + 19;
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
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
                                    Companion.decryptChars(firstOffset, firstKey, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = 158 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char secondKey = (char) TextUtils.getOffsetAfter("", 0);
                                    int secondLength = 21 - (android.os.Process.myTid() >> 22);
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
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
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    int secondOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 179;
                                    char secondKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int secondLength = 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    Object[] secondOut = new Object[1];
                                    Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
                                    second = (String) secondOut[0];
                                    break;
                                }
                                // Covers 0, 14 and 15: each picks its own second string, then all
                                // decode the same first string.
                                default: {
                                    if (matched == 14) {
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
                                        Companion.decryptString(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                        second = (String) secondOut[0];
                                    } else if (matched == 15) {
                                        byte secondMask = (byte) (Color.alpha(0) + 61);
                                        int secondSeed = 602943954 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        int secondBase = -745193088 - (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1);
                                        short secondStep = (short) (View.MeasureSpec.getSize(0) - 93);
                                        int secondLength = Color.red(0) - 34;
                                        Object[] secondOut = new Object[1];
                                        Companion.decryptString(secondMask, secondSeed, secondBase, secondStep, secondLength, secondOut);
                                        second = (String) secondOut[0];
                                    } else {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int secondOffset = 190 - (elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        char secondKey = (char) (57085 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                        int secondLength = 15 - MotionEvent.axisFromString("");
                                        Object[] secondOut = new Object[1];
                                        Companion.decryptChars(secondOffset, secondKey, secondLength, secondOut);
                                        second = (String) secondOut[0];
                                    }
                                    byte firstMask = (byte) (TextUtils.getOffsetBefore("", 0) + 48);
                                    int firstSeed = 602943950 - TextUtils.lastIndexOf("", '0', 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int firstBase = -745193073 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                    short firstStep = (short) ((android.os.Process.myPid() >> 22) - 112);
                                    int firstLength = -52 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    Object[] firstOut = new Object[1];
                                    Companion.decryptString(firstMask, firstSeed, firstBase, firstStep, firstLength, firstOut);
                                    first = (String) firstOut[0];
                                    break;
                                }
                            }
                        }
                    }
                    // Built from the two strings, the message's long value turned into text, and
                    // an empty fourth string.
                    ConnectivityProvider provider;
                    try {
                        // The long comes from a no-argument method on the message and is boxed for
                        // the conversion call.
                        Object[] timestampArgs = {((Long) StatusMessage.class
                                .getMethod("handleMediaPlayPauseIfPendingOnHandler", null).invoke(message, null))
                                .longValue()};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int nameOffset = 206 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char nameKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        int nameLength = 6 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] nameOut = new Object[1];
                        Companion.decryptChars(nameOffset, nameKey, nameLength, nameOut);
                        // A static String method taking a long, found by its decoded name,
                        // converts the value to text.
                        Object[] providerArgs = {first, second,
                                String.class.getMethod((String) nameOut[0], long.class).invoke(null, timestampArgs), ""};
                        // ConnectivityProvider's static read taking four Strings builds the
                        // provider.
                        provider = (ConnectivityProvider) ConnectivityProvider.class
                                .getMethod("read", String.class, String.class, String.class, String.class)
                                .invoke(null, providerArgs);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    try {
                        Object[] dispatchArgs = {provider};
                        // Cached under 167335747 in the connection class's own cache; the method
                        // takes one ConnectivityProvider.
                        Object cached = InstrumentedHttpURLConnectionImpl.methodCache.get(167335747);
                        if (cached == null) {
                            Class<?> target = (Class<?>) InstrumentedHttpURLConnectionImpl.resolveClass(8
                                    - TextUtils.indexOf("", ""), (ViewConfiguration.getEdgeSlop() >> 16) + 1477,
                                    (char) (TextUtils.lastIndexOf("", '0') + 1));
                            byte key = (byte) keyBytes[28];
                            byte keyCopy = (byte) key;
                            Object[] methodNameOut = new Object[1];
                            unscrambleBytes(key, keyCopy, (byte) keyCopy, methodNameOut);
                            cached = target.getMethod((String) methodNameOut[0], ConnectivityProvider.class);
                            InstrumentedHttpURLConnectionImpl.methodCache.put(167335747, cached);
                        }
                        ((Method) cached).invoke(null, dispatchArgs);
                        // Returns once the provider has been dispatched.
                        return;
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // Earlier failures land here with their cause unwrapped.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                // rethrow$ is the outer class's unchecked rethrow.
                throw rethrow$(undeclared);
            }
        }
    }

    /**
     * Static byte-sum decoders that Companion uses to produce method names.
     */
    public static final class StringDecoder {
        private static final byte[] emptyBytes = {};
        private static final byte[] encodedBytes = new byte[]{};
        private static char[] decodedChars;

        /**
         * Instances are made only through the byte constructor below.
         */
        private StringDecoder() {
        }

        public StringDecoder(byte b) {
            this();
        }

        // Builds a string from a running sum over encodedBytes, starting at an offset derived from b
        private static void decodeFirstString(short s, byte b, int i, Object[] objArr) {
            // Start index 3 - 4b, first value 65 - 3s and length 31 - 2i; for example i = 3 gives
            // 25 bytes.
            int index = 3 - b * 4;
            int value = 65 - s * 3;
            byte[] source = encodedBytes;
            int length = 31 - i * 2;
            byte[] out = new byte[length];
            int pos;
            // With a null table, only a one-byte result is built without reading it.
            if (source == null) {
                value = length + index + 2;
                pos = 0;
            } else {
                pos = 0;
            }
            // Each step writes the running value, then adds the next table byte plus 2.
            while (true) {
                int next = pos + 1;
                out[pos] = (byte) value;
                index++;
                if (next == length) {
                    // new String(bytes, 0) gives every byte the high byte 0, so bytes map to chars
                    // 0 to 255 without any charset.
                    objArr[0] = new String(out, 0);
                    return;
                }
                value = value + source[index] + 2;
                pos = next;
            }
        }

        // Builds a string by subtracting successive emptyBytes entries from a running value
        private static void decodeSecondString(short count, int start, short offset, Object[] objArr) {
            // Start index 2·offset + 4, first value 115 - start, length 2·count + 1; count 0
            // yields a single byte without reading the table.
            int index = offset * 2 + 4;
            int value = 115 - start;
            byte[] source = emptyBytes;
            int length = count * 2 + 1;
            byte[] out = new byte[length];
            done: {
                int pos;
                int step;
                if (source == null) {
                    pos = 0;
                    step = length;
                } else {
                    int current = 0;
                    pos = current + 1;
                    // The first value is written before any table read.
                    out[current] = (byte) value;
                    if (pos == length) {
                        break done;
                    }
                    step = source[index];
                }
                while (true) {
                    index++;
                    // Each table entry is subtracted from the running value.
                    value += -step;
                    int current = pos;
                    pos = current + 1;
                    out[current] = (byte) value;
                    if (pos == length) {
                        break;
                    }
                    step = source[index];
                }
            }
            // Same one-char-per-byte conversion as decodeFirstString.
            objArr[0] = new String(out, 0);
        }

        // Throws any Throwable without declaring it as checked
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The unchecked cast lets any Throwable leave without a throws clause.
            throw (T) thrown;
        }
    }

    /** Maps each StartupManager.LoadResult to the case of the switch in onCreate. */
    static final class SwitchMaps {
        /**
         * Indexed by ordinal and sized from values(), so it always matches the enum's length.
         */
        static final int[] $SwitchMap$core$StartupManager$LoadResult = new int[StartupManager.LoadResult.values().length];

        static {
            for (StartupManager.LoadResult result : StartupManager.LoadResult.values()) {
                // ordinal + 1 makes the mapped values start at 1: the first constant maps to 1,
                // the second to 2.
                $SwitchMap$core$StartupManager$LoadResult[result.ordinal()] = result.ordinal() + 1;
            }
        }
    }

    /**
     * Lays out the start screen, plays the start video and runs the start-up steps; the version
     * check starts once they succeed, else the error is shown.
     */
    private void initialiseActivity() {
        // The layout must exist before setupVideoView reads the lazy views.
        loadLayout();
        // Starts the video or, below API 26, proceeds at once.
        setupVideoView();
        // Login progress is observed for this activity's lifecycle through the FunctionConsumer
        // adapter around LoginObserver.
        LoginRepository.loginProgress.observe(this, new FunctionConsumer(new LoginObserver(this)));
        // Same view model as the other view model fields.
        StartupViewModel model = (StartupViewModel) customActionView.getValue();
        // The data source runs in the view model's scope, so its work is tied to the view model's
        // life rather than to this activity's.
        model.dataSource.start(this, ViewModelKt.getViewModelScope(model), state -> {
            // An error is posted to initError, where connectivityTwo observes it once onResume has
            // bound it.
            if (state.getError() != null) {
                model.initError.setValue(state.getError());
            } else if (state.getInitSuccess()) {
                // Success starts the version check with this activity, whose
                // onVersionCheckerComplete resumes the controller.
                VersionChecker.start(this);
            }
            // A state with neither an error nor success does nothing.
            return Unit.INSTANCE;
        });
    }

    /** The start video has played: the controller goes on as when no video plays. */
    public static void onPlaybackCompleted(StartupActivity activity) {
        // Same steps as the no-video path in setupVideoView.
        StartupController controller = (StartupController) activity.callableProvider.getValue();
        controller.animationCompleted = true;
        controller.log("Animation has completed");
        controller.proceed();
    }

    /** Goes on with start-up after an error that allows it (S017). */
    private static void continueStartup(StartupActivity activity) {
        // Resumes the controller's flow without restarting the app.
        getCallable(activity).controller.proceed();
    }

    /**
     * Only logs; onResume calls it when the incorrectDevice binding returns true.
     */
    private void handleIncorrectDevice() {
        Log.d(logTag, "Incorrect device reported before resume");
    }

    private void logIntent(String label, Intent intent) {
        // A null intent prints as null with null extras rather than throwing.
        Log.d(logTag, label + " | " + intent + " | extras " + (intent != null ? intent.getExtras() : null));
    }

    private void startTrace(String name, Bundle savedInstanceState) {
        // Notes whether the activity was recreated from saved state.
        Log.d(logTag, name + " started" + (savedInstanceState != null ? " from saved state" : ""));
    }

    private void stopTrace(String name) {
        Log.d(logTag, name + " stopped");
    }

    /** Shows the error the view model reports about the device, with "don't show again". */
    private static Object dispatchCaseOne(Object[] os) {
        // A null error shows nothing.
        if (os[1] != null) {
            // The checkbox becomes visible and true is passed, so the error's actions save its
            // state to NO_SHOW_AGAIN.
            getResolution((StartupActivity) os[0]).checkBox.setVisibility(View.VISIBLE);
            ((StartupActivity) os[0]).showError((ConnectivityProvider) os[1], true);
        }
        return null;
    }

    /**
     * Selected when dispatch's first two ints sum to 2, as from launchActivity.
     */
    private static Object dispatchCaseTwo(Object[] os) {
        return copyStartupExtras(os);
    }

    /** Shows the error that start-up ended with. */
    private static Object dispatchFallback(Object[] os) {
        if (os[1] != null) {
            // Hides the checkbox and passes false, so actions on this error save nothing.
            getResolution((StartupActivity) os[0]).checkBox.setVisibility(View.GONE);
            ((StartupActivity) os[0]).showError((ConnectivityProvider) os[1], false);
        }
        return null;
    }

    // The hidden-string keys and tables are blank in the source: these set and decode nothing.
    private static void staticInit() {
    }

    private static void decryptFromTableJ(byte first, byte second, byte third, Object[] out) {
    }

    private static void decryptFromTableD(byte first, byte second, byte third, Object[] out) {
    }

    private static void decryptFromTableP(byte first, byte second, byte third, Object[] out) {
    }

    private static void decodeMethodName(byte first, byte second, byte third, Object[] out) {
    }

    private static void decodeMemberName(byte first, byte second, byte third, Object[] out) {
    }

    private static void unscrambleBytes(byte first, byte second, byte third, Object[] out) {
    }

    // Rethrow any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrowUnchecked(e); it never
     * returns normally.
     */
    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        return rethrow(thrown);
    }

    /**
     * Another name for rethrow, used by MessageReporter.
     */
    private static RuntimeException rethrow$(Throwable thrown) {
        return rethrow(thrown);
    }

    /**
     * Another name for rethrow, used by decryptChars and showError's listener.
     */
    private static RuntimeException sneakyThrow(Throwable thrown) {
        return rethrow(thrown);
    }

    /**
     * Adapts a Kotlin Function1 to a LiveData Observer; equality and hash follow the wrapped
     * function, so two adapters of the same function count as the same observer.
     */
    static final class FunctionConsumer implements Observer, FunctionAdapter {
        FunctionConsumer(Function1 function) {
            super();
            Intrinsics.checkNotNull(function, "");
            // The function must not be null.
            this.function = function;
        }
        private final Function1 function;

        @Override
        public final boolean equals(Object other) {
            // Only another Observer that also exposes a function delegate can be equal.
            if (other instanceof Observer) {
                if (other instanceof FunctionAdapter) {
                    return Intrinsics.areEqual((FunctionBase) this.function, ((FunctionAdapter) other).getFunctionDelegate());
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return ((FunctionBase) this.function).hashCode();
        }

        /**
         * Each LiveData value is passed straight to the function.
         */
        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        @Override
        public final FunctionBase<?> getFunctionDelegate() {
            return (FunctionBase<?>) this.function;
        }
    }

    /**
     * Receives login progress; on COMPLETE it marks the controller's login as done and schedules
     * initData on the main thread.
     */
    static final class LoginObserver extends Lambda implements Function1 {
        LoginObserver(StartupActivity activity) {
            super(1);
            this.activity = activity;
        }
        private StartupActivity activity;

        @Override
        public final Object invoke(Object value) {
            LoginRepository.LoginProgress state = (LoginRepository.LoginProgress) value;
            // A null progress logs as null instead of failing.
            Log.d(StartupActivity.getTag(activity), "LoginProgress update observed: " + (state != null ? state.name() : "null"));
            if (state == LoginRepository.LoginProgress.COMPLETE) {
                StartupController navMan = StartupActivity.getCallable(activity).controller;
                // The flag is written before initData is queued, so it is already set when
                // initData runs.
                navMan.loginComplete = true;
                navMan.log("Login check complete, calling initData on NavMan");
                // Posting to the main looper runs initData after the current observer callback
                // returns, not inside it.
                new Handler(Looper.getMainLooper()).post(navMan::initData);
            }
            // Unit serves as the empty result of the Function1.
            return Unit.INSTANCE;
        }
    }
}
