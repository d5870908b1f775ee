package o;

import android.view.View;
import android.widget.TextView;

import com.bt.tve.otg.R;

/** Shows the native core's debug state in the advanced debug panel once it has been read. */
final class ProbeTask implements AsyncTaskExecutor.Callback {
    private final DebugFragment fragment;
    private final View layout;

    ProbeTask(DebugFragment fragment, View layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onResult(ClibDebugInfo info) {
        TextView text = layout.findViewById(R.id.clib_info);
        text.setText(info == null ? "Core: unavailable" : "Core " + info.version + " (" + info.environment
                + ")\nSession: " + info.misSessionId + "\nCore device ID: " + info.deviceId);
    }
}
