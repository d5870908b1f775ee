package o;

import androidx.lifecycle.Observer;

public final class onTimelineChanged implements Observer {
    private onAudioSinkError sink;
    private setSwitchMinWidth callback;

    public onTimelineChanged(onAudioSinkError sink, setSwitchMinWidth callback) {
        this.sink = sink;
        this.callback = callback;
    }

    /**
     * The argument must be a Boolean: any other type throws ClassCastException, and null throws
     * when unboxed.
     */
    @Override
    public final void onChanged(Object obj) {
        setSwitchMinWidth target;
        target = callback;
        onAudioSinkError.read(((Boolean) obj).booleanValue(), target);
    }
}
