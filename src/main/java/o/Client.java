/*
 * Wraps the Play Core in-app update manager for one activity and decides which update flow, if
 * any, to start. An update-check callback fills updateInfo and downloadPending before handle is
 * useful. Until updateInfo is set, handle returns false. The listener built in the constructor is
 * registered with the manager only when a flexible flow starts.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.util.VersionChecker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import app.ClientUpdateStateListener;

public final class Client {
    /**
     * Null until an update check reports an available update. Both handle branches read it again
     * before using it.
     */
    public AppUpdateInfo updateInfo;
    /**
     * Stays false until a check sees install status 1. Once true, nothing in this class resets it,
     * so handle keeps returning false.
     */
    public boolean downloadPending;
    private final Activity activity;
    public final String tag;
    public final AppUpdateManager updateManager;
    private final InstallStateUpdatedListener resultListener;

    static {
        new ConstructorTag((byte) 0);
    }

    public Client(Activity mContext) {
        this.activity = mContext;
        this.tag = getClass().getSimpleName();
        AppUpdateManager manager = AppUpdateManagerFactory.create((Context) mContext);
        this.updateManager = manager;
        // The listener gets this client so install-state events can reach its fields.
        this.resultListener = new ClientUpdateStateListener(this);
    }

    /**
     * Returns true only when a flow was started. Returns false if there is no update info, a
     * download is pending, the prompt is skipped, or sending the intent fails. The prompt type is
     * the version check's answer: FORCE starts an immediate update, NONE a flexible one.
     */
    public final boolean handle(VersionChecker.UpdateInfo.UpdateType promptType) {
        if (this.updateInfo != null && !this.downloadPending) {
            boolean skipPrompt;
            int requestCode;
            int updateType;
            switch (promptType) {
                case FORCE:
                    requestCode = 1001;
                    skipPrompt = false;
                    updateType = 1;
                    break;
                // NONE skips the prompt only when staleness is known, priority is at most 3 and
                // staleness is under 3 days. Priority 2 with 1 stale day skips it. Priority 4, 5
                // stale days or null staleness all fall through and start a flexible flow.
                case NONE: {
                    AppUpdateInfo info = this.updateInfo;
                    if (info != null) {
                        int priority = info.updatePriority();
                        AppUpdateInfo info1 = this.updateInfo;
                        if (info1 != null) {
                            Number stalenessDays = info1.clientVersionStalenessDays();
                            if (stalenessDays != null && priority <= 3) {
                                if (stalenessDays.intValue() < 3) {
                                    skipPrompt = true;
                                    requestCode = 1002;
                                    updateType = 0;
                                    break;
                                }
                            }
                        }
                    }
                    skipPrompt = false;
                    requestCode = 1002;
                    updateType = 0;
                    break;
                }
                // Any other prompt type is skipped, so handle returns false.
                default:
                    skipPrompt = true;
                    requestCode = 1002;
                    updateType = 0;
                    break;
            }
            if (skipPrompt) {
                Log.d(this.tag, "Not showing update prompt because staleness days is below 3");
                return false;
            }
            try {
                AppUpdateManager manager = this.updateManager;
                AppUpdateInfo info = this.updateInfo;
                if (info == null) {
                    return false;
                }
                // Update type 1 is an immediate flow and 0 a flexible one. The request codes 1001
                // and 1002 tell the two flows apart in the activity's result.
                boolean started = manager.startUpdateFlowForResult(info, updateType, this.activity, requestCode);
                // Only non-forced updates are tracked through the install state listener.
                if (updateType != 1) {
                    this.updateManager.registerListener(this.resultListener);
                }
                return started;
            } catch (IntentSender.SendIntentException e) {
                Log.e(this.tag, "UpdateCheck already performed: " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    public static final class ConstructorTag {
        private ConstructorTag() {
        }

        public ConstructorTag(byte b) {
            this();
        }
    }
}
