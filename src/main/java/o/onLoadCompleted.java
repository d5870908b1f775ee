package o;

import android.widget.TextView;
import androidx.lifecycle.Observer;

public final class onLoadCompleted implements Observer {
    private TextView textView;
    private onAudioSinkError dialog;
    private setSwitchMinWidth target;

    @Override
    public final void onChanged(Object obj) {
        TextView textView = this.textView;
        setSwitchMinWidth target = this.target;
        setSSLSocketFactory value = (setSSLSocketFactory) obj;
        // A null value leaves the text and target untouched. Otherwise the text is set before the
        // other two calls.
        if (value != null) {
            textView.setText(value.read);
            subscribe.IconCompatParcelizer(value.IconCompatParcelizer);
            // Passes this value's RemoteActionCompatParcelizer together with the target given at
            // construction.
            onAudioSinkError.read(value.RemoteActionCompatParcelizer, target);
        }
    }

    public onLoadCompleted(onAudioSinkError dialog, TextView textView, setSwitchMinWidth target) {
        this.dialog = dialog;
        this.textView = textView;
        this.target = target;
    }
}
