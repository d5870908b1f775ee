/*
 * Runs a one-shot startup version check and turns its answer into either a go-ahead or an update
 * dialog. start creates a single static checker, whose constructor builds a VersionCheckTask from
 * the trimmed app version, platform id and device fields. The task answers through
 * onVersionCheckResult, which stores the result and then either starts the in-app update query on
 * the Client or notifies the CompletionListener directly. canContinue then returns true to
 * proceed, or shows an offer, force or block dialog whose clicks and back key this class handles.
 * Clearing the static instance ends the check.
 */
package com.bt.tve.otg.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.InvocationTargetException;

import app.TaskSuccessListener;
import app.UpdateFailureListener;
import o.AlertDialogHelper;
import o.AppUpdateController;
import o.Client;
import o.RestartHandler;
import o.TrackerEvent;
import o.UpdateCheckCallback;
import o.VersionCheckTask;

public class VersionChecker implements VersionCheckTask.Listener, DialogInterface.OnClickListener, DialogInterface.OnKeyListener {
	static private final String TAG = VersionChecker.class.getSimpleName();

	/**
	 * The single live checker that every static method acts on; once it is null, canContinue
	 * returns true and the notify methods only log.
	 */
	static private VersionChecker instance = null;

	private final CompletionListener listener;
	private VersionCheckTask checkTask;
	/**
	 * Result code from the task; only 0 with non-null updateInfo leads to the update handling in
	 * canContinue.
	 */
	private int checkResult;
	/**
	 * Stays false until onVersionCheckResult runs; while false, canContinue returns false and
	 * keeps the instance.
	 */
	private boolean resultReceived = false;
	private final Client helper;
	private UpdateInfo updateInfo;
	private AlertDialogHelper offerDialog;
	private AlertDialogHelper forceDialog;
	private AlertDialogHelper blockDialog;

	private VersionChecker(CompletionListener listener) {
		this.listener = listener;
		// The listener must also be an Activity, otherwise this cast throws ClassCastException.
		helper = new Client((Activity) this.listener);

		String appVersion = AppUpdateController.appVersion;
		// Cuts at the first underscore, so "5.2.1_beta" becomes "5.2.1"; with no underscore the
		// whole string is kept.
		int lastDot = appVersion.indexOf("_");
		if (lastDot >= 0) {
			appVersion = appVersion.substring(0, lastDot);
		}

		Log.d(TAG, "Checking version " + appVersion);
		String os = AppUpdateController.platformId;
		String sdkVer = "" + Build.VERSION.SDK_INT;
		String model = Build.MANUFACTURER;
		String make = Build.MODEL;

		checkTask = new VersionCheckTask(appVersion, os, sdkVer, model, make, this);
		checkTask.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
	}

	/**
	 * Only the first call creates a checker; later calls while one is live are logged and ignored,
	 * so the first listener stays in use.
	 */
	static public void start(CompletionListener listener) {
		if (instance == null) {
			Log.d(TAG, "Starting version checker");
			instance = new VersionChecker(listener);
		} else {
			Log.w(TAG, "Not starting second instance of version checker");
		}
	}

