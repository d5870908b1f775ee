/*
 * Base fragment for pairing pages that sends all navigation through the hosting YVActivity. The
 * listener field reacts to close and action callbacks by showing setAdBreakEndInfo. checkAndShow
 * reads the network type. It then shows YouViewBoxSearchFragment, or a blocking network dialog
 * whose try-again button calls checkAndShow again. After the view is created, the header bar is
 * set to finish the activity on close.
 */
package o;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.BaseFragment;
import app.FinishActivityOnClickListener;
import app.HeaderBar;

import com.bt.tve.otg.BaseActivity;
import com.bt.tve.otg.R;
import com.bt.tve.otg.TVEApplication;
import com.bt.tve.otg.yvpairing.YVActivity;

public class PairingPageFragment extends BaseFragment {
    /**
     * onClose always shows setAdBreakEndInfo. onAction does the same for NONE, RE_PAIR and
     * DEVICE_SETTINGS, returning true for all except DEVICE_SETTINGS. Every other action returns
     * false without navigating.
     */
    protected final ProcessLaunchProvider listener = new ProcessLaunchProvider() {
        @Override
        public final void onClose(ConnectivityProvider connectivityProvider) {
            showFragment(new setAdBreakEndInfo(), false);
        }

        @Override
        public final boolean onAction(ConnectivityProvider connectivityProvider, ConnectivityProvider.ActionType action) {
            if (action.equals(ConnectivityProvider.ActionType.NONE) || action.equals(ConnectivityProvider.ActionType.RE_PAIR) || action.equals(ConnectivityProvider.ActionType.DEVICE_SETTINGS)) {
                showFragment(new setAdBreakEndInfo(), false);
                return !action.equals(ConnectivityProvider.ActionType.DEVICE_SETTINGS);
            }
            return false;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((HeaderBar) getView().findViewById(R.id.download_header)).setFinishOnClose(true);
    }

    /**
     * Hands the fragment and the flag unchanged to YVActivity.showFragment.
     */
    protected final void showFragment(Fragment fragment, boolean z) {
        try {
            YVActivity getbitrate = (YVActivity) getActivity();
            if (getbitrate == null) {
                // No attached activity: resolve the host reflectively from the current application
                getbitrate = (YVActivity) (BaseActivity) TVEApplication.dispatch(new Object[]{TVEApplication.getInstance()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            }
            // A host activity that is not a YVActivity throws ClassCastException here, which the
            // catch below rethrows.
            getbitrate.showFragment(fragment, z);
        } catch (Throwable thrown) {
            // rethrow throws the caught Throwable itself, unwrapped, so this throw is never
            // reached; it only lets the method end without a return.
            throw rethrow(thrown);
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its three buttons. Try
     * again runs checkAndShow, which may show the dialog again.
     */
    protected final void showDialog() {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.youview_network_title);
        builder.setMessage(R.string.youview_network_message);
        builder.setPositiveButton(R.string.youview_network_settings, new WifiSettingsClickListener(this));
        builder.setNegativeButton(R.string.pairing_cancel, new FinishActivityOnClickListener(this));
        builder.setNeutralButton(R.string.youview_network_try_again, (dialog, which) -> checkAndShow());
        builder.create().show();
    }

    final void checkAndShow() {
        int status = StateFuture.instance.getNetworkType();
        // Statuses 0, 2 and 3 skip the dialog and go to YouViewBoxSearchFragment. Every other status
        // shows the dialog.
        if (status != 0 && status != 2 && status != 3) {
            showDialog();
            return;
        }
        // Needs an attached activity, because getActivity() is dereferenced here without a null
        // check.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        // The class name serves as the tag. If an instance already exists, the back stack is popped
        // to it instead of adding a second copy.
        if (supportFragmentManager.findFragmentByTag(YouViewBoxSearchFragment.class.getName()) == null) {
            showFragment(new YouViewBoxSearchFragment(), false);
            return;
        }
        supportFragmentManager.popBackStack(YouViewBoxSearchFragment.class.getName(), 0);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
