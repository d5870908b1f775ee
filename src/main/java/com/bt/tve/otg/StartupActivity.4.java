package com.bt.tve.otg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.widget.CompoundButton;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;

import java.util.Objects;

import core.AppFragmentManager;
import core.AppFragmentTransaction;
import core.AppPreferences;
import core.AppRestarter;
import core.BaseActivity;
import core.DownloadItem;
import core.EnvironmentSwitchFragment;
import core.ErrorActionListener;
import core.FragmentTransactionRecord;
import core.IntentExtras;
import core.LaunchTrace;
import core.LazyValue;
import core.NotificationActions;
import core.StartScreenView;
import core.StartupController;
import core.StartupError;
import core.StartupErrorView;
import core.StartupLog;
import core.StartupSettings;
import core.TrackedActivity;
import core.UnitValue;
import core.VideoCompletionListener;

/**
 * Entry screen that plays the start video, waits on the version check and the startup controller,
 * then hands off to the next activity or shows a startup error.
 */
public class StartupActivity extends BaseActivity implements VersionChecker.Listener {

    /**
     * Every update keeps this counter in the range 0 to 127.
     */
    private static int sequenceSearch;

    private static int sequenceMediaId;

    public static final Companion decoder;

    private Intent pendingIntent;
    private final LazyValue callableProvider;
    private final LazyValue resolutionProvider;
    private final LazyValue videoProvider;
    private final LazyValue sessionViewProvider;
    private final String TAG;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i = 2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        StartupLog.record("Startup", "StartupActivity: onActivityResult | " + startupState);
        // The version checker is released on every result, before the request code is looked at.
        VersionChecker.release();
        Log.d(this.TAG, "onActivityResult - version checker released");
        // A cancelled result (0) for request 1001 ends this screen.
        if (resultCode == 0 && requestCode == 1001) {
            int i2 = sequenceMediaId + 103;
            sequenceSearch = i2 % 128;
            if (i2 % 2 != 0) {
                finish();
                ((Object) null).hashCode();
                throw null;
            }
            finish();
        }
        // Request 1002 resumes the controller whatever the result code is.
        if (requestCode == 1002) {
            int i4 = sequenceSearch + 107;
            sequenceMediaId = i4 % 128;
            int i5 = i4 % 2;
            ((StartupController) this.callableProvider.getValue()).resume((Activity) this);
        }
    }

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

    @Override
    public void onNewIntent(Intent intent) {
        int i = 2 % 2;
        int i2 = sequenceSearch + 3;
        sequenceMediaId = i2 % 128;
        int i3 = i2 % 2;
        super.onNewIntent(intent);
        Log.d(this.TAG, "New intent received");
        logIntent("StartupActivity-onNewIntent", intent);
        // Kept so a later launch takes its data and notification extras from the newest intent,
        // not the launch intent.
        this.pendingIntent = intent;
        int i4 = sequenceSearch + 23;
        sequenceMediaId = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 88 / 0;
        }
    }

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
     * Plays the start video on API 26 and above; older devices skip it and go straight to the
     * start screen.
     */
    private final void setupVideoView() {
        int i = 2 % 2;
        int i1 = sequenceSearch + 71;
        sequenceMediaId = i1 % 128;
        int i4 = i1 % 2;
        ((StartupErrorView) this.resolutionProvider.getValue()).setVisibility(8);
        if (Build.VERSION.SDK_INT >= 26) {
            ((StartScreenView) this.sessionViewProvider.getValue()).setVisibility(8);
            ((VideoView) this.videoProvider.getValue()).setVisibility(0);
            MediaController mediaController = new MediaController((Context) this);
            // The controller is attached but hidden, so no playback controls appear over the
            // video.
            mediaController.setVisibility(8);
            ((VideoView) this.videoProvider.getValue()).setMediaController(mediaController);
            ((VideoView) this.videoProvider.getValue()).setAudioFocusRequest(0);
            ((VideoView) this.videoProvider.getValue()).setVideoURI(Uri.parse("android.resource://" + getPackageName() + '/' + R.raw.start_video));
            ((VideoView) this.videoProvider.getValue()).setOnCompletionListener(new VideoCompletionListener(this));
            ((VideoView) this.videoProvider.getValue()).start();
            return;
        }
        int i2 = sequenceSearch + 91;
        sequenceMediaId = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 % 2;
        }
        StartupController controller = (StartupController) this.callableProvider.getValue();
        // Set before proceed() so the controller sees the animation as done even though no video
        // played.
        controller.animationCompleted = true;
        StartupController.logEvent$default(controller, "Animation has completed", null, null, 6);
        controller.proceed();
        ((StartScreenView) this.sessionViewProvider.getValue()).setVisibility(0);
        ((VideoView) this.videoProvider.getValue()).setVisibility(8);
    }

    // Uses the data of an intent received after launch, else the data of the launch intent.
    private final void setIntentData(Intent intent) {
        int i = 2 % 2;
        // A stored new intent wins even when it has no data, and then null is set, with no
        // fallback. The launch intent's data is used only when no new intent arrived.
        Intent intent2 = this.pendingIntent;
        Uri uri;
        UnitValue done;
        if (intent2 != null) {
            int i2 = sequenceSearch + 117;
            sequenceMediaId = i2 % 128;
            int i3 = i2 % 2;
            uri = intent2.getData();
            done = UnitValue.INSTANCE;
        } else {
            int i4 = sequenceSearch + 115;
            sequenceMediaId = i4 % 128;
            int i5 = i4 % 2;
            uri = null;
            done = null;
        }
        if (done == null) {
            uri = getIntent().getData();
        }
        intent.setData(uri);
        int i10 = sequenceSearch + 99;
        sequenceMediaId = i10 % 128;
        int i11 = i10 % 2;
    }

    /**
     * Starts the given activity as the root of a fresh task and closes this one.
     */
    private final <T> void launchActivity(Class<T> cls) {
        int i = 2 % 2;
        Intent intent = new Intent(this, cls);
        // 32768 is FLAG_ACTIVITY_CLEAR_TASK; it only takes effect with FLAG_ACTIVITY_NEW_TASK
        // (268435456) added next.
        intent.addFlags(32768);
        intent.addFlags(268435456);
        setIntentData(intent);
        dispatch(new Object[]{this, intent}, -1818877521, 1818877523, System.identityHashCode(this));
        logIntent("StartupActivity-launchActivity", intent);
        // The intent is fully built, with data set and logged, before it is started.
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
        Intent source = activity.pendingIntent;
        // Falls back to the launch intent when no new intent was received.
        if (source == null) {
            source = activity.getIntent();
            int i3 = sequenceSearch + 45;
            sequenceMediaId = i3 % 128;
            int i4 = i3 % 2;
        }
        if (source != null) {
            int i3 = sequenceMediaId + 13;
            sequenceSearch = i3 % 128;
            int i4 = i3 % 2;
            // Extras are copied only for notification actions; other intents carry only their data
            // over.
            if (NotificationActions.Companion.isNotificationAction(source.getAction())) {
                int i5 = sequenceSearch + 83;
                sequenceMediaId = i5 % 128;
                int i6 = i5 % 2;
                DownloadItem item = IntentExtras.getParcelable(source,
                        "extra_download_current_item", DownloadItem.class);
                if (item != null) {
                    int i7 = sequenceSearch + 11;
                    sequenceMediaId = i7 % 128;
                    int i8 = i7 % 2;
                    intent.putExtra("extra_download_current_item", (Parcelable) item);
                }
                if (source.hasExtra("com.bt.tve.otg.param.youview_error")) {
                    intent.putExtra("com.bt.tve.otg.param.youview_error",
                            source.getStringExtra("com.bt.tve.otg.param.youview_error"));
                }
                // The action is copied as well, so the target can recognise the notification
                // action.
                intent.setAction(source.getAction());
                // A missing notification id is passed on as 0.
                intent.putExtra("com.bt.tve.otg.param.notification_id",
                        source.getIntExtra("com.bt.tve.otg.param.notification_id", 0));
            }
        }
        return null;
    }

    /**
     * Shows the error over the start screen. Nothing is shown while the activity is paused,
     * finishing or destroyed, and the call is only logged.
     */
    private final void showError(StartupError startupError, boolean persistNoShowAgain) {
        int i = 2 % 2;
        if (!isActivityPaused()) {
            int i3 = sequenceSearch + 67;
            sequenceMediaId = i3 % 128;
            int i4 = i3 % 2;
            if (!isFinishing()) {
                int i9 = sequenceMediaId + 41;
                sequenceSearch = i9 % 128;
                int i10 = i9 % 2;
                if (!isDestroyed()) {
                    ((VideoView) this.videoProvider.getValue()).stopPlayback();
                    StartupErrorView errorView = (StartupErrorView) this.resolutionProvider.getValue();
                    StartupActivity activity = this;
                    errorView.setErrorResponse(startupError, new ErrorActionListener() {
                        @Override
                        public final void onRestart(StartupError error) {
                            try {
                                AppRestarter restarter = AppRestarter.getInstance();
                                AppRestarter.Reason reason = AppRestarter.Reason.RESTART_CONFIG_INVALID;
                                // The current tracked activity is looked up through the
                                // application context, found by reflection. Its intent is handed
                                // to the restart, or null when there is none.
                                TrackedActivity current = (TrackedActivity) AppRestarter.dispatch(new Object[]{restarter},
                                        -1991544025, 1991544027,
                                        ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                        .getApplicationInfo().targetSdkVersion + 602960815);
                                restarter.restart(reason, current != null ? current.getIntent() : null);
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        @Override
                        public final void onClose(StartupError error) {
                            activity.finish();
                        }

                        @Override
                        public final boolean onAction(StartupError error, StartupError.Action action) {
                            try {
                                boolean persist = persistNoShowAgain;
                                boolean handled = false;
                                // The checkbox value is stored only when the caller asked for it.
                                // A missing checkbox counts as unchecked.
                                if (persist) {
                                    StartupController controller = StartupActivity.controllerOf(activity);
                                    CompoundButton checkBox = StartupActivity.errorViewOf(activity).dontShowAgainCheckBox;
                                    boolean checked = checkBox == null ? false : checkBox.isChecked();
                                    StartupSettings settings = controller.session.settings;
                                    AppPreferences preferences = AppPreferences.INSTANCE;
                                    preferences.putBoolean("NO_SHOW_AGAIN", checked, true);
                                }
                                if (action == StartupError.Action.CLOSE) {
                                    activity.finish();
                                } else if (action == StartupError.Action.NONE) {
                                    // Error S017 lets startup carry on past the error. Any other
                                    // error with no action restarts the app.
                                    if (Objects.equals(error != null ? error.getCode() : null, "S017")) {
                                        StartupActivity.errorViewOf(activity).setVisibility(8);
                                        StartupActivity.continueStartup(activity);
                                    } else {
                                        AppRestarter restarter = AppRestarter.getInstance();
                                        AppRestarter.Reason reason = AppRestarter.Reason.RESTART_CONFIG_INVALID;
                                        TrackedActivity current = (TrackedActivity) AppRestarter.dispatch(new Object[]{restarter},
                                                -1991544025, 1991544027,
                                                ((Context) Class.forName("android.app.ActivityThread")
                                                .getMethod("currentApplication").invoke(null, null))
                                                .getApplicationContext().getApplicationInfo().targetSdkVersion
                                                + 602960815);
                                        restarter.restart(reason, current != null ? current.getIntent() : null);
                                    }
                                } else if (action == StartupError.Action.SWITCH_ENVIRONMENT) {
                                    AppFragmentManager fragmentManager = activity.getSupportFragmentManager();
                                    AppFragmentTransaction transaction = new FragmentTransactionRecord(fragmentManager);
                                    // The environment switch screen goes on the back stack. A
                                    // transaction that forbids this throws before anything is
                                    // committed.
                                    transaction.addOperation(2131363142, (Fragment) new EnvironmentSwitchFragment(), null, 2);
                                    if (!transaction.allowAddToBackStack) {
                                        throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                                    }
                                    transaction.addToBackStack = true;
                                    transaction.backStackName = null;
                                    transaction.commit();
                                } else {
                                    // Any other action is reported as unhandled (false). The three
                                    // branches above report true.
                                    return handled;
                                }
                                return true;
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        @Override
                        public final boolean canDismiss(StartupError error) {
                            // The error can always be dismissed, whatever it is.
                            return true;
                        }

                        // Rethrows checked exceptions of the reflective lookup without wrapping them.
                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    });
                    // Made visible only after its listener is set, so no action can arrive without
                    // a handler.
                    errorView.setVisibility(0);
                    return;
                }
            }
        }
        Log.d(this.TAG, "Ignoring show error, activity paused, finishing or destroyed");
        int i13 = sequenceMediaId + 19;
        sequenceSearch = i13 % 128;
        if (i13 % 2 != 0) {
            int i14 = 30 / 0;
        }
    }
}
