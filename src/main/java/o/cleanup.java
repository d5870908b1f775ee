/*
 * Implements bttv_download_get_all_counts by handing each call to static helpers. withFlag,
 * withMode and getArrayForUri pass only this, so their arguments do not affect the result.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class cleanup implements bttv_download_get_all_counts {
    @Override
    public final bttv_download_get_all_counts withFlag(boolean z) {
        return bttv_download_renew_expired_license.read(this);
    }

    @Override
    public final bttv_download_get_all_counts withMode(isInitialized.Mode mode) {
        return bttv_download_renew_expired_license.defaultWithMode(this);
    }

    @Override
    public final bttv_download_failed[] getArray() {
        return setModuleNameAndVersion.access$3700();
    }

    @Override
    public final bttv_download_failed[] getArrayForUri(Uri uri, Map map) {
        return bttv_download_renew_expired_license.defaultArrayForUri(this);
    }
}
