/*
 * Shows the recordings history list and loads it again each time the fragment resumes.
 * onCreateView inflates the layout once, clears notifications, and shows an error passed in
 * through the arguments. onResume cancels any earlier load and starts a RecordingsHistoryTask for
 * YOUVIEW. The task calls back into onHistoryLoaded, which shows the error view, the empty message
 * or the filled list. The progress view stays visible from onResume until that callback arrives.
 */
package o;

import app.BaseFragment;
import app.DismissClickListener;
import app.RecordingsHistoryAdapter;
import app.RecordingsViewModel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.tve.otg.R;
import com.bt.tve.otg.util.GsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordingsHistoryFragment extends BaseFragment implements RecordingsHistoryTask.Listener {
    public static final String TAG = "RecordingsHistoryFragment";
    public static final String RECORDINGS_HISTORY_FRAGMENT_NAME = "com.bt.tve.otg.detailoverlays.RecordingsHistoryFragment";
    RecordingsViewModel presenter;
    private ErrorView errorView;
    private RecordingsHistoryTask loadTask;
    private View progressView;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // rootView outlives view recreation, so the lookups and list setup run only on the first
        // inflation.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_recordings_history, viewGroup, false);
            this.progressView = this.rootView.findViewById(R.id.reset_pin_progress);
            this.errorView = (ErrorView) this.rootView.findViewById(R.id.region_error_view);
            // The top padding is the sum of two dimensions; for example 16px plus 1px gives a 17px
            // inset above the first row.
            int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.download_list_top_margin) + getResources().getDimensionPixelSize(R.dimen.environment_divider_height);
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recordings_history_list);
            this.recyclerView.setPadding(0, dimensionPixelSize, 0, 0);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        }
        this.presenter = new ViewModelProvider(this).get(RecordingsViewModel.class);
        NotificationHelper notifications = NotificationHelper.INSTANCE;
        NotificationHelper.cancelNotifications(requireContext());
        if (getArguments() != null) {
            // getInt returns 0 when the notification id key is absent.
            NotificationHelper.updateRecordingsNotification(requireContext(), getArguments().getInt("com.bt.tve.otg.param.notification_id"));
            if (getArguments().containsKey("com.bt.tve.otg.param.youview_error")) {
                ConnectivityProvider error = GsonParser.fromJson(getArguments().getString("com.bt.tve.otg.param.youview_error"), ConnectivityProvider.class);
                // The error key is removed once it has been read, so recreating the view with the
                // same arguments does not show the dialog again.
                getArguments().remove("com.bt.tve.otg.param.youview_error");
                ErrorDialogs.show(error, new ProviderActionListener(this), false);
            }
        }
        return this.rootView;
    }

    static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.recyclerView.setVisibility(View.VISIBLE);
        // Only one load runs at a time; a pending task is cancelled before the new one is created.
        RecordingsHistoryTask task = this.loadTask;
        if (task != null) {
            task.cancel(true);
            this.loadTask = null;
        }
        this.progressView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
        // Stale rows are dropped before the reload; getConnection creates and attaches the adapter
        // if none exists yet.
        getConnection().items.clear();
        this.loadTask = new RecordingsHistoryTask(this);
        this.loadTask.load(ServiceProvider.Type.YOUVIEW);
    }

    /**
     * Returns the adapter already attached to the list, or creates one, attaches it and returns
     * it.
     */
    private RecordingsHistoryAdapter getConnection() {
        RecordingsHistoryAdapter adapter = (RecordingsHistoryAdapter) this.recyclerView.getAdapter();
        if (adapter != null) {
            return adapter;
        }
        RecordingsHistoryAdapter newAdapter = new RecordingsHistoryAdapter();
        this.recyclerView.setAdapter(newAdapter);
        return newAdapter;
    }

    @Override
    public final void onHistoryLoaded(RecordingRequest[] entries, ConnectivityProvider error) {
        // The finished task is released, so the next onResume has no task to cancel.
        this.loadTask = null;
        this.progressView.setVisibility(View.GONE);
        RecordingsHistoryAdapter connection = getConnection();
        // An error takes priority over any entries: the list is hidden and its items are cleared.
        if (error != null) {
            this.recyclerView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            this.errorView.setErrorResponse(error);
            connection.items.clear();
            return;
        }
        this.errorView.setVisibility(View.GONE);
        // A null or empty result shows the empty-history message in the error view instead of the
        // list.
        if (entries == null || entries.length == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            this.errorView.showMessage(R.string.recordings_history_empty_title, R.string.recordings_history_empty_message);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            // The array is copied into a new ArrayList, so later changes to the adapter's items do
            // not write through to the array.
            List entryList = Arrays.asList(entries);
            connection.items = new ArrayList(entryList);
            connection.notifyDataSetChanged();
        }
    }

    // Shown when an error offers the unpair action.
    static void showUnpairDialog(RecordingsHistoryFragment fragment) {
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(fragment.requireContext());
        builder.params.title = builder.params.context.getText(R.string.stb_unpair_title);
        builder.params.message = builder.params.context.getText(R.string.stb_unpair_message);
        builder.setPositiveButton(R.string.stb_unpair_positive, new UnpairClickListener(fragment)).setNegativeButton(R.string.stb_unpair_negative, new DismissClickListener()).create().show();
    }

    /**
     * Shows a dialog only when the result carries an error, using a plain ProcessLaunchProvider as
     * the action listener.
     */
    static void showResultError(CallResult result) {
        if (result.error != null) {
            ErrorDialogs.show(result.error, new ProcessLaunchProvider(), false);
        }
    }
}