	static public boolean canContinue(Context context) {

		// No instance - won't do anything useful, but it's safer to return true here
		// than go into a lock up
		if (instance == null) {
			Log.e(TAG, "No current instance - likely abandoned and resumed, but safer to return true than potentially hang the app");
			return true;
		}

		// False means "not yet"; it stays false while no result has arrived.
		boolean retVal = false;

		if (instance.resultReceived) {
			if (instance.checkResult == 0 && instance.updateInfo != null) {

				// If the helper handles the update prompt itself, nothing more is shown here

				if (instance.helper != null) {
					// The type is read before handle runs. If the helper handles it, the instance
					// is dropped and false is returned; for non-FORCE types the detached checker's
					// result is also set to -1.
					boolean wasForced = UpdateInfo.UpdateType.FORCE.equals(instance.updateInfo.getType());
					boolean handled = instance.helper.handle(instance.updateInfo.getType());
					if (handled) {
						VersionChecker checker = instance;
						instance = null;
						if (!wasForced) {
							checker.checkResult = -1;
						}
						retVal = false;
						return retVal;
					}
				}

				// NONE, and any unknown action, reaches the default branch and lets the start go
				// on.
				switch (instance.updateInfo.getType()) {
					case OFFER:
						AlertDialogHelper.Builder offerBuilder = new AlertDialogHelper.Builder(context);
						offerBuilder.params.message = instance.updateInfo.mMessage;
						offerBuilder = offerBuilder.setPositiveButton(R.string.update_update, instance)
								.setNegativeButton(R.string.update_skip, instance);
						offerBuilder.params.onKeyListener = instance;
						instance.offerDialog = offerBuilder.create();
						instance.offerDialog.setCanceledOnTouchOutside(false);
						instance.offerDialog.show();
						// With -1, the next canContinue takes the else branch, returns true and
						// clears the instance. BLOCK and FORCE keep 0, so each later call shows
						// their dialog again.
						instance.checkResult = -1;
						retVal = false;
						break;

					case BLOCK:
						AlertDialogHelper.Builder blockBuilder = new AlertDialogHelper.Builder(context);
						blockBuilder.params.message = instance.updateInfo.mMessage;
						blockBuilder = blockBuilder.setPositiveButton(R.string.update_dismiss, instance);
						blockBuilder.params.onKeyListener = instance;
						instance.blockDialog = blockBuilder.create();
						instance.blockDialog.setCanceledOnTouchOutside(false);
						instance.blockDialog.show();
						retVal = false;
						break;

					case FORCE:
						AlertDialogHelper.Builder forceBuilder = new AlertDialogHelper.Builder(context);
						forceBuilder.params.message = instance.updateInfo.mMessage;
						forceBuilder = forceBuilder.setPositiveButton(R.string.update_force_update, instance);
						forceBuilder.params.onKeyListener = instance;
						instance.forceDialog = forceBuilder.create();
						instance.forceDialog.setCanceledOnTouchOutside(false);
						instance.forceDialog.show();
						retVal = false;
						break;

					default:
						// No action to take - carry on
						retVal = true;
						break;
				}
			} else {
				// No error or update info - carry on
				retVal = true;
			}
		}

		// Only a go-ahead clears the instance; a false result keeps it alive for the dialog
		// callbacks and the next call.
		if (retVal) {
			instance = null;
		}

		return retVal;
	}

	/**
	 * Cancels a pending task, closes whichever dialogs exist and ends the check, so a later
	 * canContinue returns true.
	 */
	static public void dismissDialogs() {
		if (instance != null) {
			if (instance.checkTask != null) {
				instance.checkTask.cancel(true);
			}
			if (instance.offerDialog != null) {
				instance.offerDialog.dismiss();
			}
			if (instance.forceDialog != null) {
				instance.forceDialog.dismiss();
			}
			if (instance.blockDialog != null) {
				instance.blockDialog.dismiss();
			}
			instance = null;
		}
	}

	/**
	 * Stores the task's answer. When a helper exists, it starts the in-app update query with
	 * success and failure listeners and returns without notifying the listener here.
	 */
	@Override
	public final void onVersionCheckResult(int result, UpdateInfo info) {
		resultReceived = true;
		checkResult = result;
		updateInfo = info;
		// Dropping the finished task means dismissDialogs has nothing left to cancel.
		checkTask = null;

		if (helper != null) {
			Task<AppUpdateInfo> task = helper.updateManager.getAppUpdateInfo();
			task.addOnSuccessListener(new TaskSuccessListener(new UpdateCheckCallback(helper)));
			task.addOnFailureListener(new UpdateFailureListener(helper));
			return;
		}
		if (instance != null) {
			instance.listener.onVersionCheckerComplete();
		} else {
			Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
		}

	}

	/**
	 * Tells the live checker's listener that it may call canContinue; with no instance it only
	 * logs.
	 */
	static public void notifyComplete() {
		if (instance != null) {
			instance.listener.onVersionCheckerComplete();
		} else {
			Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
		}
	}

