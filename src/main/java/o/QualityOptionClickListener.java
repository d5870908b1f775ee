/*
 * Handles a tap on one video-quality option in the HD menu. The chosen mode is stored on the menu
 * adapter and saved to quality settings. Then the shared popup is dismissed and the choice is
 * tracked as a player analytics event.
 */
package o;

import android.view.View;
import android.widget.PopupWindow;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.Locale;

import app.HdOverlayManager;
import app.PopupWindowHelper;

import com.bt.tve.otg.reporting.Analytics;

public final class QualityOptionClickListener implements View.OnClickListener {
    private HdOverlayManager.HdMenuAdapter menuState;
    private VideoQuality.HdMode quality;

    public QualityOptionClickListener(HdOverlayManager.HdMenuAdapter read, VideoQuality.HdMode mSourceQuality) {
        this.menuState = read;
        this.quality = mSourceQuality;
    }

    @Override
    public final void onClick(View view) {
        HdOverlayManager.HdMenuAdapter read = this.menuState;
        VideoQuality.HdMode mSourceQuality = this.quality;
        ViewInstrumentation.onClick(view);
        // Setting the adapter's selection first means the menu reflects the new choice even if
        // tracking later fails.
        read.selected = mSourceQuality;
        QualitySettings.save(mSourceQuality);
        // The shared helper and its popup may each be null when no menu is open. The dismiss
        // happens only when both exist.
        PopupWindowHelper popup = PopupWindowHelper.instance;
        if (popup != null) {
            PopupWindow popupWindow = popup.overlay;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        AnalyticsEvent payload = AnalyticsEvent.SETTING_UP_TO_HD;
        String trackedLabel;
        // Wi-Fi-only is tracked with the fixed label wifi. Any other mode sends its own label
        // lowercased in the device's default locale, so a label of HD goes out as hd.
        if (mSourceQuality == QualitySettings.Quality.WIFI_ONLY) {
            trackedLabel = "wifi";
        } else {
            String label = mSourceQuality.label;
            Locale locale = Locale.getDefault();
            trackedLabel = label.toLowerCase(locale);
        }
        Analytics.track(payload, "player", trackedLabel);
    }
}
