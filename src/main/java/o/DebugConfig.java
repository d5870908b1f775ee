package o;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bt.tve.otg.login.LoginRepository;

/**
 * The advanced debug panel's login state: the login type it acts on, with the action's label (the
 * sign-in's token, which the action invalidates), and the login error that stands.
 */
public final class DebugConfig extends ViewModel {
    public String label = "";
    public final Loader loader = new Loader();
    public final Source<LoginRepository.LoginError> listener = new Source<>(LoginRepository.loginError);

    /** A LiveData of the login state, observed for as long as the panel lives. */
    public static class Source<T> {
        private final LiveData<T> data;

        Source(LiveData<T> data) {
            this.data = data;
        }

        public final void addListener(LifecycleOwner owner, Observer<? super T> observer) {
            data.observe(owner, observer);
        }
    }

    /** The login type; loading it makes the label the action that the type allows. */
    public final class Loader extends Source<LoginRepository.LoginType> {
        Loader() {
            super(LoginRepository.loginType);
        }

        public void load(LoadCallback callback) {
            LoginRepository.ensureInitialized();
            label = LoginRepository.isLoggedIn() ? LoginRepository.getAccessToken() : "Not logged in";
            if (callback != null) {
                callback.onLoaded();
            }
        }
    }
}
