package com.bt.tve.otg.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import com.bt.tv.common.reporting.Log;
import o.ConnectivityProvider;
import com.bt.tve.otg.util.AppState;

import java.util.concurrent.atomic.AtomicReference;

import app.ContextProvider;

/**
 * Holds who is signed in and how far a sign-in has got. Observers see the progress, the type of
 * login and its errors as LiveData; the sign-in itself runs in LoginActivity.
 */
public final class LoginRepository {
    private static final String TAG = "LoginRepository";
    public static final LoginRepository INSTANCE = new LoginRepository();
    public static final LoginRepository instance = INSTANCE;

    public static final MutableLiveData<LoginProgress> loginProgress = new MutableLiveData<>(LoginProgress.NONE);
    public static final MutableLiveData<LoginType> loginType = new MutableLiveData<>(LoginType.NOT_LOGGED_IN);
    public static final MutableLiveData<LoginError> loginError = new MutableLiveData<>();

    private static final LoginState state = new LoginState();
    private static boolean observing;
    private static String userName;
    private static String accessToken;
    private static String videoSessionId;

    /** A login request that came while the app was in the background; MainActivity hands it on. */
    public final AtomicReference<LoginRequest> pendingRequest = new AtomicReference<>();

    /** How far a sign-in has got. */
    public enum LoginProgress {
        NONE,
        AUTO,
        IN_PROGRESS,
        RETRY,
        COMPLETE
    }

    /** Whether, and how, the user is signed in. */
    public enum LoginType {
        NOT_LOGGED_IN,
        LOGGED_IN
    }

    /**
     * A sign-in that failed, with its code and the text shown, the error that its dialog shows (none
     * when only a text is known) and whether the user asked for the sign-in.
     */
    public static class LoginError implements Parcelable {
        public static final Creator<LoginError> CREATOR = new Creator<LoginError>() {
            @Override
            public LoginError createFromParcel(Parcel in) {
                return new LoginError(in.readString(), in.readString(),
                        in.readParcelable(ConnectivityProvider.class.getClassLoader()), in.readByte() != 0);
            }

            @Override
            public LoginError[] newArray(int size) {
                return new LoginError[size];
            }
        };
        public final String code;
        public final String message;
        public final ConnectivityProvider details;
        public final boolean userTriggered;

        public LoginError(String code, String message) {
            this(code, message, null, false);
        }

        public LoginError(String code, String message, boolean userTriggered) {
            this(code, message, null, userTriggered);
        }

        public LoginError(ConnectivityProvider details) {
            this(details.getErrorCode(), details.getMessage(), details, false);
        }

        private LoginError(String code, String message, ConnectivityProvider details, boolean userTriggered) {
            this.code = code;
            this.message = message;
            this.details = details;
            this.userTriggered = userTriggered;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(message);
            dest.writeParcelable(details, flags);
            dest.writeByte((byte) (userTriggered ? 1 : 0));
        }

        @Override
        public String toString() {
            return "LoginError[" + code + "," + message + "]";
        }
    }

    /** The login progress and type that stand now. */
    public static final class LoginState {
        private LoginProgress progress = LoginProgress.NONE;
        private LoginType type = LoginType.NOT_LOGGED_IN;

        public LoginProgress getProgress() {
            return progress;
        }

        public LoginType getType() {
            return type;
        }
    }

    private LoginRepository() {
    }

    public static String tag() {
        return TAG;
    }

    /** Starts logging the changes and following the requested login type; runs on the main thread. */
    public static void ensureInitialized() {
        if (observing) {
            return;
        }
        observing = true;
        loginError.observeForever(new FunctionObserver(LoginErrorLogger.INSTANCE));
        loginProgress.observeForever(new FunctionObserver(LoginProgressLogger.INSTANCE));
        loginProgress.observeForever(progress -> state.progress = progress);
        loginType.observeForever(new FunctionObserver(LoginTypeUpdater.INSTANCE));
        o.Events.register(event -> {
            if (event instanceof LoginRequest) {
                if (AppState.getInstance().isInBackground()) {
                    INSTANCE.pendingRequest.set((LoginRequest) event);
                } else {
                    startLogin(false, ((LoginRequest) event).force);
                }
            }
        });
    }

