package internal;

import app.StartupDataSource;
import app.StartupEnvironment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bt.tv.common.reporting.Log;
import o.ConnectivityProvider;

import core.NativeLoader;
import core.StartupController;
import core.StartupManager;

/** What StartupActivity shows and where it goes next, kept across configuration changes. */
public final class StartupViewModel extends AndroidViewModel {
    private static final String TAG = "StartupViewModel";
    public final StartupManager startupManager;
    public final StartupController controller;
    public final StartupDataSource dataSource;
    public final NativeLoader nativeLoadState = new NativeLoader();
    public final MediatorLiveData<StartupManager.LoadResult> canContinueLoading = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> shouldFinishActivity = new MutableLiveData<>();
    /** An error about the device the app runs on, shown with "don't show again". */
    public final MutableLiveData<ConnectivityProvider> incorrectDevice = new MutableLiveData<>();
    public final MutableLiveData<ConnectivityProvider> initError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> initCompleteLoadMain = new MutableLiveData<>();

    public StartupViewModel(@NonNull Application application) {
        super(application);
        startupManager = new StartupManager(application);
        controller = new StartupController(this);
        dataSource = new StartupDataSource(application, new StartupEnvironment(application));
    }

    /**
     * Observes data for as long as owner lives.
     *
     * @return true if data already holds a value
     */
    public <T> boolean observe(LiveData<T> data, LifecycleOwner owner, Observer<T> observer, String name) {
        Log.d(TAG, "Observing " + name);
        data.observe(owner, observer);
        return data.getValue() != null;
    }
}
