package com.bt.tve.otg;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;
import java.lang.reflect.Method;

import shared.BaseActivity;
import o.ConnectivityProvider;
import shared.DebugLog;
import shared.DecodeState;
import shared.DeviceSetup;
import shared.Dialogs;
import shared.EventLog;
import shared.ModelProvider;
import shared.NativeLoader;
import shared.NullChecks;
import shared.ObservableValue;
import shared.ObserverOwner;
import shared.ReflectionCache;
import shared.StartupModel;
import shared.StateObserver;

public class StartupActivity extends BaseActivity
    implements VersionChecker.Callback
{

    private static char keyFastForward;
    private static long keyMediaButton;
    private static char keyPause;
    private static char keyPlay;
    private static char keyPlayFromMediaId;
    private static int indexCounter;
    private static int indexCounterNext;
    private static int cursorNext;
    private static int cursor;
    private final String logTag;
    private final ModelProvider provider;
    private final StateObserver<Boolean> flagOne;
    private final StateObserver<ConnectivityProvider> connectivityOne;
    private final StateObserver<ConnectivityProvider> connectivityTwo;
    private final StateObserver<Boolean> flagTwo;

    private static void decodeChars(int n, char[] chars, Object[] result) {
        try {
            int polInt = 2 % 2;
            DecodeState systemEntry = new DecodeState();
            char[] charsx = new char[chars.length];
            systemEntry.index = 0;
            char[] charsV = new char[2];
            int step = indexCounter + 99;
            indexCounterNext = step % 128;
            if (step % 2 == 0) {
                int filler = 5 / 2;
            }
            while (systemEntry.index < chars.length) {
                int roundStep = indexCounter + 31;
                indexCounterNext = roundStep % 128;
                int parity = roundStep % 2;
                charsV[0] = chars[systemEntry.index];
                charsV[1] = chars[systemEntry.index + 1];
                int counter = 58224;
                int i = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        if (i < 16) {
                            // Each round mixes both halves through a reflectively resolved method
                            char a2 = charsV[1];
                            char first = charsV[0];
                            int a1 = first + counter ^ (first << 4) + (char) (int) (keyPlay ^ 0x2c6e9a3265edde5cL);
                            int a3 = first >>> 5;
                            char key = keyFastForward;
                            char mixed;
                            try {
                                Object[] objs = new Object[4];
                                objs[3] = (int) key;
                                objs[2] = a3;
                                objs[1] = a1;
                                objs[0] = (int) a2;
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
                            charsV[1] = mixed;
                            char left = charsV[0];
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
                            counter -= 40503;
                            i++;
                            continue;
                        }
                        charsx[systemEntry.index] = charsV[0];
                        charsx[systemEntry.index + 1] = charsV[1];
                        try {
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
                    Throwable tr = e.getCause();
                    if (tr != null) {
                        throw tr;
                    }
                    throw e;
                }
            }
            result[0] = new String(charsx, 0, n);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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
                decodeString(classKey, classChars, className);
                Class<?> holder = Class.forName((String) className[0]);
                int methodKey = 58188 - TextUtils.lastIndexOf("", '0', 0);
                char[] methodChars = {};
                Object[] methodName = new Object[1];
                decodeString(methodKey, methodChars, methodName);
                baseContext = (Context) holder.getMethod((String) methodName[0]).invoke(null, null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                int contextStep = cursor + 55;
                cursorNext = contextStep % 128;
                int contextParity = contextStep % 2;
                try {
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
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            super.onResume();
            DebugLog.log("Startup", new StringBuilder("StartupActivity: onResume | ").append(stateTag).toString());
            if (getPackageManager().hasSystemFeature("android.software.leanback")) {
                return;
            }
            StartupModel model = (StartupModel) provider.getModel();
            ObserverOwner owner = (ObserverOwner) this;
            StateObserver<Boolean> observer = flagOne;
            NullChecks.checkNotNull(owner, "");
            NullChecks.checkNotNull(observer, "");
            model.observe((ObservableValue) model.shouldFinishActivity, owner, observer,
                    "shouldFinishActivity");
            StateObserver<ConnectivityProvider> connectivityObserver = connectivityOne;
            NullChecks.checkNotNull(owner, "");
            NullChecks.checkNotNull(connectivityObserver, "");
            boolean incorrect = model.observe(model.incorrectDevice, owner, connectivityObserver, "incorrectDevice");
            StateObserver<ConnectivityProvider> errorObserver = connectivityTwo;
            NullChecks.checkNotNull(owner, "");
            NullChecks.checkNotNull(errorObserver, "");
            model.observe(model.initError, owner, errorObserver, "initError");
            StateObserver<Boolean> flagTwo = this.flagTwo;
            NullChecks.checkNotNull(owner, "");
            NullChecks.checkNotNull(flagTwo, "");
            model.observe((ObservableValue) model.initCompleteLoadMain, owner, flagTwo,
                    "initCompleteLoadMain");
            if (incorrect) {
                int deviceStep = cursor + 5;
                cursorNext = deviceStep % 128;
                int deviceParity = deviceStep % 2;
                handleIncorrectDevice();
            }
            StartupModel currentModel = (StartupModel) provider.getModel();
            if (NativeLoader.Status.SO_LOAD_FAIL
                    == currentModel.nativeLoadState.getStatus()) {
                int failStep = cursor + 23;
                cursorNext = failStep % 128;
                int failParity = failStep % 2;
                new Dialogs.LoadFailureDialog().show(getSupportFragmentManager(), "");
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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
                decodeString(classKey, classChars, className);
                Class<?> holder = Class.forName((String) className[0]);
                int methodKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 58189;
                char[] methodChars = {};
                Object[] methodName = new Object[1];
                decodeString(methodKey, methodChars, methodName);
                baseContext = (Context) holder.getMethod((String) methodName[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int contextStep = cursorNext + 11;
                cursor = contextStep % 128;
                int contextParity = contextStep % 2;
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
            super.onPause();
            DebugLog.log("Startup", new StringBuilder("StartupActivity: onPause | ").append(stateTag).toString());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final void loadLayout() {
        int polInt = 2 % 2;
        DeviceSetup.prepare();
        EventLog.record(new StringBuilder("Loading StartupActivity with resources ")
                .append(getResources().getString(2131952242)).toString());
        Log.d(logTag,
                new StringBuilder("Loading StartupActivity with resources ")
                .append(getResources().getString(2131952242)).toString());
        setContentView(2131558434);
        int step = cursorNext + 113;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

}
