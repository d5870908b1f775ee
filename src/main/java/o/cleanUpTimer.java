package o;

import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Hosts a listener that routes device state changes and some device actions to a replacement
 * fragment. The two dialog listeners and the neutral timer are built from this fragment.
 */
public class cleanUpTimer extends Tracker11ExternalSyntheticLambda0 {
    protected final ProcessLaunchProvider listener = new ProcessLaunchProvider() {
        @Override
        public final void onDeviceStateChanged(ConnectivityProvider connectivityProvider) {
            showFragment(new setAdBreakEndInfo(), false);
        }

        @Override
        public final boolean onDeviceAction(ConnectivityProvider connectivityProvider, ConnectivityProvider.Action action) {
            // NONE, RE_PAIR and DEVICE_SETTINGS all show the replacement fragment. Any other
            // action is left unhandled and returns false.
            if (action.equals(ConnectivityProvider.Action.NONE) || action.equals(ConnectivityProvider.Action.RE_PAIR) || action.equals(ConnectivityProvider.Action.DEVICE_SETTINGS)) {
                showFragment(new setAdBreakEndInfo(), false);
                // DEVICE_SETTINGS returns false even after the fragment is shown, so only NONE and
                // RE_PAIR count as consumed.
                return !action.equals(ConnectivityProvider.Action.DEVICE_SETTINGS);
            }
            return false;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((ConvivaAnalytics9) this.mView.findViewById(2131362452)).setFinishOnClose(true);
    }

    /**
     * Passes z through unchanged. Any throwable, checked or not, leaves through rethrow without
     * being wrapped.
     */
    protected final void showFragment(Fragment fragment, boolean z) {
        try {
            getBitrate getbitrate = (getBitrate) getActivity();
            if (getbitrate == null) {
                // No attached activity: resolve the host reflectively from the current application
                getbitrate = (getBitrate) (lambdasetBase64encoding10comconvivaapptrackerinternaltrackerTrackerControllerImpl) lambdasetBundleInfoAutotracking20comconvivaapptrackerinternaltrackerTrackerControllerImpl.read(new Object[]{lambdasetBundleInfoAutotracking20comconvivaapptrackerinternaltrackerTrackerControllerImpl.write()}, -1991544025, 1991544027, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 602960815);
            }
            getbitrate.add(fragment, z);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final void showDialog() {
        Context context = getContext();
        onStop.Builder builder = new onStop.Builder(context);
        // Because the dialog is not cancelable, only one of its three buttons can dismiss it.
        builder.params.cancelable = false;
        builder.params.title = builder.params.context.getText(2131952408);
        builder.params.message = builder.params.context.getText(2131952407);
        builder.setPositiveButton(2131952243, new setMetadataInfo(this));
        builder.setNegativeButton(2131951685, new ConvivaPlayerMonitor(this));
        startTimer timer = new startTimer(this);
        builder.params.neutralButtonText = builder.params.context.getText(2131951916);
        builder.params.neutralButtonListener = timer;
        builder.create().show();
    }

    final void checkAndShow() {
        int status = StateFuture.Companion.getStatus();
        // Statuses 0, 2 and 3 skip the dialog and go to getCDNServerIPAdress. Every other status
        // shows the dialog.
        if (status != 0 && status != 2 && status != 3) {
            showDialog();
            return;
        }
        // getActivity() is used without a null check here, so this must run while the fragment is
        // attached.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        // The class name serves as the tag. If an instance already exists, the back stack is popped
        // to it instead of adding a second copy.
        if (supportFragmentManager.findFragmentByTag(getCDNServerIPAdress.class.getName()) == null) {
            showFragment(new getCDNServerIPAdress(), false);
            return;
        }
        supportFragmentManager.popBackStack(getCDNServerIPAdress.class.getName(), 0);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original object is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
