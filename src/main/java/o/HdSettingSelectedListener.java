/*
 * Handles picks in the HD spinner by mapping the position to a VideoQuality.HdMode. A mode that
 * differs from the current one is tracked in analytics and stored under "HD_SETTING_KEY"; picking
 * the current mode only logs.
 */
package o;

import com.bt.tve.otg.reporting.Analytics;

import app.EnumList;

import app.RuntimeChecks;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

public final class HdSettingSelectedListener implements AdapterView.OnItemSelectedListener {
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    HdSettingSelectedListener() {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        RuntimeChecks.checkParameterNotNull(adapterView, "");
        RuntimeChecks.checkParameterNotNull(view, "");
        // Positions match enum ordinals because both this list and the spinner's adapter list
        // HdMode.values() in declaration order, so position 0 is the first declared mode.
        VideoQuality.HdMode mode = Values.modeItems.get(position);
        if (VideoQuality.Companion.currentHdMode() != mode) {
            // The analytics value is the mode name lowercased in the device's default locale,
            // while the stored value keeps the exact name.
            Analytics.trackSetting(AnalyticsEvent.SETTING_UP_TO_HD, mode.name().toLowerCase(Locale.getDefault()));
            PreferenceStore.INSTANCE.putString("HD_SETTING_KEY", mode.name(), true);
            return;
        }
        com.bt.tv.common.reporting.Log.d(SettingsFragment.getLogTag(), "HD setting key not changed from " + mode);
    }

    public final class Values {
        public static final EnumList<VideoQuality.HdMode> modeItems;

        static {
            Enum[] values = (Enum[]) VideoQuality.HdMode.values();
            RuntimeChecks.checkParameterNotNull(values, "");
            modeItems = (EnumList) new EnumListImpl<>(values);
        }
    }
}
