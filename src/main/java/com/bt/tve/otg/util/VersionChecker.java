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

import com.google.gson.annotations.SerializedName;
import java.lang.reflect.InvocationTargetException;

import androidx.appcompat.app.AlertDialog;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.TVEApplication;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.TaskSuccessListener;
import app.UpdateFailureListener;
import app.VersionCheckAsyncRequest;
import o.Client;
import o.TrackerEvent;
import o.UpdateCheckCallback;

public class VersionChecker implements VersionCheckAsyncRequest.VersionCheckAsyncRequestListener, DialogInterface.OnClickListener, DialogInterface.OnKeyListener {
	static private final String TAG = VersionChecker.class.getSimpleName();

	static private VersionChecker instance = null;

	private final CompletionListener listener;
	private VersionCheckAsyncRequest checkTask;
	private int checkResult;
	private boolean resultReceived = false;
	private final Client helper;
	private VersionCheckResponse updateInfo;
	private AlertDialog offerDialog;
	private AlertDialog forceDialog;
	private AlertDialog blockDialog;

	private VersionChecker(CompletionListener listener) {
		this.listener = listener;
		// The listener must be an Activity, or this cast throws ClassCastException and no instance
		// is stored.
		helper = new Client((Activity) this.listener);

		String appVersion = TVEApplication.appVersionName;
		// Everything from the first underscore on is dropped, so "5.2.1_beta" is sent as "5.2.1";
		// a version with no underscore is sent unchanged.
		int lastDot = appVersion.indexOf("_");
		if (lastDot >= 0) {
			appVersion = appVersion.substring(0, lastDot);
		}

		Log.d(TAG, "Checking version " + appVersion);
		String os = TVEApplication.osVersion;
		String sdkVer = "" + Build.VERSION.SDK_INT;
		String model = Build.MANUFACTURER;
		String make = Build.MODEL;

		checkTask = new VersionCheckAsyncRequest(appVersion, os, sdkVer, model, make, this);
		checkTask.setExecutor(TrackerEvent.ExecutorType.DEFAULT);
	}

	/**
	 * Only the first caller starts a check; a later listener is ignored and is never notified.
	 */
	static public void start(CompletionListener listener) {
		if (instance == null) {
			Log.d(TAG, "Starting version checker");
			instance = new VersionChecker(listener);
		} else {
			Log.w(TAG, "Not starting second instance of version checker");
		}
	}

