package app;

import android.view.View;

public final class ViewDismissListener implements View.OnClickListener {
    public final VideoSensorEvent event;

    public ViewDismissListener(VideoSensorEvent videoSensorEvent) {
        this.event = videoSensorEvent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.event.dismiss();
    }
}