	/**
	 * Ends the check without cancelling the task or dismissing any dialog.
	 */
	static public void release() {
		instance = null;
	}

	// OnClickListener
	@Override
	public void onClick(DialogInterface dialog, int button) {
		// Dialogs are matched by identity to find which one was clicked. A positive click on the
		// offer opens the URL and keeps the instance.
		if (offerDialog == dialog) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				AppUpdateController.getInstance().openUrl(updateInfo.mUrl);
			} else if (button == DialogInterface.BUTTON_NEGATIVE) {
				// Skip lets the start go on, then ends the check.
				if (instance != null) {
					instance.listener.onVersionCheckerComplete();
				} else {
					Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
				}
				instance = null;
			}
		} else if (forceDialog == dialog) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				AppUpdateController.getInstance().openUrl(updateInfo.mUrl);
			}
		} else if (blockDialog == dialog) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				AppUpdateController.getInstance().dismissUpdate();
			}
		}
	}

	// OnKeyListener
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back on the offer acts like Skip. Back on force or block dismisses the update through
		// the controller. Both consume the key; any other key returns false, so the dialog handles
		// it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (offerDialog == dialog) {
				dialog.dismiss();
				if (instance != null) {
					instance.listener.onVersionCheckerComplete();
				} else {
					Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
				}
				instance = null;
				return true;
			} else if (forceDialog == dialog || blockDialog == dialog) {
				AppUpdateController.getInstance().dismissUpdate();
				return true;
			}
		}
		return false;
	}

	/** The in-app update check has its answer: the start goes on. */
	static public void onUpdateCheckFinished() {
		notifyComplete();
	}

	/** The in-app update check failed: the start goes on without it. */
	static public void onUpdateCheckFailed() {
		notifyComplete();
	}

	/**
	 * The listener is called when the start may ask canContinue. The implementer must also be the
	 * Activity that start casts it to.
	 */
	public interface CompletionListener {
		public void onVersionCheckerComplete();
	}

	/**
	 * A non-empty error restarts the app with the version-upgrade restart type. It passes the
	 * intent of a looked-up RestartHandler, or null if none is found. Null or empty input only
	 * logs. Reflection failures propagate to the caller.
	 */
	static public void notifyVersionMandatoryUpdate(String error) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		if (!TextUtils.isEmpty(error)) {
			Log.d(TAG, "notifyVersionMandatoryUpdate: callback from c-module");
			Log.d(TAG, "notifyVersionMandatoryUpdate: restart app  "+error);
			AppUpdateController appUpdateController = AppUpdateController.getInstance();
			AppUpdateController.RestartType restartType = AppUpdateController.RestartType.RESTART_VERSION_UPGRADE;
			// The running application is fetched reflectively through
			// ActivityThread.currentApplication, and its target SDK level goes into the last
			// lookup argument.
			RestartHandler handler = (RestartHandler) AppUpdateController.lookupRestartHandler(new Object[]{appUpdateController},
					-1991544025, 1991544027,
					((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
							.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
			appUpdateController.restartApp(restartType, handler != null ? handler.getIntent() : null);
		}else {
			Log.d(TAG, "notifyVersionMandatoryUpdate: instance is null");
		}
	}

	/**
	 * Filled by Gson from the JSON keys url, message and action.
	 */
	static public class UpdateInfo {
		@SerializedName(value = "url")
		String mUrl;
		@SerializedName(value = "message")
		String mMessage;
		@SerializedName(value = "action")
		private String mAction;

		/**
		 * Matches the action exactly and case-sensitively, so "Offer" or an unknown value gives
		 * NONE, which canContinue treats as a go-ahead.
		 */
		public final UpdateType getType() {
			switch (mAction) {
				case "block":
					return UpdateType.BLOCK;
				case "force":
					return UpdateType.FORCE;
				case "offer":
					return UpdateType.OFFER;
				default:
					return UpdateType.NONE;

			}
		}

		public enum UpdateType {
			NONE, OFFER, FORCE, BLOCK
		}
	}

}
