package com.bt.tve.otg;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;
import java.lang.reflect.Method;

import internal.BaseActivity;
import internal.CipherState;
import internal.ConnectivityChangeObserver;
import internal.ConnectivityObserver;
import o.ConnectivityProvider;
import internal.ContentPanel;
import internal.Initializer;
import internal.LambdaBase;
import internal.LazyValue;
import internal.ModelProvider;
import internal.ModelStoreOwner;
import internal.ReflectionCache;
import internal.StartupView;
import internal.StartupViewModel;
import internal.SynchronizedLazyValue;
import internal.ValueObserver;
import internal.ViewModelFactories;

public class StartupActivity extends BaseActivity implements VersionChecker.Callback {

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

    public static final Companion emptyWrite;

    private Intent launchIntent;
    private final String tag;
    private final LazyValue customActionView;
    private final LazyValue videoView;
    private final LazyValue startupView;
    private final LazyValue mediaItemView;
    private final ValueObserver<Boolean> finishObserver;
    private final ValueObserver<ConnectivityProvider> connectivityObserver;
    private final ValueObserver<ConnectivityProvider> connectivityChangeObserver;
    private final ValueObserver<Boolean> launchMainObserver;

    static {
        prepareSearchFlag = 0;
        prepareMediaIdFlag = 1;
        staticInit();
        emptyWrite = new Companion((byte) 0);
        int nextFlag = prepareSearchFlag + 29;
        prepareMediaIdFlag = nextFlag % 128;
        int parity = nextFlag % 2;
    }

    public StartupActivity() {
        tag = "StartupActivity";
        // Lazily resolves the view model through the activity's store
        final class ViewModelInitializer extends LambdaBase implements Initializer {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                ModelStoreOwner storeOwner = (ModelStoreOwner) activity;
                ViewModelFactories factories = ViewModelFactories.INSTANCE;
                ModelProvider.Factory factory = ViewModelFactories.factoryFor((Context) activity);
                return (StartupViewModel) new ModelProvider(storeOwner,
                        factory).get(StartupViewModel.class);
            }

            ViewModelInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Initializer viewModelInitializer = (Initializer) new ViewModelInitializer(this);
        Intrinsics.checkNotNullParameter(viewModelInitializer, "");
        customActionView = (LazyValue) new SynchronizedLazyValue<>(viewModelInitializer);
        final class VideoViewInitializer extends LambdaBase implements Initializer {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                return (VideoView) activity.findViewById(2131363137);
            }

            VideoViewInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Initializer videoViewInitializer = (Initializer) new VideoViewInitializer(this);
        Intrinsics.checkNotNullParameter(videoViewInitializer, "");
        videoView = (LazyValue) new SynchronizedLazyValue<>(videoViewInitializer);
        final class StartupViewInitializer extends LambdaBase implements Initializer {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                return (StartupView) activity.findViewById(2131363143);
            }

            StartupViewInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Initializer startupViewInitializer = (Initializer) new StartupViewInitializer(this);
        Intrinsics.checkNotNullParameter(startupViewInitializer, "");
        startupView = (LazyValue) new SynchronizedLazyValue<>(startupViewInitializer);
        final class ContentPanelInitializer extends LambdaBase implements Initializer {
            private StartupActivity activity;

            @Override
            public final Object invoke() {
                return (ContentPanel) activity.findViewById(2131362790);
            }

            ContentPanelInitializer(StartupActivity owner) {
                super(0);
                activity = owner;
            }
        }
        Initializer contentPanelInitializer = (Initializer) new ContentPanelInitializer(this);
        Intrinsics.checkNotNullParameter(contentPanelInitializer, "");
        mediaItemView = (LazyValue) new SynchronizedLazyValue<>(contentPanelInitializer);
        StartupActivity activity = this;
        finishObserver = value -> {
            boolean shouldFinish = (boolean) value;
            int guard = 2 % 2;
            int next = prepareMediaIdFlag + 49;
            prepareSearchFlag = next % 128;
            int parity = next % 2;
            Intrinsics.checkNotNullParameter(activity, "");
            if (shouldFinish) {
                Log.d(activity.tag, "Calling finish on activity");
                activity.finish();
            }
            int next2 = prepareMediaIdFlag + 9;
            prepareSearchFlag = next2 % 128;
            int parity2 = next2 % 2;
        };
        connectivityObserver = new ConnectivityObserver(this);
        connectivityChangeObserver = new ConnectivityChangeObserver(this);
        launchMainObserver = value -> {
            boolean shouldLaunch = (boolean) value;
            int guard = 2 % 2;
            int next = prepareSearchFlag + 117;
            prepareMediaIdFlag = next % 128;
            int parity = next % 2;
            Intrinsics.checkNotNullParameter(activity, "");
            if (shouldLaunch) {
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
    }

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

    public static final void releaseTracker(StartupActivity activity) {
        int guard = 2 % 2;
        int next = prepareSearchFlag + 55;
        prepareMediaIdFlag = next % 128;
        int parity = next % 2;
        ((StartupViewModel) activity.customActionView.getValue()).providerData.setProvider((ConnectivityProvider) null);
        int next2 = prepareMediaIdFlag + 89;
        prepareSearchFlag = next2 % 128;
        int parity2 = next2 % 2;
    }

    public static final ContentPanel getResolution(StartupActivity activity) {
        int guard = 2 % 2;
        int next = prepareSearchFlag + 39;
        prepareMediaIdFlag = next % 128;
        ContentPanel resolution;
        if (next % 2 == 0) {
            Object view = activity.mediaItemView.getValue();
            Intrinsics.checkNotNullExpressionValue(view, "");
            resolution = (ContentPanel) view;
            int unused = 45 / 0;
        } else {
            Object view = activity.mediaItemView.getValue();
            Intrinsics.checkNotNullExpressionValue(view, "");
            resolution = (ContentPanel) view;
        }
        return resolution;
    }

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

    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int notI = ~i | ~i2;
        int mixed = i * -518 + i1 * -518 + (~notI | i1) * 519 + (~(notI | i1) | ~(i | i1 | i2)) * -519 + (i | ~(i1 | i2)) * 519;
        return mixed != 1 ? mixed != 2 ? dispatchFallback(os) : dispatchCaseTwo(os) : dispatchCaseOne(os);
    }

    private static void decryptChars(int seed, char[] chars, Object[] out) {
        try {
            int guard = 2 % 2;
            CipherState state = new CipherState();
            state.seed = seed;
            int length = chars.length;
            long[] longs = new long[length];
            state.index = 0;
            int next = indexCounterNext + 41;
            indexCounter = next % 128;
            int parity = next % 2;
            Throwable failure;
            while (true) {
                if (state.index >= chars.length) {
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
                        chars1[state.index] = (char) (int) longs[state.index];
                        try {
                            Object[] args = {state, state};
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
                if (next4 % 2 == 0) {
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
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

}