    /** The app came back to the front: a login asked for while it was in the background starts now (o.LoginCallbacks). */
    public static void onAppActive() {
        LoginRequest pending = INSTANCE.pendingRequest.getAndSet(null);
        if (pending != null) {
            startLogin(false, pending.force);
        }
    }

    public static LoginState getLoginState() {
        return state;
    }

    /** Makes the type the one that stands; LoginTypeUpdater calls it unless a retry is running. */
    public static void setLoginType(LoginRepository repository, LoginType type) {
        state.type = type;
    }

    public static void updateLoginProgress(LoginProgress progress, String reason) {
        Log.d(TAG, "Updating loginProgress to " + progress + " from " + reason);
        ensureInitialized();
        loginProgress.setValue(progress);
    }

    public static void updateLoginType(LoginType type, String reason) {
        Log.d(TAG, "Updating loginType to " + type + " from " + reason);
        ensureInitialized();
        loginType.setValue(type);
    }

    /** @return the name the user signed in with, or null when not known */
    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String name) {
        userName = name;
    }

    /** @return the access token of the last sign-in, or null before one */
    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    /** @return the video session id that the backend's answer to the last sign-in carried, or null before one */
    public static String getVideoSessionId() {
        return videoSessionId;
    }

    public static void setVideoSessionId(String id) {
        videoSessionId = id;
    }

    /** @return the login type that stands, as its name */
    public static String getUserType() {
        return state.type.name();
    }

    /** Whether the user has logged in, so the packshots show what they are not entitled to */
    public boolean isAuthenticated() {
        return isLoggedIn();
    }

    /** Packshots show a lock on what the user is not entitled to once logged in, as their lozenge shows */
    public boolean shouldShowLocks() {
        return isAuthenticated();
    }

    public static boolean isLoggedIn() {
        return state.type != LoginType.NOT_LOGGED_IN;
    }

    /** @return true while a failed sign-in is being retried, so the user must log in again */
    public static boolean needsLogin() {
        return state.progress == LoginProgress.RETRY;
    }

    /** @return true if the user may play content, which needs a login */
    public static boolean canPlay() {
        return isLoggedIn();
    }

    /**
     * Shows the login screen unless the user is logged in.
     *
     * @return true if a login was needed
     */
    public static boolean promptLoginIfNeeded(Activity activity) {
        if (isLoggedIn()) {
            return false;
        }
        startLogin(activity);
        return true;
    }

    public boolean promptLogin(Activity activity) {
        return promptLoginIfNeeded(activity);
    }

    /** The login that a logged-out tap asks for (app.IconButton): startLogin's */
    public void login(Activity activity) {
        startLogin(activity);
    }

    /** Opens the login screen over activity, or over the app when activity is null. */
    public static void startLogin(Activity activity) {
        Context context = activity != null ? activity : ContextProvider.get();
        Intent intent = new Intent().setClassName(context, "com.bt.tve.otg.LoginActivity");
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        updateLoginProgress(LoginProgress.IN_PROGRESS, "startLogin");
        context.startActivity(intent);
    }

    /**
     * @param userTriggered true when the user asked to log in
     * @param force         true to log in again even when logged in
     */
    public static void startLogin(boolean userTriggered, boolean force) {
        Log.d(TAG, "startLogin userTriggered:" + userTriggered + " force:" + force);
        if (force || !isLoggedIn()) {
            startLogin(null);
        }
    }

    /** Drops the login after the backend ended the session. */
    public static void handleForcedLogout() {
        Log.w(TAG, "Forced logout");
        userName = null;
        updateLoginType(LoginType.NOT_LOGGED_IN, "handleForcedLogout");
        updateLoginProgress(LoginProgress.NONE, "handleForcedLogout");
    }

    /** Asks for a login because of an error; force logs in again even when logged in. */
    public static final class LoginRequest {
        public final ConnectivityProvider error;
        public final boolean force;

        public LoginRequest(ConnectivityProvider error, boolean force) {
            this.error = error;
            this.force = force;
        }
    }
}
