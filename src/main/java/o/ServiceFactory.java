/*
 * Supplies a view-model factory whose generic creator builds a ServiceViewModel over a
 * ServiceInteractor. The interactor joins a ServiceRepository, built on a NetworkClient from the
 * captured context, with the shared ServiceTracker and ServiceScheduler instances. The two read
 * overloads that take extras pass this factory to static helpers. INSTANCE and the private
 * constructor only hold the static createFactory.
 */
package o;

import android.content.Context;

import java.util.Objects;

public final class ServiceFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public static getJSON_KEY_CRED_PROPScredentials_play_services_auth_release.read createFactory( Context context) {
        return new getJSON_KEY_CRED_PROPScredentials_play_services_auth_release.read() {

            @Override
            public final <T extends getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release> T write( Class<T> recv) {
                Context appContext = context;
                // Each call builds a new NetworkClient and repository from the context as given;
                // only the tracker and scheduler are shared.
                NetworkClient internet = new NetworkClient(appContext);
                ServiceRepository connectivityListener = new ServiceRepository(appContext, internet);
                ServiceScheduler trackerController = ServiceScheduler.INSTANCE;
                ServiceTracker tracker = ServiceTracker.getInstance();
                // Fails fast with NullPointerException before anything is wired if the tracker or
                // scheduler is missing.
                Objects.requireNonNull(tracker);
                Objects.requireNonNull(trackerController);
                return (T) new ServiceViewModel(new ServiceInteractor(connectivityListener, tracker, trackerController));
            }

            @Override
            public final  getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release read( removeProgressListener keyClass, getJSON_KEY_KEY_PROTECTION_TYPEcredentials_play_services_auth_release defaultCreationExtras) {
                return getJSON_KEY_EXTENSTIONScredentials_play_services_auth_release.RemoteActionCompatParcelizer(this, keyClass, defaultCreationExtras);
            }

            @Override
            public final  getJSON_KEY_DISPLAY_NAMEcredentials_play_services_auth_release read( Class modelClass, getJSON_KEY_KEY_PROTECTION_TYPEcredentials_play_services_auth_release extras) {
                return getJSON_KEY_EXTENSTIONScredentials_play_services_auth_release.read(this, modelClass, extras);
            }
        };
    }

    private ServiceFactory() {
    }
}
