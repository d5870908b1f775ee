package o;

import android.view.View;
import android.widget.PopupWindow;

import com.conviva.instrumentation.tracker.ViewInstrumentation;

import java.util.Locale;

public final class QualityOptionClickListener implements View.OnClickListener {
    private QualityMenu.State menuState;
    private QualitySettings.Quality quality;

    public QualityOptionClickListener(QualityMenu.State read, QualitySettings.Quality mSourceQuality) {
        this.menuState = read;
        this.quality = mSourceQuality;
    }

    @Override
    public final void onClick(View view) {
        QualityMenu.State read = this.menuState;
        QualitySettings.Quality mSourceQuality = this.quality;
        ViewInstrumentation.onClick(view);
        // The choice is stored and saved before the popup closes. The popup may already be gone.
        read.selectedQuality = mSourceQuality;
        QualitySettings.save(mSourceQuality);
        QualityPopup popup = QualityPopup.current;
        if (popup != null) {
            PopupWindow popupWindow = popup.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        AnalyticsEvent payload = AnalyticsEvent.SETTING_UP_TO_HD;
        String lowerCase;
        // Wi-Fi only is tracked as "wifi" rather than its label. Other labels are lowercased with
        // the default locale, so the tracked text can differ by device locale.
        if (mSourceQuality == QualitySettings.Quality.WIFI_ONLY) {
            lowerCase = "wifi";
        } else {
            String str = mSourceQuality.label;
            Locale locale = Locale.getDefault();
            lowerCase = str.toLowerCase(locale);
        }
        AnalyticsTracker.track(payload, "player", lowerCase);
    }
}