	/**
	 * Returns false while the result is still pending, so the caller must ask again later. The
	 * singleton is cleared only when it returns true or when the helper takes over the prompt.
	 */
	static public boolean canContinue(Context context) {

		// No instance - won't do anything useful, but it's safer to return true here
		// than go into a lock up
		if (instance == null) {
			Log.e(TAG, "No current instance - likely abandoned and resumed, but safer to return true than potentially hang the app");
			return true;
		}

		boolean retVal = false;

		if (instance.resultReceived) {
			if (instance.checkResult == 0 && instance.updateInfo != null) {

				// If the helper handles the update prompt itself, nothing more is shown here

				if (instance.helper != null) {
					boolean wasForced = VersionCheckResponse.UpdateType.FORCE.equals(instance.updateInfo.getType());
					boolean handled = instance.helper.checkForUpdate(wasForced ? UpdateCheck.PromptType.FORCE : UpdateCheck.PromptType.NONE);
					if (handled) {
						VersionChecker checker = instance;
						instance = null;
						if (!wasForced) {
							// A forced update keeps checkResult at 0, so the forced state is not
							// turned into the carry-on path.
							checker.checkResult = -1;
						}
						retVal = false;
						return retVal;
					}
				}

				switch (instance.updateInfo.getType()) {
					case OFFER:
						AlertDialog.Builder offerBuilder = new AlertDialog.Builder(context);
						offerBuilder.setMessage(instance.updateInfo.mMessage);
						offerBuilder = offerBuilder.setPositiveButton(R.string.update_update, instance)
								.setNegativeButton(R.string.update_skip, instance);
						offerBuilder.setOnKeyListener(instance);
						instance.offerDialog = offerBuilder.create();
						instance.offerDialog.setCanceledOnTouchOutside(false);
						instance.offerDialog.show();
						// Setting -1 makes the next call take the carry-on branch, return true and
						// clear the singleton while the offer is open.
						instance.checkResult = -1;
						retVal = false;
						break;

					case BLOCK:
						AlertDialog.Builder blockBuilder = new AlertDialog.Builder(context);
						blockBuilder.setMessage(instance.updateInfo.mMessage);
						blockBuilder = blockBuilder.setPositiveButton(R.string.update_dismiss, instance);
						blockBuilder.setOnKeyListener(instance);
						instance.blockDialog = blockBuilder.create();
						instance.blockDialog.setCanceledOnTouchOutside(false);
						instance.blockDialog.show();
						// checkResult stays 0, so every further call builds and shows a new
						// dialog.
						retVal = false;
						break;

					case FORCE:
						AlertDialog.Builder forceBuilder = new AlertDialog.Builder(context);
						forceBuilder.setMessage(instance.updateInfo.mMessage);
						forceBuilder = forceBuilder.setPositiveButton(R.string.update_force_update, instance);
						forceBuilder.setOnKeyListener(instance);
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

		if (retVal) {
			instance = null;
		}

		return retVal;
	}

	/**
	 * The check is cancelled and the singleton is cleared, so a later canContinue returns true at
	 * once.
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

	@Override
	public final void onVersionChecked(int t, VersionCheckResponse i) {
		resultReceived = true;
		checkResult = t;
		updateInfo = i;
		checkTask = null;

		// helper is final and always set in the constructor, so this branch is always taken and
		// the listener is never notified from this method.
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

	static public void notifyComplete() {
		if (instance != null) {
			instance.listener.onVersionCheckerComplete();
		} else {
			Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
		}
	}

	/**
	 * This drops the singleton without cancelling the task or closing any dialog.
	 */
	static public void reset() {
		instance = null;
	}

	// OnClickListener
	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (offerDialog == dialog) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				// Update leaves the offer open and the singleton in place; only Skip or Back
				// completes the check.
				TVEApplication.getInstance().openLink(updateInfo.mUrl);
			} else if (button == DialogInterface.BUTTON_NEGATIVE) {
				if (instance != null) {
					instance.listener.onVersionCheckerComplete();
				} else {
					Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
				}
				instance = null;
			}
		} else if (forceDialog == dialog) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				TVEApplication.getInstance().openLink(updateInfo.mUrl);
			}
		} else if (blockDialog == dialog) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				TVEApplication.getInstance().exitApp();
			}
		}
	}

	// OnKeyListener
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (offerDialog == dialog) {
				dialog.dismiss();
				if (instance != null) {
					instance.listener.onVersionCheckerComplete();
				} else {
					Log.e(TAG, "Call to trigger onVersionCheckerComplete with no current listener");
				}
				instance = null;
				// Back on the offer counts as Skip, and returning true consumes the key.
				return true;
			} else if (forceDialog == dialog || blockDialog == dialog) {
				// Back on a force or block dialog acts like its dismiss button instead of closing
				// the dialog.
				TVEApplication.getInstance().exitApp();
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

	/** The in-app update prompts. */
	public static final class UpdateCheck {
		public enum PromptType {
			NONE, FORCE
		}
	}

	public interface CompletionListener {
		public void onVersionCheckerComplete();
	}

	static public void notifyVersionMandatoryUpdate(String error) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

		// A null or empty error only logs and does not restart.
		if (!TextUtils.isEmpty(error)) {
			Log.d(TAG, "notifyVersionMandatoryUpdate: callback from c-module");
			Log.d(TAG, "notifyVersionMandatoryUpdate: restart app  "+error);
			TVEApplication appUpdateController = TVEApplication.getInstance();
			TVEApplication.RestartReason restartType = TVEApplication.RestartReason.RESTART_VERSION_UPGRADE;
			BaseActivity handler = (BaseActivity) TVEApplication.dispatch(new Object[]{appUpdateController},
					-1991544025, 1991544027,
					((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
							.invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
			appUpdateController.restartApp(restartType);
		}else {
			Log.d(TAG, "notifyVersionMandatoryUpdate: instance is null");
		}
	}

	static public class VersionCheckResponse {
		@SerializedName("url")
		String mUrl;
		@SerializedName("message")
		String mMessage;
		@SerializedName("action")
		private String mAction;

		public final UpdateType getType() {
			// Values other than the three known ones map to NONE; a null mAction makes this switch
			// throw NullPointerException.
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
