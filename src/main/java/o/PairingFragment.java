/*
 * Screen that pairs with a selected set-top box and then shows the outcome. Pairing state lives in
 * static fields, so a pairing survives the fragment being recreated. onResume shows a stored
 * result, waits for a running task, or starts a new PairingTask. The task reports to
 * onPairingResult on the instance that started it, and the result is shown by the instance most
 * recently resumed, or on the next onResume if the screen is paused. onDestroyView clears all
 * shared state unless the activity is only changing configuration.
 */
package o;

import android.view.WindowManager;
import app.PairingTask;
import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.reporting.Analytics;

import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.bt.tv.common.reporting.Log;

public class PairingFragment extends UpgradeFragment implements PairingTask.Listener {
    private static final String TAG = "YVAllowConnection";
    /**
     * Non-null from the start of a pairing until its result is shown; isPairingInProgress reads
     * it.
     */
    private static TrackerEvent pairingTracker;
    private static ConnectivityProvider pairingFailure;
    private static PairingTask.Status pairingResult;
    private static boolean paused;
    /**
     * The instance that started the current task; only its callback is accepted.
     */
    private static PairingFragment pairingOwner;
    /**
     * The instance most recently resumed, which is the one that displays the result.
     */
    private static PairingFragment activeFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        super.onCreateView(inflater, container, b);
        // Keeps the screen on while pairing runs; showPairingResult clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Reuses the view inflated earlier instead of inflating again.
        if (this.rootView != null) {
            return this.rootView;
        }
        this.rootView = inflater.inflate(R.layout.yv_page_pairing_results, container, false);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        activeFragment = this;
        // A stored result is shown at once, a running task is left alone, and only when neither
        // exists does a new pairing start.
        if (pairingTracker != null || pairingResult != null) {
            if (pairingResult != null) {
                showPairingResult();
                return;
            }
            Log.d(TAG, "Still waiting for pairing result");
            return;
        }
        // The arguments must carry the selected box under yv_selected_stb.
        NavigationInstrumentationCompanion.SetTopBox stb = (NavigationInstrumentationCompanion.SetTopBox) getArguments().getParcelable("yv_selected_stb");
        Log.d(TAG, "Initiating pairing with " + stb.stb_id);
        // Set before the task starts, so the owner check in onPairingResult accepts this task's
        // callback.
        pairingOwner = this;
        pairingTracker = new PairingTask(stb, this);
        pairingTracker.start(TrackerEvent.Mode.DEFAULT);
    }

    @Override
    public void onPause() {
        // showPairingResult checks this flag and defers display while paused.
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On a configuration change the shared state survives, so the new instance picks up the
        // running task; any other destruction resets it, so the next visit pairs afresh.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            pairingTracker = null;
            pairingResult = null;
            pairingFailure = null;
            pairingOwner = null;
            activeFragment = null;
        }
    }

    @Override
    public final void onPairingResult(PairingTask.Status status, ConnectivityProvider error) {
        // After recreation the callback still arrives on the old owner, but display is routed to
        // activeFragment. Results are dropped once the shared state has been cleared.
        if (this != pairingOwner || activeFragment == null) {
            return;
        }
        pairingResult = status;
        pairingFailure = error;
        activeFragment.showPairingResult();
    }

    private void showPairingResult() {
        try {
            // The result stays stored and pairingTracker stays set, so the next onResume shows it
            // and back presses stay blocked meanwhile.
            if (paused) {
                Log.d(TAG, "Not showing pairing result during pause");
                return;
            }
            // Clears the keep-screen-on flag that onCreateView set
            ((BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()},
                    -1991544025, 1991544027,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815))
                    .getWindow().clearFlags(128);
            pairingTracker = null;
            // No failure, or a failure with either of these two error codes, is judged by the
            // status alone. Any other failure goes to the error dialog.
            if (pairingFailure == null || "G104".equals(pairingFailure.getErrorCode()) || "Y149".equals(pairingFailure.getErrorCode())) {
                if (pairingResult == PairingTask.Status.SUCCESS) {
                    Log.d(TAG, "Showing pairing success");
                    Analytics.track(AnalyticsEvent.YOUVIEW_PAIR, "pairing success");
                    showFragment(new PairingSuccessFragment(), false);
                    return;
                }
                Log.d(TAG, "Showing pairing failure (but with no error)");
                Analytics.track(AnalyticsEvent.YOUVIEW_PAIR, "pairing failed but with no error");
                // The dialog cannot be cancelled, so the user must pick one of its three buttons.
                // Nothing is shown if the fragment is detached.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    AppAlertDialog.Builder mWebDialogFragmentCompat = new AppAlertDialog.Builder(activity);
                    mWebDialogFragmentCompat.params.cancelable = false;
                    mWebDialogFragmentCompat.params.title = mWebDialogFragmentCompat.params.context.getText(R.string.yv_pairing_no_result_title);
                    mWebDialogFragmentCompat.params.message = mWebDialogFragmentCompat.params.context.getText(R.string.yv_pairing_no_result_message);
                    mWebDialogFragmentCompat.setPositiveButton(R.string.yv_pairing_no_result_ok, new PairingPositiveClickListener(this));
                    mWebDialogFragmentCompat.setNegativeButton(R.string.pairing_cancel, new PairingNegativeClickListener(this));
                    PairingNeutralClickListener neutralListener = new PairingNeutralClickListener(this);
                    mWebDialogFragmentCompat.params.neutralButtonText = mWebDialogFragmentCompat.params.context.getText(R.string.yv_pairing_find_out_more);
                    mWebDialogFragmentCompat.params.neutralButtonListener = neutralListener;
                    mWebDialogFragmentCompat.create().show();
                    return;
                }
                return;
            }
            Log.d(TAG, "Showing pairing error");
            Analytics.track(AnalyticsEvent.YOUVIEW_PAIR, "pairing failed");
            // The last argument is false, and the shared error dialog shows the failure.
            ErrorDialogs.show(pairingFailure, listener, false);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    final void onErrorDialogDismissed(DialogInterface dialog) {
        dialog.dismiss();
        // Dismissing the error dialog leads to the failure screen.
        showFragment(new PairingFailedFragment(), false);
    }

    public static boolean isPairingInProgress() {
        return pairingTracker != null;
    }

    /** YVActivity's back press: held (true) while the pairing runs. */
    public static boolean handleBackPress() {
        // Back stays blocked exactly while pairingTracker is set, including while a result waits
        // for a paused screen.
        return isPairingInProgress();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked exceptions from the reflective calls escape
        // unchanged.
        throw (T) thrown;
    }
}
