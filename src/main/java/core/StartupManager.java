package core;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.StartupActivity;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.util.ConnectivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Decides at start-up whether StartupActivity goes on loading the app, and checks the device it
 * runs on.
 */
public final class StartupManager {
    /** The ways StartupActivity can go on. */
    public enum LoadResult {
        CONTINUE,
        LAUNCH_MAIN,
        LAUNCH_OFFLINE,
        SO_LOAD_FAIL,
        ALREADY_RESUMED
    }

    public final String tag = "StartupManager";
    public final Context context;
    /** True once a start-up in this process has loaded the main screen. */
    static boolean startupComplete;

    public StartupManager(Context context) {
        this.context = context;
    }

    /**
     * @return the way to go on: the native library failed, there is no network (the offline screen,
     * also over a screen of the app that is open), another screen of the app is already showing,
     * start-up already ran in this process, or else carry on
     */
    public LiveData<LoadResult> checkCanContinue(Activity activity, ConnectivityUtils network) {
        LoadResult result;
        BaseActivity current = TVEApplication.getInstance().getCurrentActivity();
        if (new NativeLoader().getStatus() == NativeLoader.Status.SO_LOAD_FAIL) {
            result = LoadResult.SO_LOAD_FAIL;
        } else if (!network.getNetworkState()) {
            result = LoadResult.LAUNCH_OFFLINE;
        } else if (current != null && current != activity && !(current instanceof StartupActivity)
                && !current.isFinishing() && !current.isDestroyed()) {
            result = LoadResult.ALREADY_RESUMED;
        } else if (startupComplete) {
            result = LoadResult.LAUNCH_MAIN;
        } else {
            result = LoadResult.CONTINUE;
        }
        Log.d(tag, "checkCanContinue: " + result);
        return new MutableLiveData<>(result);
    }

    /** Logs the result of the check for a rooted device. */
    public static final class RootCheckCallback implements Function1<Boolean, Unit> {
        private final StartupManager manager;

        public RootCheckCallback(StartupManager manager) {
            this.manager = manager;
        }

        @Override
        public Unit invoke(Boolean rooted) {
            Log.d(manager.tag, "Device root result: " + (Boolean.TRUE.equals(rooted) ? "insecure" : "secure"));
            return Unit.INSTANCE;
        }
    }
}
