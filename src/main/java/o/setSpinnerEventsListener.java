/*
 * Implements bttv_download_get_all_counts purely by delegation. Three methods pass this instance
 * to static helpers on bttv_download_renew_expired_license, and the fourth returns
 * setOnItemSelectedListener.access$3700().
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class setSpinnerEventsListener implements bttv_download_get_all_counts {
    @Override
    public final bttv_download_failed[] Sa_(Uri uri, Map map) {
        return bttv_download_renew_expired_license.RemoteActionCompatParcelizer(this);
    }

    @Override
    public final bttv_download_failed[] RemoteActionCompatParcelizer() {
        return setOnItemSelectedListener.access$3700();
    }

    @Override
    public final bttv_download_get_all_counts AudioAttributesCompatParcelizer(boolean z) {
        return bttv_download_renew_expired_license.read(this);
    }

    @Override
    public final bttv_download_get_all_counts IconCompatParcelizer(isInitialized.RemoteActionCompatParcelizer config) {
        return bttv_download_renew_expired_license.AudioAttributesCompatParcelizer(this);
    }
}
