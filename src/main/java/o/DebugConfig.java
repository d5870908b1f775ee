package o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bt.tve.otg.login.LoginRepository;

/**
 * The advanced debug panel's login state: each load's result, with the action's label (the sign-in's
 * token, which the action invalidates), and whether a login error stands.
 */
public final class DebugConfig extends ViewModel {
    public String label = "";
    public final Loader loader = new Loader();
    public final Source<Boolean> listener = new Source<>(Transformations.map(LoginRepository.loginError, error -> error != null));

    /** A load's result: the action's label, the login error's dialog, and whether the error row shows. */
    public static final class LoadResult {
        public final String label;
        public final ConnectivityProvider error;
        public final boolean showError;

        LoadResult(String label, ConnectivityProvider error, boolean showError) {
            this.label = label;
            this.error = error;
            this.showError = showError;
        }
    }

    /** A LiveData of the login state, observed for as long as the panel lives. */
    public static class Source<T> {
        final LiveData<T> data;

        Source(LiveData<T> data) {
            this.data = data;
        }

        public final void addListener(LifecycleOwner owner, Observer<? super T> observer) {
            data.observe(owner, observer);
        }
    }

    /** Loads the login state: the label is the action that the login type allows; observers hear the result. */
    public final class Loader extends Source<LoadResult> {
        Loader() {
            super(new MutableLiveData<>());
        }

        public void load(LoadCallback callback) {
            LoginRepository.ensureInitialized();
            label = LoginRepository.isLoggedIn() ? LoginRepository.getAccessToken() : "Not logged in";
            LoginRepository.LoginError error = LoginRepository.loginError.getValue();
            ((MutableLiveData<LoadResult>) data).setValue(new LoadResult(label, error == null ? null : error.details,
                    LoginRepository.isLoggedIn() && error != null));
            if (callback != null) {
                callback.onLoaded();
            }
        }
    }
}
