/*
 * Searches for a set-top box while an animated image plays, then routes the user by the discovery
 * result. onStart and onResume start the search and onStop cancels it, with searchTask as the one
 * marker of a search in progress; onResult checks that marker to drop responses for a screen that
 * was left. One found box opens a detail screen and several open a list. None opens a dialog that
 * cannot be dismissed, whose Try again retries when the network type allows. The dialog field
 * stops the lifecycle from restarting the search behind that dialog.
 */
package o;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.R;
import com.bt.tve.otg.reporting.Analytics;

import app.SetTopBoxFragment;
import app.StbDiscoveryRequest;
import androidx.appcompat.app.AlertDialog;

public class YouViewBoxSearchFragment extends UpgradePromptFragment implements StbDiscoveryRequest.Listener, DialogHost {
    private static final String TAG = "YVBoxDetecting";
    private TrackerEvent searchTask;
    private AlertDialog dialog;
    private ImageView searchImage;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // rootView is kept across view recreation, so a second call returns the same inflated view
        // without setting up searchImage again.
        if (rootView != null) {
            return rootView;
        }

        rootView =
                layoutInflater.inflate(R.layout.fragment_youview_box_search, viewGroup, false);
        searchImage = (ImageView) rootView.findViewById(R.id.searching_image);
        // startSearch and onStop cast this background to AnimationDrawable, so this resource must
        // inflate to one or those casts throw.
        searchImage.setBackgroundResource(R.drawable.kaon_box_searching);

        return rootView;
    }

    private void startSearch(boolean restarting) {
        // The null check covers a view whose background was never set.
        AnimationDrawable animationDrawable = (AnimationDrawable) searchImage.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        if (restarting) {
            // The restarting flag only changes the analytics label.
            Analytics.track(AnalyticsEvent.YOUVIEW_PAIR, "searching again");
        } else {
            Analytics.track(AnalyticsEvent.YOUVIEW_PAIR, "searching");
        }

        // Run the discovery in the background; the result comes back to this fragment
        // through onResult.
        searchTask = new StbDiscoveryRequest(this);
        // searchTask now holds the running request until onStop cancels it or onResult clears it.
        searchTask.RemoteActionCompatParcelizer(TrackerEvent.RemoteActionCompatParcelizer.DEFAULT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume both run on a fresh start, so the second call finds searchTask set
        // and only logs.
        startSearchIfIdle();
    }

    @Override
    public void onResume() {
        super.onResume();
        startSearchIfIdle();
    }

    private void startSearchIfIdle() {
        if (searchTask != null) {
            Log.d(TAG, "Search already running");
        } else if (dialog != null && dialog.isShowing()) {
            Log.d(TAG, "Not starting search with dialog over the screen");
        } else {
            startSearch(false);
        }
    }

    @Override
    public void onStop() {
        if (searchTask != null) {
            // The response would be ignored once the screen is abandoned, so cancel the search.
            searchTask.cancel(true);
            // Clearing the field makes the check in onResult drop a late response and lets the
            // next onStart begin a new search.
            searchTask = null;
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) searchImage.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        super.onStop();
    }

    @Override
    public final void onResult(NavigationInstrumentationCompanion wrapper, ConnectivityProvider subscription) {
        // A non-null subscription goes to ErrorDialogs and returns before the abandoned-screen check
        // and before searchTask is cleared.
        if (subscription != null) {
            ErrorDialogs.show(subscription, listener, false);
            return;
        }

        if (searchTask == null) {
            Log.d(TAG, "Ignoring discovery response as screen abandoned");
            return;
        }

        // With the field cleared, a later retry or lifecycle start can begin a new search.
        searchTask = null; // task has been consumed

        Fragment fragment;
        Bundle bundle;
        // A null wrapper, like an empty device list, falls through to the no-box dialog.
        if (wrapper != null) {
            // A missing device list counts as an empty one
            NavigationInstrumentationCompanion.SetTopBox[] devices = wrapper.mDevices == null
                    ? new NavigationInstrumentationCompanion.SetTopBox[0] : wrapper.mDevices;
            // Exactly one box passes that device to SetTopBoxFragment. Two or more pass the whole
            // result to SetTopBoxListFragment.
            if (devices.length != 0) {
                bundle = new Bundle();
                if (devices.length == 1) {
                    Analytics.track(AnalyticsEvent.YOUVIEW_PAIR, "one box found");
                    fragment = new SetTopBoxFragment();
                    bundle.putParcelable("yv_selected_stb", devices[0]);
                } else {
                    // For example, three boxes track "multiple box found: 3" and open the list
                    // fragment with the whole wrapper.
                    Analytics.track(AnalyticsEvent.YOUVIEW_PAIR,
                            "multiple box found: " + devices.length);
                    fragment = new SetTopBoxListFragment();
                    bundle.putParcelable("yv_discovery_result", wrapper);
                }
                fragment.setArguments(bundle);
                showFragment(fragment, false);
                return;
            }
        }

        Analytics.track(AnalyticsEvent.YOUVIEW_PAIR,
                "no YouView box found");
        // The search has ended with nothing to show, so the animation stops before the dialog
        // covers it.
        AnimationDrawable animationDrawable = (AnimationDrawable) searchImage.getBackground();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog cannot be dismissed with Back or an outside touch, so the user must choose
        // one of its three buttons.
        builder.setCancelable(false);
        builder.setTitle(builder.getContext().getText(R.string.youview_fatal_no_box_title));
        builder.setMessage(builder.getContext().getText(R.string.youview_fatal_no_box));
        builder.setPositiveButton(
                R.string.error_button_try_again,
                new DialogButtonListener(this));
        builder.setNegativeButton(
                R.string.error_button_use_something_else,
                new FinishActivityClickListener(this));
        FinishUpgradeDialogListener neutralListener = new FinishUpgradeDialogListener(this);
        builder.setNeutralButton(builder.getContext().getText(R.string.yv_pairing_find_out_more), neutralListener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The stored dialog is what startSearchIfIdle checks through isShowing.
        dialog = alertDialog;
    }

    /** The no-box dialog's Try again. */
    @Override
    public final void onDialogButtonClicked() {
        retrySearch();
    }

    public final void retrySearch() {
        // The value is read on each retry, so a changed network type between attempts changes the
        // outcome.
        int state = StateFuture.instance.getNetworkType();
        // Only states 0, 2 and 3 restart the search. Any other state calls
        // showDialog instead.
        if (state == 0 ||
                state == 2 ||
                state == 3) {
            // Passing true tracks the search as "searching again" rather than "searching".
            startSearch(true);
        } else {
            showDialog();
        }
    }
}
